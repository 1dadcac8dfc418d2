/*
 * Builds one serializers module that registers seven WorkflowStep subclasses for polymorphic
 * coding, and one Json instance that uses it. WorkflowSteps.fromString decodes through this Json,
 * so a step type left out of this list cannot be decoded.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object WorkflowStepSerializationConfig {
    val serializersModule: SerializersModule
    val workflowStepJson: Json

    init {
        serializersModule = SerializersModule {
            polymorphic(WorkflowStep::class) {
                subclass(WorkflowStep.Message::class, WorkflowStep.Message.serializer())
                subclass(WorkflowStep.Selection::class, WorkflowStep.Selection.serializer())
                subclass(WorkflowStep.TextInput::class, WorkflowStep.TextInput.serializer())
                subclass(WorkflowStep.NumericInput::class, WorkflowStep.NumericInput.serializer())
                subclass(WorkflowStep.AddPhoto::class, WorkflowStep.AddPhoto.serializer())
                subclass(
                    WorkflowStep.AddMultiplePhotos::class,
                    WorkflowStep.AddMultiplePhotos.serializer()
                )
                subclass(WorkflowStep.Challenge::class, WorkflowStep.Challenge.serializer())
            }
        }
        // The module is assigned before this line because the Json builder reads it here; all
        // other settings stay at their defaults, so unknown keys in the input are rejected.
        workflowStepJson = Json { serializersModule = this@WorkflowStepSerializationConfig.serializersModule }
    }
}
