/*
 * Lays out the bottom controls of the scanning screen inside a parent box. A right-aligned column
 * of recognised barcode texts sits above a full-width confirm button. Each text row and the button
 * share one mutable result state: the rows receive it, and the button writes the current scan
 * frame into it before passing that frame to the click callback.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import theme.LocalCoreUiColors

/**
 * Holds the box scope so that the box's align modifier can be used; the outer column is aligned
 * within that box.
 */
internal class ControlsContent(
    private val boxScope: BoxScope,
    private val onButtonClick: (BarcodeAnalysisFrame) -> Unit,
    private val scanState: BarcodeAnalysisFrame,
    private val resultState: MutableState<BarcodeAnalysisFrame>,
    private val barcodeTexts: List<String>,
    private val activity: BarcodeScanningActivity
) {
    /**
     * The animated-visibility scope is accepted so this can be used as AnimatedVisibility content,
     * but the layout does not use it.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        with (boxScope) {
            // Fills the box and pushes its children to the bottom, so the texts stack directly
            // above the button.
            Column(
                modifier = Modifier.fillMaxSize().align(alignment = Alignment.BottomCenter),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Aligns the text group to the end edge, while the button below still spans the
                // full width.
                Column(
                    modifier = Modifier.align(alignment = Alignment.End),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End
                ) {
                    Column(
                        modifier = Modifier.padding(end = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // Each text is rendered by the activity with its position in the list and
                        // the shared result state, so the row can tell which entry it is.
                        barcodeTexts.forEachIndexed { barcodeTextIndex, barcodeText ->
                            activity.BarcodeText(
                                barcodeText,
                                barcodeTextIndex,
                                resultState
                            )
                        }
                    }
                }
                // Remembered on its three inputs, so the lambda is rebuilt only when one of them
                // changes.
                val onClick = remember(onButtonClick, scanState, resultState) {
                    {
                        // The result is stored before the callback runs, so the callback and any
                        // reader of the state see the same frame.
                        resultState.value = scanState
                        onButtonClick(scanState)
                    }
                }
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().padding(16.dp).align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = LocalCoreUiColors.current.successGreen,
                        contentColor = LocalCoreUiColors.current.whiteText
                    ),
                    contentPadding = PaddingValues(20.dp)
                ) {}
            }
        }

    }
}
