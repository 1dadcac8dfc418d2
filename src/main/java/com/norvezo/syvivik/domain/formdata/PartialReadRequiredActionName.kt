/*
 * Serializable names of actions that PartialReadValidationData can list as required.
 */
package com.norvezo.syvivik.domain.formdata

import kotlinx.serialization.Serializable

@Serializable
enum class PartialReadRequiredActionName {
    Comment,
    Photo,
    RegisterComment,
    Workflow,
    ConditionalSurvey;
}
