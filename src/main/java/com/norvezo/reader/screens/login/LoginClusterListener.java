/*
 * Connects the login screen's view model to three asynchronous sources, all writing through the
 * one shared viewModel. A cluster pick becomes a preliminary server URL in the config, and the
 * login button state is then rechecked. A region lookup result sets the refresh button, the
 * auto-selected region index, the spinner and the error message. A newly available version is
 * recorded and announced in a notification whose actions open SettingsActivity.
 */
package com.norvezo.reader.screens.login;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.utils.ClusterOption;
import com.norvezo.common.utils.ClusterSelectionHandler;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.settings.SettingsActivity;

import rx.functions.Action1;

public final class LoginClusterListener implements ClusterSelectionHandler.SelectionChanged, Action1<String>, ClusterSelectionHandler.RegionResponse {
    public final LoginViewModel viewModel;
    /**
     * The same id goes to the notification builder and to the channel created on Android O and
     * later, so the two must stay equal or the notification has no channel there.
     */
    private static final String UPDATE_CHANNEL_ID = "available_update";

    public LoginClusterListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSelectionChanged(ClusterOption option) {
        String url;
        LoginViewModel loginViewModel = this.viewModel;
        // A null option and a blank URL both end as a null preliminary server.
        if (option == null) {
            url = null;
        } else {
            url = StringUtils2.nullIfBlank(option.getUrl());
        }
        loginViewModel.config.setPreliminaryServer(url);
        // Runs after the config is written, so the button check sees the new server.
        this.viewModel.checkLoginButton();
    }

    @Override
    public void onRegionResponse(ClusterSelectionHandler.ResponseSummary response) {
        // Re-enabled for every response, including null, before any case is handled.
        this.viewModel.serverRefreshButtonEnabled.set(true);
        if (response != null) {
            LoginViewModel loginViewModel = this.viewModel;
            switch (response) {
                case NoSelectionReceived:
                    loginViewModel.regionAutoSelectIndex.postValue(0);
                    break;
                case Success:
                    // Only Success asks the cluster selection for its best guess; the other
                    // resetting cases post index 0.
                    loginViewModel.regionAutoSelectIndex.postValue(loginViewModel.clusterSelection.bestGuessIndex());
                    break;
                case FailureOrTimeout:
                    // Shows the invalid-server message, disables the spinner and falls back to
                    // index 0.
                    loginViewModel.serverErrorVisibility.set(0);
                    this.viewModel.serverSelectionError.set(ErrorMessage.fromText(ResourceUtils.getString(R.string.login_invalid_server_selected)));
                    this.viewModel.spinnerEnabled.set(false);
                    this.viewModel.regionAutoSelectIndex.postValue(0);
                    break;
                case NoResponse:
                    // Only re-enables the spinner; the selected index stays as it was.
                    loginViewModel.spinnerEnabled.set(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void call(String availableVersion) {
        // Stored before any notification work, so it is recorded even when no NotificationManager
        // is available.
        ReaderConfig.INSTANCE.setLastAvailableVersion(availableVersion);
        Bundle bundle = new Bundle();
        bundle.putBoolean("update", true);
        Intent downloadIntent = new Intent(this.viewModel.getApplication(), SettingsActivity.class);
        downloadIntent.putExtras(bundle);
        Resources res = this.viewModel.getApplication().getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_launcher);
        Intent resultIntent = new Intent(this.viewModel.getApplication(), SettingsActivity.class);
        // The Download action carries the update=true extras, while the content tap opens settings
        // without them; request codes 1 and 2 keep the two PendingIntents apart, since extras
        // alone do not distinguish them.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this.viewModel.getApplication(), 1, downloadIntent, 335544320);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.viewModel.getApplication(), UPDATE_CHANNEL_ID);
        NotificationCompat.Builder builder2 = builder.setContentTitle(res.getString(R.string.available_update)).setContentText(res.getString(R.string.new_version_available, availableVersion)).setTicker(res.getString(R.string.available_update)).setLargeIcon(bitmap).setSmallIcon(R.drawable.ic_launcher).addAction(R.drawable.ic_download_for_offline_white_24dp, "Download", resultPendingIntent);
        Notification notification = builder2.setContentIntent(PendingIntent.getActivity(this.viewModel.getApplication(), 2, resultIntent, 335544320)).setPriority(1).build();
        NotificationManager notificationManager = (NotificationManager) this.viewModel.getApplication().getSystemService("notification");
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Called on every update; creating a channel whose id already exists does not add
                // a second one.
                notificationManager.createNotificationChannel(new NotificationChannel(UPDATE_CHANNEL_ID, res.getString(R.string.available_update), NotificationManager.IMPORTANCE_HIGH));
            }
            // Fixed id 1, so a newer update notification replaces the earlier one instead of
            // stacking.
            notificationManager.notify(1, notification);
        }
    }
}
