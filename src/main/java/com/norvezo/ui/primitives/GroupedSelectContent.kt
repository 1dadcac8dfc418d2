/*
 * Builds a grouped selection list as three nested layers chosen by kind: kind 0 draws a rounded
 * clickable Surface, kind 1 fills a LazyColumn, and every other kind wraps everything in
 * CoreUiTheme. Each outer layer creates a new GroupedSelectContent with the same field values and
 * the next kind, so one class carries all three layers and the data passes through unchanged. Only
 * the list layer does real work with the fields: it reads the focus manager from the composition
 * and hands every value to SelectOptionsListBuilder, which becomes the LazyColumn content. The
 * builder is remembered and rebuilt only when one of its inputs changes.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.ImmutableIntArray
import theme.CoreUiTheme

/**
 * kind picks the layer to draw; the other fields are the data and callbacks the innermost list
 * needs.
 */
class GroupedSelectContent(
    val option: IGroupableSelectOption,
    val expandedState: MutableState<Boolean>,
    val onSelect: t9.t_2,
    val onDismiss: Function1<*, *>,
    val selectedState: MutableState<*>,
    val groupIndices: ImmutableIntArray,
    val items: List<ISelectOption>,
    val onItemSelected: w9.f_2,
    val content: Function3<*, *, *, *>,
    val enabled: Boolean,
    val title: String,
    val groups: List<*>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, n: Int) {
        // Each branch returns after closing its trace, so no branch falls through into the next.
        when (kind) {
            0 -> {
                // Skips to the group end when nothing changed and the composer allows skipping.
                if (!composer.shouldExecute((n and 3) != 2, (n and 1))) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        458323048, n, -1,
                        "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous>.<anonymous> (Select.kt:398)",
                    )
                }
                // The panel has 12 dp rounded corners.
                val shape = RoundedCornerShape(12.dp)
                // The click action is created once and kept, so the clickable modifier always gets
                // the same handler instance.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = SurfaceClickAction(2)
                    composer.updateRememberedValue(onClick)
                }
                val noRippleSurfaceModifier = Modifier.clickable(onClick = onClick as () -> Unit)
                val selectedState2 = selectedState
                val title2 = title
                val groups2 = groups
                // The Surface content is the list layer: the same fields with kind 1.
                val contentWithScrim = ComposableLambdaKt.rememberComposableLambda(
                    404159725,
                    true,
                    GroupedSelectContent(
                        option,
                        expandedState,
                        onSelect,
                        onDismiss,
                        selectedState2,
                        groupIndices,
                        items,
                        onItemSelected,
                        content,
                        enabled,
                        title2,
                        groups2,
                        1
                    ),
                    composer,
                    54
                )
                // The Surface draws the rounded panel with the clickable modifier and hosts the
                // list layer.
                SurfaceKt.Surface_T9BRK9s(
                    noRippleSurfaceModifier,
                    shape,
                    0L,
                    0L,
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

            1 -> {
                if (!composer.shouldExecute((n and 3) != 2, (n and 1))) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        404159725, n, -1,
                        "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous>.<anonymous>.<anonymous> (Select.kt:402)",
                    )
                }
                // The scroll state starts at the first item with no offset and is kept across
                // recompositions.
                val listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
                // The focus manager comes from the composition local, not from a field, so it is
                // tracked as an input below.
                val focusManager = composer.consume(LocalFocusManager)
                val listModifier = Modifier.fillMaxWidth()
                // Every captured input is checked so the LazyColumn never runs an item block
                // holding stale values; or instead of || keeps each changed call running in the
                // composer's slot order.
                val block = composer.changed(option) or
                    composer.changed(expandedState) or
                    composer.changed(onSelect) or
                    composer.changed(onDismiss)
                val combined = block or
                    composer.changed(selectedState) or
                    composer.changedInstance(focusManager) or
                    composer.changed(groupIndices) or
                    composer.changedInstance(items) or
                    composer.changed(onItemSelected) or
                    composer.changed(content) or
                    composer.changed(enabled) or
                    composer.changed(title) or
                    composer.changedInstance(groups)

                val rememberedValue = composer.rememberedValue()
                val optionValue = option
                val expandedStateValue = expandedState
                val onSelectValue = onSelect
                val onDismissValue = onDismiss
                val selectedStateValue = selectedState
                val focusMgr = focusManager
                val groupArray = groupIndices
                val itemsList = items
                val tracker = onItemSelected
                val decorator = content
                val isEnabled = enabled
                val labelStr = title
                val groupsList = groups
                // From here content is a local that shadows the field and holds the remembered
                // builder.
                var content = rememberedValue
                if (combined || content === Composer.Empty) {
                    // The builder takes its arguments in an order that differs from the field
                    // order; it must stay matched to its constructor's parameter order.
                    val block2 = SelectOptionsListBuilder(
                        optionValue, expandedStateValue, groupArray, itemsList, tracker,
                        isEnabled, labelStr, groupsList, onSelectValue, onDismissValue,
                        selectedStateValue, focusMgr, decorator
                    )
                    composer.updateRememberedValue(block2)
                    content = block2
                }
                // The list fills the width and uses the remembered builder as its item content.
                LazyDslKt.LazyColumn(
                    listModifier,
                    listState,
                    null,
                    false,
                    null, null, null,
                    false,
                    null,
                    content as (LazyListScope) -> Unit,
                    composer,
                    6,
                    508
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return
            }

            else -> {
                // The outermost layer also skips when its flags show no change.
                if (!composer.shouldExecute((n and 3) != 2, (n and 1))) {
                    composer.skipToGroupEnd()
                    return
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1884218397, n, -1,
                        "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous> (Select.kt:397)",
                    )
                }
                // The theme wraps a kind 0 instance, so the Surface and the list both render under
                // CoreUiTheme.
                val selectedState2 = selectedState
                val title2 = title
                val groups2 = groups
                CoreUiTheme(
                    ComposableLambdaKt.rememberComposableLambda(
                        458323048,
                        true,
                        GroupedSelectContent(
                            option, expandedState, onSelect, onDismiss, selectedState2, groupIndices, items, onItemSelected, content, enabled, title2, groups2, 0
                        ),
                        composer,
                        54
                    ), composer, 6
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return
            }
        }
    }
}
