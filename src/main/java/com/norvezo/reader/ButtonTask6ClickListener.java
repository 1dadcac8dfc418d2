/*
 * On click, starts task 6 as a cancellable AsyncTaskFragment: one VolatileHolder, starting at
 * true, is given to both the CancellableProgressTask and a VolatileCancelListener, so cancelling
 * the dialog sets the flag the task holds to false.
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class ButtonTask6ClickListener implements View.OnClickListener {

        public final Button button;
        public final TestActivity activity;

        public ButtonTask6ClickListener(Button button, TestActivity activity) {
            this.button = button;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A new holder per click keeps a cancel of one run from reaching the next run's task.
            VolatileHolder<Boolean> stateHolder = new VolatileHolder<>(true);
            AsyncTaskFragment.newInstance(
                            6,
                            button.getText().toString(),
                            new CancellableProgressTask(stateHolder))
                    .setCancelable(new VolatileCancelListener(stateHolder))
                    .showAndExecute(activity.getSupportFragmentManager(), new String[]{"6"});
        }
    }
