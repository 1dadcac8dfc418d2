/*
 * On click, creates an AsyncTaskFragment with id 3, the button's text and a new ThrowingTask, then
 * shows it through the activity's fragment manager and runs it with the single argument "3".
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class ButtonTask3ClickListener implements View.OnClickListener {

    public final Button button;
    public final TestActivity activity;

    public ButtonTask3ClickListener(Button button, TestActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label is read at click time, so a changed button text is what gets passed.
        AsyncTaskFragment.newInstance(
                        3,
                        button.getText().toString(),
                        new ThrowingTask())
                .showAndExecute(activity.getSupportFragmentManager(), new String[]{"3"});
    }
}
