/*
 * Lays out a multi-select list as three nested layers picked by kind: kind 0 applies CoreUiTheme,
 * kind 1 draws a rounded clickable Surface, and any other kind fills a LazyColumn. Each layer
 * passes the same items, selected keys and two callbacks on to a new instance with the next kind,
 * so the data reaches the list unchanged. The innermost layer hands these four values to a
 * DispatchLambda, which becomes the LazyColumn content. That lambda is remembered and rebuilt only
 * when one of the four inputs changes.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ISelectOption
import app.ui.compose.DispatchLambda
import theme.CoreUiTheme

/**
 * items and selectedKeys are compared by instance, so a new list or set must be passed for a
 * selection change to rebuild the list content.
 */
class MultiSelectContent(
    val items: List<ISelectOption>,
    val selectedKeys: Set<Any?>,
    val onToggle: Function2<*, *, *>,
    val onConfirm: Function2<*, *, *>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, n: Int) {
        // Here kind 0 is the outermost layer and the list is the fallback branch, so any kind
        // value other than 0 or 1 renders the list directly.
        when (kind) {
            0 -> {
                // Skips to the group end when nothing changed and the composer allows skipping.
                if (!composer.shouldExecute((n and 3) != 2, (n and 1))) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -543159990, n, -1,
                        "com.norvezo.ui.primitives.Select.MultiSelect.<anonymous> (Select.kt:294)",
                    )
                }
                // The theme content is the Surface layer, kind 1, built with the same four values.
                CoreUiTheme(
                    ComposableLambdaKt.rememberComposableLambda(
                        361226527, true, MultiSelectContent(items, selectedKeys, onToggle, onConfirm, 1), composer, 54
                    ), composer, 6
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return
            }
            1 -> {
                if (!composer.shouldExecute((n and 3) != 2, (n and 1))) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        361226527, n, -1,
                        "com.norvezo.ui.primitives.Select.MultiSelect.<anonymous>.<anonymous> (Select.kt:295)",
                    )
                }
                // The panel has 12 dp rounded corners.
                val shape = RoundedCornerShape(12.dp)
                // The click action is created only on first composition, so the clickable modifier
                // keeps the same handler instance.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = SurfaceClickAction(0)
                    composer.updateRememberedValue(onClick)
                }
                val noRippleSurfaceModifier = Modifier.clickable(onClick = onClick as () -> Unit)
                // The Surface content is the list layer, kind 2.
                val contentWithScrim = ComposableLambdaKt.rememberComposableLambda(
                    -157122950, true, MultiSelectContent(items, selectedKeys, onToggle, onConfirm, 2), composer, 54
                )

                // The Surface draws the rounded panel with the clickable modifier and hosts the
                // list layer.
                SurfaceKt.Surface_T9BRK9s(
                    noRippleSurfaceModifier,
                    shape,
                    0x0L,
                    0x0L,
                    0.0f,
                    0.0f,
                    null,
                    contentWithScrim,
                    composer,
                    12582912,
                    124
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return
            }
            else -> {
                if (!composer.shouldExecute((n and 3) != 2, (n and 1))) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -157122950, n, -1,
                        "com.norvezo.ui.primitives.Select.MultiSelect.<anonymous>.<anonymous>.<anonymous> (Select.kt:299)",
                    )
                }
                // The scroll state starts at the first item with no offset and survives
                // recomposition.
                val lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
                val listModifier = Modifier.fillMaxWidth()
                // items and selectedKeys are checked by identity and the two callbacks by
                // equality; or keeps all four changed calls running in slot order.
                val block = composer.changedInstance(items) or composer.changedInstance(selectedKeys)
                val combined = block or composer.changed(onToggle)
                val invalid = combined or composer.changed(onConfirm)

                val reducedItems = items
                val keys = selectedKeys
                val toggle = onToggle
                val confirm = onConfirm
                var content = composer.rememberedValue()
                // The list content is rebuilt on first composition or when any input changed, so
                // it never holds stale items or keys.
                if (invalid || content === Composer.Empty) {
                    // The first argument is a fixed 12, followed by the items, keys and both
                    // callbacks.
                    val block2 = DispatchLambda(
                        12, reducedItems, keys, toggle, confirm,
                    )
                    composer.updateRememberedValue(block2)
                    content = block2
                }
                // The list fills the width and uses the remembered lambda as its item content.
                LazyDslKt.LazyColumn(
                    listModifier,
                    lazyListState,
                    null, false, null, null, null, false,
                    null, content as (LazyListScope) -> Unit,
                    composer,
                    6,
                    508
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return
            }
        }
    }
}
