/*
 * One abstract method, so a lambda can serve as the navigator.
 */
package com.gartevio.mgabalaangalawiton;

/**
 * Takes the Menu sheet's choices: "FAVORITES", "ABOUT" or "SETTINGS".
 */
public interface HomeNavigator {
    void navigate(String item);
}
