/*
 * Produces a composable body holding a full-size LazyColumn with 8 dp padding and 8 dp gaps
 * between rows. Its content comes from a builder made from the given value and the number 10, kept
 * across recompositions.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.B1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.RdcMotionSpyListBuilder

fun RdcMotionSpyListContent(viewModel: B1_2): @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        // The list body is rebuilt only when the captured value changes.
        content = remember(viewModel) { RdcMotionSpyListBuilder(viewModel, 10) }
    )
}
