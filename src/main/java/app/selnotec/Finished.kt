/*
 * A data-free end-of-read event whose toString gives just "Finished".
 */
package app.selnotec

data object Finished : ReadEvent() {
    override fun toString() = "Finished"
}
