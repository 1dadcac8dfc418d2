/*
 * Chooses and builds the parser that turns a ReadEntity's extended data into an ExtendedRead. The
 * meter-based overload first settles which meter type and collection method apply, then passes
 * them to the overload that maps the read's ReadType to a parser constructor. Read types with no
 * mapping get the shared EmptyExtendedReadParser instance, so callers always receive a parser and
 * never null. parseExtendedRead runs both steps and parses at once.
 */
package com.norvezo.common.model

import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.model.route.ExtendedRead
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.arad.AradReadParser
import com.norvezo.common.reading.badger.BadgerWMBusReadParser
import com.norvezo.common.reading.core.EmptyExtendedReadParser
import com.norvezo.common.reading.core.IExtendedReadParser
import com.norvezo.common.reading.bridetra.BridetraReadParser
import com.norvezo.common.reading.bridetra.BridetraWMBusReadParser
import com.norvezo.common.reading.norrivia.NorriviaReadParser
import com.norvezo.common.reading.homerider.HomeriderReadParser
import com.norvezo.common.reading.imr.ImrReadParser
import com.norvezo.common.reading.itron.cyble5.Cyble5ReadParser
import com.norvezo.common.reading.itron.cyblewmbus.CybleWMBusReadParser
import com.norvezo.common.reading.itron.intelisNBIoT.IntelisNBIoTReadParser
import com.norvezo.common.reading.itron.intelisV2.IntelisV2ReadParser
import com.norvezo.common.reading.itron.inteliswmbus.IntelisWMBusReadParser
import com.norvezo.common.reading.itron.radianbasic.ItronLegacyReadParser
import com.norvezo.common.reading.itron.radianenhanced.ItronEnhancedReadParser
import com.norvezo.common.reading.itron.rfoptionboard.ItronRFOptionReadParser
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType

object ExtendedReadParserUtils {
    fun getParser(meter: Meter, readEntity: ReadEntity): IExtendedReadParser {
        // These defaults stay in place when mid is null, zero or negative. For example, mid = 0 is
        // parsed as DEFAULT_FOR_ADHOC with Eyeball whatever the meter says, while mid = 5 takes
        // the meter's own type and method.
        var meterType: MeterType = MeterType.DEFAULT_FOR_ADHOC
        var collectionMethod = CollectionMethod.Eyeball

        // The meter's type and collection method only apply when the read has a positive MID
        readEntity.mid?.let {
            if (it > 0) {
                meterType = meter.meterType
                collectionMethod = meter.collectionMethod
            }
        }

        // The route always comes from the meter, even when the defaults are kept.
        return getParser(meter.route, meterType, collectionMethod, readEntity)
    }

    fun getParser(
        route: Route,
        meterType: MeterType,
        collectionMethod: CollectionMethod,
        readEntity: ReadEntity
    ): IExtendedReadParser {
        // Every branch yields a constructor reference with the parameter order (Route, ReadEntity,
        // MeterType, CollectionMethod), so any parser added here must accept exactly that
        // signature. Several read types share one class: Itron, Cyble and PulseRF all build
        // ItronLegacyReadParser.
        val extendedReadParserConstructor: ((Route, ReadEntity, MeterType, CollectionMethod) -> IExtendedReadParser)? = when (readEntity.readType) {
            ReadType.Itron, ReadType.Cyble, ReadType.PulseRF -> ::ItronLegacyReadParser

            ReadType.AnyquestCybleEnhanced, ReadType.PulseRfEnhanced, ReadType.Intelis -> ::ItronEnhancedReadParser

            ReadType.RFOptionBoard, ReadType.Ultramaxx -> ::ItronRFOptionReadParser

            ReadType.Homerider, ReadType.Birdz -> ::HomeriderReadParser

            ReadType.BridetraOneWay, ReadType.BridetraOMS -> ::BridetraReadParser

            ReadType.NorriviaCoronis -> ::NorriviaReadParser

            ReadType.ItronScm -> ::ImrReadParser

            ReadType.IntelisV2 -> ::IntelisV2ReadParser
            ReadType.IntelisNBIoT -> ::IntelisNBIoTReadParser

            ReadType.GenericWMBus -> ::WMBusReadParser
            ReadType.IntelisWMBus -> ::IntelisWMBusReadParser
            ReadType.CybleWMBus -> ::CybleWMBusReadParser
            ReadType.BridetraLegacyOms -> ::BridetraWMBusReadParser
            ReadType.BadgerOms -> ::BadgerWMBusReadParser
            ReadType.Cyble5 -> ::Cyble5ReadParser
            ReadType.Arad -> ::AradReadParser

            // NorvoviaRf: its parser is out of the build with the SIRT reader (README).

            else -> null
        }
        // Any read type that falls to the else branch lands here.
        if (extendedReadParserConstructor == null) {
            return EmptyExtendedReadParser.instance
        }
        // A new parser is built on each call, with the arguments reordered from this method's
        // signature to match the constructor order.
        return extendedReadParserConstructor.invoke(route, readEntity, meterType, collectionMethod)
    }

    fun parseExtendedRead(meter: Meter, readEntity: ReadEntity): ExtendedRead {
        // The parser is used once and not kept.
        return getParser(meter, readEntity).parseExtendedData()
    }
}
