/*
 * Composable dropdown-menu item content that shows the localized meter_status string resource as a
 * single text label, so the shown text follows the device locale.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

public object DropdownMenuItemStringContent {

    @Composable
    @JvmName(name = "invoke")
    public operator fun invoke(rowScope: RowScope) {
        Text(text = stringResource(R.string.meter_status))
    }
}
