/*
 * Declares a single field-less SyviVikAction instance; as a data object, it compares equal only to
 * itself.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object PhotoCaptureCancelled : SyviVikAction()
