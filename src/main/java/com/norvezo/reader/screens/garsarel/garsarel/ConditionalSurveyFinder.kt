/*
 * Finds the conditional survey that a read triggers. Skipped reads and meters with no conditional
 * surveys give null. Otherwise the main register's consumption and entered index are tried first.
 * If nothing matches, each additional register is tried in display order and the first match is
 * returned.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import com.norvezo.common.model.ConditionalSurvey
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read

class ConditionalSurveyFinder {
    companion object {
        @JvmStatic
        fun findInMeter(garsaRelViewModel: GarsaRelViewModel, meter: Meter, read: Read): ConditionalSurvey? {
            // Both conditions are needed; for example, a skipped read on a meter with two surveys
            // returns null without searching.
            val shouldSearchForConditionalSurvey = !read.isSkip
                    && meter.extendedMeterData.conditionalSurveysCount() > 0

            if (shouldSearchForConditionalSurvey) {
                val conditionalSurvey = meter.extendedMeterData.findConditionalSurvey(
                        garsaRelViewModel.flowStatusViewModel.consumption, read.enteredIndex
                )

                // Searching for a conditional survey by main register failed. Trying on the additional registers,
                // and return the first match
                if (conditionalSurvey == null) {
                    // Sorting means that when several registers would match, the one with the
                    // lowest displayOrder wins.
                    val orderedMeterRegisters = (meter.meterAttributes?.meterRegisters ?: emptyList()).sortedBy { it.displayOrder }

                    for (register in orderedMeterRegisters) {
                        val enteredIndex = read.additionalMeterRegSerializable.findEnteredIndex(register.registerid.toInt())
                        // A missing index is validated as an empty string. A register with no
                        // validator yields a null status and is passed over.
                        val status = garsaRelViewModel.readingViewModel.additionalRegisterRepository.checkRegisterIndexAgainstBounds(register.registerid, enteredIndex ?: "")

                        status?.let {
                            // The search uses this register's own consumption from the validation
                            // result, not the main register's.
                            val registerSurvey = meter.extendedMeterData.findConditionalSurvey(
                                    it.div1e3Consumption(), enteredIndex
                            )
                            if (registerSurvey != null) {
                                return registerSurvey
                            }
                        }
                    }
                }

                // Reached with the main-register match, or with null when no additional register
                // matched either.
                return conditionalSurvey
            }

            return null
        }
    }
}
