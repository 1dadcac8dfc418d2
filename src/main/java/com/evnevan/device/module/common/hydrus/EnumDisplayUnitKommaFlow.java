package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.HashMap;
import java.util.Map;

import javax.measure.Unit;

import lombok.Getter;

import tec.uom.se.unit.Units;

/**
 * Enumeration representing the possible pairs of unit and value inverse
 * precision ("komma") for flow. The <code>kommaQ</code> value identifies the
 * rate of decimal places in relation to the current flow unit.
 */
public enum EnumDisplayUnitKommaFlow {

	/**
	 * Units<code>m^3 / Second</code>representation as
	 * <b>0.000001[m&sup3;/s]</b>.
	 */
	M3_SEC_0000001(0, 6, Units.CUBIC_METRE.divide(Units.SECOND)),

	/**
	 * Units<code>m^3 / Second</code>representation as
	 * <b>0.00001[m&sup3;/s]</b>.
	 */
	M3_SEC_000001(0, 5, Units.CUBIC_METRE.divide(Units.SECOND)),

	/**
	 * Units<code>m^3 / Second</code>representation as <b>0.0001[m&sup3;/s]</b>.
	 */
	M3_SEC_00001(0, 4, Units.CUBIC_METRE.divide(Units.SECOND)),

	/**
	 * Units<code>m^3 / Second</code>representation as <b>0.001[m&sup3;/s]</b>.
	 */
	M3_SEC_0001(0, 3, Units.CUBIC_METRE.divide(Units.SECOND)),

	/**
	 * Units<code>m^3 / Minute</code>representation as
	 * <b>0.00001[m&sup3;/Min]</b>.
	 */
	M3_MIN_000001(1, 5, Units.CUBIC_METRE.divide(Units.MINUTE)),

	/**
	 * Units<code>m^3 / Minute</code>representation as
	 * <b>0.0001[m&sup3;/Min]</b>.
	 */
	M3_MIN_00001(1, 4, Units.CUBIC_METRE.divide(Units.MINUTE)),

	/**
	 * Units<code>m^3 / Minute</code>representation as
	 * <b>0.001[m&sup3;/Min]</b>.
	 */
	M3_MIN_0001(1, 3, Units.CUBIC_METRE.divide(Units.MINUTE)),

	/** Units<code>m^3 / Minute</code> representation as <b>0.01[m&sup3;/Min]</b>. */
	M3_MIN_001(1, 2, Units.CUBIC_METRE.divide(Units.MINUTE)),

	/** Units<code>m^3 / Hour</code> representation as <b>0.001[m&sup3;/h]</b>. */
	M3_H_0001(2, 3, Units.CUBIC_METRE.divide(Units.HOUR)),

	/** Units<code>m^3 / Hour</code> representation as <b>0.01[m&sup3;/h]</b>. */
	M3_H_001(2, 2, Units.CUBIC_METRE.divide(Units.HOUR)),

	/** Units<code>m^3 / Hour</code> representation as <b>0.1[m&sup3;/h]</b>. */
	M3_H_01(2, 1, Units.CUBIC_METRE.divide(Units.HOUR)),

	/** Units<code>m^3 / Hour</code> representation as <b>1[m&sup3;/h]</b>. */
	M3_H_1(2, 0, Units.CUBIC_METRE.divide(Units.HOUR)),

	/** Units<code>Litre / Second</code> representation as <b>0.001[l/s]</b>. */
	L_SEC_0001(3, 3, Units.LITRE.divide(Units.SECOND)),

	/** Units<code>Litre / Second</code> representation as <b>0.01[l/s]</b>. */
	L_SEC_001(3, 2, Units.LITRE.divide(Units.SECOND)),

	/** Units<code>Litre / Second</code> representation as <b>0.1[l/s]</b>. */
	L_SEC_01(3, 1, Units.LITRE.divide(Units.SECOND)),

	/** Units<code>Litre / Second</code> representation as <b>1[l/s]</b>. */
	L_SEC_1(3, 0, Units.LITRE.divide(Units.SECOND)),

	/** Units<code>Litre / Minute</code> representation as <b>0.01[l/min]</b>. */
	L_MIN_001(4, 2, Units.LITRE.divide(Units.MINUTE)),

	/** Units<code>Litre / Minute</code> representation as <b>0.1[l/min]</b>. */
	L_MIN_01(4, 1, Units.LITRE.divide(Units.MINUTE)),

	/** Units<code>Litre / Minute</code> representation as <b>1[l/min]</b>. */
	L_MIN_1(4, 0, Units.LITRE.divide(Units.MINUTE)),

