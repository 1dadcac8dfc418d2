package com.norvezo.syvivik.viewmodel.configuration

/**
 * New-meter event sent when the replacement photo flow was cancelled.
 */
data object PhotoCancelled : ItronConfigEvent
