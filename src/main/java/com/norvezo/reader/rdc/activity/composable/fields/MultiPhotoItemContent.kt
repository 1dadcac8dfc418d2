package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.reader.rdc.viewmodel.FieldState

private class MultiPhotoItemContent(
	private val items: List<*>,
	private val multiPhotoState: FieldState.PhotosState,
) : @Composable LazyItemScope.(Int) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		// Throws if the list holds anything other than PhotoUriState.
		val item = items[index] as PhotoUriState
		
		// Uploaded means a valid path for this meter that is not among the photos on the device.
		// Keyed on the item, so it is recomputed when the slot shows another photo, but does not
		// follow later changes to the field context.
		val isUploaded =
			remember(item) { mutableStateOf(item.isValidPathForMid(multiPhotoState.fieldContext.mid) && !multiPhotoState.fieldContext.photosOnDeviceForMeter.contains(item.uri)) }
		val imageWidth = 130.dp
		
		Column(
			modifier = Modifier
				.width(imageWidth)
				.requiredHeightIn(min = imageWidth + 50.dp)
				.padding(horizontal = 8.dp),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.Start
		) {
			PhotoImageEntry(
				uri = item.fileName,
				photosUri = multiPhotoState.fieldContext.photosUri,
				isUploaded = isUploaded.value,
				clearUploadedFlag = remember(isUploaded) { ClearUploadedFlagAction(isUploaded) }
			)
			
			if (isUploaded.value) {
				RenderImageUploadedExplanationTextWithMoreInfoDialog()
			}
		}
	}
}
