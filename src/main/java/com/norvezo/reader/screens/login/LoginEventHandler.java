/*
 * Reacts to three kinds of login-screen event on behalf of the view model. A new-version string
 * from an rx stream is recorded in ReaderConfig and shown as a high-priority notification that
 * opens the settings screen. A changed region choice becomes the preliminary server, and the login
 * button is rechecked. The outcome of the region lookup re-enables refresh and sets the
 * auto-selected index, the error message and the spinner state.
 */
package com.norvezo.reader.screens.login;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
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
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.screens.settings.SettingsActivity;

import rx.functions.Action1;

/**
 * Handles region selection events and new version notifications for the {@link LoginViewModel}.
 */
public final class LoginEventHandler implements ClusterSelectionHandler.SelectionChanged, Action1<String>, ClusterSelectionHandler.RegionResponse {

    /**
     * Supplies the application context and the fields these callbacks update.
     */
    public final LoginViewModel viewModel;

    public LoginEventHandler(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * rx callback - notifies the user that a new version is available
     *
     * @param s the new available version
     */
    @Override
    public void call(String s) {
        ReaderConfig.INSTANCE.setLastAvailableVersion(s);
        Bundle savesettings = new Bundle();
        // Only the Download action's intent carries update=true; the content intent built below
        // has no extras.
        savesettings.putBoolean("update", true);
        Intent settingsIntent = new Intent(viewModel.getApplication(), SettingsActivity.class);
        settingsIntent.putExtras(savesettings);

        Resources resources = viewModel.getApplication().getResources();
        Bitmap bm = BitmapFactory.decodeResource(resources, R.drawable.ic_settings);

        Intent intent2 = new Intent(viewModel.getApplication(), SettingsActivity.class);

        // Serves both as the Download PendingIntent's request code and as the notification id, so
        // a later version callback replaces the earlier notification instead of adding another.
        int UPDATEIDENTIFYER = 1;
        // Request codes 1 and 2 keep the two PendingIntents apart, because both target
        // SettingsActivity and extras alone do not make PendingIntents distinct.
        PendingIntent pIntent = PendingIntent.getActivity(viewModel.getApplication(), UPDATEIDENTIFYER, settingsIntent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pIntent2 = PendingIntent.getActivity(viewModel.getApplication(), 2, intent2, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);

        // Create notification
        String channelId = "update";
        // Notification channels exist only from Android O; creating one whose id already exists
        // does not add a duplicate, so this can repeat on each callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager channelManager = (NotificationManager) viewModel.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            if (channelManager != null) {
                channelManager.createNotificationChannel(new NotificationChannel(channelId, resources.getString(R.string.app_information), NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // Below Android O the channel id is ignored, and setPriority decides how prominently the
        // notification is shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(viewModel.getApplication(), channelId);
        Notification notification = builder
                .setContentTitle(resources.getString(R.string.app_information))
                .setContentText(resources.getString(R.string.update_available, s))
                .setTicker(resources.getString(R.string.app_information))
                .setLargeIcon(bm)
                .setSmallIcon(R.drawable.ic_settings)
                .addAction(R.drawable.ic_download, "Download", pIntent)
                .setContentIntent(pIntent2)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        // Get the notification manager service.
        Object mNotificationManager = viewModel.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Issue the notification
        if (mNotificationManager != null) {
            ((NotificationManager) mNotificationManager).notify(UPDATEIDENTIFYER, notification);
        }
    }

    @Override
    public void onSelectionChanged(ClusterOption option) {
        // A null option gives a null server without dereferencing option.
        String url = option == null ? null : StringUtils.nullIfBlank(option.getUrl());
        viewModel.config.setPreliminaryServer(url);
        // Runs after the config write, so the check sees the new server.
        viewModel.checkLoginButton();
    }

    @Override
    public void onRegionResponse(ClusterSelectionHandler.ResponseSummary responseSummary) {
        // Refresh is re-enabled for every response, including a null summary.
        viewModel.serverRefreshButtonEnabled.set(true);
        if (responseSummary != null) {
            switch (responseSummary) {
                case NoSelectionReceived:
                    viewModel.regionAutoSelectIndex.postValue(0);
                    break;
                case Success:
                    // The cluster selection picks its best-guess index; postValue, unlike set, may
                    // be called from a background thread.
                    int index = viewModel.clusterSelection.bestGuessIndex();
                    viewModel.regionAutoSelectIndex.postValue(index);
                    break;
                case FailureOrTimeout:
                    // Visibility 0 equals View.VISIBLE, which shows the error, while the spinner
                    // is disabled and the first region is still auto-selected.
                    viewModel.serverErrorVisibility.set(0);
                    viewModel.serverSelectionError.set(
                            ErrorMessage.fromText(ResourceUtils.getString(R.string.message_no_server_selection)));
                    viewModel.spinnerEnabled.set(false);
                    viewModel.regionAutoSelectIndex.postValue(0);
                    break;
                case NoResponse:
                    // NoResponse leaves the index and the error untouched.
                    viewModel.spinnerEnabled.set(true);
                    break;
                default:
                    break;
            }
        }
    }
}
