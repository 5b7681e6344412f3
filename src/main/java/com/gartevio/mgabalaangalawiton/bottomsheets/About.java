/*
 * Shows a bottom sheet inflated from bottomsheet_about. Once the view exists, in onViewCreated, it
 * sets the version label to the fixed text 1.5. It reads no data and handles no clicks.
 */
package com.gartevio.mgabalaangalawiton.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartevio.mgabalaangalawiton.R;

public class About extends BottomSheetDialogFragment {
    public TextView versionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_about, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        versionText = view.findViewById(R.id.version);
        versionText.setText("1.5");
    }
    
}