	/** Units<code>Litre / Hour</code> representation as <b>1[l/h]</b>. */
	L_H_1(5, 0, Units.LITRE.divide(Units.HOUR)),

	/** Units<code>US gallon / Second</code> representation as <b>0.0001[gal/s]</b>. */
	GAL_SEC_00001(6, 4, AdvUnits.US_GALLON.divide(Units.SECOND)),

	/** Units<code>US gallon / Second</code> representation as <b>0.001[gal/s]</b>. */
	GAL_SEC_0001(6, 3, AdvUnits.US_GALLON.divide(Units.SECOND)),

	/** Units<code>US gallon / Second</code> representation as <b>0.01[gal/s]</b>. */
	GAL_SEC_001(6, 2, AdvUnits.US_GALLON.divide(Units.SECOND)),

	/** Units<code>US gallon / Second</code> representation as <b>0.1[gal/s]</b>. */
	GAL_SEC_01(6, 1, AdvUnits.US_GALLON.divide(Units.SECOND)),

	/** Units<code>US gallon / Minute</code> representation as <b>0.01[gal/min]</b>. */
	GAL_MIN_001(7, 2, AdvUnits.US_GALLON.divide(Units.MINUTE)),

	/** Units<code>US gallon / Minute</code> representation as <b>0.1[gal/min]</b>. */
	GAL_MIN_01(7, 1, AdvUnits.US_GALLON.divide(Units.MINUTE)),

	/** Units<code>US gallon / Minute</code> representation as <b>1[gal/min]</b>. */
	GAL_MIN_1(7, 0, AdvUnits.US_GALLON.divide(Units.MINUTE)),

	/** Units<code>US gallon / Hour</code> representation as <b>1[gal/h]</b>. */
	GAL_H_1(8, 0, AdvUnits.US_GALLON.divide(Units.HOUR)),

	/** Units<code>imp. gallon / Second</code> representation as <b>0.0001[igal/s]</b>. */
	IGAL_SEC_00001(9, 4, AdvUnits.IMP_GALLON.divide(Units.SECOND)),

	/** Units<code>imp. gallon / Second</code> representation as <b>0.001[igal/s]</b>. */
	IGAL_SEC_0001(9, 3, AdvUnits.IMP_GALLON.divide(Units.SECOND)),

	/** Units<code>imp. gallon / Second</code> representation as <b>0.01[igal/s]</b>. */
	IGAL_SEC_001(9, 2, AdvUnits.IMP_GALLON.divide(Units.SECOND)),

	/** Units<code>imp. gallon / Second</code> representation as <b>0.1[igal/s]</b>. */
	IGAL_SEC_01(9, 1, AdvUnits.IMP_GALLON.divide(Units.SECOND)),

	/** Units<code>imp. gallon / Minute</code> representation as <b>0.01[igal/min]</b>. */
	IGAL_MIN_001(10, 2, AdvUnits.IMP_GALLON.divide(Units.MINUTE)),

	/** Units<code>imp. gallon / Minute</code> representation as <b>0.1[igal/min]</b>. */
	IGAL_MIN_01(10, 1, AdvUnits.IMP_GALLON.divide(Units.MINUTE)),

	/** Units<code>imp. gallon / Minute</code> representation as <b>1[igal/min]</b>. */
	IGAL_MIN_1(10, 0, AdvUnits.IMP_GALLON.divide(Units.MINUTE)),

	/** Units<code>imp. gallon / Hour</code> representation as <b>1[igal/h]</b>. */
	IGAL_H_1(11, 0, AdvUnits.IMP_GALLON.divide(Units.HOUR)),

	/** Units<code>ft&sup3; / Second</code> representation as <b>0.00001[ft&sup3;/s]</b>. */
	FT3_SEC_000001(12, 5, AdvUnits.CUBIC_FEET.divide(Units.SECOND)),

	/** Units<code>ft&sup3; / Second</code> representation as <b>0.0001[ft&sup3;/s]</b>. */
	FT3_SEC_00001(12, 4, AdvUnits.CUBIC_FEET.divide(Units.SECOND)),

	/** Units<code>ft&sup3; / Second</code> representation as <b>0.001[ft&sup3;/s]</b>. */
	FT3_SEC_0001(12, 3, AdvUnits.CUBIC_FEET.divide(Units.SECOND)),

	/** Units<code>ft&sup3; / Second</code> representation as <b>0.01[ft&sup3;/s]</b>. */
	FT3_SEC_001(12, 2, AdvUnits.CUBIC_FEET.divide(Units.SECOND)),

