/*
 * A stateless FormContentAction; every use refers to the same single instance.
 */
package com.norvezo.syvivik.viewmodel.syvivik

data object AcknowledgeSpecialInstruction : SyviVikAction.FormContentAction()
