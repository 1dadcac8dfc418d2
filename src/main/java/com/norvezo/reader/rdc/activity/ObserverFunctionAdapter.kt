/*
 * Adapts a Kotlin function to an androidx Observer and passes each onChanged value to it.
 */
package com.norvezo.reader.rdc.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T)->Unit): Observer<T>, FunctionAdapter {
  override fun onChanged(t: T) = function(t)
  override fun getFunctionDelegate(): Function<*> = function
  /**
   * Equality and hashing follow the wrapped function, so two adapters around the same function
   * compare equal.
   */
  override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  override fun hashCode() = getFunctionDelegate().hashCode()
}
