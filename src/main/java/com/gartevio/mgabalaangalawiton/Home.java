/*
 * Sets up the main screen: it inflates the home layout, hides the action bar, starts the mobile
 * ads SDK and links the bottom navigation view to the navigation controller. It also installs a
 * ViewPump with a font interceptor. The context wrapper attached in attachBaseContext sends view
 * inflation through ViewPump, and onCreate then configures the process-wide ViewPump instance.
 */
package com.gartevio.mgabalaangalawiton;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.HashSet;
import java.util.Set;

public class Home extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        // Without the wrapper, the font interceptor set up in onCreate would not apply to views
        // inflated here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        getSupportActionBar().hide();
        // The ads SDK starts asynchronously and its completion callback does nothing, so nothing
        // here waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        int[] topLevelMenuList = new int[] {
                R.id.navigation_home, R.id.navigation_dashboard,
                R.id.navigation_notifications, R.id.navigation_about
        };

        // The four menu ids become top-level destinations, so the action bar shows no Up arrow on
        // any of them.
        Set<Integer> topLevelDestinations = new HashSet<>();
        for(int tlm : topLevelMenuList) topLevelDestinations.add(tlm);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).build();
        NavController navController =
                Navigation.findNavController(ActivityCompat.requireViewById(this, R.id.nav_host_fragment));
        // If the NavController is missing, start-up stops here with an IllegalStateException,
        // before the setup calls below.
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131230947");
        }
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Choosing a bottom navigation item navigates to the destination whose id matches it in
        // the navigation graph.
        NavigationUI.setupWithNavController(navView, navController);



        ViewPump.Builder builder = ViewPump.builder();
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/poppins_reg.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
        builder.addInterceptor(calligraphyInterceptor);
        ViewPump viewPump = builder.build();
        // Installs the ViewPump for the whole process. Its interceptor gives views the default
        // font file from assets unless a view's fontPath attribute names another one.
        ViewPump.init(viewPump);
    }
}
