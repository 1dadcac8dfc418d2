/*
 * Puts one of a fixed set of single-argument conversions behind the Function1 interface, with
 * opcode choosing which one runs. invoke casts its argument to the type the chosen target expects
 * and returns that target's result as an Object, so an argument of the wrong type throws
 * ClassCastException. Opcodes 0 to 20 go to ReaderConfig's JSON and millisecond converters,
 * opcodes 21 to 28 go to other classes, and any other value falls to the default.
 */
package com.norvezo.common.config;

import app.db.dao.RouteItemEntity;

import com.norvezo.common.flow.IndexFlowResult;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.UnfilteredRouteItems;
import com.norvezo.common.model.dao.MeterDao;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.EmptyRouteScenario;
import com.norvezo.common.quadtree.Ellipse;
import com.norvezo.common.reading.bridetra.BridetraReadParser;
import com.norvezo.common.ui.adapter.AssetSpinnerField;

import java.util.HashMap;

import org.joda.time.DateTime;

import functions.Function1;

public final class ReaderConfigDispatcher implements Function1 {
    /**
     * Fixed at construction. For example, new ReaderConfigDispatcher(3).invoke(json) returns
     * ReaderConfig.gpsBoundsFromJson(json).
     */
    public final int opcode;

    public ReaderConfigDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (opcode) {
            // Most converters come in adjacent to/from pairs, for example 0 and 1 for the drive-by
            // filters and 2 and 3 for the GPS bounds.
            case 0: return ReaderConfig.drivebyFiltersToJson((MetersFiltersAndSortOrder) obj);
            case 1: return ReaderConfig.drivebyFiltersFromJson((String) obj);
            case 2: return ReaderConfig.gpsBoundsToJson((ReaderConfig.GpsBounds) obj);
            case 3: return ReaderConfig.gpsBoundsFromJson((String) obj);
            case 4: return ReaderConfig.routeLoadTimeToMillis((DateTime) obj);
            // The immediate range pair is split: this is the reading side, and its writing side is
            // opcode 12.
            case 5: return ReaderConfig.immediateRangeDimensionFromJson((String) obj);
            case 6: return ReaderConfig.loginTimeFromMillis((Long) obj);
            case 7: return ReaderConfig.loginTimeToMillis((DateTime) obj);
            case 8: return ReaderConfig.inRangeDimensionToJson((Ellipse) obj);
            case 9: return ReaderConfig.inRangeDimensionFromJson((String) obj);
            case 10: return ReaderConfig.outOfRangeDimensionToJson((Ellipse) obj);
            case 11: return ReaderConfig.outOfRangeDimensionFromJson((String) obj);
            case 12: return ReaderConfig.immediateRangeDimensionToJson((Ellipse) obj);
            case 13: return ReaderConfig.expandedEllipseToJson((Ellipse) obj);
            case 14: return ReaderConfig.expandedEllipseFromJson((String) obj);
            case 15: return ReaderConfig.loneWorkerResponsesToJson((HashMap) obj);
            case 16: return ReaderConfig.loneWorkerResponsesFromJson((String) obj);
            case 17: return ReaderConfig.dailySurveyCompletionToJson((HashMap) obj);
            case 18: return ReaderConfig.dailySurveyCompletionFromJson((String) obj);
            // Opcodes 19 and 20 convert in opposite directions between a Long and an Integer, so
            // their argument types differ.
            case 19: return ReaderConfig.mostRecentSelectedMidFromMillis((Long) obj);
            case 20: return ReaderConfig.mostRecentSelectedMidToMillis((Integer) obj);
            case 21: return IndexFlowResult.HistoricFlowsMetaData.DoubleArrayFormatSerializer.a((serialization.SerialBuilder) obj);
            case 22: return UnfilteredRouteItems.b((RouteItemEntity) obj);
            case 23: return MeterDao.a((Meter) obj);
            case 24: return ((PhotoDao.Companion) null).a((String) obj);
            case 25: return EmptyRouteScenario.c((Boolean) obj);
            case 26: return EmptyRouteScenario.a((Boolean) obj);
            case 27: return EmptyRouteScenario.b((Boolean) obj);
            case 28: return BridetraReadParser.Companion.a((Byte) obj);
            // Any opcode outside 0 to 28, including negative ones, lands here with the argument
            // passed through uncast.
            default: return AssetSpinnerField.a(obj);
        }
    }
}
