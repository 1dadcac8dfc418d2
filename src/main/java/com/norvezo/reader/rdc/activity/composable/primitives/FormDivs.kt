/*
 * Wraps caller content in Rows or a Column with fixed alignment and padding taken from two shared
 * spacing constants. Every Row fills the full width and top-aligns its children. The Rows differ
 * only in horizontal arrangement and padding, and the Column is the only wrapper that takes a
 * caller modifier.
 */
package com.norvezo.reader.rdc.activity.composable.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Vertical padding for AlignCenterHz and both AlignStartHz defaults, so changing it respaces every
 * form that uses them.
 */
val FORM_VERTICAL = 18.dp
/**
 * Horizontal inset shared by every Row wrapper here.
 */
val FORM_HORIZONTAL = 12.dp

@Composable
fun InlineCenterHz(content: @Composable () -> Unit) {
    // Same layout as AlignCenterHz but with zero vertical padding, so consecutive rows stack
    // without gaps.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = FORM_HORIZONTAL, vertical = 0.dp)
    ) {
        content.invoke()
    }
}

@Composable
fun AlignStartVl(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The Column applies only the caller's modifier, so it neither fills the width nor pads unless
    // the caller asks for it.
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        content()
    }
}


@Composable
fun AlignCenterHz(content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = FORM_HORIZONTAL, vertical = FORM_VERTICAL)
    ) {
        content.invoke()
    }
}

/**
 * A call that passes only the lambda resolves to the no-default overload below, and both produce
 * the same padding.
 */
@Composable
fun AlignStartHz(horizontalPadding: Dp = FORM_HORIZONTAL, verticalPadding: Dp = FORM_VERTICAL, content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        content.invoke()
    }
}

@Composable
fun AlignStartHz(content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = FORM_HORIZONTAL, vertical = FORM_VERTICAL)
    ) {
        content.invoke()
    }
}

@Composable
fun AlignedDividerHz(content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = FORM_HORIZONTAL, top = 8.dp, end = FORM_HORIZONTAL, bottom = 1.dp)
    ) {
        content.invoke()
    }
}
