/*
 * Base activity that keeps the route loaded, forces a logout once the login date of a
 * logout-at-night route is no longer today, and reacts to app-wide events from the default
 * EventBus. The constructor reloads a lost route from stored config. onStart registers with the
 * bus and onStop unregisters, so the three subscriber methods fire only while the activity is
 * started. Ping and reload events show an Alerter banner unless the subclass opts out. The static
 * helpers pad views by window insets.
 */
package com.norvezo.reader;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.tapadoo.alerter.Alerter;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.Result;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.events.AutoLogoutEvent;
import com.norvezo.common.events.PingResponseEvent;
import com.norvezo.common.events.ProposeReloadEvent;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.driveby.ui.DriveByActivity;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.sync.SyncActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norvezo.reader.ui.notifications.SnackbarManager;

/**
 * An activity class implementing a standard callback mechanism for tasks
 */
public class BackgroundTaskActivity extends AppCompatActivity implements BackgroundTask.TaskCallback {

    private static final Logger log = LoggerFactory.getLogger(BackgroundTaskActivity.class);
    public static final int noneFlag = 0;

    /**
     * Stays null until initSnackBarManager is called.
     */
    public SnackbarManager snackbarManager;

    public BackgroundTaskActivity() {

        if (Route.getInstance() == null) {
            // The route was lost: load it again synchronously.
            ReaderConfig config = ReaderConfig.INSTANCE;
            String connection = config.getDatabaseTimestamp();
            String routeId = config.getMostRecentScheduledRouteId();
            // Both the database timestamp and the route id must be stored. If either is null, the
            // route stays unloaded and construction carries on.
            if (connection != null && routeId != null) {
                log.warn("Route was lost, we are about to synchronously load the database " + connection + ".");
                Route.loadRoute(connection, routeId);
            }
        }

    }

    /**
     * Captures the view's padding at call time and hands the four values and addTop to an
     * InsetsPaddingListener installed on the view. The listener therefore holds the padding as it
     * was when this was called, not as later inset passes change it.
     */
    public static void setInsetsListener(View v, boolean addTop) {
        int paddingBottom = v.getPaddingBottom();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        int paddingTop = v.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(v, new InsetsPaddingListener(paddingLeft, paddingRight, paddingTop, paddingBottom, addTop));
    }

