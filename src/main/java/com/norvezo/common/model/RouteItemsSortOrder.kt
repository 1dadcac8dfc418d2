/*
 * Defines the meter-list sort orders, the comparators behind them, and one function per order that
 * sorts an array in place. Every sort function starts with compareByRenviTia, so items without the
 * RenviTia flag come first, and then chains finer comparators as tie-breakers. A true
 * betweenGroups reverses the whole chain, RenviTia grouping included, except in
 * sortByPropertySequence, where only the property step switches to descending. Distances are read
 * from ReaderLocationManager while comparing.
 */
package com.norvezo.common.model

import app.db.RouteItem
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.model.MeterFlags

/**
 * The orders the meter list can be sorted by; FilteredRouteItems picks the comparator for each.
 */
enum class RouteItemsSortOrder {
    Sequence,
    Distance,
    Priority,
    GeoSequence,
    Property,
}

/**
 * A propertySequence equal to this value counts as having no property sequence.
 */
const val PROP_SEQ_NULL_VALUE = Int.MIN_VALUE

val compareByPriority: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    compareValues(i1.priority, i2.priority)
}

val compareByDistance: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    compareValues(ReaderLocationManager.getDistanceToMeter(i1), ReaderLocationManager.getDistanceToMeter(i2))
}

val compareBySequence: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    compareValues(i1.sequence, i2.sequence)
}

val compareByGeoSequence: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    compareValues(i1.geoSequence, i2.geoSequence)
}

/**
 * Missing values become Int.MAX_VALUE so they sort last. For example, 5, missing and 2 sort as 2,
 * 5, missing.
 */
val compareByPropertySequenceAsc: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    compareValues(if (i1.propertySequence > PROP_SEQ_NULL_VALUE) i1.propertySequence else Int.MAX_VALUE, if (i2.propertySequence > PROP_SEQ_NULL_VALUE) i2.propertySequence else Int.MAX_VALUE)
}

/**
 * The arguments are swapped to sort descending, and missing values become Int.MIN_VALUE, so after
 * the swap they still sort last. For example, 5, missing and 2 sort as 5, 2, missing.
 */
val compareByPropertySequenceDesc: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    compareValues(if (i2.propertySequence > PROP_SEQ_NULL_VALUE) i2.propertySequence else Int.MIN_VALUE, if (i1.propertySequence > PROP_SEQ_NULL_VALUE) i1.propertySequence else Int.MIN_VALUE)
}

val compareByReadClassification: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    val i1ReadClass = -1 * i1.readClassificationPriority
    val i2ReadClass = -1 * i2.readClassificationPriority
    compareValues(i1ReadClass, i2ReadClass)  // negated, so high classification priority first
}

/**
 * Every sort function below uses this as its first key.
 */
val compareByRenviTia: Comparator<RouteItem> = Comparator { i1: RouteItem, i2: RouteItem ->
    val i1IsAmr = i1.hasMeterFlag(MeterFlags.isRenviTia)
    val i2IsAmr = i2.hasMeterFlag(MeterFlags.isRenviTia)
    compareValues(i1IsAmr, i2IsAmr)  // we want false 0 up the top
}

fun sortBySequence(items: Array<RouteItem>, betweenGroups: Boolean) {
    var comparator = compareByRenviTia.then(compareBySequence)
    // reversed flips every key, so RenviTia items come first and sequence runs from high to low.
    if (betweenGroups) comparator = comparator.reversed()
    items.sortWith(comparator)
}

fun sortByGeoSequence(items: Array<RouteItem>, betweenGroups: Boolean) {
    // Equal geoSequence values are ordered by current distance to the reader.
    var comparator = compareByRenviTia.then(compareByGeoSequence).then(compareByDistance)
    if (betweenGroups) comparator = comparator.reversed()
    items.sortWith(comparator)
}

fun sortByDistance(items: Array<RouteItem>, betweenGroups: Boolean) {
    var comparator = compareByRenviTia.then(compareByDistance)
    if (betweenGroups) comparator = comparator.reversed()
    items.sortWith(comparator)
}

fun sortByPropertySequence(items: Array<RouteItem>, betweenGroups: Boolean) {
    // Only the property step changes direction; the RenviTia grouping and the sequence tie-break
    // stay ascending.
    val comparator = if (betweenGroups) compareByPropertySequenceDesc else compareByPropertySequenceAsc
    items.sortWith(compareByRenviTia.then(comparator).then(compareBySequence))
}

fun sortByPriority(items: Array<RouteItem>, betweenGroups: Boolean) {
    // Sorts by priority ascending, then by higher classification priority, then by nearest first;
    // reversing flips all four keys.
    var comparator = compareByRenviTia.then(compareByPriority).then(compareByReadClassification)
        .then(compareByDistance)
    if (betweenGroups) comparator = comparator.reversed()
    items.sortWith(comparator)
}
