/*
 * Models the answer recorded for each workflow step as a sealed hierarchy. Every subclass carries
 * the step id, fixes its own StepType and is serialized by its own serializer from
 * ResultSerializers. The sealed parent names "stepType" as the JSON discriminator key.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import com.norvezo.domain.workflows.serializers.ResultSerializers

@Serializable
@JsonClassDiscriminator("stepType")
sealed class StepResult(val id: String, val type: StepType) {
    companion object {}
    @Serializable(ResultSerializers.PhotoResultSerializer::class) class AddPhoto(val value: String?, id: String) : StepResult(id, StepType.AddPhoto) { companion object{} }

    /**
     * Unlike the other results, the photo list is non-null and the id comes first in the
     * constructor.
     */
    @Serializable(ResultSerializers.MultiPhotoResultSerializer::class) class AddMultiplePhotos(id: String, val value: List<String>) : StepResult(id, StepType.AddMultiplePhotos) { companion object{} }
    @Serializable(ResultSerializers.MessageResultSerializer::class) class Message(id: String) : StepResult(id, StepType.Message) { companion object{} }
    @Serializable(ResultSerializers.NumericInput::class) class NumericInput(val value: Double?, id: String) : StepResult(id, StepType.NumericInput) { companion object{} }
    @Serializable(ResultSerializers.SelectionResultSerializer::class) class SelectionResult(val value: String?, id: String) : StepResult(id, StepType.Selection) { companion object{} }
    @Serializable(ResultSerializers.TextInput::class) class TextInput(val value: String?, id: String) : StepResult(id, StepType.TextInput) { companion object{} }
    @Serializable(ResultSerializers.ChallengeSerializer::class) class Challenge(val value: String?, id: String) : StepResult(id, StepType.Challenge) { companion object{} }
}
