/*
 * A FormContentAction without fields, so it compares equal only to itself.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object CancelRadioRead : SyviVikAction.FormContentAction()
