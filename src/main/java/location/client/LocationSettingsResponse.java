/*
 * Wraps a LocationSettingsResult in the inherited field a, set after super(0);
 * getLocationSettingsStates casts a back and returns its states.
 */
package location.client;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public class LocationSettingsResponse extends com.google.android.gms.common.api.t_2 {
    public LocationSettingsResponse(LocationSettingsResult r) {
        super(0);
        super.a = r;
    }

    public LocationSettingsResponse() {
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return ((LocationSettingsResult) a).getLocationSettingsStates();
    }
}
