/*
 * Parameterless FormContentAction singleton; every use refers to the same instance.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object RemovePendingReplacement : SyviVikAction.FormContentAction()
