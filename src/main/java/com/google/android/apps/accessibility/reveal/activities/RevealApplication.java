/*
 * Builds the app's one AppComponent when the process starts and exposes it through the public
 * component field.
 */
package com.google.android.apps.accessibility.reveal.activities;

import android.app.Application;

import unnamed.AppComponent;

public class RevealApplication extends Application {
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(this);
    }
}
