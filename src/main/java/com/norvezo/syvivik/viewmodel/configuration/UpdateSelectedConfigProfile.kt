/*
 * Carries the chosen config profile, an IdNamePairDto, as an RfctConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.utils.data.IdNamePairDto

internal data class UpdateSelectedConfigProfile(val configProfile: IdNamePairDto) : RfctConfigEvent
