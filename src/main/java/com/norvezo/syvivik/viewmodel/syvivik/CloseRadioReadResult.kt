/*
 * Stateless singleton action in the SyviVikAction.FormContentAction family; it carries no data.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object CloseRadioReadResult : SyviVikAction.FormContentAction()
