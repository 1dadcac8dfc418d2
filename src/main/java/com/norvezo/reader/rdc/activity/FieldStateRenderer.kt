/*
 * Draws one group of form fields as a vertical Compose column: RenderGroupField is called with the
 * group first, then each child field is dispatched on its fieldType to a matching render function.
 * Each child's state is cast to the FieldState subtype that its type implies. The same mutation
 * sender is handed to every interactive field, and to nested groups, so user edits flow back as
 * FieldUpdate events through one channel.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norvezo.fieldwork.v2.FieldType
import com.norvezo.reader.rdc.activity.composable.fields.RenderBarcodeScannerField
import com.norvezo.reader.rdc.activity.composable.fields.RenderCheckboxField
import com.norvezo.reader.rdc.activity.composable.fields.RenderDateField
import com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField
import com.norvezo.reader.rdc.activity.composable.fields.RenderDecimalField
import com.norvezo.reader.rdc.activity.composable.fields.RenderGpsField
import com.norvezo.reader.rdc.activity.composable.fields.RenderIndexField
import com.norvezo.reader.rdc.activity.composable.fields.RenderIntegerField
import com.norvezo.reader.rdc.activity.composable.fields.RenderMultiSelect
import com.norvezo.reader.rdc.activity.composable.fields.RenderMultiplePhotoField
import com.norvezo.reader.rdc.activity.composable.fields.RenderParagraph
import com.norvezo.reader.rdc.activity.composable.fields.RenderSelect
import com.norvezo.reader.rdc.activity.composable.fields.RenderSignatureField
import com.norvezo.reader.rdc.activity.composable.fields.RenderSinglePhotoField
import com.norvezo.reader.rdc.activity.composable.fields.RenderTextArea
import com.norvezo.reader.rdc.activity.composable.fields.RenderTextField
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

/**
 * The group and sender are fixed at construction, so a renderer shows whatever fields the given
 * GroupState holds each time it composes.
 */
class FieldStateRenderer(
	private val group: FieldState.GroupState,
	private val mutationSender: EventSender<FieldUpdate>
) {

	/**
	 * Composes the group header and its children in a single Column, with the children drawn in
	 * the order of group.fields.
	 */
	@Composable
	operator fun invoke(scope: AnimatedVisibilityScope) {

		// SpaceEvenly spreads any spare height equally above, between and below the children, and
		// Start aligns them to the leading edge.
		Column(
			verticalArrangement = Arrangement.SpaceEvenly,
			horizontalAlignment = Alignment.Start
		) {
			RenderGroupField(group)

			// Fields are drawn in list order, so reordering group.fields reorders the form on
			// screen.
			for (field in group.fields) {
				// Each branch casts without checking, so a state object whose fieldType does not
				// match its subtype throws ClassCastException during composition.
				when (field.fieldType) {
					// Multi values hold no field state, so nothing is drawn for them.
					FieldType.MULTI_VALUE -> {}
					FieldType.CHECKBOX -> RenderCheckboxField(field as FieldState.BooleanState, mutationSender)
					FieldType.DECIMAL -> RenderDecimalField(field as FieldState.DecimalState, mutationSender)
					// nested groups are rendered recursively
					FieldType.GROUP -> RdcActivity.RenderGroup(field as FieldState.GroupState, mutationSender)
					FieldType.INTEGER -> RenderIntegerField(field as FieldState.IntegerState, mutationSender)
					FieldType.INDEX -> RenderIndexField(field as FieldState.IndexState, mutationSender)
					// Paragraphs receive no sender, so they can only display a label and never
					// emit updates.
					FieldType.PARAGRAPH -> RenderParagraph(field as FieldState.LabelState)
					FieldType.SELECT -> RenderSelect(field as FieldState.ChoiceState, mutationSender)
					FieldType.MULTI_SELECT -> RenderMultiSelect(field as FieldState.MultiSelectState, mutationSender)
					FieldType.TEXT_AREA -> RenderTextArea(field as FieldState.MemoState, mutationSender)
					FieldType.TEXT -> RenderTextField(field as FieldState.TextInputState, mutationSender)
					FieldType.DATE -> RenderDateField(field as FieldState.DateState, mutationSender)
					FieldType.DATE_TIME -> RenderDateTimeField(field as FieldState.DateTimeState, mutationSender)
					FieldType.GPS -> RenderGpsField(field as FieldState.LocationState, mutationSender)
					FieldType.SIGNATURE -> RenderSignatureField(field as FieldState.SignatureFieldState, mutationSender)
					FieldType.PHOTO -> RenderSinglePhotoField(field as FieldState.PhotoState, mutationSender)
					FieldType.MULTI_PHOTO -> RenderMultiplePhotoField(field as FieldState.PhotosState, mutationSender)
					// The barcode scanner takes a TextState, a different subtype from the
					// TextInputState used for TEXT, so the two types are not interchangeable when
					// building states.
					FieldType.BARCODE_SCANNER -> RenderBarcodeScannerField(field as FieldState.TextState, mutationSender)
				}
			}
		}
	}
}
