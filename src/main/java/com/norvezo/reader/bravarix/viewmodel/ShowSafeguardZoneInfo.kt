/*
 * Data-class tag wrapping one SafeguardZone; its equality follows the zone's.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.SafeguardZone

internal data class ShowSafeguardZoneInfo(val zone: SafeguardZone) : BravaRixViewModelTag
