package com.gartevio.mgabalaangalawiton;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import b.b.k.m;
import b.r.w.d_2;
import b.r.w.e_2;

import c.b.b.a.a.t.c_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.a.a.a.f_2;
import d.a.a.a.g_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class Home extends m {

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context can only be replaced here, before the activity uses it, so the wrapping
        // happens in attachBaseContext.
        super.attachBaseContext(g_2.a(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        n().e();
        a.a.a.a.a_2.a(this, new c_2() {
            // The initialization status is ignored.
            @Override public void a(c.b.b.a.a.t.b_2 initializationStatus) {}
        });

        int[] topLevelMenuList = new int[] {
                R.id.navigation_home, R.id.navigation_dashboard,
                R.id.navigation_notifications, R.id.navigation_about
        };

        // Converts the int array into the Set<Integer> that the configuration constructor takes.
        Set<Integer> topLevelDestinations = new HashSet<>();
        for(int tlm : topLevelMenuList) topLevelDestinations.add(tlm);

        b.r.w.c_2 appBarConfiguration = new b.r.w.c_2(topLevelDestinations, null, null, null);
        NavController navController =
                a.a.a.a.a_2.a((View) b.h.d.a_2.a(this, R.id.nav_host_fragment));
        // Fails fast when no controller is found for nav_host_fragment, because the steps below
        // cannot work without one.
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131230947");
        }
        navController.a(new b.r.w.b_2(this, appBarConfiguration));
        navView.setOnNavigationItemSelectedListener(new d_2(navController));

        // The listener holds the bottom bar only through a WeakReference, so that listener by
        // itself does not keep the view reachable.
        WeakReference<BottomNavigationView> weakReference = new WeakReference<>(navView);
        navController.a(new e_2(weakReference, navController));


        f_2.a_2 builder = f_2.a();
        // Sets fonts/poppins_reg.ttf from assets as the default font, with R.attr.fontPath as the
        // per-view font attribute.
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/poppins_reg.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
        builder.a(calligraphyInterceptor);
        f_2 viewPump = builder.a();
        f_2.g.a(viewPump);
    }
}
