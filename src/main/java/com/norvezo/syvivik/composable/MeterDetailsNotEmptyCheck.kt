/*
 * Wraps a Compose State so callers can ask, on demand, whether the meter details are non-empty.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import com.norvezo.syvivik.domain.formdata.MeterMiuDetailsData

class MeterDetailsNotEmptyCheck(
    private val meterMiuDetailsData: State<MeterMiuDetailsData>
) : () -> Boolean {
    /**
     * Reads the current value on every call instead of caching it.
     */
    override fun invoke(): Boolean = meterMiuDetailsData.value.isNotEmpty()
}
