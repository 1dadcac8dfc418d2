/*
 * Forwards the button chosen in the lone-worker confirmation dialog to
 * LocationAwareActivity.handleLoneWorkerDialogResult, together with the activity, API client and
 * config captured when the dialog was built.
 */
package com.norvezo.reader;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.async.BackgroundTask;

public final class LoneWorkerDialogClickListener<T extends AppCompatActivity & BackgroundTask.TaskCallback> implements DialogInterface.OnClickListener {
    public final T activity;
    public final NorvezoApi api;
    public final ReaderConfig config;
    /**
     * This is the buttonPressed value from toggleLoneWorkerIfNecessary. The negative button stores
     * it as the lone-worker active flag.
     */
    public final boolean activate;

    public LoneWorkerDialogClickListener(T activity, NorvezoApi api, ReaderConfig config, boolean activate) {
        this.activity = activity;
        this.api = api;
        this.config = config;
        this.activate = activate;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        LocationAwareActivity.handleLoneWorkerDialogResult(this.activity, this.api, this.config, this.activate, which);
    }
}
