/*
 * Lays out one FieldInfo inside a row: its info image, then a spacer, then a label showing the
 * field's value, left to right.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.syvivik.model.FieldInfo
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.PrimitiveLabels

internal class MeterInfoColumnRow(private val meterInfoState: FieldInfo) {
    @Composable
    operator fun invoke(scope: RowScope) {
        MeterInfo2.infoImage(meterInfoState)
        // Separates the image from the label that follows it.
        SpaceComposables.RowSpace()
        PrimitiveLabels.MeterInfoLabel(meterInfoState.value, 1)
    }
}
