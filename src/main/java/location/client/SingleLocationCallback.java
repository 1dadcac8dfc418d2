/*
 * Completes a k_2 with the first delivered location and then unregisters itself from the
 * LocationClient; availability changes are ignored.
 */
package location.client;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import t5.k_2;

public final class SingleLocationCallback extends LocationCallback {
    public final LocationClient client;
    public final k_2 taskSource;

    public SingleLocationCallback(LocationClient client, k_2 taskSource) {
        this.client = client;
        this.taskSource = taskSource;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        // getLastLocation gives the most recent location in the batch, and that location is set
        // through trySetResult before removal.
        this.taskSource.trySetResult(result.getLastLocation());
        this.client.removeLocationUpdates(this);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availabilityResult) {
    }
}
