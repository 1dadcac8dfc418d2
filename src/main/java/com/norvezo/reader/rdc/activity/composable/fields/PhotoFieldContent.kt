/*
 * Renders a photo form field as a composable function object whose inputs are all fixed in the
 * constructor. It draws a title row first. Below that is a centred, padded column with an optional
 * read-only image pager, the photo button and an optional warning. A note row comes last. Because
 * the class implements @Composable () -> Unit, an instance can be passed wherever a composable
 * lambda is expected.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.domain.ILocalImage
import com.norvezo.ui.containers.FormLocalImagePager

class PhotoFieldContent(
    private val title: String,
    private val enabled: Boolean,
    private val images: List<ILocalImage>,
    private val label: String,
    private val description: String,
    private val onClick: () -> Unit,
    private val showWarning: Boolean,
    private val note: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlignStartHz(padding = 0.dp) {
            Title(title, enabled)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // When the image list is empty, the pager is skipped and only the button and any
            // warning show.
            if(images.isNotEmpty()){
                // The pager is read-only: editing is off, image clicks have no handler, and the
                // delete and overlay lambdas are empty.
                FormLocalImagePager(
                    images = images,
                    isEditable = false,
                    maxImageHeight = 180.dp,
                    onImageClicked = null,
                    onDeleteClicked = {
                    },
                    overlay = {
                    }
                )
            }
            // The button is always shown, whether or not there are images, and it calls onClick
            // unchanged.
            PhotoButton(
                label = label,
                description = description,
                onClick = onClick,
            )
            // The explanation and its more-info dialog appear only when showWarning is true.
            if(showWarning) {
                RenderImageUploadedExplanationTextWithMoreInfoDialog()
            }
        }
        // This row sits outside the column, so it does not get the column's 16dp/10dp padding. The
        // note is drawn even when the string is empty.
        AlignStartHz {
            Text(note)
        }
    }
}
