/*
 * Finds the conditional survey that applies to a read. It first tries the main flow consumption
 * with the read's entered index. It then tries each additional meter register in display order and
 * returns the first survey found, or null.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import com.norvezo.common.model.ConditionalSurvey
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import kotlin.jvm.JvmStatic

class ConditionalSurveyQuery {

    companion object {
        @JvmStatic
        fun findInMeter(garsaRelViewModel: GarsaRelViewModel, meter: Meter, read: Read): ConditionalSurvey? {
            // A skipped read, or a meter with no conditional surveys, never gets a survey, so the
            // register lookups are skipped entirely.
            if (read.isSkip || meter.extendedMeterData.conditionalSurveysCount() <= 0) {
                return null
            }

            val readingViewModel = garsaRelViewModel.readingViewModel

            meter.extendedMeterData.findConditionalSurvey(garsaRelViewModel.flowStatusViewModel.consumption, read.enteredIndex).apply {
                if (this != null) return this
            }

            (meter.meterAttributes?.meterRegisters ?: emptyList()).sortedBy {
                it.displayOrder
            }.forEach {
                // Registers are sorted by displayOrder, so when several match, the earliest
                // displayed register's survey wins.
                val enteredIndex = read.additionalMeterRegSerializable.findEnteredIndex(it.registerid.toInt())
                val additionalEnteredIndex = enteredIndex ?: ""
                val out = readingViewModel.additionalRegisterRepository.checkRegisterIndexAgainstBounds(it.registerid, additionalEnteredIndex)
                out?.apply {
                    // Searches only registers whose bounds check returned a result, using that
                    // result's scaled consumption and the register's own entered index.
                    meter.extendedMeterData.findConditionalSurvey(this.div1e3Consumption(), enteredIndex).apply {
                        if (this != null) return this
                    }
                }
            }

            return null
        }
    }
}
