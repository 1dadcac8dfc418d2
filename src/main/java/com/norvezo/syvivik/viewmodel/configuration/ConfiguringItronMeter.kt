/*
 * Holds the state for configuring a meter after a successful read, bundling the read result, the
 * serial seen at the start and the selectable configuration profiles.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.RadioOperationResult

data class ConfiguringItronMeter(
    val configuringAfterReadId: Int,
    override val mid: Int,
    val successfulReadResult: RadioOperationResult.ReadCompleted,
    val initialMeterSerial: String,
    val configurationProfiles: List<IdNamePairDto>
) : ConfiguringState
