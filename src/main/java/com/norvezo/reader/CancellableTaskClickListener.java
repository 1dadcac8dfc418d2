/*
 * On click, starts task 2 with a fixed message and a CancellableCountdownTask; the same
 * VolatileHolder, set to true, is handed to the task and to the VolatileHolderCancelListener
 * registered through setCancelable, linking the cancel action to the running task.
 */
package com.norvezo.reader;

import android.view.View;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class CancellableTaskClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public CancellableTaskClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Created per click, so every run gets its own flag starting at true.
        VolatileHolder<Boolean> stateHolder = new VolatileHolder<>(true);
        AsyncTaskFragment.newInstance(
                        2,
                        "Cancellable background work, you can try with the back button too",
                        new CancellableCountdownTask(stateHolder))
                .setCancelable(new VolatileHolderCancelListener(stateHolder))
                .showAndExecute(activity.getSupportFragmentManager(), new String[]{"2"});
    }
}
