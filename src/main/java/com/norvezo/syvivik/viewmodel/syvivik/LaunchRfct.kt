package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Send this to open up the RFCT screen for a particular meter.
 */
data object LaunchRfct : SyviVikAction()
