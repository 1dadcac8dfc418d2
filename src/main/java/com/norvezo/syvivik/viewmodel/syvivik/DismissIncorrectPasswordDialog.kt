/*
 * Marks the user dismissing the incorrect-password dialog, as a form-content action.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object DismissIncorrectPasswordDialog : SyviVikAction.FormContentAction()
