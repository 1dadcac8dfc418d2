package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Extends SyviVikAction directly, not FormContentAction like the other dismiss actions.
 */
data object DismissMaxAttemptsSkip : SyviVikAction()
