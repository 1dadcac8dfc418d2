/*
 * Selectable collection-method option, identified by its collectionMethodId as a string and titled
 * by optionName. Recent options belong to group 1, and others have no groups.
 */
package app.miu

import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import w9.p_2
import w9.persistentSetOf

data class RensaNorSection(val collectionMethodId: Int, val miuPresentation: MiuPresentation, val optionName: String, val isManuallyRead: Boolean,
        val hasAddedTransponder: Boolean, val isRecent: Boolean = false, val showAllowManualCyble5ReplacementCheckbox: Boolean = false): IGroupableSelectOption
{
    companion object
    {
        val RECENT_SECTION_GROUP: p_2<Int> = persistentSetOf(1)
    }

    override val title: String
        get() = optionName

    override val selectionId : String = collectionMethodId.toString()

    override val groupIds: p_2<Int>
        get() = if (isRecent) RECENT_SECTION_GROUP else w9.persistentSetOf()

    // True only when no transponder was added and the reading isn't manual; for example,
    // hasAddedTransponder=false and isManuallyRead=false gives true.
    val missingRequiredTransponder get() = !hasAddedTransponder && !isManuallyRead
}
