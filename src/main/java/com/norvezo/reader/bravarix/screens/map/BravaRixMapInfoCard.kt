/*
 * Fills a map info card's column with one meter list row for the given item, followed by a
 * centered details button. The row keeps its own expanded flag and follows the reader location
 * from the map state flow. The button's click handler is a MultiActionLambda built from both view
 * models, the item and the nav controller.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ids.StringIds
import com.norvezo.common.model.dao.MultiActionLambda
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.ui.MeterList
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.primitives.Buttons

class BravaRixMapInfoCard(
    private val viewModel: BravaRixViewModel,
    private val meterListItem: MeterListItemData,
    private val syviVikViewModel: SyviVikViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        // Remembered without keys and starting collapsed, so expansion survives recomposition but
        // resets when the card leaves the composition.
        val meterInfoExpanded = remember { mutableStateOf(false) }
        // Starts as null and stays null until the location flow first emits.
        val readerLocationSF = viewModel.bravaRixState.bravaRixMapState.readerLocationFlow.collectAsState(null)
        MeterList.MeterListItem(
            item = meterListItem,
            expanded = meterInfoExpanded,
            readerLocationSF = readerLocationSF,
            displayMap = false,
            onAction = { }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Buttons.OutlinedButtonPrimary(
                text = stringResource(StringIds.details),
                onClick = remember(syviVikViewModel, meterListItem, navController, viewModel) {
                    MultiActionLambda(3, syviVikViewModel, meterListItem, navController, viewModel)
                }
            )
        }
    }
}
