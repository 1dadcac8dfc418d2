/*
 * Renders a signature field as a 240dp bordered box with an action row and an error text below it.
 * While the value is being edited, the box holds a drawing pad. Otherwise it holds the stored
 * image with a fading overlay on top. Once the pad reports its adapter through onReady, that
 * adapter is kept in remembered state. From there it is handed to the field state for observation,
 * read back when strokes are signed, cleared or saved, and passed to saveSignature. Edits return
 * to the field through updateSignature, while a reset also sends a factory-built value through the
 * pipeline.
 */
package com.norvezo.reader.rdc.activity.composable.fields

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
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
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

import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.activity.utils.RdcValuePipeline
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.SignatureValue

import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView

/**
 * Implements the composable function type, so an instance can be passed wherever composable
 * content is expected; each call draws the field from the constructor's state objects.
 */
private class SignatureFieldContent(
    private val signatureState : FieldState.SignatureFieldState,
    private val errorState : State<String>,
    private val signatureValueState : State<SignatureValue>,
    private val signatureLength : State<Int>,
    private val pipeline: RdcValuePipeline
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Starts as null and is set only by the pad's onReady callback, so until then no observation
    // starts and signed strokes are not forwarded.
    val padAdapter: MutableState<SignaturePadAdapter?> = remember { mutableStateOf(null) }
    // Keyed on the field id and the adapter, so observation starts once per field rather than on
    // every recomposition; a new id or a new adapter restarts it.
    padAdapter.value?.let { signaturePadAdapter ->
      LaunchedEffect(signatureState.id, signaturePadAdapter) {
        signatureState.apply {
          observeSignature(signaturePadAdapter)
        }
      }
    }

    Box(
      modifier = Modifier
        .requiredHeight(240.dp)
        .fillMaxWidth()
        .border(Dp.Hairline, Color.Black),
      contentAlignment = Alignment.TopStart
    ) {

      // The value must be non-null here; the !! throws otherwise.
      val signatureValue = signatureValueState.value!!
      // Remembered inside the box; it becomes true while the photo preview is open and false once
      // it is dismissed, which controls the overlay below.
      val photoPreview = remember { mutableStateOf(false) }

      // Editing shows the drawing pad; any other state shows the stored image.
      if (signatureValue.isActiveEditing) {

        Column(
          Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // onSigned forwards the adapter's current signature only once the adapter is known, and
          // onClear stores null.
          SignaturePadView(
            modifier = Modifier,
            penMinWidth = 2.dp,
            penMaxWidth = 7.dp,
            penColor = Color.Black,
            onSigned = {
              padAdapter.value?.let { signatureState.updateSignature(it.signature) }
            },
            onClear = {
              signatureState.updateSignature(null)
            },
            onReady = { signaturePadAdapter ->
              padAdapter.value = signaturePadAdapter
            }
          )
        }

      } else {

        Column(
          Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Outside editing, a stored value is required; the !! throws if there is none.
          val existingValue = signatureValue.existingValue!!
          val observePhotoUploadState = signatureState.observePhotoUploadedAsState()

          PhotoImage(
            rdcImage = existingValue,
            observePhotoUploadState = observePhotoUploadState,
            onPreviewCallback = { photoPreview.value = true },
            onPreviewDismissed = { photoPreview.value = false },
          )
        }
      }

      // Declared after the content, so it is drawn above it in the Box; the bottom arrangement
      // pins the divider and label to the lower edge.
      Column(
        Modifier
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

        // A blank label draws nothing beneath the divider.
        if (signatureState.fieldContext.label.isNotBlank()) {
          AlignCenterHz {
            SignatureLabel(signatureState)
          }
        }
      }

      // The overlay shows only for a stored image with no preview open, and fades in and out as
      // either condition changes.
      AnimatedVisibility(
          visible = (!signatureValue.isActiveEditing && !photoPreview.value),
          enter = fadeIn(),
          exit = fadeOut()) {
         SignatureVisibilityContent()
      }
    }

    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {

      val signatureStateHolder = signatureValueState.value
      // Unlike inside the box, a null value is treated here as not editing, which shows the reset
      // button.
      val isSignatureBeingEdited = signatureStateHolder?.isActiveEditing ?: false
      if (isSignatureBeingEdited) {

        // Saving and clearing are only enabled once the signature is long enough
        val isSignatureValid = signatureLength.value > 30
        // launchWhenCreated starts the save only once this lifecycle is at least CREATED, and
        // suspends it while the lifecycle is below that state.
        val coroutineScope = LocalLifecycleOwner.current.lifecycleScope
        val onSaveClicked: () -> Unit = {
          coroutineScope.launchWhenCreated {
            saveSignature(padAdapter, signatureState, pipeline)
          }
        }

        IconButton(
            onClick = onSaveClicked,
            enabled = isSignatureValid) {
          ConfirmIcon(isSignatureValid)
        }

        // Wipes the strokes on the pad, if it has reported ready, and always resets the stored
        // signature to null.
        val onClearClicked = {
          padAdapter.value?.clear()
          signatureState.updateSignature(null)
        }

        IconButton(
            onClick = onClearClicked,
            enabled = isSignatureValid) {
          ClearIcon(isSignatureValid)
        }

      } else {

        Row(Modifier
          .fillMaxWidth(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.Top) {

          // Clears the signature, then sends the value that updateFactory builds from Uri.EMPTY
          // through the pipeline.
          val onReset = {
            signatureState.updateSignature(null)

            pipeline.send(
              signatureState.updateFactory(Uri.EMPTY))
          }

          IconButton(
              onClick = onReset) {
            ResetIcon()
          }
        }
      }
    }
    // Drawn on every call, below the button row, with the current error string.
    RdcLabels.ErrorText(errorState.value)
  }
}
