/*
 * Renders one lazy-list row for each reader code in the FilterOptions list, with the parent name
 * as an optional subtitle. Each row reads its selected state from the selectedCodes set by
 * internalIdentifier. It also gets a remembered ReaderCodeClickAction with variant 0, which either
 * navigates to a parent's detail screen or toggles a child's selection. A hairline divider follows
 * every row, and unlike the child-row content no item is filtered out.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import functions.ContentLambda4
import collections.FilterOptions
import collections.FilterItemSet

class ReaderCodeItemContent(
    val codeItems: FilterOptions,
    val showParentName: Boolean,
    val selectedCodes: A2_2<FilterItemSet>,
    val navController: NavHostController,
    val codeSelection: ReaderCodeSelectionCallbacks,
) : ContentLambda4 {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Any {
        // Entries of codeItems must be ReaderCodeStatus, or the cast throws.
        val codeItem = codeItems[index] as ReaderCodeStatus
        // count holds the parent name when showParentName is true and null otherwise, and it
        // becomes the row's subtitle.
        val count = if (showParentName) codeItem.parentName else null
        val readerCode = codeItem.readerCodeData
        val selected = selectedCodes.value.contains(codeItem.readerCodeData.internalIdentifier)
        val isParent = codeItem.isParent()
        val codeName = remember(codeItem) { ReaderCodeNameSemantics(codeItem, 0) }
        // The keys match the action's inputs, so a new action is built only when the item,
        // controller or callbacks change.
        val onClick = remember(codeItem, navController, codeSelection) {
            ReaderCodeClickAction(codeItem, navController, codeSelection, 0)
        }
        ReaderCodeRow(
            readerCode = readerCode,
            isSelected = selected,
            isParent = isParent,
            subTitle = count,
            codeName = codeName,
            onClick = onClick,
            composer = composer,
            changed = 0,
        )

        Divider(modifier = Modifier.fillMaxWidth(), thickness = Dp.Hairline, color = Color.LightGray)
        return Unit
    }
}
