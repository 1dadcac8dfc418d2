package com.norvezo.syvivik.viewmodel.configuration

/**
 * New-meter event asking to take and review a photo of the meter being replaced.
 */
data object TakeReplacementPhoto : ItronConfigEvent
