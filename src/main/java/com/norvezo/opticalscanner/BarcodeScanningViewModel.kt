/*
 * Hilt view model that reads analysis parameters and optional metadata from saved state. It builds
 * a barcode scanning state machine from them that runs in the view model's own coroutine scope and
 * logs its messages.
 */
package com.norvezo.opticalscanner

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@HiltViewModel
class BarcodeScanningViewModel @Inject constructor(
    @ApplicationContext applicationContext: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * If the saved state lacks this key, construction throws a plain Exception, so the screen
     * cannot start without parameters.
     */
    val analysisParameters: BarcodeAnalysisParameters = savedStateHandle["analysis_parameters"]
        ?: throw Exception()
    val metadata: String? = savedStateHandle["metadata"]
    /**
     * Runs in viewModelScope, which is cancelled when the view model is cleared.
     */
    val barcodeScanningState = ScanningPortStateMachine(
        applicationContext,
        viewModelScope,
        analysisParameters
    ) { log.info(it) }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(BarcodeScanningViewModel::class.java)
    }
}
