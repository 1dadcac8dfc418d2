package com.norvezo.reader;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

public final class MapActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MapActivity activity;

    public MapActivityClickListener(MapActivity mapActivity, int action) {
        this.action = action;
        this.activity = mapActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MapActivity mapActivity = this.activity;
        switch (action) {
            // Returns the last known location to the caller with RESULT_OK (-1) and closes the
            // map.
            case 0:
                MapActivity.Companion companion = MapActivity.Companion;
                Intent intent = new Intent();
                intent.putExtra("METER_LOC_RESULT", mapActivity.getLastKnownLocation());
                mapActivity.setResult(Activity.RESULT_OK, intent);
                mapActivity.finish();
                return;
            default:
                MapActivity.Companion companion2 = MapActivity.Companion;
                // Builds a walking-mode navigation URI, e.g.
                // "google.navigation:q=51.5,-0.12&mode=w".
                StringBuilder sb = new StringBuilder("google.navigation:q=");
                Location location = mapActivity.getMeterLocation();
                sb.append(location != null ? Double.valueOf(location.getLatitude()) : null);
                sb.append(',');
                Location location2 = mapActivity.getMeterLocation();
                sb.append(location2 != null ? Double.valueOf(location2.getLongitude()) : null);
                sb.append("&mode=w");
                Uri parse = Uri.parse(sb.toString());
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                intent2.setPackage("com.google.android.apps.maps");
                // When the Maps app is not installed the click does nothing, so no
                // ActivityNotFoundException is thrown.
                if (intent2.resolveActivity(mapActivity.getPackageManager()) != null) {
                    mapActivity.startActivity(intent2);
                    return;
                }
                return;
        }
    }
}
