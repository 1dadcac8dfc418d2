/*
 * A stateless singleton SyviVikAction, with data-object equality and toString.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object RequestMeterReplacement : SyviVikAction()
