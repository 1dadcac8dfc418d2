package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A 2-pane layout that switches between a vertical and a horizontal arrangement based on height.
 *
 * When height > heightThresholdDp: Displays a column (section1 top, section2 bottom)
 * When height <= heightThresholdDp: Displays a row (section1 left, section2 right)
 *
 * Each section composable receives a scope built from whether the vertical arrangement is active
 * and the maximum height and width available to the layout.
 *
 * Example usage:
 * ```
 * CollapsingVerticalTwoPaneLayout(
 *     section1Weight = 0.35f,
 *     section2Weight = 0.65f,
 *     heightThresholdDp = 600.dp,
 *     section1 = {
 *          ListPane()
 *     },
 *     section2 = {
 *          DetailPane()
 *     }
 * )
 * ```
 *
 * @param section1Weight Weight of section1 along the main axis of the current arrangement.
 * @param section2Weight Weight of section2 along the main axis of the current arrangement.
 * @param heightThresholdDp Height above which the sections are stacked vertically
 * @param values Padding applied around the layout
 * @param section1 First section composable (top when stacked, left in a row)
 * @param section2 Second section composable (bottom when stacked, right in a row)
 */
@Composable
fun CollapsingVerticalTwoPaneLayout(
    section1Weight: Float = 1f,
    section2Weight: Float = 1f,
    heightThresholdDp: Dp = 600.dp,
    values: PaddingValues = PaddingValues(0.dp),
    section1: @Composable CollapsingVerticalTwoPaneLayoutScope.() -> Unit,
    section2: @Composable CollapsingVerticalTwoPaneLayoutScope.() -> Unit
) {

    // The padding modifier shrinks the constraints, so the threshold is compared with the height
    // left inside the padding. For example, 620dp with 16dp top and bottom padding gives 588dp,
    // which selects the row.
    BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(values)) {
        // This is true only when the height is strictly greater than the threshold; a height equal
        // to the threshold gives the row.
        val isCollapsed = maxHeight > heightThresholdDp

        if (isCollapsed) {
            // These are the whole layout's bounds, not one section's. With weights 0.35/0.65 on
            // 800dp, section1 gets about 280dp but still reads 800dp.
            val scope = CollapsingVerticalTwoPaneLayoutScope(true, this@BoxWithConstraints.maxHeight, this@BoxWithConstraints.maxWidth)
            Column(Modifier.fillMaxSize()) {
                // Modifier.weight rejects zero or negative values, so both weights must be
                // positive.
                Column(Modifier.weight(section1Weight).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    scope.section1()
                }
                Column(Modifier.weight(section2Weight).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    scope.section2()
                }
            }
        } else {
            val scope = CollapsingVerticalTwoPaneLayoutScope(false, this@BoxWithConstraints.maxHeight, this@BoxWithConstraints.maxWidth)
            Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // In the row, each section is centred vertically and aligned to its start edge.
                Column(Modifier.weight(section1Weight).fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                    scope.section1()
                }
                Column(Modifier.weight(section2Weight).fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                    scope.section2()
                }
            }
        }
    }
}
