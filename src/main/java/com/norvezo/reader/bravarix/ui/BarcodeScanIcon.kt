/*
 * Shows a tinted scan icon in the top bar. Tapping it starts a barcode scan through an
 * activity-result launcher, and the returned value goes unchanged to the filter state's
 * updateBarcodeValue. The contract is built from the view model's scan launcher.
 */
package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.bravarix.BravaRixDrawableIds
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import ixlatix.BarcodeValueContract
import core.ui.constraints.CoreUiLocals

@Composable
private fun BarcodeScanIcon(
    viewModel: BravaRixViewModel,
    filterState: FilterState
) {
    // The launcher is registered during composition and only launched later from the click
    // handler, which is the order the activity-result API requires.
    val barcodeLauncher = rememberLauncherForActivityResult(
        contract = BarcodeValueContract(viewModel.barcodeScanLauncher),
        onResult = { filterState.updateBarcodeValue(it) }
    )

    Image(
        painter = painterResource(BravaRixDrawableIds.qrcode_scan),
        contentDescription = "Scan",
        modifier = Modifier.padding(end = 8.dp).clickable {
            // The input 2 is handed to BarcodeValueContract as is; the contract alone decides what
            // it means.
            barcodeLauncher.launch(2)
        },
        colorFilter = ColorFilter.tint(CoreUiLocals.localCoreUiColors.current.whiteText)
    )
}
