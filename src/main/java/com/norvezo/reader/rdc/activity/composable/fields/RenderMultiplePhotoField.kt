/*
 * Renders photo-capture form fields in Compose. Multi-photo and single-photo field states are
 * observed, and their stored URIs are turned into temporary local images. Both kinds of field then
 * feed one shared layout that shows a label, thumbnails, a capture button and any error. Tapping
 * the button only hands the originating field state back through the caller's callback; no photo
 * is taken here. Only the single-photo path reads the upload status, which can add a tappable
 * "Photo Uploaded" note that opens an explanatory dialog.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.domain.ILocalImage
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.theme.semantics.debugSemantics
import layouts.AlignStartVl
import photo.MultiPhotoValue
import photo.PhotoValue
import resources.Strings

@Composable
fun RenderMultiplePhotoField(multiPhotoState: FieldState.PhotosState,
                             onPhotoRequested: (FieldState.PhotosState) -> Unit) {

    //1. observe the multi-photo state and its error
    val selectedItemsState = multiPhotoState.observeAsState()
    val errorAsState = multiPhotoState.observeErrorAsState()

    //2. convert dom models to view models
    val photoList = MultiPhotoValue.orEmpty(selectedItemsState.value)

    // Each stored photo URI becomes a temporary local image, with the same false flag the
    // single-photo path passes.
    photoList.photoUris.map { ILocalImage.buildTempImage(it.asUri, false) }
        .run {
            // imagesUploaded is fixed to false, so the uploaded note in RdcPhotoField never
            // appears for multi-photo fields. The wrapping lambda lets the shared layout stay
            // unaware of the state type while the handler still receives this field's state.
            RdcPhotoField(
                label = multiPhotoState.fieldContext.label,
                required = multiPhotoState.fieldContext.isRequired,
                fieldKey = multiPhotoState.id,
                photos = this,
                takePhotoText = stringResource(id = Strings.rdc_take_photo),
                error = errorAsState.value,
                imagesUploaded = false,
                onPhotoRequested = { onPhotoRequested(multiPhotoState) })
        }
}

@Composable
fun RenderSinglePhotoField(
    state: FieldState.PhotoState,
    onPhotoRequested: (FieldState.PhotoState) -> Unit
) {
    val selectedItemsState = state.observeAsState()
    val errorAsState = state.observeErrorAsState()

    val photoValue: PhotoValue? = selectedItemsState.value

    // With no value the list is empty and RdcPhotoField skips the thumbnail row entirely;
    // otherwise it holds exactly one image.
    val photos = photoValue?.let { listOf(ILocalImage.buildTempImage(it.asUri, false)) } ?: emptyList()

    // Once a photo exists, the button offers to take another instead of the first photo.
    val takePhotoText = if(photoValue != null){
            stringResource(id = Strings.rdc_take_another_photo)
        } else {
            stringResource(id = Strings.rdc_take_photo)
    }

    val errorMessage = errorAsState.value
    val uploadState = state.observePhotoUploadedAsState()
    // Only the UPLOADED status shows the note; any other status, including a null value, leaves it
    // hidden.
    val photoUploaded = uploadState.value == FieldState.PhotoState.PhotoUploadState.UPLOADED

    RdcPhotoField(
        label = state.fieldContext.label,
        required = state.fieldContext.isRequired,
        fieldKey = state.id,
        photos = photos,
        takePhotoText = takePhotoText,
        error = errorMessage,
        imagesUploaded = photoUploaded,
        onPhotoRequested = { onPhotoRequested(state) }
    )
}

/**
 * Shared layout for both photo fields. It takes everything it shows as parameters, so it redraws
 * from the callers' observed states rather than tracking photos itself.
 */
@Composable
fun RdcPhotoField(
    label: String,
    required: Boolean,
    fieldKey: String,
    photos: List<ILocalImage>,
    takePhotoText: String,
    error: String?,
    imagesUploaded: Boolean,
    onPhotoRequested: () -> Unit
) {

    AlignStartVl {
        // The uploaded note is placed above the label, outside the thumbnail content.
        if(imagesUploaded) RenderImageUploadedExplanationTextWithMoreInfoDialog()

        Lbl(text = label, required = required)
        Content(topSpacer = 12.dp, bottomSpacer = 12.dp) {
            //photo thumbnails row
            if (photos.isNotEmpty()) {
                Horizontal(space = 10.dp) {
                    // Images marked for deletion are dropped before drawing. If every image is
                    // marked, the row is still composed but stays empty, because only an empty
                    // list skips it. The thumbnails get a no-op delete action.
                    photos
                        //only display non-deleted images
                        .filter { !it.isMarkedForDeletion }
                        .forEach { image ->
                            SnapshotThumbnail(
                                imageUris = listOf(image.uri),
                                modifier = Modifier.size(100.dp),
                                displayAsSquare = true,
                                deleteIconFunction = {}
                            )
                        }
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The key is prefixed twice: here with "B: " and in PhotoButton with "BTN: ", so
            // fieldKey "photo1" gives the description "BTN: B: photo1".
            PhotoButton(
                text = takePhotoText,
                contentDescription = "B: $fieldKey"
            ) {
                onPhotoRequested()
            }
        }

        // Errors receives the possibly null error together with the field key.
        Errors(error, fieldKey)

    }
}

@Composable
fun PhotoButton(
    text:String,
              contentDescription: String,
              onClick: () -> Unit) {
    // The content description is attached through debugSemantics rather than the plain semantics
    // modifier.
    Button(
        onClick = onClick,
        modifier = Modifier
            .debugSemantics { this.contentDescription = "BTN: $contentDescription" }
    ) {
        Text(text = text)
    }
}


@Composable
fun RenderImageUploadedExplanationTextWithMoreInfoDialog(){
    //flag for dialog to be shown
    val moreInfoDialog = remember { mutableStateOf(false) }

    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // A tap anywhere on the full-width row opens the dialog, not just a tap on the icon.
            moreInfoDialog.value = true
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //message image uploaded
        Text(
            text = "Photo Uploaded",
            fontSize = 12.sp,
            color = Color.Gray,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            modifier = Modifier.size(18.dp),
            imageVector = Icons.Filled.Info,
            contentDescription = "More Info",
            tint = Color.Gray,
        )
    }


    // The dialog exists only while the flag is true; both dismissing and pressing OK reset the
    // flag, which removes the dialog on the next recomposition.
    if(moreInfoDialog.value) {
        AlertDialog(
            onDismissRequest = { moreInfoDialog.value = false },
            confirmButton = {
                TextButton(onClick = { moreInfoDialog.value = false }) {
                    Text(text = "OK")
                }
            },
            title = {
                Text(text = "Photo Uploaded")
            },
            //text explanation
            text = {
                Text(text = "The Photo has been uploaded to the cloud. " +
                        "No further action is required")
            },
            containerColor = Color.White
        )
    }
}
