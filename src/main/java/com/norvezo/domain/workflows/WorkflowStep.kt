/*
 * Defines the kinds of workflow step as a sealed hierarchy that kotlinx.serialization decodes
 * polymorphically. The JSON key "stepType" picks the subclass by its SerialName, and the remaining
 * keys fill that subclass's constructor. Each subclass sets its own StepType value in code instead
 * of reading it from JSON. Optional fields have defaults, so a minimal step needs only its type
 * key, id and title.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("stepType")
sealed class WorkflowStep {
    abstract val title: String
    abstract val id: String
    abstract val flagFilter: List<FlagCheck>?
    abstract val stepType: StepType

    //Override equality so that steps are identified by their identifier
    override fun equals(other: Any?): Boolean {
        // The safe cast yields null for a null or non-step argument, and null never equals the
        // non-null id, so such arguments compare unequal.
        return (other as? WorkflowStep)?.id == id
    }

    override fun hashCode(): Int {
        // Hashes only id, matching the id-only comparison in equals above.
        return id.hashCode()
    }

    @Serializable
    @SerialName("selection")
    data class Selection(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null,
        val choices: List<Choice>? = null
    ) : WorkflowStep() {
        /**
         * Transient keeps this property out of encoding and decoding, which stops it clashing with
         * the "stepType" discriminator key. The value is fixed per subclass.
         */
        @Transient
        override val stepType = StepType.Selection
    }

    @Serializable
    @SerialName("challenge")
    data class Challenge(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null,
        val matchesProperty: String? = null,
        val matchesGroup: String? = null,
    ) : WorkflowStep() {
        @Transient
        override val stepType = StepType.Challenge
    }

    @Serializable
    @SerialName("numeric-input")
    data class NumericInput(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null,
        val optional: Boolean = false,
        val max: Double? = null,
        val min: Double? = null,
        val decimal: Boolean = false,
    ) : WorkflowStep() {
        @Transient
        override val stepType = StepType.NumericInput
    }

    @Serializable
    @SerialName("text-input")
    data class TextInput(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null,
        val regex: String? = null,
        val singleLine: Boolean = false,
        val optional: Boolean = false
    ) : WorkflowStep() {
        @Transient
        override val stepType = StepType.TextInput
    }

    @Serializable
    @SerialName("add-multi-photos")
    data class AddMultiplePhotos(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null,
        val minPhotos: Int = 0,
        val maxPhotos: Int = maxOf(minPhotos, 6) // This avoids minPhotos being larger than maxPhotos
    ) : WorkflowStep() {
        @Transient
        override val stepType = StepType.AddMultiplePhotos
    }

    @Serializable
    @SerialName("add-photo")
    data class AddPhoto(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null,
        val optional: Boolean = false
    ) : WorkflowStep() {
        @Transient
        override val stepType = StepType.AddPhoto
    }

    @Serializable
    @SerialName("message")
    data class Message(
        override val id: String,
        override val title: String,
        override val flagFilter: List<FlagCheck>? = null
    ) : WorkflowStep() {
        @Transient
        override val stepType = StepType.Message
    }
}
