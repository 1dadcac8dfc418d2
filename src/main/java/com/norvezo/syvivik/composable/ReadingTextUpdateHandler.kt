/*
 * Callback object that forwards every edited string synchronously to the view model's
 * NotesFieldKey field.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier
import com.norvezo.syvivik.viewmodel.NotesFieldKey

class ReadingTextUpdateHandler(private val viewModel: MeterReadingFieldModifier) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        viewModel.synchronouslyModifyField(NotesFieldKey, it)
    }

}
