/*
 * Builds the comparators that order route items, and sorts arrays of them in place with one
 * function per sort mode. Each mode chains comparators with then and always starts with the
 * isRenviTia flag check, so flagged items are grouped apart from the rest before any other key is
 * compared. Most modes reverse the whole chain for descending order, which also moves the flag
 * group to the other end. Property-sequence sorting instead picks a direction-specific key.
 */
@file:JvmName("RouteItemsSortOrderKt")

package com.norvezo.common.model

import app.db.dao.RouteItemEntity
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.model.MeterFlags

/**
 * Only this exact value counts as a missing property sequence, since the comparators below test
 * with a strict greater-than.
 */
const val PROP_SEQ_NULL_VALUE = Int.MIN_VALUE
/**
 * Boolean keys order false before true, so items without the flag come first in ascending order.
 */
val compareByRenviTia =
    compareBy<RouteItemEntity> { it.hasMeterFlag(MeterFlags.isRenviTia) }
val compareByPriority = compareBy<RouteItemEntity> { it.priority }
val compareByDistance =
    compareBy<RouteItemEntity> { ReaderLocationManager.getDistanceToMeter(it) }
val compareBySequence = compareBy<RouteItemEntity> { it.sequence }
val compareByGeoSequence = compareBy<RouteItemEntity> { it.geoSequence }
/**
 * Negated so a higher classification priority sorts earlier in ascending order; for example 3
 * becomes -3 and precedes 1, which becomes -1.
 */
val compareByReadClassification = compareBy<RouteItemEntity> { entity -> entity.readClassificationPriority * -1 }
// In order to put items with a NULL propertySequence int value at the end whether
// sorting ascending or descending, replace the NULL values with either a MaxInt
// (ascending) or a MinInt (descending, reversed) respectively
val compareByPropertySequenceAsc = Comparator<RouteItemEntity>{ x, y ->
    val xPropSeq = if (x.propertySequence > PROP_SEQ_NULL_VALUE) x.propertySequence else Integer.MAX_VALUE
    val yPropSeq = if (y.propertySequence > PROP_SEQ_NULL_VALUE) y.propertySequence else Integer.MAX_VALUE
    compareValues(xPropSeq, yPropSeq)
}
val compareByPropertySequenceDesc = Comparator<RouteItemEntity> { x, y ->
    val xPropSeq = if (x.propertySequence > PROP_SEQ_NULL_VALUE) x.propertySequence else PROP_SEQ_NULL_VALUE
    val yPropSeq = if (y.propertySequence > PROP_SEQ_NULL_VALUE) y.propertySequence else PROP_SEQ_NULL_VALUE
    compareValues(xPropSeq, yPropSeq)
}.reversed()

fun sortByDistance(
    items: Array<RouteItemEntity>,
    descending: Boolean
) {
    val comparator = compareByRenviTia.then(compareByDistance)
    items.sortWith(if (descending) comparator.reversed() else comparator)
}

fun sortByGeoSequence(
    items: Array<RouteItemEntity>,
    descending: Boolean
) {
    val comparator = compareByRenviTia.then(compareByGeoSequence).then(compareByDistance)
    items.sortWith(if (descending) comparator.reversed() else comparator)
}

fun sortByPriority(
    items: Array<RouteItemEntity>,
    descending: Boolean
) {
    val comparator = compareByRenviTia.then(compareByPriority).then(compareByReadClassification).then(compareByDistance)
    items.sortWith(if (descending) comparator.reversed() else comparator)
}

fun sortByPropertySequence(
    items: Array<RouteItemEntity>,
    descending: Boolean
) {
    // Only the property key changes direction here, so the flag and sequence tie-breaks stay
    // ascending either way.
    val comparator = if (descending) compareByPropertySequenceDesc else compareByPropertySequenceAsc
    items.sortWith(compareByRenviTia.then(comparator).then(compareBySequence))
}

fun sortBySequence(items: Array<RouteItemEntity>, descending: Boolean) {
    val comparator = compareByRenviTia.then(compareBySequence)
    items.sortWith(if (descending) comparator.reversed() else comparator)
}
