/*
 * Payload-free singleton action, another SyviVikAction.FormContentAction subtype with a generated
 * equals and toString.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object CloseSafetyMessageEditor : SyviVikAction.FormContentAction()
