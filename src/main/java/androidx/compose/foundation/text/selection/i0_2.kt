/*
 * Handles two selection callbacks by kind: kind 0 selects all of one selectable and sets touch
 * mode, focus and toolbar, and any other kind fills a text context menu with platform items.
 */
package androidx.compose.foundation.text.selection

import android.content.Context

class i0_2(private val manager: SelectionManager, private val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val sm = manager
                val selectAll = sm.selectAllInSelectable(second as Long, sm.selection)
                val anchor2 = selectAll.component1()
                val subselections2 = selectAll.component2()
                // sm.a and sm.d are touched only when select-all yields a selection different from
                // the current one; touch mode, focus and the toolbar flag are set in either case.
                if (anchor2 != sm.selection) {
                    sm.a.subselections = subselections2
                    sm.d.invoke(anchor2)
                }
                sm.setInTouchMode(first as Boolean)
                sm.i.requestFocus()
                sm.showToolbar = false
            }
            else -> {
                val builder = first as h0.a_2
                val context = second as Context
                val sm = manager
                val contextTextAndSelection = sm.contextTextAndSelection
                // When contextTextAndSelection is null, both the text and the selection arguments
                // are passed as null.
                addPlatformTextContextMenuItems(
                    builder,
                    context,
                    false,
                    contextTextAndSelection?.first,
                    contextTextAndSelection?.second,
                    sm.platformSelectionBehaviors,
                    J_2(5, sm, context),
                )
            }
        }
    }
}
