package com.norvezo.reader.rdc.activity.composable.fields

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.SignatureValue
import events.EventPipeline
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView
import widgets.AlignCenterHz
import widgets.FieldTexts

class RenderSignatureFieldContent(
	val fieldState: FieldState.SignatureFieldState,
	val errorMessage: State<String?>,
	val signatureValue: State<SignatureValue?>,
	val attemptCount: State<Int>,
	val pipeline: EventPipeline,
) {

	@Composable
	fun invoke() {
		// signaturePadAdapterState used to manage signature drawing
		val signaturePadAdapterState = remember { mutableStateOf<SignaturePadAdapter?>(null) }
		// Runs once the pad reports ready, and again only if the field id or the pad's adapter
		// changes, so a stored signature is loaded into each pad once rather than on every
		// recomposition.
		signaturePadAdapterState.value?.let { signaturePadAdapter ->
			LaunchedEffect(fieldState.id, signaturePadAdapter) {
				// If a signature is available, update the signaturePadAdapter with it
				fieldState.signature?.let { signaturePadAdapter.setSignature(it) }
			}
		}
		Box(
			modifier = Modifier
				.requiredHeight(240.dp)
				.fillMaxWidth()
				.border(Dp.Hairline, Color.Black),
			contentAlignment = Alignment.TopStart
		) {
			// Assumes a value is always present here; a null value throws, although the button row
			// below handles null.
			val currentValue = signatureValue.value!!
			// If we should be editing, show the signature pad, else show the existing value
			if (currentValue.isActiveEditing) {
				Column(
					modifier = Modifier.fillMaxSize(),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					SignaturePadView(
						penMinWidth = 2.dp,
						penMaxWidth = 7.dp,
						penColor = Color.Black,
						onReady = { signaturePadAdapterState.value = it },
						onSigned = { fieldState.signature = signaturePadAdapterState.value?.getSignature() },
						onClear = { fieldState.signature = null }
					)
				}
			}
			// Declared outside the branch so the loaded flag keeps its slot in both modes and the
			// spinner below can read it.
			val photoLoaded = remember { mutableStateOf(false) }
			if (!currentValue.isActiveEditing) {
				Column(
					modifier = Modifier.fillMaxSize(),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					// Outside editing mode an existing value is required; null throws.
					PhotoImage(
						currentValue.existingValue!!,
						fieldState.observePhotoUploadedAsState(),
						{ photoLoaded.value = true },
						{ photoLoaded.value = false }
					)
				}
			}
			// Show a divider and, if there is one, the label along the bottom of the signature box
			Column(
				modifier = Modifier
					.padding(bottom = 0.dp)
					.fillMaxSize(),
				verticalArrangement = Arrangement.Bottom,
				horizontalAlignment = Alignment.Start
			) {
				Divider(
					modifier = Modifier.fillMaxWidth(),
					thickness = 1.dp,
					color = Color.Gray
				)
				if (!fieldState.fieldContext.label.isBlank()) {
					AlignCenterHz {
						Text(text = fieldState.fieldContext.label)
					}
				}
			}
			// Shown over the existing signature until its image has loaded
			AnimatedVisibility(
				visible = (!currentValue.isActiveEditing && !photoLoaded.value),
				enter = fadeIn(),
				exit = fadeOut()
			) { CircularProgressIndicator() }
		}
		// Save and clear buttons while editing, else a button to remove the signature
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.Top
		) {
			signatureValue.value?.takeIf { it.isActiveEditing }?.let {
				// Save and clear stay disabled until the count exceeds 30, so 30 keeps them off
				// and 31 turns them on.
				val enabled = attemptCount.value > 30
				val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
				// The click handler is remembered per scope, field and pipeline; the adapter is
				// read from state when clicked, so a later pad still gets saved.
				IconButton(
					onClick = remember(lifecycleScope, fieldState, pipeline) {
						{
							lifecycleScope.launch {
								saveBitmapAndUpdate(
									signaturePadAdapterState = signaturePadAdapterState,
									signatureState = fieldState,
									pipeline = pipeline
								)
							}
						}
					},
					enabled = enabled
				) {
					Icon(
						imageVector = Icons.Filled.Save,
						contentDescription = "Save signature",
						tint = if (enabled) Color.Red else Color.Black
					)
				}
				IconButton(
					onClick = remember(fieldState) {
						{
							signaturePadAdapterState.value?.clear()
							fieldState.signature = null
						}
					},
					enabled = enabled
				) {
					Icon(
						imageVector = Icons.Filled.ClearAll,
						contentDescription = "Clear signature",
						tint = if (enabled) Color.Red else Color.Black
					)
				}
			} ?: run {
				// Also shown when the signature value is null, not only outside editing mode.
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.Top
				) {
					IconButton(
						onClick = remember(fieldState, pipeline) {
							{ fieldState.removeSignature(pipeline) }
						}
					) {
						Icon(
							imageVector = Icons.Filled.RemoveCircle,
							contentDescription = "Remove signature"
						)
					}
				}
			}
		}
		// Error message if there is one
		FieldTexts.ErrorText(errorMessage.value)
	}
}

// Saves the signature pad's bitmap as a JPEG file and updates the field with it
private suspend fun saveBitmapAndUpdate(
	signaturePadAdapterState: MutableState<SignaturePadAdapter?>,
	signatureState: FieldState.SignatureFieldState,
	pipeline: EventPipeline
) {
	// The bitmap is taken before switching to the IO dispatcher; only the JPEG write runs off the
	// calling thread.
	val bitmap = signaturePadAdapterState.value?.getSignatureBitmap()
	val file = signatureState.createSignatureFile()
	val didSave = withContext(Dispatchers.IO) {
		bitmap?.let {
			// A write that throws or that compress reports as failed counts as not saved, instead of
			// failing the coroutine.
			runCatching {
				FileOutputStream(file).use { fos ->
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
				}
			}.getOrDefault(false)
		} ?: false // If we have no bitmap, we can't save it, so report false
	}
	// The field is updated only when a bitmap existed and the write succeeded; the file is created
	// either way.
	if (didSave) {
		signatureState.onSignatureSaved(Uri.fromFile(file), pipeline)
	}
}
