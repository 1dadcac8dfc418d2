/*
 * Converts a meter's stored pulse ratio to and from a selectable pulse unit held in RAM
 * parameters. getPulseFromRam reads the unit codes UNITVG and UNITVOLV, and for UNITVG 0 also the
 * PULSTEXT1 text, and maps them to one of the shared unit constants. recalculatePulses takes such
 * a constant and writes the matching unit codes. It renders the NUMERATORV/IN0DENOMV ratio into
 * ten display bytes split over PULSTEXT2 and PULSTEXT1, then derives a UNITVOLE code and a
 * power-of-two NUMERATORE/DENOMVE pair. A SharkyPulseRamParam names the RAM fields, and the class
 * keeps no state between calls.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.math.BigInteger;

import tec.uom.se.unit.Units;

/**
 * Holds only constants; both public methods are instance methods that share nothing between calls.
 */
public final class SharkyPulseCalculator {
	
	/**
	 * Pulses-per-litre units; the last constructor argument steps from 3 down to -3 and pairs with
	 * UNITVOLV codes 2 to 8. recalculatePulses compares by reference, so callers must pass these
	 * exact instances.
	 */
	public static final SelectableDimensionUnit UNIT_1000_PULS_1_L = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,3);
	public static final SelectableDimensionUnit UNIT_100_PULS_1_L  = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,2);
	public static final SelectableDimensionUnit UNIT_10_PULS_1_L   = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,1);
	public static final SelectableDimensionUnit UNIT_1_PULS_1_L    = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,0);
	public static final SelectableDimensionUnit UNIT_01_PULS_1_L   = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,-1);
	public static final SelectableDimensionUnit UNIT_001_PULS_1_L  = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,-2);
	public static final SelectableDimensionUnit UNIT_0001_PULS_1_L = new SelectableDimensionUnit(null, AdvUnits.PULSE.divide(Units.LITRE),0,-3);

	/**
	 * Litre-per-pulse units with the same exponent range; here UNITVOLV 2 pairs with the -3
	 * constant and 8 with the 3 constant, the reverse of the per-litre group.
	 */
	public static final SelectableDimensionUnit UNIT_1000_L_1_PULS = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,3);
	public static final SelectableDimensionUnit UNIT_100_L_1_PULS  = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,2);
	public static final SelectableDimensionUnit UNIT_10_L_1_PULS   = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,1);
	public static final SelectableDimensionUnit UNIT_1_L_1_PULS    = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,0);
	public static final SelectableDimensionUnit UNIT_01_L_1_PULS   = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,-1);
	public static final SelectableDimensionUnit UNIT_001_L_1_PULS  = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,-2);
	public static final SelectableDimensionUnit UNIT_0001_L_1_PULS = new SelectableDimensionUnit(null, Units.LITRE.divide(AdvUnits.PULSE),0,-3);

	/**
	 * Gallon-per-pulse units with exponents -1 to -5, written by recalculatePulses as UNITVG 1
	 * with UNITVOLV 7 down to 3.
	 */
	public static final SelectableDimensionUnit UNIT_01_GAL_1_PULS     = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-1);
	public static final SelectableDimensionUnit UNIT_001_GAL_1_PULS    = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-2);
	public static final SelectableDimensionUnit UNIT_0001_GAL_1_PULS   = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-3);
	public static final SelectableDimensionUnit UNIT_00001_GAL_1_PULS  = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-4);
	public static final SelectableDimensionUnit UNIT_000001_GAL_1_PULS = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-5);

	/**
	 * getPulseFromRam returns these three for UNITVOLV 2, 1 and 0, but recalculatePulses has no
	 * branch for them and throws ParameterUnknownValueException if given one.
	 */
	public static final SelectableDimensionUnit UNIT_0000001_GAL_1_PULS = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-6);
	public static final SelectableDimensionUnit UNIT_00000001_GAL_1_PULS  = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-7);
	public static final SelectableDimensionUnit UNIT_000000001_GAL_1_PULS = new SelectableDimensionUnit(null, AdvUnits.US_GALLON.divide(AdvUnits.PULSE),0,-8);

	
	/**
	 * Writes denominator/numerator as four decimal digits (values 0..9) in outText[0..3] and fixed
	 * codes in outText[4..9], returning how many of the four digits lie before the decimal point.
	 * Example: numerator 3, denominator 1 never divides evenly, so the loop applies two factors of
	 * ten and stops at 2; 100/3 = 33 gives digits 0,0,3,3 and return 2, later shown as 0.33. A
	 * zero numerator makes BigInteger.remainder throw ArithmeticException.
	 */
	private static int gen4digitsPpl(final BigInteger numerator, BigInteger denominator, final byte outText[]) {

		//2,3,4........3 digits
		int decimals = 4;
		//don't use more than 3 digits
		while((denominator.remainder(numerator).longValue() != 0) 
				&& (decimals>2)) {
			// Each factor of ten moves one more digit behind the point; the decimals>2 bound
			// allows at most two fractional digits even when the division stays inexact, and the
			// remainder is then truncated, not rounded.
			denominator = denominator.multiply(BigInteger.TEN);
			decimals --;
		}
		// BigInteger division truncates; only the lowest four decimal digits of value reach
		// outText, so a quotient of 10000 or more loses its top digits.
		final long value = denominator.divide(numerator).longValue();

		outText[0] = (byte)((value / 1000) % 10);
		outText[1] = (byte)((value / 100) % 10);
		outText[2] = (byte)((value / 10) % 10);
		outText[3] = (byte)(value % 10);

		//blank position followed by fixed text codes
		outText[4] = -1;
		// These bytes pass through the digit conversion in recalculatePulses unchanged and go to
		// PULSTEXT1 with the two zeros below; in hex they are EC EC A1 00 00, which begins with
		// the text getPulseFromRam tests to recognise a pulses-per-litre unit.
		outText[5] = -20;
		outText[6] = -20;
		outText[7] = -95;

		//clear the remaining bytes
		outText[8] = 0;
		outText[9] = 0;

		return decimals;
	}

	/**
	 * Writes numerator/denominator as eight decimal digits in outText[0..7] and returns the count
	 * of digits before the point, from 2 to 8; outText[8] and outText[9] are left to the caller.
	 * Example: numerator 1 with denominator 1000 needs three factors of ten before the remainder
	 * is zero, giving value 1, digits 0,0,0,0,0,0,0,1 and return 5, later shown as 0.001. A zero
	 * denominator makes remainder throw ArithmeticException.
	 */
	private static int gen8digits(final BigInteger numerator, final BigInteger denominator, final byte outText[]) {

		BigInteger numer = numerator;
		BigInteger denom = denominator;
		//7,6,5,4,,3,2......8 digits
		int decimals = 8;
		//don't use more than 7 digits
		while((numer.remainder(denom)).longValue() != 0 
				&& (decimals>2)) {
			numer = numer.multiply(BigInteger.TEN);
			decimals --;
		}

		// Unlike gen4digitsPpl, the quotient here is numerator over denominator. Up to six factors
		// of ten may be applied, and the %10 extraction drops any digits above the eighth.
		final long value = numer.divide(denom).longValue();

		outText[0] = (byte)((value / 10000000) % 10);
		outText[1] = (byte)((value / 1000000) % 10);
		outText[2] = (byte)((value / 100000) % 10);
		outText[3] = (byte)((value / 10000) % 10);
		outText[4] = (byte)((value / 1000) % 10);
		outText[5] = (byte)((value / 100) % 10);
		outText[6] = (byte)((value / 10) % 10);
		outText[7] = (byte)(value % 10);

		return decimals;
	}
	
	/**
	 * UNITVG 0 selects the litre tables and any other value the gallon table. Within the litre
	 * tables, a PULSTEXT1 starting with the tested text selects pulses per litre and anything else
	 * selects litres per pulse. A UNITVOLV outside the chosen table's cases raises
	 * ParameterUnknownValueException carrying both codes. Example: UNITVG 0, UNITVOLV 6 and a
	 * PULSTEXT1 without the prefix return UNIT_10_L_1_PULS, whose branch in recalculatePulses
	 * writes those same codes 0 and 6.
	 */
	public final <E extends IEnumParameters> SelectableDimensionUnit getPulseFromRam(final IGenericRamData<E> ramRawData, final SharkyPulseRamParam<E> pulseRamParam) {

		final int vg = ramRawData.getRamVariableValue(pulseRamParam.getParamUNITVG()).getTypeC(false).intValue();
		final int volumeUnit = ramRawData.getRamVariableValue(pulseRamParam.getParamUNITVOLV()).getTypeC(false).intValue();

		//the parameter text tells pulses per litre apart from litres per pulse
		final HexString pulsText1 = ramRawData.getRamVariableValue(pulseRamParam.getParamPULSTEXT1());

		if(vg == 0) {
			//litre based units
			if(pulsText1.getString().startsWith("ECECA100")) {
				// The eight-digit branches of recalculatePulses put digit codes in PULSTEXT1
				// instead of the prefix, and none of those codes, with or without the point bit,
				// equals 0xEC.
				switch (volumeUnit) {
				case 2: return UNIT_1000_PULS_1_L;
				case 3: return UNIT_100_PULS_1_L;
				case 4: return UNIT_10_PULS_1_L;
				case 5: return UNIT_1_PULS_1_L;
				case 6: return UNIT_01_PULS_1_L;
				case 7: return UNIT_001_PULS_1_L;
				case 8: return UNIT_0001_PULS_1_L;
				default:
					throw new ParameterUnknownValueException(vg, volumeUnit);
				}
			}
			else{
				switch (volumeUnit) {
				case 2: return UNIT_0001_L_1_PULS;
				case 3: return UNIT_001_L_1_PULS;
				case 4: return UNIT_01_L_1_PULS;
				case 5: return UNIT_1_L_1_PULS;
				case 6: return UNIT_10_L_1_PULS;
				case 7: return UNIT_100_L_1_PULS;
				case 8: return UNIT_1000_L_1_PULS;	
				default:
					throw new ParameterUnknownValueException(vg, volumeUnit);
				}
			}
		}
		else{
			// Any non-zero UNITVG lands here; codes 0 to 7 run from the exponent -8 constant up to
			// -1.
			switch (volumeUnit) {
			case 0: return UNIT_000000001_GAL_1_PULS;
			case 1: return UNIT_00000001_GAL_1_PULS;
			case 2: return UNIT_0000001_GAL_1_PULS;
			case 3: return UNIT_000001_GAL_1_PULS;
			case 4: return UNIT_00001_GAL_1_PULS;
			case 5: return UNIT_0001_GAL_1_PULS;
			case 6: return UNIT_001_GAL_1_PULS;
			case 7: return UNIT_01_GAL_1_PULS;
			default:
				throw new ParameterUnknownValueException(vg, volumeUnit);
			}
		}
	}
    
    /**
     * Works in three steps: the matching branch sets the unit codes and ten display bytes, then
     * the UNITVOLE tier is chosen, then NUMERATORE and DENOMVE are written. Each branch writes
     * UNITVG and UNITVOLV before its digit helper runs. A zero divisor makes the helper throw
     * after those two are already written. NUMERATORV and IN0DENOMV are read here but never
     * written.
     */
    public final <E extends IEnumParameters> void recalculatePulses(final IGenericRamData<E> ramRawData, final SharkyPulseRamParam<E> pulseRamParam, final SelectableDimensionUnit pulseUnit) {
		
        final BigInteger numeratorVal = ramRawData.getRamVariableValue(pulseRamParam.getParamNUMERATORV()).getTypeC(false);
        final BigInteger denominatorVal =  ramRawData.getRamVariableValue(pulseRamParam.getParamIN0DENOMV()).getTypeC(false);



        // Floating-point copy of the ratio, rescaled by each branch and used only for the UNITVOLE
        // tier and the NUMERATORE/DENOMVE factor; the exact BigInteger values drive the display
        // digits.
        double volume = numeratorVal.doubleValue() / denominatorVal.doubleValue();
        long numerator, denominator;
        boolean digit4 = false;
        int digits = 0;
        // Slots 0..7 hold digits 0..9 or the -1 blank until converted, slots 8 and 9 hold trailing
        // bytes; the first five bytes end up in PULSTEXT2 and the last five in PULSTEXT1.
        final byte outText[] = {0,0,0,0,0,0,0,0,0,0};

        // The seven pulses-per-litre branches set digit4 and use the four-digit layout; every
        // other accepted unit uses the eight-digit one.
        if(pulseUnit == UNIT_1_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{5}));
            digit4 = true;
            digits = gen4digitsPpl(numeratorVal, denominatorVal, outText);
        }
        else if(pulseUnit == UNIT_01_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{6}));
            volume = volume *10;
            digit4 = true;
            digits = gen4digitsPpl(numeratorVal.multiply(BigInteger.TEN), denominatorVal, outText);
        }
        else if(pulseUnit == UNIT_001_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{7}));
            volume = volume *100;
            digit4 = true;
            digits = gen4digitsPpl(numeratorVal.multiply(BigInteger.valueOf(100)), denominatorVal, outText);
        }
        else if(pulseUnit == UNIT_0001_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{8}));
            volume = volume *1000;
            digit4 = true;
            digits = gen4digitsPpl(numeratorVal.multiply(BigInteger.valueOf(1000)), denominatorVal, outText);
        }
        else if(pulseUnit == UNIT_10_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{4}));
            volume = volume/10;
            digit4 = true;
            // gen4digitsPpl shows denominator/numerator, so scaling IN0DENOMV by 10 makes the
            // shown figure ten times IN0DENOMV/NUMERATORV, while volume is divided by 10.
            digits = gen4digitsPpl(numeratorVal, denominatorVal.multiply(BigInteger.TEN), outText);
        }
        else if(pulseUnit == UNIT_100_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{3}));
            volume = volume/100;
            digit4 = true;
            digits = gen4digitsPpl(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(100)), outText);
        }
        else if(pulseUnit == UNIT_1000_PULS_1_L) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{2}));
            volume = volume/1000;
            digit4 = true;
            digits = gen4digitsPpl(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(1000)), outText);
        }
        else if(pulseUnit == UNIT_1000_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{8}));
            volume = volume*1000;
            // gen8digits fills only slots 0..7 and the conversion loop stops at slot 7, so the 12
            // and 0 set here reach PULSTEXT1 unchanged.
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal, outText);
        }
        else if(pulseUnit == UNIT_100_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{7}));
            volume = volume*100;
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.TEN), outText);
        }
        else if(pulseUnit == UNIT_10_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{6}));
            volume = volume*10;
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(100)), outText);
        }
        else if(pulseUnit == UNIT_1_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{5}));
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(1000)), outText);
        }
        else if(pulseUnit == UNIT_01_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{4}));
            volume = volume/10;
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(10000)), outText);
        }
        else if(pulseUnit == UNIT_001_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{3}));
            volume = volume/100;
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(100000)), outText);
        }			
        else if(pulseUnit == UNIT_0001_L_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{0}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{2}));
            volume = volume/1000;
            outText[8] = (byte)12;
            outText[9] = 0;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(1000000)), outText);
        }

        else if(pulseUnit == UNIT_01_GAL_1_PULS) {
            // Gallon branches write UNITVG 1, which getPulseFromRam reads back through its gallon
            // table, and put 0 and (byte)192 in the two trailing bytes.
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{1}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{7}));
            volume = volume/10*3.7854;
            outText[8] = (byte)0;
            outText[9] = (byte)192;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(10)), outText);
        }
        else if(pulseUnit == UNIT_001_GAL_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{1}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{6}));
            volume = volume/100*3.7854;
            outText[8] = (byte)0;
            outText[9] = (byte)192;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(100)), outText);
        }
        else if(pulseUnit == UNIT_0001_GAL_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{1}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{5}));
            volume = volume/1000*3.7854;
            outText[8] = (byte)0;
            outText[9] = (byte)192;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(1000)), outText);
        }
        else if(pulseUnit == UNIT_00001_GAL_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{1}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{4}));
            volume = volume/10000*3.7854;
            outText[8] = (byte)0;
            outText[9] = (byte)192;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(10000)), outText);
        }
        else if(pulseUnit == UNIT_000001_GAL_1_PULS) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVG(), new HexString(new int[]{1}));
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLV(), new HexString(new int[]{3}));
            volume = volume/100000*3.7854;
            outText[8] = (byte)0;
            outText[9] = (byte)192;
            digits = gen8digits(numeratorVal, denominatorVal.multiply(BigInteger.valueOf(100000)), outText);
        }
        else  {
            // Reached for null and for any instance that is not one of the handled constants,
            // including the three finest gallon units; no RAM write has happened yet on this path.
            throw new ParameterUnknownValueException(pulseUnit);
        }

        //shift out trailing zeros behind the decimal position
        if(digit4) {
            // Drops a trailing zero digit by shifting right and counting one more digit before the
            // point; since digits is at least 2, this runs at most once. Example: 0,0,3,0 with 2
            // becomes 0,0,0,3 with 3, shown as 0.3 rather than 0.30.
            while((outText[3] == 0) && (digits < 3)) {
                outText[3] = outText[2];
                outText[2] = outText[1];
                outText[1] = outText[0];
                outText[0] = 0;
                digits++;
            }
        }
        else {
            // Same trimming for the eight-digit layout, stopping once seven digits lie before the
            // point; a result with 8 integer digits is never shifted.
            while((outText[7] == 0) && (digits < 7)) {
                outText[7] = outText[6];
                outText[6] = outText[5];
                outText[5] = outText[4];
                outText[4] = outText[3];
                outText[3] = outText[2];
                outText[2] = outText[1];
                outText[1] = outText[0];
                outText[0] = 0;
                digits++;
            }
        }

        //now convert the text to the Sharky display characters
        int idx=0;
        // Only slots 0..7 are converted: -1 becomes 0x00, the -20 and -95 bytes fall through
        // unchanged, and slots 8 and 9 keep the values set above.
        while(idx<8) {
            switch(outText[idx]) {
                case 0://"0"
                    outText[idx] = (byte)0xAF;
                    break;
                case 1://"1"
                    outText[idx] = 0x06;
                    break;
                case 2://"2"
                    outText[idx] = 0x6D;
                    break;
                case 3://"3"
                    outText[idx] = 0x4F;
                    break;
                case 4://"4"
                    outText[idx] = (byte)0xC6;
                    break;
                case 5://"5"
                    outText[idx] = (byte)0xCB;
                    break;
                case 6://"6"
                    outText[idx] = (byte)0xEB;
                    break;
                case 7://"7"
                    outText[idx] = (byte)0x0E;
                    break;
                case 8://"8"
                    outText[idx] = (byte)0xEF;
                    break;
                case 9://"9"
                    outText[idx] = (byte)0xCF;
                    break;
                case -1://" "
                    outText[idx] = (byte)0x00;
                    break;
                case -20:
                    break;
                case -95:
                    break;
            }
            idx++;
        }
        //set the decimal point segment on the character at the decimal position
        if(digits < 8) {
            // None of the ten digit codes has bit 0x10 set, so adding 0x10 sets that bit on the
            // first fractional character. If digits is 4 in the four-digit layout, slot 4 holds
            // the converted blank 0x00 and is left alone; digits 8 means no fraction, and the
            // guard skips it.
            if(outText[digits] != 0) {
                outText[digits] += 0x10;
            }
        }
        //remove leading zeros up to the decimal point
        idx = 0;
        // Blanks leading zero codes (0xAF) from the left and stops at the character just before
        // the one carrying the point bit, so 0.001 keeps its single leading zero.
        while((outText[idx] == (byte)0xAF) && ((outText[idx+1] & 0x10) != 0x10)) {
            outText[idx] = 0x00;
            idx++;
        }

        // Because PULSTEXT1 receives bytes 5..9, the next getPulseFromRam call tests exactly the
        // bytes written here.
        ramRawData.setRamVariableValue(pulseRamParam.getParamPULSTEXT2(), new HexString(new byte[]{outText[0], outText[1], outText[2], outText[3], outText[4]}));
        ramRawData.setRamVariableValue(pulseRamParam.getParamPULSTEXT1(), new HexString(new byte[]{outText[5], outText[6], outText[7], outText[8], outText[9]}));

        

        // Tiers on the rescaled volume give UNITVOLE 3 up to 5, 2 up to 50, 1 up to 500 and 0
        // above. Each tier up divides volume × IN0DENOMV by another factor of ten. Example: volume
        // 20 with IN0DENOMV 4 gives code 2 and 20 × 4 / 10 = 8.
        if(volume <= 5.0) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLE(), new HexString(new int[]{3}));
            volume = volume * denominatorVal.doubleValue();
        }
        else if(volume<=50.0) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLE(), new HexString(new int[]{2}));
            volume = volume * denominatorVal.doubleValue()/10;
        }
        else if(volume<=500.0) {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLE(), new HexString(new int[]{1}));
            volume = volume * denominatorVal.doubleValue()/100;
        }
        else {
            ramRawData.setRamVariableValue(pulseRamParam.getParamUNITVOLE(), new HexString(new int[]{0}));
            volume = volume * denominatorVal.doubleValue()/1000;
        }

        //bring it to Pow(2,x) for an optimized number
        denominator = (long)Math.floor(Math.log(65535.0/volume)/Math.log(2.0));
        //limit the exponent to 18
        if(denominator>18){
            // The exponent is the floor of log2(65535/volume), so volume × 2^exponent stays at or
            // about 65535, and it is capped at 18. For a volume of 0 the logarithm is infinite,
            // the long cast saturates, the cap yields 18, and the halving loop later reduces
            // 0/2^18 to 0/2^0.
            denominator = 18;
        }

        //scale up the factor to it's maximum
        numerator = Math.round(volume * Math.pow(2,denominator));

        //now check if we can reduce the factor
        while((numerator%2 == 0) && (denominator>0)) {
            // Halving while the numerator is even keeps the same value with the smallest exponent.
            // Example: volume 2.5 gives exponent floor(log2(26214)) = 14 and numerator 40960,
            // which halves 13 times to 5 with exponent 1, i.e. 5/2.
            numerator >>=1;
            denominator --;
        }

        // DENOMVE is written from a one-element HexString and NUMERATORE from a two-element one,
        // which is why the exponent choice above bounds the numerator near 65535.
        final HexString denominatorHex = new HexString(new int[]{0});
        final HexString numeratorHex = new HexString(new int[]{0,0});
        denominatorHex.setTypeC(denominator,false);
        numeratorHex.setTypeC(numerator,false);
        ramRawData.setRamVariableValue(pulseRamParam.getParamDENOMVE(), denominatorHex);
        ramRawData.setRamVariableValue(pulseRamParam.getParamNUMERATORE(), numeratorHex);
    }
}
