/*
 * A function object that tags a SemanticsScope with the MIU's presentation type name, under either
 * an entry key or an error key.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import rensanor.MiuType

class SerialNumberSemanticsFunction(
    private val miuEntryData: MiuType.IntelisV2Miu2,
    private val kind: Int,
) : (SemanticsScope) -> Any? {
    override fun invoke(it: SemanticsScope): Any? {
        // kind 0 picks the entry key; any other value, such as 1, picks the error key.
        return when (kind) {
            0 -> it.addSemanticsKeyValue(SemanticsKeys.GarraLinMiuEntry, miuEntryData.miuPresentationType.name)
            else -> it.addSemanticsKeyValue(SemanticsKeys.GarraLinMiuEntryError, miuEntryData.miuPresentationType.name)
        }
    }
}
