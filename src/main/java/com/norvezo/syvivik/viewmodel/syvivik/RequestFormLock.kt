/*
 * Stateless form content action with no arguments, matched by type alone.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object RequestFormLock : SyviVikAction.FormContentAction()
