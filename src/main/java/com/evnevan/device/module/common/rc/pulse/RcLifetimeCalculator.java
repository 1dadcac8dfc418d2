package com.evnevan.device.module.common.rc.pulse;

/**
 * Lifetime and current consumption calculations for the Rc battery.
 */
public class RcLifetimeCalculator {
	
	/** 12500 mAh (milli ampere hour) */
	private static final double CAPACITY_C = 12500;
	
	/** 100 */
	private static final double K0 = 100;
		
	/** 3 */
	private static final double KT_PLUS = 3;
	
	/** 2080 */
	private static final double TM = 2080;
	
	/** 2048 mA, base current */
	private static final double IB = 2048;		

	/** 
	 * Creates a calculator.
	 */
	public RcLifetimeCalculator() {
		super();
	}
	
	/**
	 * Calculates CR for the given base values
	 * 
	 * @param DxINT internal diffusion coefficient. Temperature dependent diffusion coefficient within corroding material.
	 * @param thicknessDOX Thickness in &Aring;ngstr&ouml;m of oxide layer (corrosion layer) on the anode.
	 * @param resistanceRI exterior resistance reduces the electric capacity in the source-sink-model by an exponential function.
	 * @return CR 
	 */
	public double calculateCr(double DxINT, double thicknessDOX, double resistanceRI) {
		// Example: DxINT 20, thicknessDOX 10, resistanceRI 1 gives (20 + 100) * 3 * 10 / 12500 * 1
		// = 0.288.
		return (DxINT + K0) * KT_PLUS * thicknessDOX / CAPACITY_C * resistanceRI;
	}		
	
	/**
	 * Calculates the estimated lifetime of the Rc battery.
	 * 
	 * @param mAh factor applied to the capacity
	 * @param thicknessDOX Thickness of DOX in &Aring;ngstr&ouml;m
	 * @param tprintedCircuitBoard temperature of the printed circuit board
	 * @return total time in days
	 */
	public long calculateDays(double mAh, double thicknessDOX, double tprintedCircuitBoard) {
		// Example: mAh 1, thicknessDOX 10, temperature 20 gives 12500 / (120 * 3 * 10) ≈ 3.47,
		// rounded to 3 days. A thickness of 0 or a temperature of -100 gives Infinity, which
		// Math.round turns into Long.MAX_VALUE.
		final double days = mAh * CAPACITY_C / ((tprintedCircuitBoard + K0) * KT_PLUS * thicknessDOX); 
		return Math.round(days);
	}
	
	/**
	 * Calculates the average current IM
	 * 
	 * @param itx Current consumption main controller including system variation.
	 * @param i12 Currently active measuring channel 1 (high flow channel).
	 * @param i3 Currently active measuring channel 3 (low flow channel).
	 * @param m Resistor ratio
	 * @param ir Resistance of current measurement resistor in Ohm.
	 * @param temperatureTB &deg;C.
	 * @param ch1Activ Is currently channel 1 active.
	 * @param ch3Activ Is currently channel 3 active.
	 *   
	 * @return	Im in mA.
	 */
	public double calculateIm(
		double itx,
		double i12,
		double i3,
		long m,
		double ir,
		double temperatureTB,
		boolean ch1Activ,
		boolean ch3Activ) {
		final double inActiveCurrent = itx + ir;
		// This factor scales with temperature: at 0 °C it is 2048 / 2080 ≈ 0.985. A temperature of
		// -2080 divides by zero.
		double tempCoefficentContTB = IB / (TM + temperatureTB);
		// With m 0, both channels are summed and divided by 8. With m 1 to 13, a single channel is
		// divided by 2^m * 4: i3 when channels 1 and 3 are both active, otherwise i12. Example: m
		// 2 and i12 160 give 10 times the factor, plus itx + ir. For m outside 0 to 13, only itx +
		// ir is returned.
		if (m == 0) {
			return (i3 + i12) / (Math.pow(2, m) * 8) * tempCoefficentContTB + inActiveCurrent;
		} else if (m > 0 && m < 14 && ch1Activ && ch3Activ) {
			return i3 / (Math.pow(2, m) * 4) * tempCoefficentContTB + inActiveCurrent;
		} else if (m > 0 && m < 14) {
			return i12 / (Math.pow(2, m) * 4) * tempCoefficentContTB + inActiveCurrent;
		}
		return inActiveCurrent;
	}	
}
