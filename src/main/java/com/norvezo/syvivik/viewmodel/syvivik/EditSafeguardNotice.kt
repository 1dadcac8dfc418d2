/*
 * A single-instance SyviVikAction with no fields, not a FormContentAction.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object EditSafeguardNotice : SyviVikAction()
