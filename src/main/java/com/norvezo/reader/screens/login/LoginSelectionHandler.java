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
import android.view.View;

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

/**
 * Handles three callbacks for the login screen in one object: cluster selection changes, the
 * new-version notice (call) and region lookup responses. All of them write into the shared
 * LoginViewModel.
 */
public final class LoginSelectionHandler implements ClusterSelectionHandler.SelectionChanged, Action1, ClusterSelectionHandler.RegionResponse {

    public final LoginViewModel viewModel;

    private static final String UPDATE_CHANNEL_ID = "version_update";

    public LoginSelectionHandler(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSelectionChanged(ClusterOption clusterOption) {
        // A null option or a blank URL clears the preliminary server instead of storing an empty
        // string.
        viewModel.config.setPreliminaryServer(clusterOption == null ? null : StringUtils2.nullIfBlank(clusterOption.getUrl()));
        // Rechecked after every change, because the login button depends on the preliminary
        // server.
        viewModel.checkLoginButton();
    }

    /**
     * Stores the newly available version and shows a notification pointing to the settings screen
     */
    @Override
    public void call(Object p0) {
        // The argument is cast directly, so it must be the version String.
        String version = (String) p0;
        ReaderConfig.INSTANCE.setLastAvailableVersion(version);

        Bundle bundle = new Bundle();
        bundle.putBoolean("update", true);
        Intent downloadIntent = new Intent(viewModel.getApplication(), SettingsActivity.class);
        downloadIntent.putExtras(bundle);

        Resources resources = viewModel.getApplication().getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(resources, 2131231068);
        Intent settingsIntent = new Intent(viewModel.getApplication(), SettingsActivity.class);
        // Both pending intents open SettingsActivity, and PendingIntent matching ignores extras.
        // The request codes 1 and 2 keep them apart. FLAG_CANCEL_CURRENT drops an older one so the
        // "update" extra is current.
        PendingIntent downloadPendingIntent = PendingIntent.getActivity(viewModel.getApplication(), 1, downloadIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(viewModel.getApplication(), UPDATE_CHANNEL_ID)
                .setContentTitle(resources.getString(2131821621))
                .setContentText(resources.getString(2131822294, version))
                .setTicker(resources.getString(2131821621))
                .setLargeIcon(largeIcon)
                .setSmallIcon(2131231068)
                .addAction(2131231054, "Download", downloadPendingIntent)
                .setContentIntent(PendingIntent.getActivity(viewModel.getApplication(), 2, settingsIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        NotificationManager notificationManager = (NotificationManager) viewModel.getApplication().getSystemService("notification");
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(UPDATE_CHANNEL_ID,
                        resources.getString(2131821621), NotificationManager.IMPORTANCE_HIGH));
            }
            // The fixed id 1 makes a later version notice replace the earlier one instead of
            // stacking.
            notificationManager.notify(1, notification);
        }
    }

    @Override
    public void onRegionResponse(ClusterSelectionHandler.ResponseSummary summary) {
        // Refresh is re-enabled for every outcome, including a null summary.
        viewModel.serverRefreshButtonEnabled.set(true);

        if (summary != null) {
            switch (summary) {

                case Success:
                    viewModel.regionAutoSelectIndex.postValue(viewModel.clusterSelection.bestGuessIndex());
                    break;

                case NoSelectionReceived:
                    viewModel.regionAutoSelectIndex.postValue(0);
                    break;

                case NoResponse:
                    viewModel.spinnerEnabled.set(true);
                    break;

                // On failure the spinner is locked and the first entry is auto-selected, while the
                // error asks for a region.
                case FailureOrTimeout:
                    viewModel.serverErrorVisibility.set(View.VISIBLE);
                    viewModel.serverSelectionError.set(ErrorMessage.fromText(ResourceUtils.getString(R.string.is_necessary_to_define_a_region)));
                    viewModel.spinnerEnabled.set(false);

                    viewModel.regionAutoSelectIndex.postValue(0);
                    break;

            }
        }

    }

}
