package core.ui.constraints

/**
 * Model for defining input field constraints
 */
data class InputConstraint(
    val length: Int
)
