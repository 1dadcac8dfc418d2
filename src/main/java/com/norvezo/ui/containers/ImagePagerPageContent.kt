/*
 * Renders one pager page as a full-width row of fixed height holding up to two 160 dp square
 * cells, for the items at indices page * 2 and page * 2 + 1. The invoke method opens the row node.
 * Then, for each of the two indices, it either opens a column node and hands the item and its
 * absolute index to the content lambda, or records an empty group when the index is past the end
 * of the list. Both column nodes sit inside the row because the row's endNode runs only after both
 * cells are done. Each node follows the same order: measure policy, key hash, locals and modifier
 * are gathered first, then the node is created or reused, then those values are written to it.
 */
package com.norvezo.ui.containers

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Pager page that shows two items side by side in a row: the items at page * 2 and page * 2 + 1.
 */
class ImagePagerPageContent(
    private val height: Dp,
    private val items: List<Any>,
    private val content: (Any, Int, Composer, Int) -> Unit
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(pager: PagerScope, page: Int, composer: Composer, flags: Int) {
        var changed = flags
        // Page stability bits 0x30 are empty when the caller passed no information, so the page is
        // compared with the last composition: 32 marks it changed, 16 marks it the same.
        if ((flags and 0x30) == 0) {
            changed = changed or if (composer.changed(page)) 32 else 16
        }
        // The body is skipped only when the masked bits equal 144, that is 0x10 (page unchanged)
        // plus 0x80 with bit 0 clear; for example, flags 0x80 with an unchanged page give 0x90 and
        // go to skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -359109346,
                    changed,
                    -1,
                    "com.norvezo.ui.containers.SyviVikImagePager.<anonymous>.<anonymous> (ImagePagers.kt:256)"
                )
            }

            // Row node holding both cells
            val rowModifier = Modifier
                .fillMaxWidth()
                .height(height)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val rowConstructor = nodeCompanion.Constructor
            // Nodes can only be emitted while an applier is attached, so a missing one is reported
            // before startReusableNode.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new row node is built; on recomposition the existing node is
            // reused and only updated.
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            N_2.y(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
            Updater.set_impl(rowUpdater, rowMaterialized, Z0_2.x(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater))

            // Each page covers two list slots, so page 3 reads indices 6 and 7.
            val itemIndex = page * 2
            // getOrNull turns an index past the end into null instead of throwing, so a list of 7
            // items leaves page 3 with only its first cell.
            val item1 = items.getOrNull(itemIndex)
            if (item1 != null) {
                composer.startReplaceGroup(-2103418451)
                val columnModifier = Modifier
                    .width(160.dp)
                    .height(160.dp)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.constructor_impl(composer)
                N_2.y(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap)
                Updater.set_impl(columnUpdater, columnMaterialized, Z0_2.x(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                // content draws inside the column node and receives the item's index in the full
                // list, not its position within the page.
                content.invoke(item1, itemIndex, composer, 0)
                // Closes the first column before the second cell starts, so both cells end up as
                // siblings inside the row.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // An empty group with its own key keeps this branch apart from the filled one, so
                // switching between them on recomposition replaces the right group.
                composer.startReplaceGroup(-2103146488)
                composer.endReplaceGroup()
            }

            val itemIndex2 = itemIndex + 1
            val item2 = items.getOrNull(itemIndex2)
            if (item2 != null) {
                composer.startReplaceGroup(-2102986931)
                val columnModifier = Modifier
                    .width(160.dp)
                    .height(160.dp)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater.constructor_impl(composer)
                N_2.y(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap)
                Updater.set_impl(columnUpdater, columnMaterialized, Z0_2.x(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                content.invoke(item2, itemIndex2, composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2102714968)
                composer.endReplaceGroup()
            }

            // Closes the row node opened above; it must come after both cells so that they become
            // its children.
            composer.endNode()

            // Pairs with the traceEventStart above and runs only while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the previously composed row and cells are kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
