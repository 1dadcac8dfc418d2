/*
 * Renders one option row of a select dropdown by checking which of its four inputs changed, then
 * passing the option's selection id and title, both flags, the content slot and onClick to
 * Select.LargeDropdownMenuItem. Kind only picks the trace label and how the title is handled. Kind
 * 1 alone replaces a blank or missing title with a localized fallback.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.StringResources_androidKt
import com.norvezo.domain.ISelectOption
import strings.StringRes

/**
 * Menu item content for Select.DropdownSelect (kind 0), Select.GroupedSelect (kind 1)
 * and Select.SingleSelect (other kinds), drawn as a large dropdown menu item.
 */
internal class SelectItemContent(
    private val kind: Int,
    private val content: Function2<Composer, Int, Unit>?
) : Function6<ISelectOption?, Boolean, Boolean, Function0<Unit>, Composer, Int, Unit> {
    override fun invoke(
        option: ISelectOption?,
        currentIndex: Boolean,
        isSelected: Boolean,
        onClick: Function0<Unit>,
        composer: Composer,
        int: Int
    ) {
        // dirty starts as the caller's bits. Each check below fills an input's slot only when the
        // caller left that slot at zero, writing changed (4, 32, 256, 2048) or unchanged (2, 16,
        // 128, 1024).
        var dirty = int
        if ((int and 6) == 0) {
            dirty = (if (composer.changed(option)) 4 else 2) or int
        }
        if ((int and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(currentIndex)) 32 else 16)
        }
        if ((int and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(isSelected)) 256 else 128)
        }
        if ((int and 0xc00) == 0) {
            // onClick is compared by identity, not by equals.
            dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
        }
        // Runs the body unless the masked bits show no change; bit 0 of dirty is passed as the
        // force flag.
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // Passes the option, both flags, the content and onClick through to the menu item
            val shifted = dirty shl 3
            // Moves each flag's and onClick's bits into the slot that input takes in
            // LargeDropdownMenuItem's parameters, and drops option's bits because the item
            // receives derived strings. Example: dirty 1172 (option changed, others unchanged)
            // gives 128 + 1024 + 65536 + 0x180000 = 1639552.
            val itemChanged = (shifted and 0x1c00) or ((shifted and 0x380) or 0x180000) or ((dirty shl 6) and 0x70000)
            when (kind) {
                0 -> {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1960464921, dirty, -1,
                            "com.norvezo.ui.primitives.Select.DropdownSelect.<anonymous> (Select.kt:176)"
                        )
                    }
                    // A null option gives an empty id and title here and in the else branch.
                    val selectionId = option?.selectionId ?: ""
                    val title = option?.title ?: ""
                    Select.LargeDropdownMenuItem(
                        selectionId, title, currentIndex, isSelected, content, onClick, composer, itemChanged, 0
                    )
                }

                1 -> {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2104635026, dirty, -1,
                            "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous> (Select.kt:363)"
                        )
                    }
                    val selectionId = option?.selectionId ?: ""
                    // Kind 1 treats a null, empty or whitespace-only title as missing.
                    var title: String? = option?.title?.takeIf { !it.isBlank() }
                    if (title == null) {
                        // Each branch opens a replace group with its own key, so switching between
                        // a real and a missing title replaces the group rather than reusing the
                        // other branch's slots.
                        composer.startReplaceGroup(375342362)
                        title = StringResources_androidKt.stringResource(StringRes.unknown_titlecase, composer, 0)
                    } else {
                        composer.startReplaceGroup(375341339)
                    }
                    composer.endReplaceGroup()
                    Select.LargeDropdownMenuItem(
                        selectionId, title, currentIndex, isSelected, content, onClick, composer, itemChanged, 0
                    )
                }

                else -> {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -521076592, dirty, -1,
                            "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous> (Select.kt:82)"
                        )
                    }
                    val selectionId = option?.selectionId ?: ""
                    val title = option?.title ?: ""
                    Select.LargeDropdownMenuItem(
                        selectionId, title, currentIndex, isSelected, content, onClick, composer, itemChanged, 0
                    )
                }
            }
            // Closes the trace opened by whichever branch ran.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // No tracked input changed and no force bit was set, so the earlier output is kept.
            composer.skipToGroupEnd()
        }
    }
}
