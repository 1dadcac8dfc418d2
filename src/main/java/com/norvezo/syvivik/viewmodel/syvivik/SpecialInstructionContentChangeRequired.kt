package com.norvezo.syvivik.viewmodel.syvivik

/**
 * The special-instruction editor was confirmed: [specialInstruction] becomes the meter's saved
 * special instruction and the editor closes.
 */
data class SpecialInstructionContentChangeRequired(val specialInstruction: String) : SyviVikAction.FormContentAction()
