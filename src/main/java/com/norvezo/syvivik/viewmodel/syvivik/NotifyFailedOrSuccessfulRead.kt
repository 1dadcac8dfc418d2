/*
 * A single form content action with no fields, for either read outcome.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object NotifyFailedOrSuccessfulRead : SyviVikAction.FormContentAction()
