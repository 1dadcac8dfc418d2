/*
 * Lists the volume display settings as pairs of a unit code and a number of decimal places, and
 * builds a SelectableDimensionUnit for each pair when the constant is created. Static lookups map
 * back from that dimension unit, from the unit code, or from the code and decimal pair.
 * getPossibleSelectionsByMeterSize picks the constants offered for a meter from its hardware
 * variants, in a fixed order.
 */
package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.EnumHardwareVariant;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Quantity;
import javax.measure.Unit;

import lombok.Getter;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

/**
 * List of Display Unit|Komma Volume: The unit is the first digit, the komma the second.
 */

@Getter
public enum EnumDisplayUnitKommaVolume {

	/**
	 * The count of zeros in each name suffix equals the second constructor argument; for example,
	 * KL_0001 is unit code 0 with 3 decimal places.
	 */
	KL_0000001(0, 6), KL_000001(0, 5), KL_00001(0, 4), KL_0001(0, 3), KL_001(0, 2), KL_01(0, 1), KL_1(0, 0),

	M3_0000001(1, 6), M3_000001(1, 5), M3_00001(1, 4), M3_0001(1, 3), M3_001(1, 2), M3_01(1, 1), M3_1(1, 0),

	FT3_0000001(2, 6), FT3_000001(2, 5), FT3_00001(2, 4), FT3_0001(2, 3), FT3_001(2, 2), FT3_01(2, 1), FT3_1(2, 0),

	GAL_000001(3, 5), GAL_00001(3, 4), GAL_0001(3, 3), GAL_001(3, 2), GAL_01(3, 1), GAL_1(3, 0),

	/**
	 * The comma before the semicolon is legal Java and adds no constant.
	 */
	IGAL_0001(4, 3), IGAL_001(4, 2), IGAL_01(4, 1), IGAL_1(4, 0),;

	private static final Map<SelectableDimensionUnit, EnumDisplayUnitKommaVolume> ACCESS_MAP;
	static {

		final Map<SelectableDimensionUnit, EnumDisplayUnitKommaVolume> initAccess = new HashMap<>();

		for (final EnumDisplayUnitKommaVolume elem: EnumDisplayUnitKommaVolume.values()) {
			// Keys are compared by SelectableDimensionUnit equality, so if two constants produced
			// equal units, the later one in declaration order would win.
			initAccess.put(elem.getDimensionUnit(), elem);
		}

		// Only the unmodifiable view is kept, so the lookup cannot change after class
		// initialisation.
		ACCESS_MAP = Collections.unmodifiableMap(initAccess);
	}

	private final int volUnit;
	private final int kommaV;
	private final SelectableDimensionUnit dimensionUnit;

