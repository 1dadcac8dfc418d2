package com.norvezo.syvivik.viewmodel.configuration

/**
 * New-meter event asking to pick the replacement photo from the gallery.
 */
data object PickReplacementPhotoFromGallery : ItronConfigEvent
