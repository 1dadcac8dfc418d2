package com.norvezo.domain

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * Interface for select options that belong to groups/categories.
 *
 * Use factory methods for constructing instances.
 */
interface IGroupableSelectOption : ISelectOption {
    /** The groups this option belongs to, used for filtering/categorization. */
    val groupIds: PersistentSet<Int>

    /**
     * The factory is the only way to build the private default implementation. When omitted,
     * groupIds is persistentSetOf() called with no elements.
     */
    companion object {
        /** Creates a groupable select option with the given properties. */
        fun forIdTitleGroupDisplay(
            id: String,
            title: String,
            groupIds: PersistentSet<Int> = persistentSetOf()
        ): IGroupableSelectOption = GroupableSelectOption(id, title, groupIds)
    }

    // Default implementation, created through the factory method
    private data class GroupableSelectOption(
        override val selectionId: String,
        override val title: String,
        override val groupIds: PersistentSet<Int>,
    ) : IGroupableSelectOption
}
