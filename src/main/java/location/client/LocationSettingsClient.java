/*
 * Declares checkLocationSettings, which takes a k_2 client and a LocationSettingsRequest and
 * returns an r_2.
 */
package location.client;

import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationSettingsClient {
    com.google.android.gms.common.api.r_2 checkLocationSettings(com.google.android.gms.common.api.k_2 googleApiClient,
            LocationSettingsRequest locationSettingsRequest);
}
