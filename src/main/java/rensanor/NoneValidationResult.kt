/*
 * Shared result for the no-error case; isError is always false.
 */
package rensanor

data object NoneValidationResult : ValidationResult() {
    override fun isError() = false

}
