/*
 * Sync screen that drives route reload, route switching, uploads and photo cleanup through a
 * SyncViewModel. The view model publishes actions as LiveData, and onCreate subscribes one
 * SyncObserver per stream, each forwarding to a package-private handler here that opens a dialog,
 * another activity or the system photo-deletion request. One cancel button is shared between
 * reload and cancellation: reload resets it and shows it after a delay, cancelling greys it out,
 * and a false cancellable-task value hides it. Back navigation is refused while the view model is
 * not idle.
 */
package com.norvezo.reader.screens.sync;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvezo.common.LogSenderDialog;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.ErrorDialogFragment;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ActivitySyncBinding;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.screens.offlinemode.OfflineModeActivity;
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity;
import com.norvezo.reader.viewmodel.NorvezoActivity;

import java.util.List;

public class SyncActivity extends NorvezoActivity<SyncViewModel> implements LogSenderDialog.LogSendResultListener {
    private static final String ACTIVITY_NAME = "SyncActivity";
    private static final String ACTIVITY_SENDER = "ActivitySender";

    /**
     * Milliseconds a reload must still be running before the cancel button fades in, so short
     * tasks never show it.
     */
    private static final long CANCEL_BUTTON_APPEARANCE_DELAY = 3000L;

    /**
     * Names of boolean intent extras that start a route switch or a reload as soon as the screen
     * opens.
     */
    public static final String START_RELOAD_UPFRONT = "START_RELOAD_UPFRONT";
    public static final String SWITCH_ROUTE_UPFRONT = "SWITCH_ROUTE_UPFRONT";
    public static final int ASYNC_REQUEST_CODE_SWITCH_ROUTE = 2;

    /**
     * Last toast shown by onBackPressed, kept so repeated presses do not stack toasts while one is
     * still on screen.
     */
    private Toast backButtonToast = null;
    private Button cancelButton = null;

