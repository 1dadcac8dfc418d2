/*
 * A parameterless SyviVikAction that sits outside the FormContentAction group.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object DismissUnsavedWorkWarning : SyviVikAction()
