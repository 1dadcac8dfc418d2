/*
 * Singleton FormContentAction with no fields, the counterpart of DismissSecureInfoPasswordDialog.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object ShowSecureInfoPasswordDialog : SyviVikAction.FormContentAction()
