package listeners

/**
 * Something that hands out change callbacks and can drop all of them at once (for example when its
 * screen goes away).
 */
interface ListenersOwner {
    fun removeAllListeners()
}
