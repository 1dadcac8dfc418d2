package com.norvezo.reader.ui.views.multireg

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * Vertical stack of register info rows (title/value lines above a register's inputs). Focus and
 * error states are applied to every row at once.
 */
class ExtendedRegisterInformation : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL
    }

    private val entries: Sequence<ExtendedRegisterInfoEntry>
        get() = children.filterIsInstance<ExtendedRegisterInfoEntry>()

    private fun newEntry(title: String?, value: String?) =
        ExtendedRegisterInfoEntry(context).apply { setTitleAndValue(title, value) }

    fun insertAtTop(title: String?, value: String?) {
        addView(newEntry(title, value), 0)
    }

    fun insertAtBottom(title: String?, value: String?) {
        addView(newEntry(title, value))
    }

    fun applyFocusState() = entries.forEach { it.setInfoIsFocused(true) }

    fun clearFocusState() = entries.forEach { it.setInfoIsFocused(false) }

    fun applyErrorState() = entries.forEach { it.setInfoIsInError(true) }

    fun clearErrorState() = entries.forEach { it.setInfoIsInError(false) }

    companion object {
        /** Mandatory registers get the same " *" marker RegisterView gives them. */
        @JvmStatic
        fun toMandatoryLabel(name: String, isMandatory: Boolean): String =
            name + if (isMandatory) " *" else ""
    }
}
