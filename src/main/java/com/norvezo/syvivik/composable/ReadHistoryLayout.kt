package com.norvezo.syvivik.composable

import androidx.compose.ui.unit.Dp
import com.norvezo.domain.ImmutableIntArray

// Holds the value column guideline and which comment rows start on a new line
data class ReadHistoryLayout(
   val valueStartGuideline : Dp,
   val commentsStartOnNewLine : ImmutableIntArray
)
