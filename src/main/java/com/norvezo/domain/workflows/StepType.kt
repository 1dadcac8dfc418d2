/*
 * Lists the workflow step kinds and pairs each with a fixed lowercase, hyphenated serialized name
 * kept as constants in Names.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable

@Serializable
enum class StepType(val serializedName: String) {
    Message(Names.MESSAGE_NAME),
    Selection(Names.SELECTION_NAME),
    NumericInput(Names.NUMERIC_INPUT),
    TextInput(Names.TEXT_INPUT),
    AddPhoto(Names.ADD_PHOTO),
    AddMultiplePhotos(Names.ADD_MULTIPLE_PHOTOS),
    Challenge(Names.CHALLENGE),
    /**
     * This semicolon ends the entry list, which Kotlin requires because members follow.
     */
    ;

    companion object {
    }

    object Names {
        const val MESSAGE_NAME = "message"
        const val SELECTION_NAME = "selection"
        const val NUMERIC_INPUT = "numeric-input"
        const val TEXT_INPUT = "text-input"
        const val ADD_PHOTO = "add-photo"
        const val CHALLENGE = "challenge"
        /**
         * The serialized name differs in form from the enum entry, so lookups must use
         * serializedName, not name.
         */
        const val ADD_MULTIPLE_PHOTOS = "add-multi-photos"
    }
}
