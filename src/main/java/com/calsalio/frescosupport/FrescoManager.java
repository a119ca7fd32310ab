/*
 * Keeps one process-wide holder of the application context and initializes Fresco with it when
 * init() is called.
 */
package com.calsalio.frescosupport;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Sets up Fresco once for the whole process.
 */
public class FrescoManager {
    private static FrescoManager sInstance;

    private Context mContext;

    private FrescoManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot create two instances. After the first call, the context
     * argument is ignored and the first application context is kept.
     */
    public static synchronized FrescoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FrescoManager(context);
        }
        return sInstance;
    }

    public void init() {
        Fresco.initialize(mContext);
    }
}
