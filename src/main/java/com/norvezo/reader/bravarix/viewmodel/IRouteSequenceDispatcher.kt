/*
 * Contract for pushing route sequence invalidations and recording the selected id.
 */
package com.norvezo.reader.bravarix.viewmodel

interface IRouteSequenceDispatcher {
    suspend fun dispatchInvalidationAction(action: RouteSequenceAction)
    fun updateSelectedId(selectedId: Int)
}
