/*
 * Supplies the ChipsState that chip composables read; reading it without a provider throws.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.compositionLocalOf

val LocalChipsState = compositionLocalOf<ChipsState> { error("LocalChipsState not provided") }
