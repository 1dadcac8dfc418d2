/*
 * Singleton SyviVikAction.FormContentAction with no fields, so every use refers to one instance.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object ConfigureRadianMeter : SyviVikAction.FormContentAction()
