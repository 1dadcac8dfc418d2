package com.norvezo.syvivik.viewmodel.syvivik

/**
 * The safeguard-notice editor was confirmed: [safeguardNotice] becomes the meter's saved safeguard
 * notice and the editor closes.
 */
data class SafeguardNoticeContentChangeRequired(val safeguardNotice: String) : SyviVikAction.FormContentAction()
