/*
 * Keeps a cursor (leg index, step index) over a DirectionsRoute's legs and steps. next and
 * peekNext look one step ahead and cross to step 0 of the following leg when the current leg has
 * no further step. previous looks one step back and crosses to the last step of the preceding leg.
 * reset jumps to an explicit position. These moves change the indices only when the target step
 * exists, so a refused move returns null and leaves the cursor where it was.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import app.navigation.route.RouteLeg

class RouteProgressTracker {
    companion object {
        /**
         * Returns null rather than throwing when either index is out of range or the leg has no
         * steps.
         */
        fun DirectionsRoute.get(legIndex: Int, stepIndex: Int): LegStep? {
            return legs.getOrNull(legIndex)?.steps?.getOrNull(stepIndex)
        }
    }

    private val route: DirectionsRoute
    private val legs: List<RouteLeg>

    var currentLegIndex: Int
        private set
    var currentStepIndex: Int
        private set

    /**
     * The copy shares the same route but moves its own indices independently.
     */
    constructor(other: RouteProgressTracker) : this(
        currentLegIndex = other.currentLegIndex,
        currentStepIndex = other.currentStepIndex,
        directionsRoute = other.route
    )

    constructor(currentLegIndex: Int = 0, currentStepIndex: Int = 0, directionsRoute: DirectionsRoute) {
        // Negative indices are clamped to 0. Indices past the end are kept as given, and
        // currentStep then returns null.
        this.currentLegIndex = currentLegIndex.coerceAtLeast(0)
        this.currentStepIndex = currentStepIndex.coerceAtLeast(0)
        this.route = directionsRoute
        this.legs = directionsRoute.legs
    }

    private fun progressToStep(progress: Boolean): LegStep? {
        var newLegIndex = currentLegIndex
        var newStepIndex = currentStepIndex + 1
        val currentLeg = legs.getOrNull(newLegIndex)
        var newLegStep = currentLeg
            ?.steps
            ?.getOrNull(newStepIndex)

        // If there is no next step in the current leg then move onto the next
        if (newLegStep == null && currentLeg != null) {
            newLegIndex = currentLegIndex + 1

            val nextLeg = legs.getOrNull(newLegIndex)
            if (nextLeg != null) {
                newStepIndex = 0
                newLegStep = nextLeg.steps
                    ?.getOrNull(newStepIndex)
            }
        }

        // With progress false this is a peek: the same step is returned, but the cursor stays put.
        if (progress && newLegStep != null) {
            currentLegIndex = newLegIndex
            currentStepIndex = newStepIndex
        }

        return newLegStep
    }

    fun currentStep(): LegStep? =
        route.get(currentLegIndex, currentStepIndex)

    fun next(): LegStep? =
        progressToStep(true)

    fun peekNext(): LegStep? =
        progressToStep(false)

    fun previous(): LegStep? {
        var newLegIndex = currentLegIndex
        var newStepIndex = currentStepIndex - 1

        val currentLeg = legs.getOrNull(currentLegIndex)
        var newStep = currentLeg
            ?.steps
            ?.getOrNull(newStepIndex)

        // At step 0 the index -1 misses, so the cursor crosses to the previous leg. From leg 0
        // that leg index is -1, the result is null and nothing moves.
        if (newStep == null && currentLeg != null) {
            newLegIndex = currentLegIndex - 1
            newStep = legs.getOrNull(newLegIndex)
                ?.steps
                ?.let {
                    // A leg with an empty step list gives lastIndex -1, which getOrNull turns into
                    // null, so the move is refused.
                    val lastIndex = it.size - 1
                    newStepIndex = lastIndex
                    it.getOrNull(lastIndex)
                }
        }

        if (newStep != null) {
            currentLegIndex = newLegIndex
            currentStepIndex = newStepIndex
        }

        return newStep
    }

    /**
     * Returns whether the target step exists; on false the cursor is unchanged.
     */
    fun reset(newLegIndex: Int, newStepIndex: Int): Boolean {
        val newStep = route.get(newLegIndex, newStepIndex)

        return (newStep != null).also {
            if (it) {
                currentLegIndex = newLegIndex
                currentStepIndex = newStepIndex
            }
        }
    }
}
