/*
 * Stub installer that getDriverInstaller creates for transponder types it does not list.
 */
package app.dispatch2;

public final class UnsupportedDriverInstaller extends StubDriverInstaller {

    public UnsupportedDriverInstaller(String driverName) {
        super(driverName);
    }
}
