/*
 * Wraps each selected local image in an image-selected action and dispatches it asynchronously
 * through the injected controller, all behind a plain callback.
 */
package com.norvezo.syvivik.composable

import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class ImageSelectedHandler(private val controller: SyviVikController) : (ILocalImage) -> Unit {
    override fun invoke(imageModel: ILocalImage) {
        controller.asynchronouslyDispatch(SyviVikAction.ImageSelectedAction(imageModel))
    }
}
