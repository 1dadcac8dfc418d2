/*
 * Renders the photo button and turns its two callbacks into dispatched reading actions: the first
 * adds an image, the second deletes the last one.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.viewmodel.configuration.AddImageToReading
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.DeleteLastImageFromReading
import com.norvezo.ui.primitives.Buttons

class AddPhotoRowContent(
    private val viewModel: ConfigurationDispatcher
) {
    @Composable
    fun invoke(centeredRow: RowScope) {
        // Each tap builds and dispatches a new action object.
        Buttons.AddPhotoButton(
            { viewModel.dispatch(AddImageToReading()) },
            { viewModel.dispatch(DeleteLastImageFromReading()) }
        )
    }
}
