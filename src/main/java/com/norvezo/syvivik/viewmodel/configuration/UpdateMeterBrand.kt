/*
 * Carries a meter brand choice, which may be null, as an ItronConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.MeterPropOptions

data class UpdateMeterBrand(val meterBrandDto: MeterPropOptions.MeterBrandDto?) : ItronConfigEvent
