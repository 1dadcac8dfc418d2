/*
 * Opens an AsyncTaskFragment with id 4 and tag "4" running an ErrorResultTask, titled with the
 * button's text as read at click time, through the activity's support fragment manager.
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class TaskFourClickListener implements View.OnClickListener {

    public final Button button;
    public final TestActivity activity;

    public TaskFourClickListener(Button button, TestActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String taskIdentifier = "4";
        AsyncTaskFragment.newInstance(4, button.getText().toString(), new ErrorResultTask())
                .showAndExecute(activity.getSupportFragmentManager(), taskIdentifier);
    }
}
