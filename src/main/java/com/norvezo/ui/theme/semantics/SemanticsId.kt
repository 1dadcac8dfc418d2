/*
 * Wraps any value as its string form, and equals compares that text with the other object's
 * toString.
 */
package com.norvezo.ui.theme.semantics

class SemanticsId(id: Any? = null) {
    val id: String = id?.toString() ?: ""

    override fun equals(other: Any?) = id == other?.toString().orEmpty()

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = id

}
