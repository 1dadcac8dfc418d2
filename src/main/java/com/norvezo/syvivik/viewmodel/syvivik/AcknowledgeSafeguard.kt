/*
 * A FormContentAction with no data; being a data object, it has exactly one instance.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object AcknowledgeSafeguard : SyviVikAction.FormContentAction()
