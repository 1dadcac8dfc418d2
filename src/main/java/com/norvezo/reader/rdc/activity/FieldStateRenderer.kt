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
 * Draws one group: its own field first, then each child in list order. Child updates go out
 * through mutationSender.
 */
class FieldStateRenderer(
	private val group: FieldState.GroupState,
	private val mutationSender: EventSender<FieldUpdate>
) {

	@Composable
	operator fun invoke(scope: AnimatedVisibilityScope) {

		Column(
			verticalArrangement = Arrangement.SpaceEvenly,
			horizontalAlignment = Alignment.Start
		) {
			// The group's own field is drawn above its children, so it comes first in the column.
			RenderGroupField(group)

			for (field in group.fields) {
				// Each branch casts the field to the state class for its type. If fieldType and
				// the state class disagree, the cast throws ClassCastException.
				when (field.fieldType) {
					// Root fields produce no output here.
					FieldType.Root -> {}
					FieldType.Boolean -> RenderCheckboxField(field as FieldState.CheckboxState, mutationSender)
					FieldType.Decimal -> RenderDecimalField(field as FieldState.DecimalState, mutationSender)
					// nested groups are rendered recursively
					FieldType.Group -> RdcActivity.RenderGroup(field as FieldState.GroupState, mutationSender)
					FieldType.Integer -> RenderIntegerField(field as FieldState.IntegerState, mutationSender)
					FieldType.Index -> RenderIndexField(field as FieldState.IndexState, mutationSender)
					// Paragraphs get no sender, so from here they cannot send updates.
					FieldType.Paragraph -> RenderParagraph(field as FieldState.ParagraphState)
					FieldType.SingleSelect -> RenderSelect(field as FieldState.SingleSelectState, mutationSender)
					FieldType.MultiSelect -> RenderMultiSelect(field as FieldState.MultiSelectState, mutationSender)
					FieldType.ParagraphMultiline -> RenderTextArea(field as FieldState.TextAreaState, mutationSender)
					FieldType.String -> RenderTextField(field as FieldState.TextState, mutationSender)
					FieldType.Timestamp -> RenderDateField(field as FieldState.DateState, mutationSender)
					FieldType.TimestampTime -> RenderDateTimeField(field as FieldState.DateTimeState, mutationSender)
					FieldType.Gps -> RenderGpsField(field as FieldState.GpsState, mutationSender)
					FieldType.Signature -> RenderSignatureField(field as FieldState.SignatureState, mutationSender)
					FieldType.SinglePhoto -> RenderSinglePhotoField(field as FieldState.PhotoState, mutationSender)
					FieldType.MultiplePhoto -> RenderMultiplePhotoField(field as FieldState.MultiPhotoState, mutationSender)
					FieldType.BarcodeScanner -> RenderBarcodeScannerField(field as FieldState.BarcodeState, mutationSender)
				}
			}
		}
	}
}
