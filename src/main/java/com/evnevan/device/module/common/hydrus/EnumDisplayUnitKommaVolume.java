package com.evnevan.device.module.common.hydrus;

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
 * Display Unit and Hilfs Komma for Volume.
 *
 */
@Getter
public enum EnumDisplayUnitKommaVolume {

	/* 0 --> m³ | 1 --> ft³ | 2 --> gal | 3 --> ig | 4 --> litre */

	M3_0001(0, 3),
	M3_001(0, 2),
	M3_01(0, 1),
	M3_1(0, 0),
	L_1(4, 0), // litre
	GAL_01(2, 1), // us gal
	GAL_1(2, 0), // us gal
	IGAL_01(3, 1), // imp gal
	IGAL_1(3, 0), // imp gal
	FT3_001(1, 2),
	FT3_01(1, 1),
	FT3_1(1, 0); // ft³ cubic feet

	/** MBus defined Volume Units. */
	private final SelectableDimensionUnit dimensionUnit;

	/** integer flip value (Volume unit as int) . */
	private final int volUnit;

	/** integer flip (komma) value.). */
	private final int kommaV;

	/** Mapping for a search by MBus Volume Unit. */
	private static final Map<SelectableDimensionUnit, EnumDisplayUnitKommaVolume> ACCESS_MAP;

	/** static init. */
	static {
		Map<SelectableDimensionUnit, EnumDisplayUnitKommaVolume> map = new HashMap<>();
		for (EnumDisplayUnitKommaVolume instance : EnumDisplayUnitKommaVolume.values()) {
			// Keys are the dimension units; if two constants ever produced equal keys, the later
			// constant in declaration order would replace the earlier one.
			map.put(instance.getDimensionUnit(), instance);
		}
		ACCESS_MAP = Collections.unmodifiableMap(map);
	}

	/**
	 * Maps the volume unit code to its unit and uses the negated komma value as scale.
	 *
	 * @param volUnit
	 * @param kommaV
	 */
	private EnumDisplayUnitKommaVolume(int volUnit, int kommaV) {
		this.volUnit = volUnit;
		this.kommaV = kommaV;

		Unit<Volume> unit;
		switch (volUnit) {
		case 2:
			unit = AdvUnits.US_GALLON;
			break;

		case 3:
			unit = AdvUnits.IMP_GALLON;
			break;

		case 4:
			unit = tec.uom.se.unit.Units.LITRE;
			break;

		case 1:
			unit = AdvUnits.CUBIC_FEET;
			break;
		case 0:
		// Unknown unit codes fall back to cubic metre; the constants use only codes 0 to 4.
		default:
			unit = tec.uom.se.unit.Units.CUBIC_METRE;
			break;
		}

		// Scale is the komma value negated, e.g. FT3_001 with komma 2 gets -2, and M3_1 with komma
		// 0 gets 0.
		dimensionUnit = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.VOLUME, unit, 0, kommaV * -1);
	}

	/**
	 * Search for specific Volume Unit in Mapping and return the {@link EnumDisplayUnitKommaVolume}.
	 *
	 * @param unitTarget Unit to find.
	 * @return {@link EnumDisplayUnitKommaVolume}
	 */
	public static EnumDisplayUnitKommaVolume searchByDimension(SelectableDimensionUnit unitTarget) {
		// Null for any unit that no constant built.
		return ACCESS_MAP.get(unitTarget);
	}

	/**
	 * Search for specific Volume Unit on the set values.
	 *
	 * @param volUnit
	 * @param kommaV
	 * @return {@link EnumDisplayUnitKommaVolume}
	 */
	public static EnumDisplayUnitKommaVolume searchByUnitKomma(int volUnit, int kommaV) {
		EnumDisplayUnitKommaVolume result = null;

		for (EnumDisplayUnitKommaVolume instance : EnumDisplayUnitKommaVolume.values()) {
			if ((instance.volUnit == volUnit) && (instance.kommaV == kommaV)) {
				result = instance;
				break;
			}
		}

		// Null when the pair is not listed, e.g. unit 4 with komma 1, because litre only has komma
		// 0.
		return result;
	}

}
