/*
 * Presents an id and name as a selectable option keyed by the id's decimal text.
 */
package com.norvezo.domain.utils.data

import com.norvezo.domain.ISelectOption

data class IdNamePairDto(
    val itemId: Int,
    val name: String
) : ISelectOption {

    override val selectionId: String = itemId.toString()

    override val title: String = name

    companion object {
        /**
         * Upcast only; null stays null.
         */
        fun IdNamePairDto?.asSelectOption(): ISelectOption? = this
    }

}
