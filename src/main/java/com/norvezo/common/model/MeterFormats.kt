/*
 * Holds a route's meter formats, built once by buildForRoute, with lookups by id and by name, an
 * optional display decorator per id, and the ordered name list used for a spinner. buildForRoute
 * sorts the formats, fills the id, name and decorator maps in that order, and passes them to the
 * private constructor. Failed lookups return a placeholder entity with mfid -1 instead of null,
 * except in getByMfidOrNull and getDecoratorById.
 */
package com.norvezo.common.model

import app.db.MeterFormatEntity

import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.meterformat.IMFormatSupplier
import com.norvezo.common.utils.meterformat.MeterFormatDecorator

class MeterFormats private constructor(
    val formatNames: List<String>,
    val formatByName: Map<String, MeterFormatEntity>,
    val formatById: LinkedHashMap<Int, MeterFormatEntity>,
    private val decoratorById: Map<Int, MeterFormatDecorator>,
) {
    private val none = MeterFormatEntity(-1, "")

    fun getByMfid(mfid: Int): MeterFormatEntity = formatById[mfid] ?: none

    fun getByMfidOrNull(mfid: Int): MeterFormatEntity? = formatById[mfid]

    fun getByName(name: String?): MeterFormatEntity {
        if (name == null)
            return none
        return formatByName[name] ?: none
    }

    fun getDecoratorById(mfid: Int): MeterFormatDecorator? = decoratorById[mfid]

    /**
     * Returns one NORMAL_OPTION per format name. If the latest replacing or new meter has a format
     * name, that name goes first, followed by an unclickable "----" header. Example: names ["1.5",
     * "15"] with latest format "15" give ["15", "----", "1.5", "15"], so that name can appear
     * twice.
     */
    fun getFormatNamesWithLastReplacingMeterFormatFirst(): List<MeterSpinnerOption> {
        val mutableList: MutableList<MeterSpinnerOption> = formatNames.map {
            MeterSpinnerOption(
                0,
                name = it,
                viewType = MeterSizeSpinnerViewType.NORMAL_OPTION,
            )
        }.toMutableList()

        Route.getInstance().meterDao.latestReplacingOrNewMeter?.nullableMeterFormatName?.let { replacingMeterFormat ->
            mutableList.add(
                0,
                MeterSpinnerOption(
                    0,
                    name = replacingMeterFormat,
                    viewType = MeterSizeSpinnerViewType.NORMAL_OPTION,
                )
            )
            mutableList.add(
                1,
                MeterSpinnerOption(
                    0,
                    name = "----",
                    viewType = MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION,
                )
            )
        }

        return mutableList
    }

    companion object {
        @JvmStatic
        fun buildForRoute(route: Route): MeterFormats {
            val formatByName = hashMapOf<String, MeterFormatEntity>()
            // A linked map, so iterating formatById keeps the sorted order.
            val formatById = linkedMapOf<Int, MeterFormatEntity>()
            val decoratorById = hashMapOf<Int, MeterFormatDecorator>()

            // Sorts by the numeric value when the whole name is digits and dots, so "1.5" comes
            // before "15". Other names give a null key and sort first in their DAO order. Names
            // like "1.2.3" or "." also give a null key.
            val orderedMeterFormats = route.meterFormatDao.getAll().sortedBy {
                Regex("([0-9.]+)").matchEntire(it.name)?.groups?.get(1)?.value?.toFloatOrNull()
            }

            val formatSupplier = IMFormatSupplier.fromRouteConfig(route)

            for (format in orderedMeterFormats) {
                formatById[format.mfid] = format
                // If names repeat, the later format in sorted order wins here, while formatNames
                // still lists every one of them.
                formatByName[format.name] = format
                // Formats for which build returns null get no decorator, so getDecoratorById
                // returns null for them.
                MeterFormatDecorator.build(format, formatSupplier)?.let { decorator ->
                    decoratorById[format.mfid] = decorator
                }
            }

            return MeterFormats(
                formatNames = orderedMeterFormats.map { it.name },
                formatByName = formatByName,
                formatById = formatById,
                decoratorById = decoratorById,
            )
        }
    }
}
