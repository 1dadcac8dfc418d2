/*
 * Draws a photo-list form field with a label, a horizontal strip of thumbnails, an add button and
 * an error line. Thumbnails come from photosState. Each thumbnail keeps its own upload-failed
 * flag, which decides whether an explanation appears under it and which onError can clear.
 * maxSizeRef holds the largest photo count seen so far, and growth past it scrolls the strip
 * toward its end once. The add button creates an empty file in the app's external pictures folder
 * and launches photoPickerLauncher with a content uri for that file.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri.Companion.orEmpty
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Holds the field's state handles; an instance is called like a function, and invoke is
 * composable, so the call must come from a composition.
 */
internal class RenderMultiplePhotoFieldContent(
    private val photosState: State<MultiPhotoUri?>,
    private val maxSizeRef: Ref.IntRef,
    private val listState: LazyListState,
    private val multiPhotoState: FieldState.PhotosState,
    private val photoPickerLauncher: ManagedActivityResultLauncher<Uri, Pair<Boolean, Uri?>>,
    private val selectedIndexState: State<String?>
) {
    @Composable
    operator fun invoke() {
        AlignStartHz(verticalPadding = 0.dp) {
            RdcLabels.BiggerFormLabel(multiPhotoState.fieldContext.label, multiPhotoState.fieldContext.isRequired)
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                state = listState,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading photosState.value here makes the strip recompose when the photo list
                // changes, with one 130 dp column per uri entry.
                items(photosState.value.orEmpty().photoUris) { item ->
                    val localUploadedStatus = remember(item) {
                        // Computed when the item's slot first composes or shows another item. True when the path
                        // is valid for this meter's mid and the uri is not among the photos on the
                        // device. Later changes to fieldContext do not recompute it.
                        mutableStateOf(item.isValidPathForMid(multiPhotoState.fieldContext.mid) && !multiPhotoState.fieldContext.photosOnDeviceForMeter.contains(item.uri))
                    }
                    Column(
                        modifier = Modifier
                            .width(130.dp)
                            .requiredHeightIn(180.dp)
                            .padding(horizontal = 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // onError is remembered per flag, so recompositions reuse one
                        // ClearUploadedFlagAction for that thumbnail.
                        PhotoImageEntry(
                            photoEntry = item.fileName,
                            imagePath = multiPhotoState.fieldContext.photosUri,
                            isPhotoUploadFailed = localUploadedStatus.value,
                            onError = remember(localUploadedStatus) { ClearUploadedFlagAction(localUploadedStatus) }
                        )
                        // The explanation is tied to the flag, so clearing the flag through
                        // onError also removes the explanation.
                        if (localUploadedStatus.value) {
                            RenderImageUploadedExplanationTextWithMoreInfoDialog()
                        }
                    }
                }
            }
        }

        // The size is read again outside the strip to drive the autoscroll below.
        val listSize = photosState.value.orEmpty().size()

        // scroll to new item programtically if list has grown over longest list size ever seen in this list
        /***       START horizontal autoscroll      ***/
        val density = LocalDensity.current

        @Suppress("LocalVariableName")
        val itemWidthPx = remember {
            with(density) { 146.dp.toPx() }
        }

        if (listSize > 0) {
            // Only growth beyond the recorded maximum scrolls. Example: with a maximum of 3,
            // dropping to 2 and returning to 3 does nothing, while reaching 4 stores 4 and
            // scrolls.
            if (listSize > maxSizeRef.element) {
                maxSizeRef.element = listSize

                // One or two photos still raise the maximum but never scroll.
                if (listSize > 2) {
                    // Keyed on the size, so each new maximum starts a fresh effect.
                    LaunchedEffect(listSize.toString()) {
                        // Taken from the latest layout pass when the effect starts, before the
                        // list has shown the new item.
                        val lastVisibleIndex =
                            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index

                        // One item width is the default when nothing is visible yet or the last
                        // item already shows.
                        var scrollBy = itemWidthPx
                        if (lastVisibleIndex != null) {
                            // increase scrollBy if lastVisibleIndex is far short of end of list
                            var itemsRemaining =
                                (listSize - 1) - lastVisibleIndex
                            // Example: with 10 photos and the last visible index at 4,
                            // itemsRemaining is 9 - 4 = 5, so the strip scrolls by 5 item widths.
                            if (itemsRemaining > 0) {
                                scrollBy = itemWidthPx * itemsRemaining
                            }
                        }
                        // The distance is fixed before this pause, from the layout seen when the
                        // effect began.
                        delay(200)
                        listState.animateScrollBy(
                            scrollBy,
                            tween(durationMillis = 700)
                        )
                    }
                }
            }
        }
        /***       END horizontal autoscroll      ***/

        val context = LocalContext.current
        // Remembered on context, field state and launcher, so the click handler is rebuilt only
        // when one of them changes.
        IconButton(
            onClick = remember(context, multiPhotoState, photoPickerLauncher) {
                {
                    // Files in this app-specific folder need no storage permission.
                    val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    // photoFilename is used as a format pattern that receives the current time in
                    // milliseconds, so taps at different moments get different names.
                    val filename = String.format(multiPhotoState.fieldContext.photoFilename, System.currentTimeMillis())
                    val photoFile = File(root, filename)
                    // The file must exist before FileProvider maps it; createNewFile returns false
                    // without failing if the name is already taken.
                    photoFile.createNewFile()
                    // The authority must match a declared FileProvider, and getUriForFile throws
                    // IllegalArgumentException for a file outside that provider's configured
                    // paths.
                    val uri = FileProvider.getUriForFile(context, "com.norvezo.fileprovider", photoFile)!!
                    // Only the Uri input type matters for launch, and generics are erased at
                    // runtime, so the cast to a Boolean result does not change the call.
                    @Suppress("UNCHECKED_CAST")
                    (photoPickerLauncher as ManagedActivityResultLauncher<Uri, Boolean>).launch(uri)
                }
            }
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null
            )
        }
        AlignStartHz {
            // The field's error line shows the text held in selectedIndexState.
            RdcLabels.ErrorText(selectedIndexState.value)
        }
    }
}
