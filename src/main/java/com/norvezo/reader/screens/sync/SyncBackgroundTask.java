/*
 * Runs one of two sync-screen jobs as a no-argument Kotlin function chosen by mode. Mode 0 treats
 * the argument as an Exception and passes it to the reload-route failure handler. Any other mode
 * treats the argument as log text and uploads it. The upload sets the progress title, checks
 * connectivity, and takes a network code from the current route or, failing that, from the most
 * recent network in the config. Errors go back to the view model.
 */
package com.norvezo.reader.screens.sync;

import com.google.common.base.Strings;
import com.norvezo.common.Log;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.common.utils.NetworkConnectivityHelper;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.slf4j.Logger;

import kotlin.jvm.functions.Function0;

public final class SyncBackgroundTask implements Function0 {
    public final Serializable argument;
    public final int mode;
    public final SyncViewModel viewModel;

    public SyncBackgroundTask(SyncViewModel viewModel, Serializable serializable, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.argument = serializable;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 must be built with an Exception argument, or this cast throws
                // ClassCastException.
                final Exception ex = (Exception)this.argument;
                return SyncViewModel$newReloadRoute$job$1.onReloadRouteFailed(this.viewModel, ex);
            default:
                final Logger log = SyncViewModel.LOG;
                final SyncViewModel vm2 = this.viewModel;
                vm2.getProgressReporter().setTitle(ResourceUtils.getString(R.string.title_upload_logs));
                Log.user("User clicked upload error logs");

                Object invoke2;
                if (!NetworkConnectivityHelper.isNetworkAvailable()) {
                    vm2.actionDisplayError.postValue(ErrorMessage.Companion.fromResource(R.string.internet_connection_is_not_available, R.string.reload_route_no_internet_msg));
                    // Without a connection nothing is uploaded, the error is posted through
                    // actionDisplayError, and Unit is still returned.
                    invoke2 = Unit.INSTANCE;
                } else {
                    Route instance;
                    // A route that fails to load is only logged at debug level and treated as
                    // absent, so the configured network is used instead.
                    try {
                        instance = Route.getInstance();
                    } catch (Exception ex5) {
                        log.debug("Cannot load route", ex5);
                        instance = null;
                    }
                    String networkCode;
                    if (instance != null) {
                        networkCode = instance.getNetworkCode();
                    } else {
                        networkCode = ReaderConfig.getInstance().getMostRecentNetwork();
                    }
                    final String param = (String)this.argument;
                    String trimIndent;
                    // When no network code is found, the text gets a no-network marker line and a
                    // fixed code is used, so the upload still goes ahead. nullToEmpty stops a null
                    // argument from appearing as "null".
                    if (networkCode == null) {
                        // trimIndent removes the blank first and last lines and the shared
                        // indentation, so the body becomes the marker line followed by the text.
                        trimIndent = StringsKt.trimIndent("\n                !No network!\n                " + Strings.nullToEmpty(param) + "\n                ");
                        networkCode = "DEM1CH";
                    } else {
                        trimIndent = param;
                    }
                    final NorvezoApi norvezoApi = new NorvezoApi(vm2.getApplication());
                    try {
                        // Upload failures are logged and passed to handleUploadError instead of
                        // being rethrown, so invoke returns Unit in either case.
                        norvezoApi.uploadLogs(trimIndent, networkCode);
                    } catch (Exception ex3) {
                        log.error("Something went wrong sending logs ", ex3);
                        vm2.handleUploadError(ex3);
                    }
                    invoke2 = Unit.INSTANCE;
                }
                return invoke2;
        }
    }
}
