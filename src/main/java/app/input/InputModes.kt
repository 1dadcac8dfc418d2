/*
 * Exposes InputMode.Touch and InputMode.Keyboard as read-only properties of an instance.
 */
package app.input

class InputModes {
    val Touch: InputMode
        get() = InputMode.Touch

    val Keyboard: InputMode
        get() = InputMode.Keyboard
}
