/*
 * Translates a meter's pulse weight between a value-and-volume-unit pair and three RAM bytes (VIF,
 * numerator, denominator). It also converts backflow, overflow and underflow limits to and from
 * 16-bit RAM counts that depend on that pulse weight. In non-advanced mode, a fixed table built in
 * the constructor maps known byte triples to pulse weights in both directions, and arithmetic is
 * used only when the table has no entry; advanced mode always computes. The three inner
 * calculators share the outer ramData and read the pulse weight from RAM on every call, so limit
 * counts are always converted with whatever pulse weight RAM holds at that moment.
 */
package com.evnevan.device.module.common.rc.pulse;

import static tec.uom.se.unit.Units.CUBIC_METRE;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.EnumHexStringErr;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * R is the parameter enum type whose constants act as keys into ramData for each RAM variable this
 * class reads or writes.
 */
public final class VtCalculator<R extends IEnumParameters> {

	/**
	 * Volume units with unit exponent and variable exponent 0, used as equality targets in
	 * checkPulseweight and recalculateValueByUnit.
	 */
	public static final SelectableDimensionUnit CUBIC = new SelectableDimensionUnit(EnumDescription.VOLUME, CUBIC_METRE, 0, 0);
	public static final SelectableDimensionUnit LITRE = new SelectableDimensionUnit(EnumDescription.VOLUME, Units.LITRE, 0, 0);
	/**
	 * Manufacturer bytes compared against RAM in isSpdeAddressing.
	 */
	public static final HexString SAP = new HexString("4C30");
	public static final HexString HYD = new HexString("2324");
	public static final HexString DME = new HexString("11A5");
	private static final Logger LOG = LoggerFactory.getLogger(VtCalculator.class);
	/**
	 * Allowed pulse weights, filled in constructor order: litre and cubic metre through
	 * addPulseDefinition, external directly, and used as the snapping list in
	 * checkExistingPulseweight.
	 */
	private final List<DmNumber> defaultLiterPulseweightPosvals = new ArrayList<>(10);
	private final List<DmNumber> defaultCubicMeterPulseweightPosvals = new ArrayList<>(10);
	private final List<DmNumber> defaultExternalPulseweightPosvals = new ArrayList<>(10);
	/**
	 * Two-way lookup between a six-hex-digit triple (VIF, numerator, denominator) and its pulse
	 * definition, consulted only when advancedUi is false.
	 */
	private final Map<HexString, Pair<DmNumber, SelectableDimensionUnit>> ramToPulseDefinitionsMap = new HashMap<>();
	private final Map<Pair<DmNumber, SelectableDimensionUnit>, HexString> pulseDefinitionToRamMap = new HashMap<>();

	/**
	 * Selects computed pulse weights that keep the VIF exponent instead of the fixed lookup table.
	 */
	private final boolean advancedUi;
	private final IGenericRamData<R> ramData;
	/**
	 * RAM variable keys; the default constructor leaves them and ramData null, so RAM-reading
	 * methods need the full constructor.
	 */
	private final R vifVariable;
	private final R numeratorVariable;
	private final R denominatorVariable;
	private final R backflowRateVariable;
	private final R overflowRateVariable;
	private final R underflowRateVariable;
	private final R manufacturerVariable;
	private final R mediumVariable;
	private final BackflowCalculator calculatorBackflow;
	private final OverflowCalculator calculatorOverflow;
	private final UnderflowCalculator calculatorUnderflow;
	private final List<SelectableDimensionUnit> unitPossibleValues;
	private final List<SelectableDimensionUnit> unitPossibleValuesVolume;


	/**
	 * Applies the VIF's unit exponent and variable exponent to the returned unit.
	 */
	public final Unit<?> getUnit(HexString vif) {
		return getUnit(vif, false);
	}

