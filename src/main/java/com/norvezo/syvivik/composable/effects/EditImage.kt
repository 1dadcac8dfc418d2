/*
 * Wraps an ILocalImage as an ActivityLaunchingEffect whose equality follows the image's equals.
 */
package com.norvezo.syvivik.composable.effects

import com.norvezo.domain.ILocalImage

data class EditImage(val imageModel: ILocalImage) : ActivityLaunchingEffect
