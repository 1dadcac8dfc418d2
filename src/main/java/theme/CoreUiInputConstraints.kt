/*
 * Holds one InputConstraint for each kind of text field, so the theme can give each field its own
 * length setting in a single value.
 */
package theme

import androidx.compose.runtime.Immutable

@Immutable
data class CoreUiInputConstraints(
    val default: InputConstraint,
    val serialNumber: InputConstraint,
    val comment: InputConstraint,
    val photoComment: InputConstraint,
    val password: InputConstraint,
    val search: InputConstraint,
    val address: InputConstraint,
    val sequence: InputConstraint,
    val meterComment: InputConstraint,
    val phoneNumber: InputConstraint,
    val specialInstruction: InputConstraint,
    val safeguardNotice: InputConstraint,
    val replacementReason: InputConstraint,
    val propertyRef: InputConstraint,
)
