package events

/**
 * Hands one event to its consumer: the form fields send their updates through it
 * (FieldMutationSender passes each one on to the view model).
 */
interface EventSender<in T> {
    fun send(event: T)
}
