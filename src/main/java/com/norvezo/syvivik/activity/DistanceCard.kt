package com.norvezo.syvivik.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import com.norvezo.domain.MeterInfo

// region Distance Card

@Composable
internal fun DistanceCard(
    modifier: Modifier,
    distance: Double,
    info: MeterInfo?,
) {
    // Expanded/collapsed state of the card
    val isExpanded = remember { mutableStateOf(false) }

    // Whether the card reacts to clicks
    val isClickable = remember { mutableStateOf(false) }

    // The text's last layout. Once the text overflows, the card stays clickable, so an expanded
    // card can be collapsed again.
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
    LaunchedEffect(textLayout.value) {
        if (textLayout.value?.hasVisualOverflow == true) isClickable.value = true
    }

    // Check if meter comment is empty for adaptive sizing
    val isMeterCommentEmpty = info?.meterComment.isNullOrEmpty()

    // A null info counts as an empty comment, so it also gets the square. Padding sits before the
    // size, so the 100 dp applies inside the margins, giving 100 + 2×28 = 156 dp total height.
    ElevatedCard(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 28.dp)
            // Fixed square size when there is no meter comment
            .then(
                if (isMeterCommentEmpty) Modifier.height(100.dp) else Modifier,
            )
            .then(
                if (isMeterCommentEmpty) Modifier.aspectRatio(1f) else Modifier,
            )
            .clickable(enabled = isClickable.value, onClick = { isExpanded.value = !isExpanded.value }),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 16.dp,
        ),
        content = { with(DistanceCardContent(distance, isMeterCommentEmpty, isExpanded, info, textLayout)) { invoke() } },
    )
}
