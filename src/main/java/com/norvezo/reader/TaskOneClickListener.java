/*
 * Each click creates a new AsyncTaskFragment with id 1 and tag "1", titled with the button text at
 * that moment, and runs a ProgressCountingTask in it via the activity's fragment manager.
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class TaskOneClickListener implements View.OnClickListener {
    
    public final Button button;
    public final TestActivity activity;

    public TaskOneClickListener(Button button, TestActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String taskIdentifier = "1";
        AsyncTaskFragment.newInstance(1, button.getText().toString(), new ProgressCountingTask())
                .showAndExecute(activity.getSupportFragmentManager(), taskIdentifier);
    }
}
