/*
 * Pairs a value with the function its toString uses and prints a null result as an empty string;
 * wrapList wraps each item the same way.
 */
package com.norvezo.common.utils

class ToStringWrapper<T>(val value: T, val toStringFunction: (T)->String? = { it.toString() }) {
  override fun toString(): String = toStringFunction(value) ?: ""

  companion object {
    fun <T> wrapList(items: Iterable<T>, toStringFunction: (T)->String?): List<ToStringWrapper<T>> =
        items.map { ToStringWrapper(it, toStringFunction) }
  }
}
