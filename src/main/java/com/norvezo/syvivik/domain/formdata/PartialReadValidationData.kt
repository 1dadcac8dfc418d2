/*
 * Serializable holder for required actions and validation error names, where each list defaults to
 * empty if it is absent.
 */
package com.norvezo.syvivik.domain.formdata

import kotlinx.serialization.Serializable

@Serializable
data class PartialReadValidationData(val requiredActions: List<PartialReadRequiredActionName> = listOf(),
                                     val validationErrorNames: List<String> = listOf())
