package com.google.android.gms.oss.licenses;

import android.app.Activity;

/**
 * Stand-in for Google Play services' licence list screen (play-services-oss-licenses, which no
 * registry here serves): the settings' "third-party licences" row starts it. A plain empty activity.
 */
public class OssLicensesMenuActivity extends Activity {
}
