/*
 * Describes what is selected on the map: nothing, a single meter, or a circular area with the
 * meters inside it. Factory methods build each case, and the empty selection is one shared
 * instance.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.utils.ContentEqualsUtils
import app.db.RouteItem

class MapSelection(
        val selectionType: MapSelectionType,
        val selectedMeter: RouteItem?,
        val selectedMeters: List<RouteItem>?,
        val circleArea: CircleArea?) {

    /** Like equals, but compares the selected meter lists element by element. */
    fun contentEquals(other: Any?): Boolean {
        // Meter lists are matched by id, so different RouteItem objects with equal ids count as
        // the same. The single meter and the circle area still use equals.
        if (other !is MapSelection) return false
        return selectionType == other.selectionType &&
                selectedMeter == other.selectedMeter &&
                ContentEqualsUtils.listEquals(selectedMeters, other.selectedMeters) { otherItem ->
                    this.id == otherItem.id } &&
                circleArea == other.circleArea
    }

    fun getSelectedOrSingleMeter(): RouteItem? {
        // A meter selection returns its meter. An area selection returns one only when its list
        // holds exactly one meter; zero or two meters give null.
        return selectedMeter ?: selectedMeters?.singleOrNull()
    }

    companion object {
        private val EMPTY = MapSelection(MapSelectionType.NothingSelected, null, null, null)

        fun getEmpty(): MapSelection {
            return EMPTY
        }
        fun fromSelectedMeter(selectedMeter: RouteItem?): MapSelection {
            // A null meter maps to the shared empty selection, not to a MeterSelected case with no
            // meter.
            return if (selectedMeter == null) getEmpty() else MapSelection(MapSelectionType.MeterSelected, selectedMeter, null, null)
        }

        fun fromCircularAreaSelected(circleArea: CircleArea, list: List<RouteItem>?): MapSelection {
            return MapSelection(MapSelectionType.CircularAreaSelected, null, list, circleArea)
        }
    }
}
