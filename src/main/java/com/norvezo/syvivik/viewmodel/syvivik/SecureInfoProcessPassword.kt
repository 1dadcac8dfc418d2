/*
 * Form content action with no payload; the password it handles is not carried here.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object SecureInfoProcessPassword : SyviVikAction.FormContentAction()
