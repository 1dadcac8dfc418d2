/*
 * Suspend predicate that reports true only when the given count is positive.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

internal class ActiveCountPredicate : suspend (Int) -> Boolean {
    override suspend fun invoke(activeCount: Int): Boolean = activeCount > 0
}
