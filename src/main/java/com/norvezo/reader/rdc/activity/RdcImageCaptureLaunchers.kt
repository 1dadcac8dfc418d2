package com.norvezo.reader.rdc.activity

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

import capture.CaptureContract

import com.norvezo.domain.activity.ReviewImageContract

/**
 * Remembers the RdcActivity image-capture launch chain for a single composition.
 */
class RdcImageCaptureLaunchers private constructor(
    private val launcher: ActivityResultLauncher<Int>,
    private val fieldId: MutableState<String?>,
) {
    /**
     * Records [fieldId] as the field awaiting a photo and starts the capture launcher.
     */
    fun launch(fieldId: String, nStates: Int) {
        // The result handlers share this state, so it must be set before the launch for the photo
        // to reach the right field.
        this.fieldId.value = fieldId
        launcher.launch(nStates)
    }

    companion object {
        /**
         * Returns the launcher chain remembered for the current composition.
         */
        @Composable
        fun remember(
            debug: Boolean,
            onPhotoResult: (String, Uri?) -> Unit
        ): RdcImageCaptureLaunchers {
            // rememberSaveable keeps the pending field id across activity recreation while the
            // capture activity is in front.
            val fieldId = rememberSaveable { mutableStateOf<String?>(null) }

            // Review launcher — its result is handed to onPhotoResult for the pending field.
            val resultLauncher = rememberLauncherForActivityResult(
                contract = ReviewImageContract(),
                onResult = remember(fieldId, onPhotoResult) { W0_2(15, fieldId, onPhotoResult) }
            )

            // Capture launcher — its result is passed on to the review launcher.
            val captureLaunched = rememberLauncherForActivityResult(
                contract = CaptureContract.create(debug),
                onResult = remember(resultLauncher, fieldId) { W0_2(16, resultLauncher, fieldId) }
            )

            // The review launcher is created first because the capture handler needs it; keying on
            // both values returns the same instance until one changes.
            return remember(captureLaunched, fieldId) {
                RdcImageCaptureLaunchers(captureLaunched, fieldId)
            }
        }
    }
}
