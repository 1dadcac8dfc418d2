package com.norvezo.syvivik.domain.garralin

import com.norvezo.domain.IGroupableSelectOption
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

data class RensaNorSection(
    val collectionMethodId: Int,
    val miuPresentation: MiuPresentation,
    val optionName: String,
    val isManuallyRead: Boolean,
    val hasAddedTransponder: Boolean,
    val isRecent: Boolean = false,
) : IGroupableSelectOption {
    /**
     * Derived from the collection method id, e.g. 42 becomes "42", so sections sharing a method id
     * share a selection id.
     */
    override val selectionId: String = collectionMethodId.toString()

    // True when no transponder has been added and the MIU was not read manually.
    val missingRequiredTransponder: Boolean
        get() = !hasAddedTransponder && !isManuallyRead

    override val title: String
        get() = optionName
    /**
     * Recent sections all join group 1; others belong to no group.
     */
    override val groupIds: PersistentSet<Int>
        get() = if (isRecent) RECENT_SECTION_GROUP else persistentSetOf()

    companion object {
        // Group id that marks recent sections.
        const val IS_RECENT = 1
        val RECENT_SECTION_GROUP = persistentSetOf(IS_RECENT)
    }
}
