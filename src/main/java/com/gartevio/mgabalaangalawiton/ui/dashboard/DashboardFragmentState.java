/*
 * Declares a subclass of k that adds no members of its own.
 */
package com.gartevio.mgabalaangalawiton.ui.dashboard;

import b.s.d.k;

public class DashboardFragmentState extends k {
}
