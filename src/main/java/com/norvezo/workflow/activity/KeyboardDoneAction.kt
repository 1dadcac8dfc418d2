/*
 * Handles the keyboard's done action by hiding the software keyboard, if a controller exists, and
 * then dispatching Save to the view model. Both subclasses do the same thing and differ only by
 * type.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.norvezo.workflow.viewmodel.Save
import com.norvezo.workflow.viewmodel.WorkflowViewModel2

/**
 * The controller and view model are captured at construction, so a new instance is needed if
 * either one changes.
 */
sealed class KeyboardDoneAction(
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: WorkflowViewModel2
) {
    class WithUpdateFunction(
        keyboardController: SoftwareKeyboardController?,
        viewModel: WorkflowViewModel2
    ): KeyboardDoneAction(keyboardController, viewModel), (KeyboardActionScope) -> Unit {
        override fun invoke(scope: KeyboardActionScope) {
            // With a null controller the hide step is skipped, but Save is still dispatched.
            keyboardController?.hide()
            viewModel.dispatch(Save)
        }
    }

    class NoUpdateFunction(
        keyboardController: SoftwareKeyboardController?,
        viewModel: WorkflowViewModel2
    ): KeyboardDoneAction(keyboardController, viewModel), (KeyboardActionScope) -> Unit {
        override fun invoke(scope: KeyboardActionScope) {
            keyboardController?.hide()
            viewModel.dispatch(Save)
        }
    }

}
