/*
 * Supplies a placement callback: given the layout scope, it casts the stored measurables and
 * placeable map to their element types and passes them to measurer.performLayout.
 */
package com.norvezo.syvivik.composable

@Suppress("UNCHECKED_CAST")
class HistoricalReads2_1(private val measurer: androidx.constraintlayout.compose.r0_2,
                                   private val measurables: List<*>,
                                   private val placeableMap: Map<*, *>) :
    (androidx.compose.ui.layout.F0_2.a_2) -> Unit {

    override operator fun invoke(layoutScope: androidx.compose.ui.layout.F0_2.a_2) {
        measurer.performLayout(
            layoutScope,
            measurables as List<androidx.compose.ui.layout.B_2>,
            placeableMap as Map<androidx.compose.ui.layout.B_2, androidx.compose.ui.layout.w0_2>
        )
    }
}
