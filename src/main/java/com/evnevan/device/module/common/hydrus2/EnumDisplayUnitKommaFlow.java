/*
 * Enumerates flow-rate display settings, each pairing a unit code (rateDef) with a number of
 * decimals (kommaQ) and deriving a SelectableDimensionUnit from that pair at construction. Once
 * every constant exists, a static block fills a map that leads from a dimension back to its
 * constant. Lookups by rate code, or by rate code and decimals, scan the constants in declaration
 * order. getPossibleSelectionsByMeterSize narrows the offered entries using a size value read from
 * RAM and the meter's hardware variants.
 */
package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.evnevan.device.module.common.types.EnumHardwareVariant;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;

import lombok.Getter;

/**
 * Hold the values to be used for inserting custom value rates
 */
@Getter
@SuppressWarnings("checkstyle:MagicNumber")
public enum EnumDisplayUnitKommaFlow {
    // Liter/s
    KL_SEC_0000001(0,6),
    KL_SEC_000001(0,5),
    KL_SEC_00001(0,4),
    KL_SEC_0001(0,3),
    KL_SEC_001(0,2),
    // Liter/min
    KL_MIN_0000001(16,6),
    KL_MIN_000001(16,5),
    KL_MIN_00001(16,4),
    KL_MIN_0001(16,3),
    KL_MIN_001(16,2),
    // Liter/h
    KL_H_0000001(32,6),
    KL_H_000001(32,5),
    KL_H_00001(32,4),
    KL_H_0001(32,3),
    KL_H_001(32,2),
    /**
     * Liter per hour goes down to one and zero decimals, while the liter per second and liter per
     * minute entries stop at two.
     */
    KL_H_01(32,1),
    KL_H_1(32,0),
    // m3/s
    M3_SEC_0000001(1,6),
    M3_SEC_000001(1,5),
    M3_SEC_00001(1,4),
    M3_SEC_0001(1,3),
    M3_SEC_001(1,2),
    // m3/min
    M3_MIN_0000001(17,6),
    M3_MIN_000001(17,5),
    M3_MIN_00001(17,4),
    M3_MIN_0001(17,3),
    M3_MIN_001(17,2),
    M3_MIN_01(17,1),
    M3_MIN_1(17,0),
    // m3/h
    M3_H_0000001(33,6),
    M3_H_000001(33,5),
    M3_H_00001(33,4),
    M3_H_0001(33,3),
    M3_H_001(33,2),
    M3_H_01(33,1),
    M3_H_1(33,0),
    // ft3/s
    FT3_SEC_0000001(2,6),
    FT3_SEC_000001(2,5),
    FT3_SEC_00001(2,4),
    FT3_SEC_0001(2,3),
    FT3_SEC_001(2,2),
    FT3_SEC_01(2,1),
    FT3_SEC_1(2,0),
    // ft3/min
    FT3_MIN_0000001(18,6),
    FT3_MIN_000001(18,5),
    FT3_MIN_00001(18,4),
    FT3_MIN_0001(18,3),
    FT3_MIN_001(18,2),
    FT3_MIN_01(18, 1),
    FT3_MIN_1(18, 0),
    // ft3/h
    FT3_H_0000001(34,6),
    FT3_H_000001(34,5),
    FT3_H_00001(34,4),
    FT3_H_0001(34,3),
    FT3_H_001(34,2),
    FT3_H_01(34,1),
    FT3_H_1(34,0),
    // gal/s
    GAL_SEC_0000001(3,6),
    GAL_SEC_000001(3,5),
    GAL_SEC_00001(3,4),
    GAL_SEC_0001(3,3),
    GAL_SEC_001(3,2),
    GAL_SEC_01(3,1),
    GAL_SEC_1(3,0),
    // gal/min
    GAL_MIN_0000001(19,6),
    GAL_MIN_000001(19,5),
    GAL_MIN_00001(19,4),
    GAL_MIN_0001(19,3),
    GAL_MIN_001(19,2),
    GAL_MIN_01(19, 1),
    GAL_MIN_1(19, 0),
    // gal/h
    GAL_H_0000001(35,6),
    GAL_H_000001(35,5),
    GAL_H_00001(35,4),
    GAL_H_0001(35,3),
    GAL_H_001(35,2),
    GAL_H_01(35, 1),
    GAL_H_1(35, 0),
    // igal/s
    IGAL_SEC_0000001(4,6),
    IGAL_SEC_000001(4,5),
    IGAL_SEC_00001(4,4),
    IGAL_SEC_0001(4,3),
    IGAL_SEC_001(4,2),
    IGAL_SEC_01(4,1),
    IGAL_SEC_1(4,0),
    // igal/min
    IGAL_MIN_0000001(20,6),
    IGAL_MIN_000001(20,5),
    IGAL_MIN_00001(20,4),
    IGAL_MIN_0001(20,3),
    IGAL_MIN_001(20,2),
    IGAL_MIN_01(20, 1),
    IGAL_MIN_1(20, 0),
    // igal/h
    IGAL_H_0000001(36,6),
    IGAL_H_000001(36,5),
    IGAL_H_00001(36,4),
    IGAL_H_0001(36,3),
    IGAL_H_001(36,2),
    IGAL_H_01(36,1),
    IGAL_H_1(36,0);

