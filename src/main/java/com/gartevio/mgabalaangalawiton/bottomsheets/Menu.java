package com.gartevio.mgabalaangalawiton.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartevio.mgabalaangalawiton.HomeNavigator;
import com.gartevio.mgabalaangalawiton.R;

public class Menu extends BottomSheetDialogFragment implements View.OnClickListener {

    public MenuListener listener;
    public RelativeLayout favoritesButton;
    public RelativeLayout aboutButton;
    public RelativeLayout settingsButton;

    /**
     * A HomeNavigator: onClick hands it the chosen row's key.
     */
    public interface MenuListener extends HomeNavigator {

    }

    /**
     * onClick hands the listener the chosen row's key.
     */
    public Menu(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Used when the sheet is restored, e.g. after rotation. It then has no listener, so it closes.
     */
    public Menu() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_menu, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (listener == null) dismiss();
        favoritesButton = view.findViewById(R.id.favorites);
        favoritesButton.setOnClickListener(this);

        aboutButton = view.findViewById(R.id.about);
        aboutButton.setOnClickListener(this);

        settingsButton = view.findViewById(R.id.settings);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These keys go to navigate exactly as written. An id matching none of the three still
        // reaches dismiss().
        if(view.getId() == R.id.favorites)
            listener.navigate("FAVORITES");
        else if(view.getId() == R.id.about)
            listener.navigate("ABOUT");
        else if(view.getId() == R.id.settings)
            listener.navigate("SETTINGS");

        // Runs after every branch, so navigation always comes first.
        dismiss();
    }
}