	/**
	 * Builds only the pulse tables and unit lists; every call that touches ramData would
	 * dereference null.
	 */
	public VtCalculator() {
		this(false, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Fills the pulse tables first and then the unit lists, so the final fields are assigned
	 * before the constructor ends even when VIF loading fails.
	 */
	public VtCalculator(boolean advancedUi,
						IGenericRamData<R> ramData,
						R vifVariable,
						R numeratorVariable,
						R denominatorVariable,
						R backflowRateVariable,
						R overflowRateVariable,
						R underflowRateVariable,
						R manufacturerVariable,
						R mediumVariable) {
		this.advancedUi = advancedUi;
		this.ramData = ramData;
		this.vifVariable = vifVariable;
		this.numeratorVariable = numeratorVariable;
		this.denominatorVariable = denominatorVariable;
		this.backflowRateVariable = backflowRateVariable;
		this.overflowRateVariable = overflowRateVariable;
		this.underflowRateVariable = underflowRateVariable;
		this.manufacturerVariable = manufacturerVariable;
		this.mediumVariable = mediumVariable;
		this.calculatorBackflow = new BackflowCalculator();
		this.calculatorOverflow = new OverflowCalculator();
		this.calculatorUnderflow = new UnderflowCalculator();


		// Each string is the VIF, numerator and denominator bytes concatenated, in the same order
		// setToRam slices them; decimalDigits sets the DmNumber display precision.
		addPulseDefinition("130164", Double.valueOf(0.01d), 2, Units.LITRE);
		addPulseDefinition("130114", Double.valueOf(0.05d), 2, Units.LITRE);
		addPulseDefinition("13010A", Double.valueOf(0.1d), 1, Units.LITRE);
		addPulseDefinition("130104", Double.valueOf(0.25d), 2, Units.LITRE);
		addPulseDefinition("130102", Double.valueOf(0.5d), 1, Units.LITRE);
		addPulseDefinition("130101", Double.valueOf(1.0d), 0, Units.LITRE);
		addPulseDefinition("130502", Double.valueOf(2.5d), 1, Units.LITRE);
		addPulseDefinition("130501", Double.valueOf(5.0d), 0, Units.LITRE);
		addPulseDefinition("140101", Double.valueOf(10.0d), 0, Units.LITRE);
		addPulseDefinition("131901", Double.valueOf(25.0d), 0, Units.LITRE);
		addPulseDefinition("140401", Double.valueOf(40.0d), 0, Units.LITRE);
		addPulseDefinition("140501", Double.valueOf(50.0d), 0, Units.LITRE);
		addPulseDefinition("150101", Double.valueOf(100.0d), 0, Units.LITRE);
		addPulseDefinition("141901", Double.valueOf(250.0d), 0, Units.LITRE);
		addPulseDefinition("150501", Double.valueOf(500.0d), 0, Units.LITRE);

		// The first cubic metre entry is the fallback that checkPulseweight returns for an unknown
		// cubic weight.
		addPulseDefinition("160101", Double.valueOf(1d), 0, CUBIC_METRE);
		addPulseDefinition("160502", Double.valueOf(2.5d), 1, CUBIC_METRE);
		addPulseDefinition("160501", Double.valueOf(5d), 0, CUBIC_METRE);
		addPulseDefinition("170101", Double.valueOf(10d), 0, CUBIC_METRE);
		addPulseDefinition("161901", Double.valueOf(25d), 0, CUBIC_METRE);
		addPulseDefinition("170401", Double.valueOf(40d), 0, CUBIC_METRE);
		addPulseDefinition("170501", Double.valueOf(50d), 0, CUBIC_METRE);
		addPulseDefinition("170A01", Double.valueOf(100d), 0, CUBIC_METRE);
		addPulseDefinition("171901", Double.valueOf(250d), 0, CUBIC_METRE);

		// external
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(0.01d), 2, 2, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(0.05d), 2, 2, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(0.1d), 1, 1, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(0.25d), 2, 2, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(0.5d), 1, 1, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(1.0d), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(2.5), 1, 1, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(5.0), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(10.0), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(25.0), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(40.0), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(50.0), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(100.0), 0, 0, false, RoundingMode.DOWN));
		defaultExternalPulseweightPosvals.add(new DmNumber(Double.valueOf(250.0), 0, 0, false, RoundingMode.DOWN));

		// fill unit possible values
		List<TorteTixState2> mbusDataBlocks = new ArrayList<>(1);
		// On failure the error is only logged, and the unit lists stay empty because the initial
		// list is empty.
		try {
			mbusDataBlocks = VifConverter.getAllOneByteVIFs();
		} catch (MBusParseException e) {
			LOG.error("Could not fetch one-byte VIFs", e);
		}

		final int unitPossibleValuesSize = mbusDataBlocks.size();
		unitPossibleValues = new ArrayList<>(unitPossibleValuesSize);
		unitPossibleValuesVolume = new ArrayList<>(20);

		for (final TorteTixState2 mbusDataBlock : mbusDataBlocks) {
			// Reserved and unsupported VIFs are never offered as selectable units.
			if ((mbusDataBlock.getDescription() == EnumDescription.RESERVED) ||
					(mbusDataBlock.getDescription() == EnumDescription.NOT_SUPPORTED)) {
				continue;
			}
			final SelectableDimensionUnit selectableDimensionUnit = new SelectableDimensionUnit(mbusDataBlock);
			unitPossibleValues.add(selectableDimensionUnit);
			if (mbusDataBlock.getDescription() == EnumDescription.VOLUME) {
				unitPossibleValuesVolume.add(selectableDimensionUnit);
			}
		}
	}

