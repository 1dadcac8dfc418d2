package com.norvezo.reader.screens.login;


import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Strings;
import com.norvezo.common.Authentication;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.ClusterOption;
import com.norvezo.common.utils.ClusterSelectionHandler;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivityLoginBinding;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.settings.SettingsActivity;
import com.norvezo.reader.ui.async.AsyncResultListener;
import com.norvezo.reader.viewmodel.NorvezoActivity;
import com.norvezo.reader.viewmodel.ViewModelDialog;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The login screen. It asks for runtime permissions, offers a region/cluster picker, accepts
 * credentials returned from SSO, and refuses back navigation while the view model is busy.
 */
public class LoginActivity extends NorvezoActivity<LoginViewModel> implements AsyncResultListener<Void> {
    public static final String SELECTED_POSITION = "selectedPosition";
    private static final org.slf4j.Logger log = LoggerFactory.getLogger((Class<?>) LoginActivity.class);
    boolean usingSsoLogin;
    /**
     * Passed to requestPermissions. onRequestPermissionsResult compares against it to tell this
     * request's results from any other request's.
     */
    final int REQUEST_CODE_PERMISSION = 28461;
    boolean permissionRequested = false;
    private Toast backButtonToast = null;

    /**
     * True when the permission's minimum SDK is at or below sdkInt, meaning the permission applies
     * on that SDK.
     */
    private static boolean isMinSdkAtMost(int sdkInt, ReaderApplication.PERMISSIONS_NEEDED permission) {
        return permission.getMinSdk() <= sdkInt;
    }

    private void loginWithSsoCredentials(SsoCredentials ssoCredentials) throws Exception {
        loginWithToken(ssoCredentials);
    }

    /**
     * A null index leaves the spinner as it is.
     */
    private static void updateSpinnerSelection(Spinner spinner, ArrayAdapter<ClusterOption> arrayAdapter, Integer num) {
        if (num != null) {
            spinner.setSelection(num.intValue());
            arrayAdapter.notifyDataSetChanged();
        }
    }

    // Static entry points invoked by the lambda classes.
    public static void applySpinnerSelection(Spinner spinner, LoginOptions loginOptions, Integer index) {
        updateSpinnerSelection(spinner, loginOptions, index);
    }

