/*
 * Splash screen that shows the banner layout and, when a one-second CountDownTimer finishes,
 * starts Home and finishes itself, so Back from Home does not return here. On Lollipop and later,
 * the banner image is passed as a shared element named "imageMain" in the scene transition.
 */
package com.gartevio.mgabalaangalawiton;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    public ImageView bannerImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerImage = findViewById(R.id.img_banner);
        // onFinish fires about one second after start; onTick is empty, so the 5000 ms interval
        // has no effect.
        new CountDownTimer(1000, 5000){
            @Override
            public void onFinish() {
                ActivityOptions options = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    options =
                            ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, bannerImage, "imageMain");
                    Intent intent = new Intent(MainActivity.this, Home.class);
                    startActivity(intent,options.toBundle());
                    finish();
                }else {
                    Intent intent = new Intent(MainActivity.this, Home.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onTick(long l) {

            }
        }.start();
    }
}