    // Unit code of the flow rate
    private final int rateDef;
    // Decimal point denoted as integer
    private final int kommaQ;

    /**
     * Related compatible representation.
     */
    private final SelectableDimensionUnit dimension;

    /**
     * Filled in the static block below rather than in the constructor, because an enum constructor
     * may not use a non-constant static field. If two constants produced equal dimensions, the
     * later one in declaration order would win.
     */
    private static final Map<SelectableDimensionUnit, EnumDisplayUnitKommaFlow> ACCESS_MAP =
            new HashMap<>();

    EnumDisplayUnitKommaFlow(int rateDef, int kommaQ) {
        this.rateDef = rateDef;
        this.kommaQ = kommaQ;

        Unit<?> forcedUnit = UnitFinderHelper.getFlowrateUnitStatic(rateDef);

        // The scale is the negated decimal count, so M3_H_001 (33,2) gets a scale of -2.
        dimension = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.VOLUME_FLOW,
                forcedUnit, 0, kommaQ * -1);
    }

    static {
        // Runs after all constants are constructed, so every dimension is already set when it is
        // used as a key.
        for(EnumDisplayUnitKommaFlow kommaFlow : EnumDisplayUnitKommaFlow.values()) {
            ACCESS_MAP.put(kommaFlow.getDimension(), kommaFlow);
        }
    }

    /**
     * Returns an empty list when the RAM value is not available. USA domestic meters get four
     * gal/min entries (plain meters only) followed by four m3/h entries. Other USA meters get
     * gal/min entries only when plain. Non-USA domestic meters get m3/h and l/h entries, plus
     * ft3/h, gal/min and igal/min when plain. Any other non-USA meter gets every constant.
     */
    public static <R extends IEnumParameters> List<EnumDisplayUnitKommaFlow> getPossibleSelectionsByMeterSize(
            IReadonlyRamData<R> ramVariables,
            R ramParams,
            List<EnumHardwareVariant> variants) {

        boolean commAvailable = ramVariables.isAvailable(ramParams);

        // The capacity is only a starting size; the list can grow to 20 entries or to all
        // constants.
        final List<EnumDisplayUnitKommaFlow> units = new ArrayList<>(4);
        if(commAvailable) {
            HexString sizeByte = ramVariables.getRamVariableValue(ramParams);
            // This integer is only compared against 1600 in the plain USA non-domestic branch.
            int size = sizeByte.getTypeC(false).intValue();
            boolean isUsaVersion = variants.contains(EnumHardwareVariant.HYDRAULICS_USA);
            boolean isDomestic = variants.contains(EnumHardwareVariant.SIZE_DOMESTIC);

            // @formatter:off
            boolean isPlainMeter = !variants.contains(EnumHardwareVariant.PULSE_INPUT) &&
                    !variants.contains(EnumHardwareVariant.PULSE_INPUT_OUTPUT) &&
                    !variants.contains(EnumHardwareVariant.PULSE_OUTPUT_1) &&
                    !variants.contains(EnumHardwareVariant.PULSE_OUTPUT_2);
            // @formatter:on

            if(isUsaVersion && isDomestic) {
                // Meters with additional output are very much constraint here
                if(isPlainMeter) {
                    units.add(GAL_MIN_1);
                    units.add(GAL_MIN_01);
                    units.add(GAL_MIN_001);
                    units.add(GAL_MIN_0001);
                }
                // Add domestic as well
                // m3/h
                units.add(M3_H_1);
                units.add(M3_H_01);
                units.add(M3_H_001);
                units.add(M3_H_0001);
                return units;
            }
            if(isUsaVersion) {
                if(isPlainMeter) {
                    units.add(GAL_MIN_1);
                    units.add(GAL_MIN_01);
                    units.add(GAL_MIN_001);
                    // Size 1599 adds GAL_MIN_0001 and returns four entries. Size 1600 skips it and
                    // falls through to the final return with three entries.
                    if(size < 1600) {
                        units.add(GAL_MIN_0001);
                        return units;
                    }
                }
            } else {
                if(isDomestic) {
                    // m3/h
                    units.add(M3_H_1);
                    units.add(M3_H_01);
                    units.add(M3_H_001);
                    units.add(M3_H_0001);
                    // l/h
                    units.add(KL_H_1);
                    units.add(KL_H_01);
                    units.add(KL_H_001);
                    units.add(KL_H_0001);
                    // A non-plain domestic meter keeps only the eight m3/h and l/h entries and
                    // leaves through the final return.
                    if(isPlainMeter) {
                        // ft3/h
                        units.add(FT3_H_1);
                        units.add(FT3_H_01);
                        units.add(FT3_H_001);
                        units.add(FT3_H_0001);
                        // gal/min
                        units.add(GAL_MIN_1);
                        units.add(GAL_MIN_01);
                        units.add(GAL_MIN_001);
                        units.add(GAL_MIN_0001);
                        // igal/min
                        units.add(IGAL_MIN_1);
                        units.add(IGAL_MIN_01);
                        units.add(IGAL_MIN_001);
                        units.add(IGAL_MIN_0001);
                        return units;
                    }
                } else {
                    // values() yields the constants in declaration order, starting with
                    // KL_SEC_0000001.
                    units.addAll(Arrays.asList(values())); // Unknown type. Allow all
                    return units;
                }
            }
        }
        // Reached with an empty list when RAM is unavailable or a USA non-domestic meter is not
        // plain. It is also reached with three entries for plain USA sizes of 1600 or more, and
        // with eight entries for non-plain non-USA domestic meters.
        return units;
    }

    /**
     * Returns the dimensions of all entries with the given rate definition
     */
    public static List<SelectableDimensionUnit> searchAllValuesByUnit(int rateDef) {
        List<SelectableDimensionUnit> displayUnitKomma = new ArrayList<>();

        for(EnumDisplayUnitKommaFlow unitKomma : EnumDisplayUnitKommaFlow.values()) {
            if(unitKomma.getRateDef() == rateDef) {
                // Results follow declaration order: rateDef 33 gives the seven m3/h dimensions,
                // from six decimals down to none.
                displayUnitKomma.add(unitKomma.getDimension());
            }
        }
        return displayUnitKomma;
    }


    public static EnumDisplayUnitKommaFlow searchByDimension(SelectableDimensionUnit dimensionUnit) {
        // The HashMap lookup gives null when no constant has an equal dimension.
        return ACCESS_MAP.get(dimensionUnit);
    }

    public static EnumDisplayUnitKommaFlow searchByUnitKomma(int rateDef, int kommaQ){
        // Scans linearly and returns the first match. (0,1) finds nothing, because the liter per
        // second entries only cover six to two decimals.
        for(EnumDisplayUnitKommaFlow displayUnitKomma : EnumDisplayUnitKommaFlow.values()) {
            if(displayUnitKomma.rateDef == rateDef && displayUnitKomma.kommaQ == kommaQ) {
                return displayUnitKomma;
            }
        }
        return null;
    }
}
