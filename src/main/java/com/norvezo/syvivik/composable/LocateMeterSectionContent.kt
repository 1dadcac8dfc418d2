/*
 * Supplies the locate-meter section as a column-scoped composable. It reads the meter map icon
 * from the content state's constants and passes it to LocateMeterSection, together with the state
 * and the meter location state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.B1_2
import androidx.compose.runtime.Composable
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.syvivik.state.SyviVikContent

internal class LocateMeterSectionContent(
    private val state: SyviVikContent,
    private val meterLocationState: B1_2<*>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val meterMapIcon: MeterMapIcon = state.syviVikConstants.meterMapIcon
        LocateMeterSection(state, meterLocationState, meterMapIcon)
    }
}
