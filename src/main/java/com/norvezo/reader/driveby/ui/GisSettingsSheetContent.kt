/*
 * Adapts the GIS map settings display into ColumnScope-receiver content that renders
 * DisplayGisSettings for the stored parameters and ignores the column scope.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class GisSettingsSheetContent(
    private val mapSettings: MapSettingsParameters
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(sheetScaffoldScope: ColumnScope) =
        DisplayGisSettings(mapSettings)
}
