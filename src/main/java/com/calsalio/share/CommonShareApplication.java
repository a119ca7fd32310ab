/*
 * Application subclass whose startup initializes the Fresco image loader once through
 * FrescoManager, before any screen runs.
 */
package com.calsalio.share;

import android.app.Application;

import com.calsalio.frescosupport.FrescoManager;

public class CommonShareApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Fresco
        FrescoManager.getInstance(this).init();
    }
}