    /**
     * Registered while the activity is constructed, as the result API requires registration before
     * the activity starts; results go to onPhotoDeletionResult.
     */
    private final ActivityResultLauncher<IntentSenderRequest> deletePhotosLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
            this::onPhotoDeletionResult
    );

    private void displayErrorDialog(@NonNull final ErrorMessage errorMessage) {
        // Logout runs first; the dialog is then still shown or updated below.
        if (errorMessage.isAuthenticationFailure()) {
            forceLogout();
        }

        FragmentManager fm = getSupportFragmentManager();
        // An existing dialog tagged error is reused and keeps its current title and text, so a
        // second error does not open a second dialog.
        ErrorDialogFragment errorFragment = (ErrorDialogFragment) fm.findFragmentByTag("error");

        if (errorFragment == null) {
            errorFragment = ErrorDialogFragment.newInstance(errorMessage.getTitle(), errorMessage.getText());
            errorFragment.show(fm, "error");
        }

        // The listener is replaced every time, so dismissing the dialog reports the latest
        // message, and that message's callback is the one run.
        errorFragment.setOnDismissListener(new ErrorDialogDismissListener(this, errorMessage));
    }

    private void displayRouteList() {
        Intent intent = new Intent(this, NetworkListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ACTIVITY_SENDER, ACTIVITY_NAME);
        startActivity(intent);
    }

    private void forceLogout() {
        // Stored SSO credentials are cleared and online login is forced before LoginActivity
        // starts in a cleared task with FAILED_AUTHENTICATION set.
        ReaderConfig.INSTANCE.storeSsoCredentials(null);
        ReaderConfig.INSTANCE.setForceOnlineLogin(true);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("FAILED_AUTHENTICATION", true);
        this.startActivity(intent);
        SelnoTecManager.getInstance().closeAllRfMastersAsync(true, null);
        this.finish();
    }

    private static void invokeReloadRoute(Button button, Handler handler, SyncViewModel vm) {
        final boolean isLegacyRoute = Route.getInstance().isLegacySyncRoute();

        // The button is reset from any earlier cancelling state to an enabled red Cancel and
        // hidden; the delayed check below fades it in only if getCancellableTaskRunning is TRUE
        // after 3000 ms, while null or false leaves it hidden.
        button.setEnabled(true);
        button.setText(new SpannableString(ResourceUtils.getString(R.string.cancel)));
        button.setBackgroundColor(ResourceUtils.getColor(R.color.darkred));
        button.setVisibility(View.INVISIBLE);
        handler.postDelayed(() -> {
            if (Boolean.TRUE.equals(vm.getCancellableTaskRunning().getValue())) {
                fadeInButton(button);
            }
        }, CANCEL_BUTTON_APPEARANCE_DELAY);
        vm.runReloadRouteCommand(isLegacyRoute);
    }

    private static void fadeInButton(Button button) {
        // Alpha is set to 0 before the view becomes visible so it never appears at full opacity,
        // then rises to 1 over 500 ms.
        button.setAlpha(0);
        button.setVisibility(View.VISIBLE);
        button.animate().alpha(1).setDuration(500);
    }

    /**
     * Reached from ErrorDialogDismissListener; the view model error is cleared before the
     * message's optional callback runs.
     */
    void clearErrorAndNotify(@NonNull final ErrorMessage errorMessage) {
        vm.clearError();
        final kotlin.jvm.functions.Function0 callback = errorMessage.getCallback();
        if (callback != null) {
            callback.invoke();
        }
    }

    void onPhotoDeletionResult(ActivityResult result) {
        if (this.vm != null) {
            // Only RESULT_OK counts as success; a dismissed or refused request is logged as false,
            // and results arriving while vm is null are dropped.
            this.vm.logPhotoDeletionResult(result.getResultCode() == RESULT_OK);
        }
    }

    void onUploadedPhotosReady(List<Uri> uris) {
        // A null or empty list starts no deletion request.
        if (uris != null && !uris.isEmpty()) {
            requestDeleteOfUploadedPhotos(uris);
        }
    }

    void showErrorDialog(ErrorMessage errorMessage) {
        if (errorMessage != null) {
            displayErrorDialog(errorMessage);
        }
    }

    void onRouteSwitchRequested(Integer integer) {
        // Only ASYNC_REQUEST_CODE_SWITCH_ROUTE (2) opens the route list; null and other codes are
        // ignored.
        if (integer != null && integer == ASYNC_REQUEST_CODE_SWITCH_ROUTE) {
            displayRouteList();
        }
    }

    void openOfflineMode(Boolean show) {
        if (show) {
            startActivity(new Intent(this, OfflineModeActivity.class));
        }
    }

    void openInvalidPhotos(Boolean show) {
        if (show) {
            startActivity(new Intent(this, InvalidPhotosActivity.class));
        }
    }

    void showLogSender(Boolean visible) {
        if (visible) {
            // This activity is the result listener, so the dialog's outcome comes back through
            // onLogSendResult.
            LogSenderDialog.newInstance(this, false, vm.getLastLogSentMessage()).show(getSupportFragmentManager(), "logs");
        }
    }

    void cancelCurrentTask(View v) {
        // The button becomes a disabled grey Cancelling so the request cannot be sent twice;
        // invokeReloadRoute restores it on the next reload.
        cancelButton.setText(new SpannableString(ResourceUtils.getString(R.string.cancelling)));
        cancelButton.setBackgroundColor(ResourceUtils.getColor(R.color.grey));
        cancelButton.setEnabled(false);
        vm.requestCancellationOfCurrentTask();
    }

    void reloadRoute() {
        invokeReloadRoute(cancelButton, handler, vm);
    }

    void hideCancelButton(Boolean cancellable) {
        // A true value leaves visibility alone; the button is only shown by the delayed fade-in in
        // invokeReloadRoute.
        if (!cancellable) {
            cancelButton.setVisibility(View.INVISIBLE);
        }
    }

    private void requestDeleteOfUploadedPhotos(@NonNull final List<Uri> urisToDelete) {
        // createDeleteRequest exists only from API 30 (R); on older devices nothing is deleted and
        // no result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                final PendingIntent deletionRequest = MediaStore.createDeleteRequest(getContentResolver(), urisToDelete);
                final IntentSenderRequest senderRequest = new IntentSenderRequest.Builder(deletionRequest.getIntentSender()).build();
                deletePhotosLauncher.launch(senderRequest);
            } catch (Exception ex) {
                Toast.makeText(this, ResourceUtils.getString(R.string.delete_error_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (vm.isIdle()) {
            super.onBackPressed();
        } else {
            Toast t = Toast.makeText(this, ResourceUtils.getString(R.string.sync_cannot_go_back), Toast.LENGTH_SHORT);
            // A new toast is shown only if none was shown before, the old one has no view, or it
            // is no longer on screen; a fresh toast object is built on each press either way.
            if (backButtonToast == null || backButtonToast.getView() == null || !backButtonToast.getView().isShown()) {
                backButtonToast = t;
                backButtonToast.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivitySyncBinding databinding = DataBindingUtil.setContentView(this, R.layout.activity_sync);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.sync_layout), false);
        BackgroundTaskActivity.setInsetsListenerAppBar((AppBarLayout) findViewById(R.id.appbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        databinding.setSyncViewModel(vm);

        // Observer types 0 to 6 map to the handlers chosen in SyncObserver's switch, so each
        // number here must match its case there.
        vm.getActionDeletePhotoUris().observe(this, new SyncObserver(this, 0));
        vm.getActionDisplayError().observe(this, new SyncObserver(this, 1));
        vm.getActionSwitchRoute().observe(this, new SyncObserver(this, 2));
        vm.getOfflineActivity().observe(this, new SyncObserver(this, 3));
        vm.getPhotosActivity().observe(this, new SyncObserver(this, 4));
        vm.getSendLogFiles().observe(this, new SyncObserver(this, 5));

        // cancelButton must be set before the cancellable-task observer and the upfront reload
        // below, both of which use it.
        cancelButton = findViewById(R.id.cancel_current_task_btn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::cancelCurrentTask);
        }

        // The reload row's command calls reloadRoute, which goes through the same cancel-button
        // setup as an upfront reload.
        databinding.reloadRouteItem.setCommand(this::reloadRoute);

        vm.getCancellableTaskRunning().observe(this, new SyncObserver(this, 6));

        // An upfront route switch takes precedence; a reload starts upfront only when the switch
        // extra is absent or false.
        if (getIntent().getBooleanExtra(SWITCH_ROUTE_UPFRONT, false)) {
            vm.runSwitchRouteCommand();
        } else if (getIntent().getBooleanExtra(START_RELOAD_UPFRONT, false)) {
            invokeReloadRoute(cancelButton, handler, vm);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sync_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean showsReloadOrSwitchRouteAlert() {
        return false;
    }

    @Override
    public void onLogSendResult(boolean autoLogSending, String scheduleDescription) {
        // Error logs are uploaded only when automatic log sending is on; scheduleDescription is
        // passed through unchanged.
        if (autoLogSending) {
            vm.uploadErrorLogs(scheduleDescription);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The Up button goes through onBackPressed, so it is blocked while a task runs, just
            // like the system back key.
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_upload_for_support) {
            vm.diagnosticUploadForSupport();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Statistics and the stranded photo count are refreshed on every resume, such as when
        // returning from the offline or invalid-photos screens.
        if (this.vm != null) {
            this.vm.processStatsAsync();
            this.vm.refreshStrandedPhotoCountAsync(false);
        }
    }

}
