package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.runtime.Composable
import com.norvezo.reader.screens.devoptions.DevOptionsComposeLambda
import com.norvezo.ui.primitives.CoreUiSurface

val animationVisuals: Set<TorteTixTutorialVisual> = setOf(
    TorteTixTutorialVisual.Animations,
    TorteTixTutorialVisual.AnimationsDetail,
)

val partialReasonVisuals: Set<TorteTixTutorialVisual> = setOf(
    TorteTixTutorialVisual.PartialReasons,
    TorteTixTutorialVisual.Controls,
)

// True when both indices hold different visuals that belong to the same group.
fun isPairInGroup(
    items: List<TorteTixTutorialItem>,
    firstIndex: Int,
    secondIndex: Int,
    visuals: Set<TorteTixTutorialVisual>,
): Boolean {
    // An index outside items gives false instead of throwing, so an index past either end of the
    // list is simply not a pair.
    val first = items.getOrNull(firstIndex)?.visual ?: return false
    val second = items.getOrNull(secondIndex)?.visual ?: return false
    // Equal visuals never count, so the same visual at both indices is not a pair even when it is
    // in the group.
    return first != second && first in visuals && second in visuals
}

@Composable
fun TorteTixTutorialScreen(
    enabled: Boolean,
    onClose: () -> Unit,
) {
    CoreUiSurface {
        DevOptionsComposeLambda(kind = enabled, onClick = onClose)
    }
}
