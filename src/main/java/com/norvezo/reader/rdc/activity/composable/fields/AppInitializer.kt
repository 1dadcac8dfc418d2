/*
 * Bundles several unrelated zero-argument actions behind one function object, and the integer kind
 * fixed at construction picks the branch that invoke runs. Most kinds return Unit. The others
 * return a serializer, the shared filtered-meters state or a coroutine dispatcher, request an app
 * restart, or throw.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.common.ReaderApplication
import com.norvezo.reader.screens.leakmonitor.LeakAssessment
import com.norvezo.reader.screens.leakmonitor.LeakMonitorLineSerializer
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.sharedFilteredMetersState
import com.norvezo.reader.tbt.NavigationThreadFactory
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

// kind selects which of the bundled actions this instance runs
class AppInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any {

        // Any kind not listed, including negative values and values above 28, falls through to
        // else and returns Unit without raising an error.
        return when (this.kind) {
            0 -> Unit

            // Passes the qualified status name and every LeakAssessmentStatus constant, in
            // declaration order, to createSimpleEnumSerializer.
            1 -> J8.I_2.createSimpleEnumSerializer(
                "com.norvezo.reader.screens.leakmonitor.LeakAssessment.LeakAssessmentStatus",
                LeakAssessment.LeakAssessmentStatus.values()
            )

            2 -> Unit

            3 -> Unit

            4 -> J8.f_2(LeakMonitorLineSerializer)

            // The cast throws if the shared state's value is null or holds anything other than a
            // FilteredMetersState.
            5 -> sharedFilteredMetersState.value as FilteredMetersState

            6 -> Unit

            7 -> {
                ReaderApplication.restartApplication()
                // Returning Unit after the restart call gives this branch a value like the others.
                Unit
            }

            8 -> Unit

            9 -> Unit

            10 -> Unit

            11 -> Unit

            12 -> Unit

            13 -> Unit

            14 -> Unit

            15 -> Unit

            16 -> Unit

            // Each invoke of this kind creates a new single-thread executor wrapped as a
            // dispatcher, so the caller owns it and must close it to stop its thread.
            17 -> Executors.newSingleThreadExecutor(NavigationThreadFactory(0))
                .asCoroutineDispatcher()

            18 -> Unit

            // Kind 19 never returns a value, because every call throws IllegalStateException.
            19 -> throw IllegalStateException("No ChipsState found!")

            20 -> Unit

            21 -> Unit

            22 -> Unit

            23 -> Unit

            24 -> Unit

            25 -> Unit

            26 -> Unit

            27 -> Unit

            28 -> Unit

            else -> Unit
        }
    }
}
