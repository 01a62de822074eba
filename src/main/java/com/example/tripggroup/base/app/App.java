/*
 * Records the application object as the process-wide instance on creation and gives the shared
 * image loader its default setup. startLocation fills the two static coordinates from the first
 * enabled provider that has a last known fix.
 */
package com.example.tripggroup.base.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用: sets up the image loader once and keeps the last known position.
 */
public class App extends Application {

    /**
     * Set by startLocation together with mLongitude; both start at 0.0, so readers cannot tell a
     * real position at 0,0 from no fix.
     */
    public static double mLatitude;
    public static double mLongitude;
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ToaskUtils builds its toasts from this instance, so it has to be set here before any
        // such toast is shown.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 定位: takes the last known position of the location providers, when location is allowed.
     */
    public static void startLocation(Context context) {
        // Without coarse location granted, the stored coordinates are left as they were.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists enabled providers only; the first with a non-null fix wins, and
        // the return stops the loop.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                return;
            }
        }
    }
}
