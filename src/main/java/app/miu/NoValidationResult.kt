/*
 * Singleton result meaning nothing was validated, so it is never an error.
 */
package app.miu

data object NoValidationResult: MiuValidationResult()
{
    override val isError get() = false
    override fun toString() = "None"
}
