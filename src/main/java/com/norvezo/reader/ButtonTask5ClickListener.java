/*
 * On click, creates an AsyncTaskFragment with id 5, the button's text and a new FiveStepDelayTask,
 * then shows it through the activity's fragment manager and runs it with the argument "5".
 */
package com.norvezo.reader;

import android.view.View;
import android.widget.Button;

import com.norvezo.reader.ui.async.AsyncTaskFragment;

public final class ButtonTask5ClickListener implements View.OnClickListener {

    public final Button button;
    public final TestActivity activity;

    public ButtonTask5ClickListener(Button button, TestActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is taken when the click happens, not when the listener is built.
        AsyncTaskFragment.newInstance(
                        5,
                        button.getText().toString(),
                        new FiveStepDelayTask())
                .showAndExecute(activity.getSupportFragmentManager(), new String[]{"5"});
    }
}
