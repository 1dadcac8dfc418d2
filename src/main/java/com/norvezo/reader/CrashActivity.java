/*
 * Offers to send a log after a crash, then returns to the login screen. onCreate works out the
 * network name and an optional message for the crash cause, then shows the log dialog.
 * onLogSendResult either starts the upload in an AsyncTaskFragment or calls done at once.
 * onAsyncResult shows a toast on success and then calls done. done starts LoginActivity in a
 * cleared task and finishes this activity.
 */
package com.norvezo.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Strings;
import com.norvezo.common.CrashCause;
import com.norvezo.common.LogSenderDialog;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.ui.async.AsyncResultListener;
import com.norvezo.reader.ui.async.AsyncTaskFragment;

/**
 * Activity shown after a crash: offers to send a log, then returns to the login screen.
 */
public class CrashActivity extends FragmentActivity implements LogSenderDialog.LogSendResultListener, AsyncResultListener {

    /**
     * Taken from the network extra, else the most recent stored network. It can still be null,
     * which sendLogsAsync handles.
     */
    public String networkName;

    public static void sendLogsAsync(Context context, String networkName, String declaration, FragmentManager fm) {
        // With no network name, a fixed default name is used and the declaration gets a marker
        // line in front. nullToEmpty keeps a null declaration from turning into the text null.
        if (networkName == null) {
            networkName = "DEM1CH";
            declaration = "!No network!\n" + Strings.nullToEmpty(declaration);
        }
        // Request id 1 tags this upload for onAsyncResult. The task receives the declaration first
        // and the network name second.
        AsyncTaskFragment.newInstance(1, ResourceUtils.getString(R.string.sending_log_files),
                new UploadLogsTask(context)).showAndExecute(fm, new String[]{declaration, networkName});
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkName = getIntent().getStringExtra("network");
        if (networkName == null) {
            networkName = ReaderConfig.INSTANCE.getMostRecentNetwork();
        }
        String causeStr = getIntent().getStringExtra("crash_cause");
        String extraText = null;
        if (causeStr != null) {
            CrashCause cause;
            try {
                // An unknown cause string makes valueOf throw IllegalArgumentException. The catch
                // then shows the dialog with extraText still null and returns, the same result as
                // when no cause is given.
                cause = CrashCause.valueOf(causeStr);
            } catch (IllegalArgumentException e) {
                LogSenderDialog.newInstance(this, true, extraText).show(getSupportFragmentManager(), "errorlog");
                return;
            }
            // Only this cause adds extra text, read from a string resource by its numeric id.
            // Every other cause leaves extraText null.
            switch (cause) {
                case NORVOVIA_GARMELIX_LIBRARY:
                    extraText = getString(2131820962);
                    break;
                default:
                    break;
            }
        }
        LogSenderDialog.newInstance(this, true, extraText).show(getSupportFragmentManager(), "errorlog");
    }

    /**
     * We're done with error reporting. Return to login screen.
     */
    public void done() {
        Intent i = new Intent(CrashActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Called once the user has chosen whether to send a log
     */
    @Override
    public void onLogSendResult(boolean sendLogNow, String declaration) {
        if (sendLogNow) {
            sendLogsAsync(this, networkName, declaration, getSupportFragmentManager());
        } else {
            done();
        }
    }

    /**
     * Called when sending the log is finished. done will be called
     */
    @Override
    public void onAsyncResult(int requestId, AsyncTaskResult result) {
        // done runs whether or not the upload succeeded. A failed upload shows no toast.
        if (result.isSuccessful()) {
            Toast.makeText(CrashActivity.this, R.string.log_sent, Toast.LENGTH_LONG).show();
        }
        done();
    }

}
