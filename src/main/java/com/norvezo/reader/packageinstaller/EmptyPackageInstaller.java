/*
 * Installer for transponder types that have no driver: it reports no package or prefix name, and
 * installing only shows the "Not implemented" toast.
 */
package com.norvezo.reader.packageinstaller;

import android.content.Context;

public class EmptyPackageInstaller extends PackageInstaller {

    public EmptyPackageInstaller(String name) {
        super(name);
    }

    @Override
    protected String getDriverPrefixName() {
        return null;
    }

    @Override
    protected String getPackageName() {
        return null;
    }

    @Override
    public void installDriver(Context context) {
        // Dummy
        showNotImplementedToast(context);
    }
}
