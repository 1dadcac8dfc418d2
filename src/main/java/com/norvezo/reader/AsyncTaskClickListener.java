/*
 * Handles a click by opening an AsyncTaskFragment that runs a CancellableSleepTask, passing the
 * button's current label, and links a cancel listener to the same run-state flag that the task
 * reads.
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class AsyncTaskClickListener implements View.OnClickListener {

    public final Button button;
    public final TestActivity activity;

    public AsyncTaskClickListener(Button btnSimpleAsyncTask, TestActivity testActivity) {
        this.button = btnSimpleAsyncTask;
        this.activity = testActivity;
    }

    @Override
    public void onClick(View view) {

        // Call the async task with an appropriate cancellation mechanism
        final VolatileHolder<Boolean> shouldContinueRef = new VolatileHolder<>(true);
        AsyncTaskFragment.newInstance(6, button.getText().toString()
                        , new CancellableSleepTask(shouldContinueRef))
                .setCancelable(
                        new BackgroundWorkCancelListener(shouldContinueRef)
                )
                .showAndExecute(activity.getSupportFragmentManager(), "6");
    }
}
