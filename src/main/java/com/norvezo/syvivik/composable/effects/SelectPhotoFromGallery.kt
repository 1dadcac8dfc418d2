/*
 * ActivityLaunchingEffect data class whose only property is the Int mid.
 */
package com.norvezo.syvivik.composable.effects

data class SelectPhotoFromGallery(val mid: Int): ActivityLaunchingEffect
