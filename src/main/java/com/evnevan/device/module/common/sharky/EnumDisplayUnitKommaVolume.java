/*
 * Maps each volume display setting, a unit code plus a decimal shift, to a
 * SelectableDimensionUnit, and finds settings by that unit, by code alone, or by code and shift. A
 * unit code of 1 selects US gallons and any other code selects cubic metres. The static block
 * indexes every constant by the unit its constructor builds.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.measure.Unit;
import javax.measure.quantity.Volume;

import lombok.Getter;

import tec.uom.se.unit.Units;

/**
 * Volume - (M3_1 // GAL_1 // M3_01 // GAL_10)
 */
@Getter
public enum EnumDisplayUnitKommaVolume {
    GAL_1(1, 0), GAL_10(1, -1), GAL_100(1, -2), M3_0001(0, 3), M3_001(0, 2), M3_01(0, 1), M3_1(0, 0);

    private static final Map<SelectableDimensionUnit, EnumDisplayUnitKommaVolume> ACCESS_MAP;
    /**
     * Precompute Access table
     */
    static {
        Map<SelectableDimensionUnit, EnumDisplayUnitKommaVolume> map = new HashMap<>();
        for (EnumDisplayUnitKommaVolume s : EnumDisplayUnitKommaVolume.values()) {
            map.put(s.getDimensionUnit(), s);
        }
        ACCESS_MAP = Collections.unmodifiableMap(map);
    }

    private final int unitvg;
    private final int kommav;
    private final SelectableDimensionUnit dimensionUnit;


    EnumDisplayUnitKommaVolume(int unitvg, int kommav) {
        this.unitvg = unitvg;
        this.kommav = kommav;
        Unit<Volume> unit;
        if (unitvg == 1) {
            unit = AdvUnits.US_GALLON;
        } else {
            unit = Units.CUBIC_METRE;
        }
        // The exponent is the negated shift, so M3_001 (shift 2) gets exponent -2 and GAL_100
        // (shift -2) gets exponent 2.
        this.dimensionUnit = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.VOLUME, unit, 0, -1 * kommav);
    }

    public static EnumDisplayUnitKommaVolume searchByDimension(SelectableDimensionUnit dimension) {
        // Returns null when no constant has an equal dimension unit.
        return ACCESS_MAP.get(dimension);
    }

    public static EnumDisplayUnitKommaVolume searchByUnit(int unit) {
        EnumDisplayUnitKommaVolume response = null;
        // Returns the first match in declaration order, so code 1 yields GAL_1 and code 0 yields
        // M3_0001. Any other code yields null.
        for (EnumDisplayUnitKommaVolume value : EnumDisplayUnitKommaVolume.values()) {
            if (value.getUnitvg() == unit) {
                response = value;
                break;
            }
        }
        return response;
    }

    public static EnumDisplayUnitKommaVolume searchByUnitKomma(int unit, int komma) {
        EnumDisplayUnitKommaVolume response = null;
        // Returns null for a pair that no constant declares, for example code 1 with shift 1.
        for (EnumDisplayUnitKommaVolume value : EnumDisplayUnitKommaVolume.values()) {
            if (value.getUnitvg() == unit && value.getKommav() == komma) {
                response = value;
                break;
            }
        }
        return response;
    }
}
