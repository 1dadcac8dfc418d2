package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Extends SyviVikAction directly, not FormContentAction like the other dismissal actions.
 */
data object DismissSurveyWarning : SyviVikAction()
