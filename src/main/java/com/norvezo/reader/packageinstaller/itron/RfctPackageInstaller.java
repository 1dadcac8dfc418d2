/*
 * Installer for an APK bundled in the app's "apk" assets folder under its own prefix; it reports
 * no package name and no installed version.
 */
package com.norvezo.reader.packageinstaller.itron;

import android.content.Context;

import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.packageinstaller.PackageInstaller;

public class RfctPackageInstaller extends PackageInstaller {

    private String prefixName = "AndroidRFCT";

    public RfctPackageInstaller(Context context) {
        // The display name comes from a string resource.
        super(StringUtils.getString(context.getResources(), R.string.rfct));
    }

    @Override
    protected String getDriverPrefixName() {
        return prefixName;
    }

    @Override
    protected String getPackageName() {
        return null;
    }

    public void installDriver(Context context) {
        super.installAPKfromAssets(context, "apk");
    }

    /**
     * Always null, so the base refresh shows only the name followed by a trailing space.
     */
    public String getInstalledVersion() {
        return null;
    }
}
