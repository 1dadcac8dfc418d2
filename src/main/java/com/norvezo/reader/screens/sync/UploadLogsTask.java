/*
 * A callback whose action code picks one of two jobs on a SyncViewModel. Action 0 treats the
 * payload as an Exception and passes it to the route-reload error handling. Any other action
 * treats the payload as log text and uploads it. It sets the progress title, checks for a network
 * and takes the network code from the loaded route or, failing that, from the most recently used
 * network. It then sends the logs, records the send time and dispatches a follow-up to the UI
 * thread. Upload failures are posted through the view model instead of being thrown.
 */
package com.norvezo.reader.screens.sync;

import com.google.common.base.Strings;
import com.norvezo.common.DispatchRunnable;
import com.norvezo.common.Log;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.common.utils.NetworkConnectivityHelper;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.text.StringsKt;

import callbacks.ActionCallback;

public final class UploadLogsTask implements ActionCallback {
    public final int action;
    public final Serializable payload;
    public final SyncViewModel viewModel;

    public UploadLogsTask(SyncViewModel syncViewModel, Serializable payload, int i) {
        this.action = i;
        this.viewModel = syncViewModel;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                SyncViewModel syncViewModel = this.viewModel;
                Exception exc = (Exception) this.payload;
                return SyncViewModel.ReloadRouteCoroutine.onReloadError(syncViewModel, exc);
            default:
                SyncViewModel syncViewModel2 = this.viewModel;
                syncViewModel2.getProgressReporter().setTitle(ResourceUtils.getString(R.string.taskdialog_uploading_logs));
                Log.user("User clicked upload error logs");
                // Without a network no upload is attempted; only an error naming the missing
                // connection is posted.
                if (!NetworkConnectivityHelper.isNetworkAvailable()) {
                    syncViewModel2.errorMessage.postValue(ErrorMessage.Companion.fromResource(R.string.error_uploading_logs, R.string.no_internet_connection_detected));
                } else {
                    Route route = null;
                    // A route that cannot be loaded is not fatal: route stays null and the saved
                    // most recent network is used instead.
                    try {
                        route = Route.getInstance();
                    } catch (Exception e) {
                        SyncViewModel.log.debug("Cannot load route", e);
                    }
                    String networkCode = route != null ? route.getNetworkCode() : ReaderConfig.INSTANCE.getMostRecentNetwork();
                    String network = networkCode;
                    String data = (String) this.payload;
                    // When no network code is known at all, a fixed code is used. The log text
                    // gets a "!No network!" line in front of it, and a null payload becomes an
                    // empty string. trimIndent strips the shared indentation and the blank first
                    // and last lines.
                    if (network == null) {
                        network = "DEM1CH";
                        data = StringsKt.trimIndent("\n                !No network!\n                " + Strings.nullToEmpty(data) + "\n                ");
                    }
                    NorvezoApi remoteConnection = new NorvezoApi(syncViewModel2.getApplication());
                    try {
                        remoteConnection.uploadLogs(data, network);
                        // The send time is recorded only after uploadLogs returns without
                        // throwing.
                        syncViewModel2.lastLogSentMillis = System.currentTimeMillis();
                        UIThreadUtilsKt.runOnUIThread(new DispatchRunnable(syncViewModel2, 7));
                    } catch (Exception e2) {
                        SyncViewModel.log.error("Something went wrong sending logs ", e2);
                        syncViewModel2.postExceptionError(e2);
                    }
                }
                // The no-network, success and failure paths all end here with Unit, since their
                // errors have already been posted to the view model.
                return Unit.INSTANCE;
        }
    }
}
