/*
 * Hosts a meter detail screen. It is a three-page view pager whose middle page holds a
 * GarsaRelFragment, driven by LiveData observers and EventBus subscribers for replacements, saved
 * reads and Bluetooth events. The listener, observer and runnable classes reach the private
 * handlers through the static call methods, each choosing a handler by an integer code. Back, up
 * and home first ask the fragment for unsaved changes and show its changes dialog instead of
 * leaving. After a saved read the screen either returns the meter id and entered reads and
 * finishes, or moves the pager to its last page. showPreviousOrNextMeter walks the filtered route
 * to load a neighbouring meter.
 */
package com.norvezo.reader.screens.garsarel;

import app.db.RouteItem;

import app.snackbar.SnackBarPopups;
import com.norvezo.reader.ui.notifications.SnackbarManager;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.common.Log;
import com.norvezo.common.Result;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.events.BlueToothEvent;
import com.norvezo.common.events.ReadSavedEvent;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.DriveByService;
import com.norvezo.common.reading.core.ServiceStatus;
import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.ActivityPageAdapter;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.SurveyLauncher;
import com.norvezo.reader.db.model.MeterFlags;
import com.norvezo.reader.db.utils.ArrayUtils2;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.meterlist.MeterListActivity;
import com.norvezo.reader.screens.meterlist.MeterListMenuEvent;
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity;
import com.norvezo.reader.ui.async.AsyncResultListener;
import com.norvezo.reader.ui.surveys.SurveyListCallbacks;
import com.norvezo.reader.viewmodel.NorvezoActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GarsaRelActivity extends NorvezoActivity<GarsaRelViewModel> implements AsyncResultListener, DriveByService.BindToDriveByService, SnackbarManager.SnackbarContainer, SurveyListCallbacks {
    /**
     * Key under which setActivityResult stores the current meter's mid in the result bundle.
     */
    public static final String EXTRA_CURRENT_MID = "currentmid";
    public static final String EXTRA_READS_ENTERED = "readsentered";
    /**
     * Tag used to find the detail fragment again after recreation, so an existing instance is
     * reused.
     */
    public static final String FRAGMENT_METER_DETAIL_TAG = "details";
    static final Logger log = LoggerFactory.getLogger(GarsaRelActivity.class);
    GarsaRelFragment garsaRelFragment;
    GarsaRelViewModel garsaRelViewModel;

    /**
     * Sent back to the caller under EXTRA_READS_ENTERED as a Serializable list by
     * setActivityResult.
     */
    public ArrayList<Integer> readsEntered = new ArrayList<>();
    /**
     * Read once from the route in onCreate. After a saved read, it decides whether the pager moves
     * to the last page or the activity finishes.
     */
    private boolean readAndGoNext;
    GarsaRelViewPager viewPager;

    /**
     * Direction of a route walk. next steps the index by +1 and previous by -1, and the value also
     * picks the wording of the swipe log line.
     */
    public enum Direction {
        previous,
        next
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // An exception thrown while dispatching a touch is logged, and the event is reported
            // as handled by returning true.
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            log.error("Caught exception in dispatchTouchEvent" + ex.getMessage(), ex);
            return true;
        }
    }

    @Override
    public SnackbarManager getSnackbarManager() {
        return snackbarManager;
    }

    @Override
    public DriveByService getDriveByService() {
        // Returns null, so callers of this interface get no service from this activity.
        return null;
    }

    private void observeReplacedMIU() {
        // Observer code 1 sends each change to onReplacedMiu. LiveData delivers changes only while
        // this activity is at least started.
        this.garsaRelViewModel.replacedMiu.observe(this, new ActivityObserver(this, 1));
    }

    private void onReplacedMiu(Boolean replaced) {
        // Only a true value shows the success popup; false shows nothing.
        if (replaced) {
            SnackBarPopups.Companion.displaySuccessPopup(getSnackbarManager(), ResourceUtils.getString(R.string.transponder_replaced));
        }
    }

    private void observeReplacedMeter() {
        this.garsaRelViewModel.replacedMeter.observe(this, new ActivityObserver(this, 2));
    }

    private void onReplacedMeter(Boolean replaced) {
        if (replaced) {
            SnackBarPopups.Companion.displaySuccessPopup(getSnackbarManager(), ResourceUtils.getString(R.string.norvezo_meter_replaced));
        }
    }

    private void observeNavigationEvent() {
        // Code 0 sends each Direction to onNavigationEvent, which ignores null.
        this.garsaRelFragment.listNavigationEvent.observe(this, new ActivityObserver(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readAndGoNext = Route.getInstance().isReadAndGoNext();
        setContentView(R.layout.activity_meter_detail_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.viewPager = (GarsaRelViewPager) findViewById(R.id.pager);
        BackgroundTaskActivity.setInsetsListenerAppBar((AppBarLayout) findViewById(R.id.appbar));
        initSnackBarManager(findViewById(R.id.container));
        this.garsaRelViewModel = new ViewModelProvider(this).get(GarsaRelViewModel.class);
        this.viewPager = (GarsaRelViewPager) findViewById(R.id.pager);
        // Page order is fixed by this array: index 1 is the detail viewer and index 2 the meter
        // list. That is why setCurrentItem(1) shows the detail and onBusReadSaved moves to 2.
        ActivityPageAdapter activityPageAdapter = new ActivityPageAdapter(this, new int[]{2131296917, R.id.viewer, R.id.meter_list});
        this.viewPager.setAdapter(activityPageAdapter);
        this.viewPager.setCurrentItem(1);
        this.viewPager.addOnPageChangeListener(new MeterPagerListener(this));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager already holds the fragment under this tag, and it
        // is reused. A new one is added only when none is found.
        GarsaRelFragment garsaRelFragment = (GarsaRelFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_METER_DETAIL_TAG);
        this.garsaRelFragment = garsaRelFragment;
        if (garsaRelFragment == null) {
            GarsaRelFragment newFragment = new GarsaRelFragment();
            this.garsaRelFragment = newFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.viewer, this.garsaRelFragment, FRAGMENT_METER_DETAIL_TAG).commit();
        }
        // Swiping is only ever switched off here, never on.
        if (!ReaderConfig.INSTANCE.isGarsaRelSwipingEnabled()) {
            this.viewPager.setEnableSwiping(false);
        }
        // Must run after the fragment is assigned, because observeNavigationEvent reads
        // garsaRelFragment.
        observeReplacedMIU();
        observeReplacedMeter();
        observeNavigationEvent();
    }

    private void launchForwardSurveyIfRequested() {
        Intent intent = getIntent();
        // The flag is consumed before the meter is checked. The survey therefore launches at most
        // once per intent, even if onStart runs again, and is not retried when the meter has no
        // surveys.
        if (intent == null || !intent.getBooleanExtra("forward_survey", false)) {
            return;
        }
        intent.putExtra("forward_survey", false);
        Meter meter = this.garsaRelViewModel.getMeter();
        if (meter == null || meter.getRdcSurveys().isEmpty()) {
            return;
        }
        SurveyLauncher.launchPurposeSurveyWithRequired(this, this.garsaRelViewModel.getMeter(), this.garsaRelViewModel.pluginData);
    }

    private void onNavigationEvent(Direction direction) {
        if (direction == null) {
            return;
        }
        // Passes userInPlugin as false, so unsaved changes block the move.
        showPreviousOrNextMeter(direction, false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // With unsaved changes, the first listener (code 2) runs the superclass back handling, and
        // false is returned. Otherwise onBackPressed repeats the check, finds no changes, and goes
        // back with the slide animation.
        if (this.garsaRelFragment.hasChanges()) {
            this.garsaRelFragment.showChangesDialog(new ActivityDialogClickListener(this, 2), new dialogs.ButtonClickListener(8));
            return false;
        }
        onBackPressed();
        return true;
    }

    private void navigateUpToMeterList(DialogInterface dialog, int which) {
        navigateUpTo(new Intent(this, MeterListActivity.class));
    }

    private static void dismissOptionsDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void superSupportNavigateUp(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    private static void dismissNavigateUpDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onAsyncResult(int requestCode, AsyncTaskResult result) {
        // Only request code 1 is handled. Success pops the fragment back stack, and failure shows
        // the exception message in an error dialog.
        if (requestCode == 1) {
            if (result.isSuccessful()) {
                getSupportFragmentManager().popBackStack();
            } else {
                ErrorDialogFragment.newInstance(result.getException().getMessage()).show(getSupportFragmentManager(), "error");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the fragment, which is set from onCreate until onDestroy.
        this.garsaRelFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void setActivityResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Needs a loaded meter. Its mid and the readsEntered list form the RESULT_OK intent the
        // caller receives after finish.
        bundle.putInt(EXTRA_CURRENT_MID, this.garsaRelViewModel.getMeter().getMid());
        bundle.putSerializable(EXTRA_READS_ENTERED, this.readsEntered);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onSurveySelected(RDCSurvey survey) {
        // Wraps the single chosen survey in an RDCSurveys collection and passes along the route's
        // brand, size and location code lists.
        SurveyLauncher.launch(this, this.garsaRelViewModel.getMeter(), new RDCSurveys(survey), this.garsaRelViewModel.pluginData, Route.getInstance().meterBrands, Route.getInstance().meterSizes, Route.getInstance().getLocationCodes());
    }

    @Override
    @SuppressLint({"UnsafeOptInUsageError"})
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than Home gets the default handling. Home is consumed by returning true
        // in both branches.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (this.garsaRelFragment.hasChanges()) {
            // Code 0 makes the dialog listener call navigateUpToMeterList, the same target as the
            // no-changes path below.
            this.garsaRelFragment.showChangesDialog(new ActivityDialogClickListener(this, 0), new dialogs.ButtonClickListener(7));
            return true;
        }
        navigateUpTo(new Intent(this, MeterListActivity.class));
        return true;
    }

    @Override
    public void onBackPressed() {
        if (this.garsaRelFragment.hasChanges()) {
            // Code 1 makes the listener call superBackPressed, which goes back without the slide
            // transition used in the else branch.
            this.garsaRelFragment.showChangesDialog(new ActivityDialogClickListener(this, 1), new dialogs.ButtonClickListener(6));
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void superBackPressed(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    private static void dismissBackPressedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onStart() {
        // The check is posted to the handler before super.onStart, so
        // launchForwardSurveyIfRequested runs on a later turn of the message queue.
        launchSurveyIfNeeded();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        GarsaRelFragment garsaRelFragment = this.garsaRelFragment;
        if (garsaRelFragment != null) {
            // Survey list content is cleared and the reference dropped. onPostExecute and
            // showPreviousOrNextMeter then see null and do nothing.
            garsaRelFragment.clearSurveyListContent();
            this.garsaRelFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void launchSurveyIfNeeded() {
        this.handler.post(new ActivityRunnable(this, 1));
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBusReadSaved(ReadSavedEvent event) {
        // Deleted and drive-by reads are ignored. Any other saved read refreshes the current read
        // of the shown meter.
        if (event.getRead().getDeleted() || event.getRead().getDriveby()) {
            return;
        }
        GarsaRelViewModel garsaRelViewModel = this.garsaRelViewModel;
        garsaRelViewModel.showMeterCurrentRead(garsaRelViewModel.getMeter());
        ServiceStatus driveByServiceStatus = SelnoTecManager.getInstance().getDriveByServiceStatus();
        Boolean value = this.garsaRelViewModel.triggerMeterReplacement.getValue();
        // A null trigger value counts as false.
        if (value != null ? value.booleanValue() : false) {
            // With a pending replacement, the replace-meter menu event fires only when no plugin
            // is bound. With bound plugins nothing happens. Either way, the finish or page-change
            // logic below is skipped.
            if (this.garsaRelFragment.getBoundPluginCount() <= 0) {
                this.garsaRelFragment.handleEvent(MeterListMenuEvent.OnClickedReplaceMeterMenu);
                return;
            }
            return;
        }
        // Finishes with a result unless read-and-go-next is on and the drive-by service is stopped
        // or has no status. Example: readAndGoNext true with status Stopped moves the pager to
        // page 2. readAndGoNext true with any other non-null status sets the result and finishes.
        if (!this.readAndGoNext || !(driveByServiceStatus == null || driveByServiceStatus == ServiceStatus.Stopped)) {
            setActivityResult();
            finish();
        } else {
            GarsaRelViewPager garsaRelViewPager = this.viewPager;
            garsaRelViewPager.setCurrentItem(2, true);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(BlueToothEvent event) {
        // Removing the sticky event on receipt keeps it from being delivered again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event);
        // No popup is shown for an event about the current meter's own transponder.
        if (isCurrentMeterTransponder(event.getTransponder())) {
            return;
        }
        SnackBarPopups.Companion.displayTempInfo(this.snackbarManager, event.getMessage(), event.getNotificationType());
    }

    private boolean isCurrentMeterTransponder(Transponder transponder) {
        Meter meter = this.garsaRelViewModel.getMeter();
        Transponder transponderFor = SelnoTecManager.getInstance().getTransponderFor(meter.getCollectionMethod());
        // Matching is by MAC address. If either transponder is null, the event counts as another
        // device's and its popup is shown.
        return transponderFor != null && transponder != null && transponderFor.getMacaddress().equals(transponder.getMacaddress());
    }

    @Override
    public void onProgressUpdate(int what, ProgressReport progress) {
    }

    @Override
    public void onPostExecute(int what, Result<?, ?> result) {
        String message;
        // A null result is ignored entirely, including the forward to the fragment.
        if (result != null) {
            if (result.isError()) {
                message = result.getErrorMessage();
            } else if ((Read) result.getValue() != null && ((Read) result.getValue()).getTags().taggedIgnoringError("wmbus-encrypted-read")) {
                message = ResourceUtils.getString(R.string.cantReadEncryptedMeter);
            } else {
                message = null;
            }
            if (message != null) {
                SnackBarPopups.Companion.displayPersistentWarning(getSnackbarManager(), message);
            }
            // The fragment gets the result whether or not a warning was shown.
            GarsaRelFragment garsaRelFragment = this.garsaRelFragment;
            if (garsaRelFragment != null) {
                garsaRelFragment.onPostExecute(what, (Result) result);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 232 is passed to the fragment's camera permission handler.
        if (requestCode == 232) {
            this.garsaRelFragment.onPermissionsRequestCameraGranted();
        }
    }

    /**
     * Loads the route neighbour of the shown meter in the given direction and shows it.
     * userInPlugin lets the move go ahead despite unsaved changes. If no loadable meter is found,
     * the activity shows a toast and finishes.
     */
    final void showPreviousOrNextMeter(Direction direction, boolean userInPlugin) {
        GarsaRelFragment garsaRelFragment = this.garsaRelFragment;
        if (garsaRelFragment == null || garsaRelFragment.hasChanges() && !userInPlugin) {
            return;
        }
        RouteItem[] sortedRouteItems = Route.getFilteredRouteItems().getSortedRouteItems();
        int mid = this.garsaRelViewModel.getMeter().getMid();
        // The shown meter's position is found by id in the sorted filtered route. If it is absent,
        // the view model's last known list position is used, and the item at that position can
        // itself be chosen, since its id differs from mid.
        int indexOfFirst = ArrayUtils2.indexOfFirst(sortedRouteItems, item -> matchesRouteItemId(mid, item));
        if (indexOfFirst < 0) {
            indexOfFirst = this.garsaRelViewModel.getLastKnownRouteListPosition();
        }
        Meter meter = null;
        if (indexOfFirst >= 0) {
            // walk the route in the chosen direction until a loadable meter other than the current one is found
            do {
                RouteItem orNull = ArrayUtils2.getOrNull(sortedRouteItems, indexOfFirst);
                if (orNull == null) {
                    break;
                }
                // Skips the current meter, items flagged isRenviTia, and items whose meter loads
                // as null. Example: ids [5, 7, 9], mid 7, next. Index 1 holds 7 and is skipped,
                // and index 2 loads meter 9. If that load failed, index 3 yields no item and the
                // walk ends with meter null.
                if (orNull.getId() != mid && !orNull.hasMeterFlag(MeterFlags.isRenviTia)) {
                    meter = Meter.Companion.getMeterFromDb(orNull);
                    if (meter != null) {
                        break;
                    }
                }
                indexOfFirst += direction == Direction.next ? 1 : -1;
            } while (meter == null);
        }
        if (meter == null) {
            Toast.makeText(this, R.string.unable_to_load_meter, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Progress tracking is started for result 21, but the new meter is still shown below
        // without waiting for it.
        if (meter.needsProgressLogging()) {
            Intent intent = new Intent(this, ProgressTrackingActivity.class);
            intent.putExtra("meter_id", meter.getId());
            startActivityForResult(intent, 21);
        }
        Log.user("Swiped to {} meter", direction == Direction.next ? "the next" : "the previous");
        getSnackbarManager().dismissAllSnackBar();
        this.garsaRelViewModel.showMeterCurrentRead(meter);
        // Code 0 defers showMeterAfterReplacement, which returns the pager to page 1 and starts
        // the plugin after this method has finished.
        this.handler.post(new ActivityRunnable(this, 0));
        this.garsaRelFragment.replaceSurveyListContent();
        // Reset before displayExpiredWarningIfExpired runs for the newly shown meter.
        this.garsaRelViewModel.haveShowedScheduleExpiredWarning = false;
        this.garsaRelFragment.displayExpiredWarningIfExpired(this);
    }

    /**
     * Returns a boxed Boolean for use as the indexOfFirst predicate.
     */
    private static Boolean matchesRouteItemId(int id, RouteItem routeItem) {
        return routeItem.getId() == id;
    }

    private void showMeterAfterReplacement() {
        // Clearing the trigger stops onBusReadSaved from raising the replace-meter event again on
        // a later saved read.
        this.garsaRelViewModel.triggerMeterReplacement.setValue(Boolean.FALSE);
        // Switches back to the detail page without animation.
        this.viewPager.setCurrentItem(1, false);
        GarsaRelFragment garsaRelFragment = this.garsaRelFragment;
        if (garsaRelFragment != null) {
            // Starts the plugin with -1 and an empty survey collection, then scrolls the detail to
            // the top. Without a fragment it only logs.
            garsaRelFragment.actionStartPlugin(-1, new RDCSurveys());
            garsaRelFragment.requestScrollToTop();
        } else {
            log.info("Meter detail fragment null immediately after being set");
        }
    }

    // Entry points used by the listener, observer and runnable classes
    public static void callNavigateUpToMeterList(GarsaRelActivity activity, DialogInterface dialog, int which) {
        activity.navigateUpToMeterList(dialog, which);
    }

    public static void callDismissOptionsDialog(DialogInterface dialog, int which) {
        dismissOptionsDialog(dialog, which);
    }

    public static void callSuperSupportNavigateUp(GarsaRelActivity activity, DialogInterface dialog, int which) {
        activity.superSupportNavigateUp(dialog, which);
    }

    public static void callDismissNavigateUpDialog(DialogInterface dialog, int which) {
        dismissNavigateUpDialog(dialog, which);
    }

    public static void callSuperBackPressed(GarsaRelActivity activity, DialogInterface dialog, int which) {
        activity.superBackPressed(dialog, which);
    }

    public static void callDismissBackPressedDialog(DialogInterface dialog, int which) {
        dismissBackPressedDialog(dialog, which);
    }

    public static void callOnReplacedMiu(GarsaRelActivity activity, Boolean replaced) {
        activity.onReplacedMiu(replaced);
    }

    public static void callOnReplacedMeter(GarsaRelActivity activity, Boolean replaced) {
        activity.onReplacedMeter(replaced);
    }

    public static void callOnNavigationEvent(GarsaRelActivity activity, Direction direction) {
        activity.onNavigationEvent(direction);
    }

    public static void callLaunchForwardSurveyIfRequested(GarsaRelActivity activity) {
        activity.launchForwardSurveyIfRequested();
    }

    public static Boolean callMatchesRouteItemId(int id, RouteItem routeItem) {
        return matchesRouteItemId(id, routeItem);
    }

    public static void callShowMeterAfterReplacement(GarsaRelActivity activity) {
        activity.showMeterAfterReplacement();
    }
}
