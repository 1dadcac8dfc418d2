/*
 * Adapts a Throwable callback with any result into one returning Unit.
 */
package app.ui.compose

class ErrorCallbackAdapter(
    val delegate: (Throwable) -> Any?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        delegate.invoke(throwable)
    }
}
