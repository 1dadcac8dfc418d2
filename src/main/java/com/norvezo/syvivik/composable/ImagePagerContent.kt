/*
 * Renders one pager page as a horizontal row holding up to two fixed-size thumbnails taken from
 * the loaders list. Page n uses loaders 2n and 2n+1, and a slot with no loader emits an empty
 * group instead of a column. Each thumbnail gets a remembered thumbnail-loading reference and a
 * remembered click action that writes its list position into indexState, so the shared state
 * records which image was tapped. The untyped invoke is the entry the pager calls; it unpacks the
 * arguments and delegates to the typed overload.
 */
package com.norvezo.syvivik.composable

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.node.ComposeUiNode
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.ui.primitives.images.Images
import i1.j_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * thumbnailHeight sets the row height, loaders supplies images two per page, and indexState is
 * only written by the click actions, never read here.
 */
class ImagePagerContent(
    private val thumbnailHeight: Float,
    private val loaders: List<IRemoteGlideModelLoader>,
    private val indexState: MutableIntState,
) : Function4 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        // The casts throw if the index or flags are not Numbers or the third argument is not a
        // Composer; toInt truncates any fractional Number.
        invoke(o1 as PagerScope, (o2 as Number).toInt(), o3 as Composer, (o4 as Number).toInt())
        return Unit
    }

    fun invoke(
        pagerScope: PagerScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Mark the page index as changed or static when the caller has not decided yet
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When shouldExecute returns false, the body is bypassed and skipToGroupEnd keeps the
        // previously emitted row and thumbnails.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            if (isTraceInProgress()) {
                // Tracing is paired: traceEventEnd runs only on this executed path, just before
                // the return.
                traceEventStart(-359109346, dirty, -1, "com.norvezo.ui.containers.SyviVikImagePager.<anonymous>.<anonymous> (ImagePagers.kt:256)")
            }
            val modifierCompanion = Modifier.Companion
            // The row fills the available width, takes thumbnailHeight as its height, and centers
            // its children on both axes.
            val rowModifier = SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null), thumbnailHeight)
            val arrangement = Arrangement
            val center = arrangement.Center
            val alignment = Alignment.Companion
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(center, alignment.CenterVertically, composer, 54)
            val compositeKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // Node emission needs an applier; without one invalidApplier is called before any node
            // is created.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is inserted; on recomposition the node
            // already at this slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            N_2.y(nodeCompanion, rowUpdater, rowMeasurePolicy, rowUpdater, currentCompositionLocalMap)
            Updater.set_impl_2(rowUpdater, materialized, Z0_2.x(nodeCompanion, rowUpdater, compositeKeyHash, rowUpdater))
            // Each page shows two thumbnails side by side
            val firstIndex = index * 2
            // getOrNull returns null past the end instead of throwing: with 3 loaders, page 1
            // gives firstIndex 2 (present) and secondIndex 3 (absent), so only the left thumbnail
            // appears.
            val first = loaders.getOrNull(firstIndex)
            if (first != null) {
                // The filled and empty branches use different group keys, so a loader appearing or
                // disappearing between compositions replaces the slot's content rather than
                // mismatching it.
                composer.startReplaceGroup(-2103418451)
                val size = 160f
                // Each thumbnail sits in a square column, the same value applied to width and
                // height.
                val columnModifier = SizeKt.height_3ABfNKs(
                    SizeKt.width_3ABfNKs(modifierCompanion, j_2.constructor_impl(size)),
                    j_2.constructor_impl(size)
                )
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
                val columnKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.constructor_impl(composer)
                N_2.y(nodeCompanion, columnUpdater, columnMeasurePolicy, columnUpdater, columnLocalMap)
                Updater.set_impl_2(columnUpdater, columnMaterialized, Z0_2.x(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                val loader = first
                composer.startReplaceGroup(1653641982)
                val imageId = loader.imageId
                // The loader reference is rebuilt only when the loader instance changes or nothing
                // is remembered yet, so recompositions pass the image the same function object.
                val changedInstance = composer.changedInstance(loader)
                var rememberedValue = composer.rememberedValue()
                if (changedInstance || rememberedValue == Composer.Empty) {
                    // Only the thumbnail model is requested here; the full-size reference is not
                    // used on this page.
                    rememberedValue = ThumbnailLoaderRef1(loader)
                    composer.updateRememberedValue(rememberedValue)
                }
                val thumbnailLoader = rememberedValue as Function1
                val paddingValues = PaddingKt.PaddingValues_0680j_4(j_2.constructor_impl(4f))
                // The click action is rebuilt only when firstIndex changes; the indexState
                // captured in it stays the one present when it was first remembered.
                val indexChanged = composer.changed(firstIndex)
                var onClick = composer.rememberedValue()
                if (indexChanged || onClick == Composer.Empty) {
                    onClick = SetFirstIndexAction(indexState, firstIndex)
                    composer.updateRememberedValue(onClick)
                }
                // When the passed action runs, indexState becomes firstIndex, e.g. 4 for the left
                // thumbnail on page 2.
                Images.FilledLoadedImage(imageId, null, thumbnailLoader, paddingValues, null, onClick as Function0, composer, 1575936, 18)
                // These calls close, innermost first, the remember group, the column node and the
                // slot's replace group, matching the order they were opened.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // An absent loader still opens and closes a group, so the following slot keeps the
                // same position in the group sequence.
                composer.startReplaceGroup(-2103146488)
                composer.endReplaceGroup()
            }
            // secondIndex is always one past firstIndex, so page 0 shows loaders 0 and 1.
            val secondIndex = firstIndex + 1
            val second = loaders.getOrNull(secondIndex)
            if (second != null) {
                // Mirrors the first slot with its own outer group key and its own loader and click
                // classes.
                composer.startReplaceGroup(-2102986931)
                val size2 = 160f
                val columnModifier2 = SizeKt.height_3ABfNKs(
                    SizeKt.width_3ABfNKs(modifierCompanion, j_2.constructor_impl(size2)),
                    j_2.constructor_impl(size2)
                )
                val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
                val columnKeyHash2 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val columnLocalMap2 = composer.currentCompositionLocalMap
                val columnMaterialized2 = ComposedModifierKt.materializeModifier(composer, columnModifier2)
                val columnConstructor2 = nodeCompanion.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor2)
                } else {
                    composer.useNode()
                }
                val columnUpdater2 = Updater.constructor_impl(composer)
                N_2.y(nodeCompanion, columnUpdater2, columnMeasurePolicy2, columnUpdater2, columnLocalMap2)
                Updater.set_impl_2(columnUpdater2, columnMaterialized2, Z0_2.x(nodeCompanion, columnUpdater2, columnKeyHash2, columnUpdater2))
                val loader2 = second
                // This inner key equals the first slot's; the two groups sit under different
                // parent groups.
                composer.startReplaceGroup(1653641982)
                val imageId2 = loader2.imageId
                val changedInstance2 = composer.changedInstance(loader2)
                var rememberedValue3 = composer.rememberedValue()
                if (changedInstance2 || rememberedValue3 == Composer.Empty) {
                    rememberedValue3 = ThumbnailLoaderRef2(loader2)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val thumbnailLoader2 = rememberedValue3 as Function1
                val paddingValues2 = PaddingKt.PaddingValues_0680j_4(j_2.constructor_impl(4f))
                val indexChanged2 = composer.changed(secondIndex)
                var onClick2 = composer.rememberedValue()
                if (indexChanged2 || onClick2 == Composer.Empty) {
                    // Running this action sets indexState to secondIndex, e.g. 5 for the right
                    // thumbnail on page 2.
                    onClick2 = SetSecondIndexAction(indexState, secondIndex)
                    composer.updateRememberedValue(onClick2)
                }
                Images.FilledLoadedImage(imageId2, null, thumbnailLoader2, paddingValues2, null, onClick2 as Function0, composer, 1575936, 18)
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2102714968)
                composer.endReplaceGroup()
            }
            // Closes the row node opened before the two slots, after both slot groups have ended.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Skipped path: nothing is emitted and the earlier output for this page is kept.
        composer.skipToGroupEnd()
    }
}