	/** Units<code>ft&sup3; / Minute</code> representation as <b>0.001[ft&sup3;/min]</b>. */
	FT3_MIN_0001(13, 3, AdvUnits.CUBIC_FEET.divide(Units.MINUTE)),

	/** Units<code>ft&sup3; / Minute</code> representation as <b>0.01[ft&sup3;/min]</b>. */
	FT3_MIN_001(13, 2, AdvUnits.CUBIC_FEET.divide(Units.MINUTE)),

	/** Units<code>ft&sup3; / Minute</code> representation as <b>0.1[ft&sup3;/min]</b>. */
	FT3_MIN_01(13, 1, AdvUnits.CUBIC_FEET.divide(Units.MINUTE)),

	/** Units<code>ft&sup3; / Minute</code> representation as <b>1[ft&sup3;/min]</b>. */
	FT3_MIN_1(13, 0, AdvUnits.CUBIC_FEET.divide(Units.MINUTE)),

	/** Units<code>ft&sup3; / Hour</code> representation as <b>0.01[ft&sup3;/h]</b>. */
	FT3_H_001(14, 2, AdvUnits.CUBIC_FEET.divide(Units.HOUR)),

	/** Units<code>ft&sup3; / Hour</code> representation as <b>0.1[ft&sup3;/h]</b>. */
	FT3_H_01(14, 1, AdvUnits.CUBIC_FEET.divide(Units.HOUR)),

	/** Units<code>ft&sup3; / Hour</code> representation as <b>1[ft&sup3;/h]</b>. */
	FT3_H_1(14, 0, AdvUnits.CUBIC_FEET.divide(Units.HOUR));

	/** Static map for access by dimension. */
	private static final Map<SelectableDimensionUnit, EnumDisplayUnitKommaFlow> ACCESS_MAP;

	static {
		// Runs after every enum constant has been constructed, so values() is complete here. If
		// two constants had equal dimensions, the later one would win in this map.
		ACCESS_MAP = new HashMap<>();
		for (final EnumDisplayUnitKommaFlow v : EnumDisplayUnitKommaFlow.values()) {
			// Lookup relies on equals and hashCode of SelectableDimensionUnit.
			ACCESS_MAP.put(v.getDimension(), v);
		}
	}

	/** Counter display view unit reference. */
	@Getter
	private final int rateDef;

	/**
	 * The komma value indicating the precision as rate of the decim places
	 * related to the flow unit represented respectively.
	 */
	@Getter
	private final int kommaQ;

	/** The counter display view UOM representation. */
	@Getter
	private final SelectableDimensionUnit dimension;

	/**
	 * rateDef groups the unit, from 0 (m³/s) to 14 (ft³/h). kommaQ is the number of decimal
	 * places. Every rateDef and kommaQ pair is used by one constant only.
	 */
	EnumDisplayUnitKommaFlow(final int rateDef, final int kommaQ, final Unit<?> theUnit) {
		this.rateDef = rateDef;
		this.kommaQ = kommaQ;
		// all entries describe a volume flow
		this.dimension = new SelectableDimensionUnit(SemanticValueMBus.EnumDescription.VOLUME_FLOW, theUnit, 0,
				kommaQ * -1);
	}

	/**
	 * Return the enumeration constant for the given dimension if present.
	 * Otherwise <code>null</code>.
	 * 
	 * @param searchedKey the dimension to search for
	 * @return The enumeration constant for the given dimension if present.
	 * Otherwise <code>null</code>.
	 */
	public static EnumDisplayUnitKommaFlow searchByDimension(final SelectableDimensionUnit searchedKey) {
		// Returns null for a dimension no constant has, and for a null key.
		return ACCESS_MAP.get(searchedKey);
	}

	/**
	 * Return the enumeration constant for the given pair of rateDef and
	 * <code>kommaQ</code> if present. Otherwise <code>null</code>.
	 * 
	 * @param rateDef the unit reference
	 * @param kommaQ the value representing the precision rate in reverse order. 
	 * @return The enumeration constant for the given pair of rateDef and
	 * <code>kommaQ</code> if present. Otherwise <code>null</code>.
	 */
	public static EnumDisplayUnitKommaFlow searchByUnitKomma(final int rateDef, final int kommaQ) {
		// Linear scan in declaration order. Because each pair is unique, at most one constant
		// matches; null if none does.
		EnumDisplayUnitKommaFlow searchResult = null;
		for (EnumDisplayUnitKommaFlow v : EnumDisplayUnitKommaFlow.values()) {
			if ((v.rateDef == rateDef) && (v.kommaQ == kommaQ)) {
				searchResult = v;
				break;
			}
		}
		return searchResult;
	}

}
