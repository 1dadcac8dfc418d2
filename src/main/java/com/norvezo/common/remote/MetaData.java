/*
 * Holds a snapshot of who is calling the server: the network code and user name from the route,
 * plus the app version and device id read once at construction.
 */
package com.norvezo.common.remote;

import android.provider.Settings;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.model.route.Route;

public class MetaData {

    public final String deviceId;
    public final String network;
    public final String username;
    public final String version;

    public MetaData(Route route) {
        this.network = route.getNetworkCode();
        this.username = route.getUserName();
        // The version name gets a prefix, so a version name of 3.2 becomes android-3.2.
        this.version = "android-" + ReaderApplication.getInstance().getVersionName();
        // The device id is ANDROID_ID, read through the application context's content resolver.
        this.deviceId = Settings.Secure.getString(ReaderApplication.getAppContext().getContentResolver(),  Settings.Secure.ANDROID_ID);
    }

}
