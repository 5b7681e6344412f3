/*
 * Shows the full-screen about page. Once the view exists, it sets the version label to the fixed
 * text 1.5 and hands the ahr drawable and the backImage view to ImageLoader.
 */
package com.gartevio.mgabalaangalawiton.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.lyrics.app.ImageLoader;
import app.ui.base.BaseViewModel;

import com.gartevio.mgabalaangalawiton.R;

public class About extends Fragment {

    public TextView versionText;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseViewModel mViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        versionText = view.findViewById(R.id.version);
        versionText.setText("1.5");

        // backImage must be assigned before the load below, which reads the field.
        backImage = view.findViewById(R.id.backImage);

        // onViewCreated runs on the main thread, so runOnUiThread executes the load immediately
        // rather than posting it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ImageLoader().load(R.drawable.ahr, backImage);
            }
        });
    }
}
