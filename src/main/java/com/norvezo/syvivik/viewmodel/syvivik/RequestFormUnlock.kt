/*
 * Singleton FormContentAction carrying no data, paired by name with RequestFormLock.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object RequestFormUnlock : SyviVikAction.FormContentAction()
