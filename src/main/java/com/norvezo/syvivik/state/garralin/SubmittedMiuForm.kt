/*
 * Captures the values a user entered in an MIU replacement form.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.domain.garralin.RensaNorSection
import app.miu.MiuSpec

data class SubmittedMiuForm(
    val reasonForReplacement: String,
    val miuSerialData: MiuSpec,
    val rensaNorSection: RensaNorSection,
    val manuallyEnteredIndex: String,
    val requestEyeballIndex: Boolean
) {
    /**
     * Checks only the three text values; for example, a form that only sets requestEyeballIndex
     * gives false.
     */
    fun hasChanges() = (
            reasonForReplacement.isNotBlank() ||
                miuSerialData.printMiu().isNotBlank() ||
                manuallyEnteredIndex.isNotBlank()
            )
}
