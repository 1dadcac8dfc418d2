/*
 * Each click shows a new AsyncTaskFragment, id 3 under tag "3", labelled with the button's current
 * text, and runs an ExceptionThrowingTask, created afresh per click, inside it.
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class TaskThreeClickListener implements View.OnClickListener {

    public final Button button;
    public final TestActivity activity;

    public TaskThreeClickListener(Button button, TestActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String taskIdentifier = "3";
        AsyncTaskFragment.newInstance(3, button.getText().toString(), new ExceptionThrowingTask())
                .showAndExecute(activity.getSupportFragmentManager(), taskIdentifier);
    }

}
