/*
 * Opens an AsyncTaskFragment with id 5, registered under tag "5" in the activity's support
 * fragment manager; the label is read from the button on each click, so later text changes show
 * up.
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

/**
 * Starts the fifth test task, a DelayTask, labelled with the button's current text.
 */
public final class TaskFiveClickListener implements View.OnClickListener {

    public final Button button;
    public final TestActivity activity;

    public TaskFiveClickListener(Button button, TestActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String taskIdentifier = "5";
        AsyncTaskFragment.newInstance(5, button.getText().toString(), new DelayTask())
                .showAndExecute(activity.getSupportFragmentManager(), taskIdentifier);
    }

}
