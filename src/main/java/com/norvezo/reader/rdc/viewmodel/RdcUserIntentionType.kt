/*
 * Enumerates five kinds of user intention as plain constants without fields or behavior.
 */
package com.norvezo.reader.rdc.viewmodel

enum class RdcUserIntentionType{
    SaveSurvey,
    Cancel,
    FailureWithErrorAcknowledgement,
    MutateField,
    CancellationDecision
}
