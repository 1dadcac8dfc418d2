/*
 * A singleton read event that carries no data.
 */
package app.selnotec

object Idle : ReadEvent()
