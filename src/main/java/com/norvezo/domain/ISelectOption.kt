package com.norvezo.domain

/**
 * One row for a choice / select UI.
 *
 * [selectionId] is the key returned when the user picks an item.
 */
interface ISelectOption {
    val selectionId: String
    val title: String

    companion object {
        fun forIdTitle(id: String, title: String) : ISelectOption {
            return SelectOption(id, title)
        }
    }

    /**
     * This is private, so options are built only through forIdTitle. Equality compares both id and
     * title.
     */
    private data class SelectOption(
        override val selectionId: String,
        override val title: String,
    ) : ISelectOption
}
