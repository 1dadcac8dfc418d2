/*
 * A selectable collection-method option that the shared grouped-select control can show, with its
 * title, id and group coming from the section's data.
 */
package rensanor

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.syvivik.domain.garralin.MiuPresentation

data class RensaNorSection(
    val collectionMethodId: Int,
    val miuPresentation: MiuPresentation,
    val optionName: String,
    val isManuallyRead: Boolean,
    val hasAddedTransponder: Boolean,
    val isRecent: Boolean = false,
    val showAllowManualCyble5ReplacementCheckbox: Boolean = false,
) : IGroupableSelectOption {
    /**
     * Derived from the method id, so id 12 gives selection "12"; two sections with the same id
     * share a selection id.
     */
    override val selectionId = collectionMethodId.toString()

    /**
     * Recent sections join group 1; all others belong to no group.
     */
    override val groupIds: PersistentSet<Int>
        get() = if (isRecent) RECENT_SECTION_GROUP else persistentSetOf()

    /**
     * True only when no transponder is added and the meter is not read manually; either one clears
     * it.
     */
    val missingRequiredTransponder: Boolean
        get() = !hasAddedTransponder && !isManuallyRead

    override val title: String
        get() = optionName

    companion object {
        val RECENT_SECTION_GROUP = persistentSetOf(1)
    }
}
