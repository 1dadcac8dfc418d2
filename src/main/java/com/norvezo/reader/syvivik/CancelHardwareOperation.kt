/*
 * Cancels a pending meter or MIU replacement for the meter with id mid, then refilters and resorts
 * the shared route item list. It returns the id of the meter that stays in service, or null when
 * nothing was cancelled.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.route.Route
import com.norvezo.syvivik.viewmodel.syvivik.HardwareCancellationResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

/** Cancel an in-flight replacement and refresh the filtered route. */
internal suspend fun cancelHardwareOperation(
	mid: Int,
	garraLinType: GarraLinType,
): HardwareCancellationResult? {
	val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return null

	when (garraLinType) {
		// New and ad hoc meters have no replacement to undo, so they yield null and nothing
		// changes.
		GarraLinType.NewMeter, GarraLinType.Adhoc -> return null
		GarraLinType.ReplaceMeter -> {
			// If the replaced meter is not found, the new meter is kept and null is returned.
			Route.getInstance().meterDao.getMeterById(meter.replacesMid)?.let { oldMeter ->
				meter.deleteMeter()
				oldMeter.replacedWithSignature?.also { filename ->
					Route.getInstance().photoDao.getById(filename)?.also { photoDao ->
						Route.getInstance().photoDao.removePhotoEntity(photoDao)
					}
				}

				Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort)

				return HardwareCancellationResult(oldMeter.mid, garraLinType)

			} ?: return null
		}

		GarraLinType.ReplaceMiu -> {
			Route.getInstance().metersChangedDao.cancelMiuReplacement(meter)

			Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort)

			return HardwareCancellationResult(meter.mid, garraLinType)
		}
	}
}