    /**
     * A static bridge so lambdas can call a method declared to throw Exception. Checked exceptions
     * pass through unwrapped.
     */
    public static void loginWithCredentials(LoginActivity activity, SsoCredentials ssoCredentials) {
        try {
            activity.loginWithSsoCredentials(ssoCredentials);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isPermissionApplicable(int sdkInt, ReaderApplication.PERMISSIONS_NEEDED permission) {
        return isMinSdkAtMost(sdkInt, permission);
    }

    @Override
    public boolean canAutoLogout() {
        return false;
    }

    /**
     * Returns true when every applicable permission is granted. It also returns true when some are
     * missing but a request was already made, because only the first failing call requests
     * permissions. permissionRequested is cleared again only by a full grant in
     * isAllPermissionGranted.
     */
    public boolean checkPermissions() {
        int i = Build.VERSION.SDK_INT;
        boolean z = true;
        for (ReaderApplication.PERMISSIONS_NEEDED permissions_needed : ReaderApplication.PERMISSIONS_NEEDED.values()) {
            // A permission whose minimum SDK is above the device's SDK is skipped and does not
            // block the result.
            if (i >= permissions_needed.getMinSdk()) {
                boolean z2 = ContextCompat.checkSelfPermission(this, permissions_needed.getPermission()) == PackageManager.PERMISSION_GRANTED;
                z = (z && z2) ? true : false;
                // Marks a missing fine location permission on the view model, so that granting it
                // later reloads the server options.
                if (!z2 && "android.permission.ACCESS_FINE_LOCATION".equals(permissions_needed.getPermission())) {
                    ((LoginViewModel) this.vm).notifyPendingLocationPermission();
                }
            }
        }
        if (!z && !this.permissionRequested) {
            this.permissionRequested = true;
            ActivityCompat.requestPermissions(this, ReaderApplication.PERMISSIONS_NEEDED.asArrayOfPermissions(i), this.REQUEST_CODE_PERMISSION);
            NotificationManagerCompat from = NotificationManagerCompat.from(ReaderApplication.getAppContext());
            // This runs only on API 33 and above when notifications are off. The channel id must
            // match in createNotificationChannel and in the builder, or the post targets a missing
            // channel.
            if (!from.areNotificationsEnabled() && Build.VERSION.SDK_INT >= 33) {
                from.createNotificationChannel(new NotificationChannel("556", getString(R.string.notification_channel_name_2), NotificationManager.IMPORTANCE_NONE));
                from.notify(1, new NotificationCompat.Builder(ReaderApplication.getAppContext(), "556").setContentTitle(getString(R.string.notification_permission_message)).setBadgeIconType(NotificationCompat.BADGE_ICON_NONE).setSmallIcon(R.drawable.snb_notification_norvezo_small).build());
                return z;
            }
            return z;
        }
        return true;
    }

    public boolean isAllPermissionGranted(int[] iArr) {
        int i = Build.VERSION.SDK_INT;
        // The results must match the number of permissions counted by the predicate. Any other
        // length, such as the empty array Android returns for an interrupted request, counts as
        // not granted.
        if (iArr.length == Arrays.stream(ReaderApplication.PERMISSIONS_NEEDED.values()).filter(p -> ReaderApplication.PERMISSIONS_NEEDED.hasMinSdk(i, p) && ReaderApplication.PERMISSIONS_NEEDED.hasMaxSdk(i, p)).count()) {
            for (int i2 : iArr) {
                if (i2 != 0) {
                    return false;
                }
            }
            // Cleared only on a full grant, so a partial denial keeps later checkPermissions calls
            // from requesting again.
            this.permissionRequested = false;
            return true;
        }
        return false;
    }

    public void launchSSOLogin(View view) {
        // Request code 100 is matched in onActivityResult to pick up the SSO credentials.
        startActivityForResult(new Intent(this, (Class<?>) SsoLoginActivity.class), 100);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK with a non-null Intent continues. The login then runs as a
        // background task that does not block the UI.
        if (i == 100) {
            if (i2 == RESULT_OK) {
                log.info("Successfully back to login from sso");
                if (intent != null) {
                    SsoCredentials ssoCredentials = (SsoCredentials) intent.getSerializableExtra("ssocredentials");
                    BackgroundTask.startNonUIBlockingTask(() -> loginWithSsoCredentials(ssoCredentials), null);
                    return;
                }
                return;
            }
            return;
        }
        // Request code 128 is the settings screen. On any result code the login button state is
        // re-evaluated, because settings may have changed its inputs.
        if (i == 128) {
            ((LoginViewModel) this.vm).checkLoginButton();
        }
    }

    @Override
    public void onAsyncResult(int i, AsyncTaskResult<Void> asyncTaskResult) {
        // Only async result id 1 opens the "app updated" dialog. Other ids are ignored.
        if (i != 1) {
            return;
        }
        ((LoginViewModel) this.vm).openDialog(new ViewModelDialog(null, ResourceUtils.getString(R.string.app_updated)));
    }

    @Override
    public void onBackPressed() {
        org.slf4j.Logger logger = log;
        logger.debug("User pressed back");
        // While the view model is busy, back is ignored. A new warning toast appears only when the
        // previous one is no longer visible, so repeated presses do not queue toasts.
        if (!((LoginViewModel) this.vm).isIdle) {
            logger.debug("Viewmodel is busy");
            Toast makeText = Toast.makeText(this, ResourceUtils.getString(R.string.login_busy_exit_warning), 0);
            Toast toast = this.backButtonToast;
            View view = toast == null ? null : toast.getView();
            if (view != null && view.isShown()) {
                return;
            }
            this.backButtonToast = makeText;
            makeText.show();
            return;
        }
        logger.debug("Viewmodel is idle");
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Permissions are checked before the layout is inflated. The outcome is only logged and
        // does not stop setup.
        if (checkPermissions()) {
            log.debug("checkPermissions returned true");
        } else {
            log.debug("checkPermissions returned false");
        }
        ActivityLoginBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_login);
        contentView.setLoginViewModel((LoginViewModel) this.vm);
        setSupportActionBar((Toolbar) findViewById(R.id.appBarLogin));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.loginViews), true);
        BackgroundTaskActivity.setInsetsListenerAppBar((AppBarLayout) findViewById(R.id.appBarLayout));
        TimeZone timeZone = TimeZone.getDefault();
        log.debug("TimeZone   " + timeZone.getDisplayName(false, TimeZone.SHORT) + " Timezone id :: " + timeZone.getID());
        ((LoginViewModel) this.vm).onCreate(getIntent());
        // The picker exists only when the view model supplies a handler, and it is read after the
        // view model's onCreate has run. The saved position defaults to -1 when there is no saved
        // state.
        if (((LoginViewModel) this.vm).getClusterSelectionHandler() != null) {
            requestAndSetServerOptions(bundle != null ? bundle.getInt(SELECTED_POSITION, -1) : -1, ((LoginViewModel) this.vm).getClusterSelectionHandler());
        }
        setTitle(getString(R.string.action_bar_title_login));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // The send-logs and diagnostic-upload items stay hidden until a username is stored.
        if (StringUtils2.notNullOrEmpty(Authentication.getInstance(this).getUsername())) {
            MenuItem findItem = menu.findItem(R.id.sendLogsButton);
            MenuItem findItem2 = menu.findItem(R.id.diagnosticUploadButton);
            if (findItem != null && findItem2 != null) {
                findItem.setVisible(true);
                findItem2.setVisible(true);
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.diagnosticUploadButton) {
            ((LoginViewModel) this.vm).onMenuDiagnosticUploadClicked(this);
            return true;
        }
        if (itemId == R.id.sendLogsButton) {
            ((LoginViewModel) this.vm).onMenuSendLogsClicked(this);
            return true;
        }
        if (itemId == R.id.settingsButton) {
            startActivityForResult(new Intent(this, (Class<?>) SettingsActivity.class), 128);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        if (getIntent() != null && getIntent().getExtras() != null) {
            String string = getIntent().getExtras().getString("from_activity");
            // Only arrivals from route selection or the main menu toggle the lone-worker state. A
            // missing or empty extra leaves it unchanged.
            if (!Strings.isNullOrEmpty(string) && (string.equals("route_select") || string.equals("main_menu"))) {
                log.info("LoginActivity::onPostCreate refactoring required.");
                toggleLoneWorkerIfNecessary(this, true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // The location check below runs for every request code, not only this activity's own
        // permission request.
        if (i == this.REQUEST_CODE_PERMISSION) {
            isAllPermissionGranted(iArr);
        } else {
            super.onRequestPermissionsResult(i, strArr, iArr);
        }
        if (((LoginViewModel) this.vm).isPendingLocationPermission()) {
            for (int i2 = 0; i2 < strArr.length; i2++) {
                // The first granted fine-location entry reloads options using the last known
                // location, then stops scanning.
                if ("android.permission.ACCESS_FINE_LOCATION".equals(strArr[i2]) && iArr[i2] == 0) {
                    Location lastLocation = ReaderLocationManager.getLastLocation();
                    ((LoginViewModel) this.vm).reloadServerOptions(lastLocation);
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ClusterSelectionHandler clusterSelectionHandler = ((LoginViewModel) this.vm).getClusterSelectionHandler();
        if (clusterSelectionHandler != null) {
            // Read back in onCreate to restore the region picker after the activity is recreated.
            bundle.putInt(SELECTED_POSITION, clusterSelectionHandler.getSelectedPosition());
        }
    }

    public void requestAndSetServerOptions(int i, ClusterSelectionHandler clusterSelectionHandler) {
        Spinner spinner = (Spinner) findViewById(R.id.regionSpinner);
        List<ClusterOption> returnedClusterOptions = clusterSelectionHandler.getReturnedClusterOptions();
        LoginOptions loginOptions = new LoginOptions(this, android.R.layout.simple_spinner_item, returnedClusterOptions);
        loginOptions.setDropDownViewResource(android.R.layout.simple_spinner_item);
        ((LinearLayout) findViewById(R.id.spinnerContainer)).setVisibility(0);
        spinner.setAdapter(loginOptions);
        spinner.setOnItemSelectedListener(((LoginViewModel) this.vm).getClusterSelectionHandler());
        ((LoginViewModel) this.vm).regionAutoSelectIndex.observe(this, index -> applySpinnerSelection(spinner, loginOptions, (Integer) index));
        // A negative position means nothing was saved, so options are fetched again. Otherwise the
        // saved index is re-applied without reloading.
        if (i < 0) {
            log.info("No saved current position for cluster selector, reloading options");
            ((LoginViewModel) this.vm).reloadServerOptions();
        } else {
            log.info("Setting cluster selection index from saved current position: " + i);
            ((LoginViewModel) this.vm).regionAutoSelectIndex.setValue(Integer.valueOf(i));
        }
    }

    @Override
    public boolean showsReloadOrSwitchRouteAlert() {
        return false;
    }

    /**
     * The credentials are stored before the SSO command starts, so the command runs with them.
     */
    private void loginWithToken(SsoCredentials ssoCredentials) {
        ((LoginViewModel) this.vm).setSsoCredentials(ssoCredentials);
        ((LoginViewModel) this.vm).startAsync(((LoginViewModel) this.vm).ssoLoginCommand);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast converts nothing, and the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)" to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
