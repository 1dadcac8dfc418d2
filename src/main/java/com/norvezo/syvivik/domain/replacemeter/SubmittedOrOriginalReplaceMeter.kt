/*
 * Carries the values for replacing one meter: a required identifier, reason and serial, nullable
 * brand, model, size, location and format ids, and a nullable register input.
 */
package com.norvezo.syvivik.domain.replacemeter

import com.norvezo.syvivik.domain.validation.SubmittedForm

data class SubmittedOrOriginalReplaceMeter(
    val originalMeterIdentifier: Int,
    val reasonForReplacement: String,
    val serial: String,
    val brandId: Int?,
    val modelId: Int?,
    val sizeId: Int?,
    val locationId: Int?,
    val formatId: Int?,
    val index: SubmittedForm.RegisterInput?
)
