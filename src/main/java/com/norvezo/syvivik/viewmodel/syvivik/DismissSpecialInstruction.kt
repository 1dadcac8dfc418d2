/*
 * Form content action with no data; the data object supplies equals and toString.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object DismissSpecialInstruction : SyviVikAction.FormContentAction()
