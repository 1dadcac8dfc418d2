/*
 * Minimal installer whose package name is null and cannot be overridden, and whose install only
 * shows the "Not implemented" toast.
 */
package app.dispatch2;

import android.content.Context;

public class StubDriverInstaller extends DriverInstaller {

    public StubDriverInstaller(String driverName) {
        super(driverName);
    }

    @Override
    public final String getExpectedPackageName() {
        return null;
    }

    @Override
    public void installDriver(Context context) {
        showNotImplemented(context);
    }
}