	/**
	 * With ignoreExponentAndVariableExponent true, the bare unit is returned, e.g. litre rather
	 * than kilolitre.
	 */
	public final Unit<?> getUnit(HexString vif, boolean ignoreExponentAndVariableExponent) {
		SelectableDimensionUnit sdu = null;
		// Non-advanced mode prefers the one-byte VIF mapping and falls back to the general parser
		// only when that gives null.
		if (!advancedUi) {
			sdu = VifConverter.convertsVifSelectableDimensionUnitOneByteVif(vif.getByteArray());
		}
		if (null == sdu) {
			try {
				sdu = VifConverter.convertsVifSelectableDimensionUnit(vif.getByteArray());
			} catch (final MBusParseException e) {
				throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_VALUE, e);
			}
		}
		Unit<?> unit = sdu.getUnit();

		if ((unit != null) && (!ignoreExponentAndVariableExponent)) {
			// Only exponents -3, 3, 6 and 9 become prefixes; any other value leaves the unit
			// unprefixed. For example, exponent 3 on litre gives kilolitre.
			switch (sdu.getUnitExponent()) {
			case -3:
				unit = MetricPrefix.MILLI(unit);
				break;
			case 3:
				unit = MetricPrefix.KILO(unit);
				break;
			case 6:
				unit = MetricPrefix.MEGA(unit);
				break;
			case 9:
				unit = MetricPrefix.GIGA(unit);
				break;
			}
			// The variable exponent scales the unit by a factor, e.g. -2 multiplies it by 0.01; 0
			// multiplies by 1.
			final double varExpVal = (sdu.getVariableExponent() == 0) ? 1.0 : Math.pow(10.0, sdu.getVariableExponent());
			unit = unit.multiply(varExpVal);
		}

