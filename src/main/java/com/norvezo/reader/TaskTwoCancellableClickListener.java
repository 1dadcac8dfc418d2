/*
 * Starts task 2, a CancellableCountdownTask, in an AsyncTaskFragment tagged "2" with a fixed
 * label, and makes it cancellable.
 */
package com.norvezo.reader;

import android.view.View;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class TaskTwoCancellableClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public TaskTwoCancellableClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new flag per click, starting true, shared by the task and its cancel listener, which
        // sets it to false.
        final VolatileHolder<Boolean> running = new VolatileHolder<>(true);
        final String taskIdentifier = "2";
        AsyncTaskFragment.newInstance(2, "Cancellable background work, you can try with the back button too", new CancellableCountdownTask(running))
                .setCancelable(new BackgroundTaskCancelListener(running))
                .showAndExecute(activity.getSupportFragmentManager(), taskIdentifier);
    }
}