	private EnumDisplayUnitKommaVolume(final int volunit, final int kommaV) {
		this.volUnit = volunit;
		this.kommaV = kommaV;

		final Unit<? extends Quantity<?>> convUnit;
		// Code 0 maps to kilolitre, 2 to cubic feet, 3 to US gallon and 4 to imperial gallon; code
		// 1 and any other code fall through to cubic metre.
		switch (volunit) {
			case 0:
				convUnit = MetricPrefix.KILO(Units.LITRE);
				break;
			case 2:
				convUnit = AdvUnits.CUBIC_FEET;
				break;
			case 3:
				convUnit = AdvUnits.US_GALLON;
				break;
			case 4:
				convUnit = AdvUnits.IMP_GALLON;
				break;
			case 1:
			default:
				convUnit = Units.CUBIC_METRE;
				break;
		}
		// The decimal count is passed negated, for example M3_001 (1, 2) passes -2.
		this.dimensionUnit = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.VOLUME, convUnit, 0, -1 * kommaV);
	}

	public static <R extends IEnumParameters> List<EnumDisplayUnitKommaVolume> getPossibleSelectionsByMeterSize(final IReadonlyRamData<R> rd, final R enumParam, final List<EnumHardwareVariant> hardwareVariants) {

		// If the parameter is unavailable, the RAM value is not read and an empty list is
		// returned.
		final boolean available = rd.isAvailable(enumParam);

		final ArrayList<EnumDisplayUnitKommaVolume> possibleSelctionsByMeterSize = new ArrayList<>(4);
		if (available) {
			final int typeC = rd.getRamVariableValue(enumParam).getTypeC(false).intValue();
			final boolean isDomestic = hardwareVariants.contains(EnumHardwareVariant.SIZE_DOMESTIC);
			final boolean isMidHydraulics = hardwareVariants.contains(EnumHardwareVariant.HYDRAULICS_MID);
			// Any one of the four pulse variants sets this flag.
			final boolean isPulseInputPresent = hardwareVariants.contains(EnumHardwareVariant.PULSE_INPUT) ||
												hardwareVariants.contains(EnumHardwareVariant.PULSE_INPUT_OUTPUT) ||
												hardwareVariants.contains(EnumHardwareVariant.PULSE_OUTPUT_1)||
												hardwareVariants.contains(EnumHardwareVariant.PULSE_OUTPUT_2);
			final List<EnumDisplayUnitKommaVolume> ret = getPossibleSelectionsByMeterSize(typeC, isDomestic, isMidHydraulics, isPulseInputPresent);
			possibleSelctionsByMeterSize.addAll(ret);
		}
		return possibleSelctionsByMeterSize;
	}

	public static List<EnumDisplayUnitKommaVolume> getPossibleSelectionsByMeterSize(final int typeC, final boolean isDomestic, final boolean isMidHydraulics, final boolean isPulseInputPresent) {

		final ArrayList<EnumDisplayUnitKommaVolume> possibleSelctionsByMeterSize = new ArrayList<>(4);

		// Domestic without pulse and with MID gives 18 entries (3 gal, 3 igal, 4 ft3, 4 m3, 4 kl),
		// while domestic with pulse and without MID gives only the 4 cubic metre entries.
		if (isDomestic) {
			if (!isPulseInputPresent) {
				possibleSelctionsByMeterSize.add(GAL_1);
				possibleSelctionsByMeterSize.add(GAL_01);
				possibleSelctionsByMeterSize.add(GAL_001);

				if (isMidHydraulics) {
					possibleSelctionsByMeterSize.add(IGAL_1);
					possibleSelctionsByMeterSize.add(IGAL_01);
					possibleSelctionsByMeterSize.add(IGAL_001);
				}
				possibleSelctionsByMeterSize.add(FT3_1);
				possibleSelctionsByMeterSize.add(FT3_01);
				possibleSelctionsByMeterSize.add(FT3_001);
				possibleSelctionsByMeterSize.add(FT3_0001);
			}
			possibleSelctionsByMeterSize.add(M3_1);
			possibleSelctionsByMeterSize.add(M3_01);
			possibleSelctionsByMeterSize.add(M3_001);
			possibleSelctionsByMeterSize.add(M3_0001);
			if (isMidHydraulics) {
				possibleSelctionsByMeterSize.add(KL_1);
				possibleSelctionsByMeterSize.add(KL_01);
				possibleSelctionsByMeterSize.add(KL_001);
				possibleSelctionsByMeterSize.add(KL_0001);
			}
		} else {
			// A non-domestic meter gets the 4 US gallon and 4 cubic foot entries only when it has
			// neither MID hydraulics nor a pulse variant; otherwise the list is empty.
			if (!isDomestic && !isMidHydraulics && !isPulseInputPresent) {
				possibleSelctionsByMeterSize.add(GAL_1);
				possibleSelctionsByMeterSize.add(GAL_01);
				possibleSelctionsByMeterSize.add(GAL_001);
				possibleSelctionsByMeterSize.add(GAL_0001);

				possibleSelctionsByMeterSize.add(FT3_1);
				possibleSelctionsByMeterSize.add(FT3_01);
				possibleSelctionsByMeterSize.add(FT3_001);
				possibleSelctionsByMeterSize.add(FT3_0001);
			}
		}

		return possibleSelctionsByMeterSize;
	}

	/**
	 * Results follow declaration order; for example, code 4 yields the four imperial gallon units,
	 * and an unknown code yields an empty list.
	 */
	public static List<SelectableDimensionUnit> searchAllValuesByUnit(final int volUnit) {
		final ArrayList<SelectableDimensionUnit> ret = new ArrayList<>();

		for (final EnumDisplayUnitKommaVolume disp: EnumDisplayUnitKommaVolume.values()) {
			if (disp.getVolUnit() == volUnit) {
				ret.add(disp.getDimensionUnit());
			}
		}

		return ret;
	}

	public static EnumDisplayUnitKommaVolume searchByDimension(final SelectableDimensionUnit dunit) {
		// Returns null when no constant has an equal dimension unit.
		return ACCESS_MAP.get(dunit);
	}

	/**
	 * Linear scan that returns null when no pair matches, for example (4, 5), since imperial
	 * gallon stops at 3 decimals.
	 */
	public static EnumDisplayUnitKommaVolume searchByUnitKomma(final int volUnit, final int kommaV) {

		for (final EnumDisplayUnitKommaVolume disp: EnumDisplayUnitKommaVolume.values()) {

			if (disp.volUnit == volUnit && disp.kommaV == kommaV) {
				return disp;
			}
		}

		return null;
	}
}
