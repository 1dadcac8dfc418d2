/*
 * Turns each text change from an index input into a FieldUpdate through the field's updateFactory
 * and sends it down the pipeline. Both kind branches run the same steps, so kind does not change
 * behaviour.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.FieldMutationSender
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

class FieldUpdateHandler(
    private val pipeline: EventSender<FieldUpdate>,
    private val indexField: FieldState.IndexState,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (this.kind) {
            0 -> {
                // At runtime the pipeline must be a FieldMutationSender. Any other EventSender
                // makes the cast throw ClassCastException after the update has already been built.
                val update = this.indexField.updateFactory(value)
                (this.pipeline as
                        FieldMutationSender)
                    .send(update
                    )
            }
            else -> {
                val update = this.indexField.updateFactory(value)
                (this.pipeline as
                    FieldMutationSender)
                    .send(update
                    )
            }
        }
    }
}
