/*
 * ClosedItem subclass that passes each Status received by onResult straight to setResult on the
 * BarcodeLauncherFactory given at construction.
 */
package api.result;

import com.google.android.gms.common.api.Status;

public class StatusResultCallback extends ClosedItem {
    public final BarcodeLauncherFactory pendingResult;

    public StatusResultCallback(BarcodeLauncherFactory barcodeLauncherFactory) {
        this.pendingResult = barcodeLauncherFactory;
    }

    @Override
    public void onResult(Status status) {
        this.pendingResult.setResult(status);
    }
}
