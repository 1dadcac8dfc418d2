/*
 * A singleton Float callback that accepts any value and does nothing.
 */
package com.patrykandpatrick.vico.core.scroll

internal object ScrollHandler1 : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
