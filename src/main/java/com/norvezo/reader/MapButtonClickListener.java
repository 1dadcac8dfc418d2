/*
 * Click handler shared by map buttons and chosen by an action code. Code 0 hands the meter
 * location back to the calling screen and closes the map. Any other code asks the Google Maps app
 * for walking navigation to the navigation location.
 */
package com.norvezo.reader;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

public final class MapButtonClickListener implements View.OnClickListener {
    public final int action;
    public final MapActivity activity;

    public MapButtonClickListener(MapActivity mapActivity, int i) {
        action = i;
        activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        MapActivity mapActivity = activity;
        switch (action) {
            case 0:
                Intent putExtra = new Intent();
                putExtra.putExtra("METER_LOC_RESULT", mapActivity.meterLocation);
                // -1 is Activity.RESULT_OK, so the caller reads the location from the
                // METER_LOC_RESULT extra.
                mapActivity.setResult(-1, putExtra);
                mapActivity.finish();
                return;
            default:
                Location latitudeSource = mapActivity.navigationLocation;
                Location longitudeSource = mapActivity.navigationLocation;
                // Both coordinates come from the same location; if it is null, each prints as
                // "null", giving q=null,null&mode=w.
                Uri parse = Uri.parse("google.navigation:q="
                        + (latitudeSource != null ? Double.valueOf(latitudeSource.getLatitude()) : null) + ','
                        + (longitudeSource != null ? Double.valueOf(longitudeSource.getLongitude()) : null) + "&mode=w");
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                intent.setPackage("com.google.android.apps.maps");
                // If no activity resolves the intent, for example when the Maps app is not
                // installed, the click does nothing instead of throwing.
                if (intent.resolveActivity(mapActivity.getPackageManager()) != null) {
                    mapActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
