/*
 * Payload-free FormContentAction, a single shared instance compared by type.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object DismissSecureInfoPasswordDialog : SyviVikAction.FormContentAction()
