/*
 * On click, creates an AsyncTaskFragment with id 4, the button's current text and a new
 * DelayedErrorTask, then shows it on the activity's fragment manager and runs it with the argument
 * "4".
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class ButtonTask4ClickListener implements View.OnClickListener {

        public final Button button;
        public final TestActivity activity;

        public ButtonTask4ClickListener(Button button, TestActivity activity) {
            this.button = button;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A fresh fragment and task are built per click, so each tap starts an independent
            // run.
            AsyncTaskFragment.newInstance(
                            4,
                            button.getText().toString(),
                            new DelayedErrorTask())
                    .showAndExecute(activity.getSupportFragmentManager(), new String[]{"4"});
        }

}
