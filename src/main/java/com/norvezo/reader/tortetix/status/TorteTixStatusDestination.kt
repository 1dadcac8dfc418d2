/*
 * Lists the two tabs of the status screen, each pairing a navigation route with its tab marker and
 * the string resource used as its label.
 */
package com.norvezo.reader.tortetix.status

import androidx.annotation.StringRes
import com.norvezo.reader.R
import com.norvezo.ui.theme.semantics.TorteTixStatusTab

enum class TorteTixStatusDestination(
    val route: String,
    val tab: TorteTixStatusTab,
    @StringRes val tabLabel: Int,
) {
    Overview(
        route = "overview",
        tab = TorteTixStatusTab.Overview,
        tabLabel = R.string.background_reading_tab_overview,
    ),
    Failures(
        route = "failures",
        tab = TorteTixStatusTab.Failures,
        tabLabel = R.string.background_reading_tab_failures,
    ),
    ;
}
