/*
 * Reports whether a count is positive; zero or negative gives false.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

internal class OnBeginCollectingPredicate {
    suspend operator fun invoke(count: Int): Boolean = count > 0
}
