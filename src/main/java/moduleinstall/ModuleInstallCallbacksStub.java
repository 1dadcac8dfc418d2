/*
 * Base for the task callbacks in this package: it overrides all four callback methods to throw, so
 * each subclass answers only the reply it expects.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public class ModuleInstallCallbacksStub extends ModuleInstallCallbacksBase {

    // Every callback is unsupported by default; subclasses override the one they expect.
    @Override
    public void onStatus(Status status) {
        // StatusTaskCallback overrides this one; IntentTaskCallback, InstallTaskCallback and
        // AvailabilityTaskCallback override onIntentResponse, onInstallResponse and
        // onAvailabilityResponse, so a mismatched reply lands here and throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onIntentResponse(Status status, ModuleInstallIntentResponse response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onInstallResponse(Status status, ModuleInstallResponse response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAvailabilityResponse(Status status, ModuleAvailabilityResponse response) {
        throw new UnsupportedOperationException();
    }
}