		return unit;
	}

	/**
	 * A later call with the same RAM triple or the same pulse definition overwrites the earlier
	 * map entry, while the value list still gains a second element.
	 */
	private void addPulseDefinition(final String ramVal, final Double pulseweight, final int decimalDigits, final Unit<?> unit) {
		final List<DmNumber> pulsevals;
		if (unit.equals(Units.LITRE)) {
			pulsevals = defaultLiterPulseweightPosvals;
		} else if (unit.equals(Units.CUBIC_METRE)) {
			pulsevals = defaultCubicMeterPulseweightPosvals;
		} else {
			pulsevals = null;
		}

		final SelectableDimensionUnit sdu = new SelectableDimensionUnit(EnumDescription.VOLUME, unit, 0, 0);
		final HexString ram = new HexString(ramVal);
		final boolean dispExpone = false;
		final DmNumber pulseval = new DmNumber(pulseweight, decimalDigits, decimalDigits, dispExpone, RoundingMode.DOWN);
		final Pair<DmNumber, SelectableDimensionUnit> pulsedef = new Pair<>(pulseval, sdu);

		ramToPulseDefinitionsMap.put(ram, pulsedef);
		pulseDefinitionToRamMap.put(pulsedef, ram);
		if (null != pulsevals) {
			pulsevals.add(pulseval);
		}
	}

	/**
	 * Snaps a computed weight to the table entry within 1e-7 of it, so the result has that entry's
	 * display digits and can match table lookups; if nothing is that close, the input is returned
	 * unchanged.
	 */
	private DmNumber checkExistingPulseweight(final DmNumber pulseweight) {
		final ArrayList<DmNumber> checkPulseval = new ArrayList<>();

		if (isAdvancedUi()) {
			checkPulseval.addAll(defaultExternalPulseweightPosvals);
		} else {
			// Cubic entries come first, so for a weight present in both lists, such as 1.0, the
			// cubic entry is the one returned.
			checkPulseval.addAll(defaultCubicMeterPulseweightPosvals);
			checkPulseval.addAll(defaultLiterPulseweightPosvals);
		}

		for (final DmNumber pulseval : checkPulseval) {
			if (Math.abs(pulseval.doubleValue() - pulseweight.doubleValue()) < 0.0000001) {
				return pulseval;
			}
		}
		return pulseweight;
	}

	/**
	 * Only advanced mode scales by 10 to the unit exponent; for example, 2.5 with exponent -3
	 * becomes 0.0025.
	 */
	private double getPulseweightNumberFromRam() {
		Pair<DmNumber, SelectableDimensionUnit> pulseval = getPulseweightFromRam();
		double dpulseval;

		if (isAdvancedUi()) {
			dpulseval = pulseval.getElt1().doubleValue();
			final int exp = pulseval.getElt2().getUnitExponent();
			final double dexp = Math.pow(10.0, exp);
			dpulseval = dpulseval * dexp;
		} else {
			dpulseval = pulseval.getElt1().doubleValue();
		}
		return dpulseval;
	}

	/**
	 * Rounds to the nearest multiple of toNext, e.g. round(7.3, 2.5) = 7.3 - (-0.2) = 7.5. A
	 * toNext of 0 yields NaN, which the readFromRam methods turn into null.
	 */
	private static double round(final double value, final double toNext) {
		return value - Math.IEEEremainder(value, toNext);
	}

	/**
	 * Only a cubic metre unit is checked; a weight not in the cubic list is replaced by its first
	 * entry, and any other unit passes through unchanged.
	 */
	public final DmNumber checkPulseweight(final DmNumber pulseweight, final SelectableDimensionUnit unit) {
		final boolean unitIsCubic = CUBIC.equals(unit);

		if (unitIsCubic) {
			final List<DmNumber> cubicPulse = getCubicMeterPulseCombination();
			if (!cubicPulse.contains(pulseweight)) {
				return cubicPulse.get(0);
			}
		}
		return pulseweight;
	}

	public final BackflowCalculator getCalculatorBackflow() {
		return calculatorBackflow;
	}

	public final OverflowCalculator getCalculatorOverflow() {
		return calculatorOverflow;
	}

	public final UnderflowCalculator getCalculatorUnderflow() {
		return calculatorUnderflow;
	}

	public final List<DmNumber> getCubicMeterPulseCombination() {
		return Collections.unmodifiableList(defaultCubicMeterPulseweightPosvals);
	}

	public final List<DmNumber> getExternalPulseCombinations() {
		return Collections.unmodifiableList(defaultExternalPulseweightPosvals);
	}

	public final List<DmNumber> getLiterPulseCombinations() {
		return Collections.unmodifiableList(defaultLiterPulseweightPosvals);
	}

	/**
	 * Reads the three RAM bytes and returns the pulse weight they encode, preferring an exact
	 * table match in non-advanced mode.
	 */
	public final Pair<DmNumber, SelectableDimensionUnit> getPulseweightFromRam() {
		final HexString vifHex = ramData.getRamVariableValue(vifVariable);
		final HexString numeratorHex = ramData.getRamVariableValue(numeratorVariable);
		final HexString denominatorHex = ramData.getRamVariableValue(denominatorVariable);

		if (!advancedUi) {
			final HexString all = HexString.concatenate(vifHex, numeratorHex, denominatorHex);
			final Pair<DmNumber, SelectableDimensionUnit> pulsedef = ramToPulseDefinitionsMap.get(all);

			if (null != pulsedef) {
				return pulsedef;
			}
		}

		TorteTixState2 mbusDataBlock;
		try {
			mbusDataBlock = VifConverter.convertsVifMBusBlock(vifHex.getByteArray());
		} catch (final MBusParseException e) {
			throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_VALUE, e);
		}

		// A denominator of 0 is treated as 1, so the weight becomes the plain numerator times the
		// exponent factor.
		final double num = numeratorHex.getTypeC().doubleValue();
		double den = denominatorHex.getTypeC().doubleValue();
		if (den == 0) {
			den = 1;
		}

		final DmNumber pulseval;
		if (isAdvancedUi()) {
			// advanced UI keeps exponents
			pulseval = new DmNumber(Double.valueOf(num / den), 1, 2, false, RoundingMode.DOWN);
		} else {
			// The exponent is folded into the litre or cubic metre range: for litre, an exponent
			// of 4 becomes 1 and gives a value of 10·num/den. For the other unit, 7 becomes 1, 5
			// becomes 2, and -1 becomes 2.
			int expo = mbusDataBlock.getExponent();
			final Unit<?> unit = mbusDataBlock.getUnit();
			if (Units.LITRE.equals(unit)) {
				if (expo >= 3) {
					expo = expo - 3;
				} else if (expo < 0) {
					expo = expo + 3;
				}
			} else {
				if (expo >= 0) {
					if (expo > 6) {
						expo = expo - 6;
					} else if (expo > 3) {
						expo = expo - 3;
					}
				} else {
					expo = expo + 3;
				}
			}
			//0.01 ... -2 mit 10 potenz erreicht man 0.01
			final double dpulseval = Math.pow(10.0, expo); //hier ist 1xExp10
			pulseval = new DmNumber(Double.valueOf(dpulseval * num / den), 2, 2, false, RoundingMode.DOWN);
			// The exponent is cleared so the returned unit no longer carries it; the factor now
			// lives in the numeric value.
			mbusDataBlock.setExponent(0);
		}
		final SelectableDimensionUnit unit = new SelectableDimensionUnit(mbusDataBlock);
		return new Pair<>(checkExistingPulseweight(pulseval), unit);
	}

	/**
	 * Builds VIF, numerator and denominator bytes for a weight. A table hit is returned directly
	 * in non-advanced mode; otherwise the weight is split into mantissa and exponent and reduced
	 * to a small fraction.
	 */
	public final HexString getRamFromPulseweight(final DmNumber pulseweight, final SelectableDimensionUnit unit) {
		HexString result;

		if (!isAdvancedUi()) {
			final Pair<DmNumber, SelectableDimensionUnit> pulseval = new Pair<>(pulseweight, unit);
			result = pulseDefinitionToRamMap.get(pulseval);
			if (null != result) {
				return result;
			}
		}

		/* if not advanced we determine the exponent of the pulse weight */

		int pulsevalExp = 0;
		if (!advancedUi) {
			Double pulsevalPot = pulseweight.getValue();
			// Whole numbers lose trailing tens (250 gives exponent 1 and mantissa 25); fractions
			// are scaled up until whole (0.25 gives exponent -2 and mantissa 25).
			if (Math.abs(Math.IEEEremainder(pulsevalPot.doubleValue(), 1.0)) <= 0.00001) {
				while (Math.abs(Math.IEEEremainder(pulsevalPot, 10.0)) <= 0.00001) {
					pulsevalExp++;
					pulsevalPot = pulsevalPot / 10;
				}
			} else {
				while (Math.abs(Math.IEEEremainder(pulsevalPot, 1.0)) > 0.00001) {
					pulsevalExp--;
					pulsevalPot = pulsevalPot * 10;
				}
			}
		}

		/* for let VIF 1000 at exponent 0 */
		Unit<?> ramUnit;
		int ramExp;
		// Non-advanced mode always encodes in litres, expressing cubic metres as exponent 3 and
		// millilitres as exponent -3.
		if (advancedUi) {
			ramExp = unit.getUnitExponent();
			ramUnit = unit.getUnit();
		} else {
			ramUnit = Units.LITRE;
			if (unit.getUnit().equals(Units.CUBIC_METRE)) {
				ramExp = 3;
			} else if (unit.getUnit().equals(MetricPrefix.MILLI(ramUnit))) {
				ramExp = -3;
			} else {
				ramExp = 0;
			}
		}
		/* variables for ram values */
		double ramPulse = pulseweight.getValue().doubleValue() / Math.pow(10, pulsevalExp);
		// The combined exponent is clamped to -3..4. For example, 0.0001 L has exponent -4, so the
		// exponent is raised to -3 and the divisor becomes 10, giving numerator 1 and denominator
		// 10.
		double ramSubi = 1;

		// values under minimum exponent => increase exponent & divisor
		while (pulsevalExp + ramExp < -3) {
			ramExp++;
			ramSubi *= 10.0;
		}
		// values over maximum exponent => decrease exponent & increase value
		while (pulsevalExp + ramExp > 4) {
			ramExp--;
			ramPulse *= 10.0;
		}
		// values have decimal digits => scale value & divisor until we get a full number
		while (Math.abs(Math.IEEEremainder(ramPulse, 1.0)) > 0.00001) {
			ramPulse = ramPulse * 10.0;
			ramSubi = ramSubi * 10.0;
		}
		/* reduce value & divisor by the common factors 5 and 2 */

		final int[] divisors = { 5, 2 };
		for (int i = 0; i < divisors.length; i++) {
			final double divisor = divisors[i];
			// check if divisors can be used on both divisor and value
			while (Math.abs(Math.IEEEremainder(ramPulse, divisor)) <= 0.00001 &&
					Math.abs(Math.IEEEremainder(ramSubi, divisor)) <= 0.00001) {
				ramPulse = ramPulse / divisor;
				ramSubi = ramSubi / divisor;
			}
		}

		// The VIF is derived from litre or the given unit, the final exponent and the unit's
		// description. If no VIF matches, the error is logged and a single zero byte is used.
		final TorteTixState2 mbusDataBlock = new TorteTixState2();
		mbusDataBlock.setUnit(ramUnit);
		mbusDataBlock.setExponent(pulsevalExp + ramExp);
		mbusDataBlock.setDescription(unit.getMbusDataBlock().getDescription());
		HexString vif = new HexString(new int[] { 0 });
		try {
			vif = VifConverter.convertsMBusBlockToVif(mbusDataBlock);
		} catch (MBusParseException e) {
			LOG.error("Could not match data block to VIF", e);
		}

		// The numerator is rounded because repeated scaling leaves floating-point residue; the
		// denominator is built only from powers of ten reduced by 5 and 2.
		final HexString pulse = new HexString(new int[] { (int) Math.round(ramPulse) });
		final HexString subi = new HexString(new int[] { (int) ramSubi });

		result = HexString.concatenate(vif, pulse, subi);
		return result;
	}

	/**
	 * Uses the bare unit without exponents, so a litre VIF gives litre per hour; null propagates
	 * unchanged.
	 */
	public final Unit<?> getUnitPerHour(final HexString vif) {
		final Unit<?> resultUnit = getUnit(vif, true);

		return (resultUnit == null)
				? null : resultUnit.divide(Units.HOUR);
	}

	public final List<SelectableDimensionUnit> getUnitPossibleValues() {
		return Collections.unmodifiableList(unitPossibleValues);
	}

	public final List<SelectableDimensionUnit> getUnitPossibleValuesVolume() {
		return Collections.unmodifiableList(unitPossibleValuesVolume);
	}

	public final boolean isAdvancedUi() {
		return advancedUi;
	}

	/**
	 * Without a manufacturer variable, this is always false.
	 */
	public final boolean isSpdeAddressing() {
		if (manufacturerVariable != null) {
			final HexString manufacturerHex = ramData.getRamVariableValue(manufacturerVariable);
			return SAP.equals(manufacturerHex);
		}
		return false;
	}

	/**
	 * SAP addressing forces medium 0x07, so only the VIF range test decides the result.
	 */
	public final boolean isVolumeMeasurement() {
		final int medium;

		if (isSpdeAddressing()) {
			// water measurement when spde selected
			medium = 0x07;
		} else {
			medium = ramData.getRamVariableValue(mediumVariable).getTypeC(false).intValue();
		}
		final int vif = ramData.getRamVariableValue(vifVariable).getTypeC(false).intValue();

		final boolean result =
				((medium == 0x00) && !isAdvancedUi()) // Other medium & not advanced UI
						||
						(((medium == 0x06) || (medium == 0x07)) && // Warm water or water
								((vif >= 0x10) && (vif <= 0x17))); // Vif within Volume range
		return result;
	}

	/**
	 * Converts a value expressed in the unit of vif into the unit held in RAM, ignoring exponents;
	 * e.g. 2 in cubic metres with litre in RAM gives 2000. Null units and unlisted pairs leave the
	 * value unchanged.
	 */
	public final Double recalculateValueByUnit(final HexString vif, final Double value) {
		final Unit<?> corUnit = getUnit(vif, true);
		final Unit<?> ramUnit = getUnit(ramData.getRamVariableValue(vifVariable), true);
		double multi;

		if ((corUnit == null) || (ramUnit == null)) {
			multi = 1.0;
		} else if (corUnit.equals(CUBIC.getUnit())) {
			if (ramUnit.equals(LITRE.getUnit())) {
				multi = 1000.0;
			} else if (ramUnit.equals(MetricPrefix.MILLI(Units.LITRE))) {
				multi = 1000.0 * 1000.0;
			} else {
				multi = 1.0;
			}
		} else if (corUnit.equals(LITRE.getUnit())) {
			if (ramUnit.equals(CUBIC.getUnit())) {
				multi = 1.0 / 1000;
			} else if (ramUnit.equals(MetricPrefix.MILLI(Units.LITRE))) {
				multi = 1000.0;
			} else {
				multi = 1.0;
			}
		} else if (corUnit.equals(MetricPrefix.MILLI(Units.LITRE))) {
			if (ramUnit.equals(CUBIC.getUnit())) {
				multi = 1.0 / (1000 * 1000);
			} else if (ramUnit.equals(LITRE.getUnit())) {
				multi = 1.0 / 1000;
			} else {
				multi = 1.0;
			}
		} else {
			multi = 1.0;
		}

		return multi * value.doubleValue();
	}

	/**
	 * Expects the byte order produced by getRamFromPulseweight, namely VIF, numerator,
	 * denominator, one byte each.
	 */
	public final void setToRam(final HexString resValue) {
		final HexString vif = resValue.getSlice(0, 1);
		final HexString numerator = resValue.getSlice(1, 2);
		final HexString denominator = resValue.getSlice(2, 3);

		ramData.setRamVariableValue(vifVariable, vif);
		ramData.setRamVariableValue(numeratorVariable, numerator);
		ramData.setRamVariableValue(denominatorVariable, denominator);
	}

	/**
	 * Backflow limit stored as a pulse count: S = value / pulse weight, rounded to the nearest
	 * count.
	 */
	public class BackflowCalculator {

		/**
		 * With a weight of 0.25 and value 10, S = 40.5, which callers truncate to 40. A weight of
		 * 0 or less gives 0.
		 */
		private Double calculateS(final Double inValue) {
			double s = 0.0d;
			final double value = inValue.doubleValue();

			final Pair<DmNumber, SelectableDimensionUnit> pulseval = getPulseweightFromRam();
			double dpulseval = pulseval.getElt1().doubleValue();
			final int exp = pulseval.getElt2().getUnitExponent();
			final double dexp = Math.pow(10.0, exp);
			dpulseval = dpulseval * dexp;

			if (dpulseval > 0.0) {
				s = 0.5 + (value / dpulseval);
			}

			return Double.valueOf(s);
		}

		public Double readFromRam() {
			final long s = ramData.getRamVariableValue(backflowRateVariable).getTypeC(false).longValue();
			final double dpulseval = getPulseweightNumberFromRam();
			// Converts the count back to a volume snapped to a multiple of the weight: 40 × 0.25 =
			// 10.
			final Double retVal = Double.valueOf(VtCalculator.round(s * dpulseval, dpulseval));

			return retVal.isNaN() ? null : retVal;
		}

		/**
		 * Returns null when valid; errors are checked in order, and the first one found wins.
		 */
		public EnumParameterErrorMessage validate(final Double value) {
			final long valToHeadl = calculateS(value).longValue();
			EnumParameterErrorMessage valid = null;

			// The int mask sign-extends to a long, so any count of 65536 or more, or any negative
			// count, is out of range for the two RAM bytes.
			if (Math.abs(0xffff0000 & valToHeadl) > 0) {
				valid = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}

			// less than one is allowed to be zero
			if ((valid == null) && (value.doubleValue() >= 1.0) &&
					(valToHeadl == 0)) {
				valid = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}

			// check if it is multiple of pulse weight
			if (valid == null) {
				// The remainder is rounded to a whole number before comparing, so only remainders
				// of magnitude 0.5 or more are rejected.
				final double dpulseval = getPulseweightNumberFromRam();
				if (Math.round(Math.IEEEremainder(value.doubleValue(), dpulseval)) != 0) {
					valid = EnumParameterErrorMessage.VALUE_DOES_NOT_MATCH_PULSEWEIGHT;
				}
			}

			return valid;
		}

		/**
		 * Null or invalid values are dropped silently, with no RAM change and no error reported.
		 */
		public void writeToRam(final Double value) {
			if (value == null) {
				return;
			}
			final EnumParameterErrorMessage error = validate(value);
			if (error != null) {
				return;
			}

			final long dheadl = calculateS(value).longValue();
			final HexString headl = new HexString(new byte[2]);
			headl.setTypeC(Long.valueOf(dheadl), false);

			ramData.setRamVariableValue(backflowRateVariable, headl);
		}
	}

	/**
	 * Overflow limit per hour, stored as the time between pulses in 1/64-second units.
	 */
	public class OverflowCalculator implements IFlowCalculator {

		/**
		 * For a weight of 1 and value 3600 per hour, the rate is 1 per second, so one pulse per
		 * second gives 64 × 1 + 0.5 = 64.5, truncated to 64. Values below 1 give 0.
		 */
		private Double calculateS(final Double inValue) {
			double s = 0.0d;
			final double value = inValue.doubleValue();

			final Pair<DmNumber, SelectableDimensionUnit> pulseval = getPulseweightFromRam();
			double dpulseval = pulseval.getElt1().doubleValue();
			final int exp = pulseval.getElt2().getUnitExponent();
			final double dexp = Math.pow(10.0, exp);
			dpulseval = dpulseval * dexp;
			double headl = 0.0;
			double multi = 0.0;

			if (value < 1.0) { // lesser than 1
				multi = 0.0;
			} else {
				multi = value / 3600;
			}

			if (multi > 0.0) {
				headl = dpulseval / multi;
				s = 64.0 * headl + 0.5;
			}

			return Double.valueOf(s);
		}

		/**
		 * Inverts calculateS: count 64 with weight 1 gives 64 × 1 / 64 × 3600 = 3600. A count of 0
		 * reads as 0.
		 */
		@Override
		public Double readFromRam() {
			final long s = ramData.getRamVariableValue(overflowRateVariable).getTypeC(false).longValue();
			final double dpulseval = getPulseweightNumberFromRam();
			double multi = 0;
			double average = 0; // per hour

			if (s > 0) {
				multi = (64.0 * dpulseval) / s; // flow per second
				average = multi * 3600.0;
			}
			final Double retVal = round(average, dpulseval);

			return retVal.isNaN() ? null : retVal;
		}

		/**
		 * Same checks as backflow, plus a comparison against other, which is the underflow limit
		 * here, made on the difference truncated to int.
		 */
		@Override
		public EnumParameterErrorMessage validate(final Double value, final DmNumber other) {
			final long valToHeadl = calculateS(value).longValue();
			EnumParameterErrorMessage valid = null;

			if (Math.abs(0xffff0000 & valToHeadl) > 0) {
				valid = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}

			// less than one is only allowed to be zero
			if ((valid == null) && (value.doubleValue() >= 1.0) &&
					(valToHeadl == 0)) {
				valid = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}

			// check if both values fit together
			if ((valid == null) && ((int) (value.doubleValue() - other.doubleValue()) < 0)) {
				valid = EnumParameterErrorMessage.VALUE_OVERFLOW_LOWER_THAN_UNDERFLOW;
			}

			// check if it is multiple of pulse weight
			if (valid == null) {
				final double dpulseval = getPulseweightNumberFromRam();
				if (Math.round(Math.IEEEremainder(value.doubleValue(), dpulseval)) != 0) {
					valid = EnumParameterErrorMessage.VALUE_DOES_NOT_MATCH_PULSEWEIGHT;
				}
			}

			return valid;
		}

		/**
		 * Writes only when validate returns null; otherwise RAM keeps its previous count.
		 */
		@Override
		public void writeToRam(final Double value, final DmNumber other) {
			if (value == null) {
				return;
			}
			final EnumParameterErrorMessage error = validate(value, other);
			if (error == null) {
				final long dheadl = calculateS(value).longValue();
				final HexString headl = new HexString(new byte[2]);
				headl.setTypeC(Long.valueOf(dheadl), false);
				ramData.setRamVariableValue(overflowRateVariable, headl);
			}
		}
	}

	/**
	 * Mirror of OverflowCalculator using underflowRateVariable; the same count formula applies,
	 * and only the limit comparison is reversed.
	 */
	public class UnderflowCalculator implements IFlowCalculator {

		private Double calculateS(final Double inValue) {
			double s = 0.0d;
			final double value = inValue.doubleValue();

			final Pair<DmNumber, SelectableDimensionUnit> pulseval = getPulseweightFromRam();
			double dpulseval = pulseval.getElt1().doubleValue();
			final int exp = pulseval.getElt2().getUnitExponent();
			final double dexp = Math.pow(10.0, exp);
			dpulseval = dpulseval * dexp;
			double headl = 0.0;
			double multi = 0.0;

			if (value < 1.0) { // lesser than 1
				multi = 0.0;
			} else {
				multi = value / 3600;
			}

			if (multi > 0.0) {
				headl = dpulseval / multi;
				s = 64.0 * headl + 0.5;
			}

			return Double.valueOf(s);
		}

		/**
		 * A count of 0 means no limit and reads back as 0.
		 */
		@Override
		public Double readFromRam() {
			final long s = ramData.getRamVariableValue(underflowRateVariable).getTypeC(false).longValue();
			final double dpulseval = getPulseweightNumberFromRam();
			double multi = 0;
			double average = 0;

			if (s > 0) {
				// flow per second
				multi = (64 * dpulseval) / s;
				average = multi * 3600.0;  // per hour
			}
			final Double retVal = round(average, dpulseval);

			return retVal.isNaN() ? null : retVal;
		}

		/**
		 * Here other is the overflow limit, and an underflow above it reports the same
		 * overflow-lower-than-underflow error.
		 */
		@Override
		public EnumParameterErrorMessage validate(final Double value, final DmNumber other) {
			final long valToHeadl = calculateS(value).longValue();
			EnumParameterErrorMessage valid = null;

			if (Math.abs(0xffff0000 & valToHeadl) > 0) {
				valid = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}

			// less than one is only allowed to be zero
			if ((valid == null) && (value.doubleValue() >= 1.0) &&
					(valToHeadl == 0)) {
				valid = EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}

			// check if both values fit together
			if ((valid == null) && ((int) (other.doubleValue() - value.doubleValue()) < 0)) {
				valid = EnumParameterErrorMessage.VALUE_OVERFLOW_LOWER_THAN_UNDERFLOW;
			}

			// check if it is multiple of pulse weight
			if (valid == null) {
				final double dpulseval = getPulseweightNumberFromRam();
				if (Math.round(Math.IEEEremainder(value.doubleValue(), dpulseval)) != 0) {
					valid = EnumParameterErrorMessage.VALUE_DOES_NOT_MATCH_PULSEWEIGHT;
				}
			}

			return valid;
		}

		/**
		 * Invalid or null values leave RAM unchanged.
		 */
		@Override
		public void writeToRam(final Double value, final DmNumber other) {
			if (value == null) {
				return;
			}
			final EnumParameterErrorMessage error = validate(value, other);

			if (error == null) {
				final long dheadl = calculateS(value).longValue();
				final HexString headl = new HexString(new byte[2]);
				headl.setTypeC(Long.valueOf(dheadl), false);
				ramData.setRamVariableValue(underflowRateVariable, headl);
			}
		}
	}

	/**
	 * Shared by the overflow and underflow calculators, whose validation needs the opposite limit
	 * as other.
	 */
	public interface IFlowCalculator {

		Double readFromRam();

		EnumParameterErrorMessage validate(Double value, DmNumber other);

		void writeToRam(Double value, DmNumber other);

	}
}
