/*
 * Singleton form content action with no payload, matched by identity.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object DismissSecureInfoDialog : SyviVikAction.FormContentAction()
