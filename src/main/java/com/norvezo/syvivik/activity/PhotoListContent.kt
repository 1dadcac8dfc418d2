/*
 * Fills a lazy list with one entry per photo, each drawn by ReaderCodeItemContent with the
 * selection state, navigation controller and click callbacks, and adds one fixed entry only when
 * the photo collection is empty.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController

class PhotoListContent(
    private val photos: w9.e,
    private val selectable: Boolean,
    private val selectedState: A2_2,
    private val navController: NavHostController,
    private val onPhotoClick: ReaderCodeSelectionCallbacks,
) : (LazyListScope) -> Unit {

    override operator fun invoke(t: LazyListScope) {
        // With zero photos this call adds nothing, so the fixed entry below becomes the list's
        // only row.
        t.items(
            count          = photos.size,
            itemContent    = composableLambdaInstance(
                key         = 1633055704,
                tracked     = true,
                block       = ReaderCodeItemContent(photos, selectable, selectedState, navController, onPhotoClick),
            ),
        )
        // Shown in place of the list when there are no photos
        if (photos.isEmpty()) {
            t.item(content = GroupSkipComposables2.lambda_665660154)
        }
    }
}