    public static void setInsetsListenerAppBar(AppBarLayout v) {
        // The bottom padding stays 0; the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(v, (view, windowInsets) -> {
            // Asking for system bars together with the display cutout gives the larger inset of
            // the two on each side, so a cutout deeper than the status bar still pads the bar
            // enough.
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(insets.left, insets.top, insets.right, 0);
            return windowInsets;
        });
    }

    /**
     * Test entry to the night-logout check. It has the same effects as the call in onResume,
     * including finishing the activity.
     */
    public void autoLogOutForTests() {
        logOutIfNightExpired();
    }

    /**
     * Whether to auto logout. Override in any Activity that shouldn't this.
     */
    public boolean canAutoLogout() {
        return true;
    }

    /**
     * The logout happens only when all of these hold: a route is loaded (not still loading), the
     * route enables logout at night, the subclass allows it, and a stored login time has a
     * calendar date other than today's. Example: a login at 23:50 and a resume at 00:05 the next
     * day give different local dates, so the user is logged out after 15 minutes. A missing login
     * time never triggers it.
     */
    public final void logOutIfNightExpired() {
        Route route = Route.getInstanceOrNullWhenLoading();
        if (route != null && route.isLogoutAtNight() && canAutoLogout()) {
            ReaderConfig config = ReaderConfig.INSTANCE;
            DateTime loginTime = config.getLoginTime();
            if (loginTime != null && !loginTime.toLocalDate().equals(DateTime.now().toLocalDate())) {
                log.info("-- Forcing auto logout now --");
                // Credentials are cleared before the login screen is started, so the stored state
                // already reflects the logout when LoginActivity opens.
                config.storeSsoCredentials(null);
                Intent i = new Intent(BackgroundTaskActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot
                // return to the screens that were just logged out.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Let login screen know this is logout-at-night
                i.putExtra("LOGGED_OUT_AT_NIGHT", true);
                i.putExtra("UNLOAD_ROUTE", true);
                startActivity(i);
                // The RF masters are closed asynchronously, so finish() runs without waiting for
                // them.
                SelnoTecManager.getInstance().closeAllRfMastersAsync(true, null);
                finish();
            }
        }
    }

    private BackgroundTask.AsyncTaskDialogFragment asyncTaskDialogFragment;
    private static final String PROGRESS_FRAGMENT_TAG = "progress_fragment_tag";

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * activity.
     */
    public Handler handler = new Handler();

    /**
     * Called by AsyncTasks of progress reporting type.
     * Should be overridden by activities requiring custom progress listening functionality.
     */
    @Override
    @Deprecated
    public void onProgressUpdate(int taskId, ProgressReport progressReport) {
        log.debug("onProgressUpdate");
    }

    /**
     * Called when an AsyncTask is finished. taskId identifies the AsyncTask and
     * result indicates the result of the processing triggered by the AsyncTask.
     */

    @Override
    @Deprecated
    public void onPostExecute(int taskId, Result<?, ?> result) {
        log.debug("onPostExecute");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume catches a date change that happened while the activity was in
        // the background.
        logOutIfNightExpired();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the calls balanced. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogout(AutoLogoutEvent event) {
        // Re-runs the same check, so an event that arrives while the login date still matches does
        // nothing.
        logOutIfNightExpired();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProposeReload(ProposeReloadEvent event) {
        showReloadProposal(false);
    }

    /**
     * force only changes the message text. The title, the three-minute duration (3 × 60000 ms =
     * 180000 ms), the vibration setting and the single yes button with click action 0 are the same
     * either way. Subclasses whose showsReloadOrSwitchRouteAlert returns false get no banner.
     */
    public final void showReloadProposal(boolean force) {
        if (showsReloadOrSwitchRouteAlert()) {
            log.debug("Proposing reload");
            Alerter alerter = Alerter.create(BackgroundTaskActivity.this);
            alerter.setTitle(R.string.data_not_on_device_title)
                    .setText(force ? R.string.info_has_not_been_downloaded_instructions : R.string.data_not_on_device_msg)
                    .setDuration(DateTimeConstants.MILLIS_PER_MINUTE * 3)
                    .enableVibration(ReaderApplication.getInstance().canPerformHapticFeedback())
                    .addButton(ResourceUtils.getString(R.string.yes), R.style.AlertButton, new BackgroundTaskClickListener(this, 0))
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPingResponse(PingResponseEvent pingResult) {
        // The checks run in order: a required route switch beats a route update, which beats a
        // config update, so each ping gives at most one alert. A route update shows the
        // instructions text, and a config update shows the plain message.
        if (pingResult.getSwitchRouteRequired()) {
            if (showsReloadOrSwitchRouteAlert()) {
                log.debug("Proposing switch route");
                Alerter alerter = Alerter.create(BackgroundTaskActivity.this);
                // Same banner layout as the reload proposal, but the button carries click action 1
                // instead of 0.
                alerter.setTitle(R.string.data_not_on_device_title)
                        .setText(R.string.should_find_signal)
                        .setDuration(DateTimeConstants.MILLIS_PER_MINUTE * 3)
                        .enableVibration(ReaderApplication.getInstance().canPerformHapticFeedback())
                        .addButton(ResourceUtils.getString(R.string.switch_route), R.style.AlertButton, new BackgroundTaskClickListener(this, 1))
                        .show();
            }
        } else if (pingResult.isRouteUpdated()) {
            // A ping that flags nothing shows no alert.
            showReloadProposal(true);
        } else if (pingResult.getConfigUpdated()) {
            showReloadProposal(false);
        }
    }

    @Override
    public void onLowMemory() {
        log.debug("System called onLowMemory()");
    }

    public boolean showsReloadOrSwitchRouteAlert() {
        // Only DriveByActivity and its subclasses return false by default. Any subclass may
        // override this.
        return !(this instanceof DriveByActivity);
    }

    /**
     * Start a sync task.
     * If we are not on the MainMenu, we go to MainMenu and ask it to forward
     * to the sync screen.
     */
    public final void startSyncWithExtra(String extra) {
        Intent i;
        // From MainMenu the sync screen opens directly. Elsewhere MainMenu is brought forward with
        // CLEAR_TOP, which removes the activities above it if it is already in the task.
        if (this instanceof MainMenu) {
            i = new Intent(BackgroundTaskActivity.this, SyncActivity.class);
        } else {
            i = new Intent(BackgroundTaskActivity.this, MainMenu.class);
            i.putExtra("FORWARD_TO_SYNC", true);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The caller's extra is set on whichever intent was chosen, so when forwarding it reaches
        // MainMenu, not SyncActivity.
        i.putExtra(extra, true);
        startActivity(i);
    }

    public void initSnackBarManager(View view) {
        // A non-null view is used as given. Only null starts the lookup through the window's view
        // tree.
        if (view == null) {
            view = getWindow().getDecorView().getRootView();
            View firstChild = null;
            View contentView;
            if (view == null) {
                contentView = null;
            } else {
                contentView = view.findViewById(android.R.id.content);
            }
            // Prefer the content's first child, then the content view, then the root view
            if (contentView instanceof ViewGroup) {
                firstChild = ((ViewGroup) contentView).getChildAt(0);
            }
            if (firstChild != null) {
                view = firstChild;
            } else if (contentView != null) {
                view = contentView;
            }
        }
        snackbarManager = SnackbarManager.Companion.create(view);
    }

    public void onActivityResultForTests(int requestCode, int resultCode, Intent data) {
        // Test hook that forwards to the protected onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }
}
