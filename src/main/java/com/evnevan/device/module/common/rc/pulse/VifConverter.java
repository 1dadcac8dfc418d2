/*
 * Translates between single M-Bus VIF bytes and decoded TorteTixState2 unit records. Decoding
 * passes a byte to MbusTelegramParser and then rescales the result so that large or small
 * exponents move into a unit prefix. Encoding does the reverse by trying candidate VIF bytes,
 * decoding each one, and returning the first whose record equals the target. A fixed table also
 * maps a few volume VIF bytes directly to SelectableDimensionUnit values. Every decoding path
 * shares the parser and the rescaling helper, so a change to either also changes what the encoder
 * can match.
 */
package com.evnevan.device.module.common.rc.pulse;

import static com.bridetra.metering.izar.module.unit.api.AdvUnits.TON;
import static tec.uom.se.unit.MetricPrefix.KILO;
import static tec.uom.se.unit.MetricPrefix.MEGA;
import static tec.uom.se.unit.MetricPrefix.MILLI;
import static tec.uom.se.unit.Units.GRAM;
import static tec.uom.se.unit.Units.HOUR;
import static tec.uom.se.unit.Units.JOULE;
import static tec.uom.se.unit.Units.KILOGRAM;
import static tec.uom.se.unit.Units.LITRE;
import static tec.uom.se.unit.Units.MINUTE;
import static tec.uom.se.unit.Units.SECOND;
import static tec.uom.se.unit.Units.WATT;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;

import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Static helpers that translate between one-byte M-Bus VIF codes and decoded TorteTixState2 unit
 * descriptions.
 */
public final class VifConverter {

	/**
	 * Keys are VIF byte values from 0x10 to 0x17, stored as ints. Only
	 * convertsVifSelectableDimensionUnitOneByteVif reads this table.
	 */
	private static final Map<Integer, SelectableDimensionUnit> oneByteVifMap;

	static {
		oneByteVifMap = new HashMap<>();
		final SemanticValueMBus.EnumDescription volume = SemanticValueMBus.EnumDescription.VOLUME;
		// The fourth argument is the exponent, as in convertsVifSelectableDimensionUnit. Codes
		// 0x10 to 0x15 are litre entries, and 0x16 and 0x17 are cubic metre entries.
		oneByteVifMap.put(0x10, new SelectableDimensionUnit(volume, Units.LITRE, -3, 0));
		oneByteVifMap.put(0x11, new SelectableDimensionUnit(volume, Units.LITRE, -3, 1));
		oneByteVifMap.put(0x12, new SelectableDimensionUnit(volume, Units.LITRE, -3, 2));
		oneByteVifMap.put(0x13, new SelectableDimensionUnit(volume, Units.LITRE, 0, 0));
		oneByteVifMap.put(0x14, new SelectableDimensionUnit(volume, Units.LITRE, 0, 1));
		oneByteVifMap.put(0x15, new SelectableDimensionUnit(volume, Units.LITRE, 0, 2));
		oneByteVifMap.put(0x16, new SelectableDimensionUnit(volume, Units.CUBIC_METRE, 0, 0));
		oneByteVifMap.put(0x17, new SelectableDimensionUnit(volume, Units.CUBIC_METRE, 0, 1));
	}

	private VifConverter() {

	}

	/**
	 * Rescales many base units, not only cubic metres, and mutates the record in place. It trades
	 * powers of ten between the exponent and the unit prefix so the represented quantity stays the
	 * same. For example, kilogram with exponent -2 becomes gram with exponent 1, because 10^-2 kg
	 * equals 10 g. Units that are not listed, and exponents between the thresholds, are left
	 * unchanged.
	 */
	private static void changeCubicMetreToLitre(final TorteTixState2 dataField) {
		Unit unit = dataField.getUnit();
		int frameCode = dataField.getExponent();
		Unit volume = Units.CUBIC_METRE;

		if (volume.equals(unit)) {
			// An exponent of -6 becomes millilitre with exponent 0, and -2 becomes litre with
			// exponent 1. An exponent of zero or above stays in cubic metres.
			if (frameCode < -3) {
				dataField.setUnit(MILLI(LITRE));
				dataField.setExponent(frameCode + 6);
			} else if (frameCode < 0) {
				dataField.setUnit(LITRE);
				dataField.setExponent(frameCode + 3);
			}
		} else if (WATT.multiply(HOUR).equals(unit)) {
			// An exponent of 4 becomes kilowatt hour with exponent 1. An exponent below 3 keeps
			// watt hours.
			if (frameCode >= 3) {
				dataField.setUnit(KILO(WATT).multiply(HOUR));
				dataField.setExponent(frameCode - 3);
			}
		} else if (JOULE.equals(unit)) {
			// The test for 6 must come before the test for 3. Otherwise an exponent of 7 would
			// become kilojoule with exponent 4 instead of megajoule with exponent 1.
			if (frameCode >= 6) {
				dataField.setUnit(MEGA(JOULE));
				dataField.setExponent(frameCode - 6);
			} else if (frameCode >= 3) {
				dataField.setUnit(KILO(JOULE));
				dataField.setExponent(frameCode - 3);
			}
		} else if (KILOGRAM.equals(unit)) {
			// Exponents 0 to 2 stay in kilograms. Negative exponents switch to grams, and
			// exponents of 3 or more switch to tons.
			if (frameCode < 0) {
				dataField.setUnit(GRAM);
				dataField.setExponent(frameCode + 3);
			} else if (frameCode >= 3) {
				dataField.setUnit(TON);
				dataField.setExponent(frameCode - 3);
			}
		} else if (WATT.equals(unit)) {
			if (frameCode < 0) {
				dataField.setUnit(MILLI(WATT));
				dataField.setExponent(frameCode + 3);
			} else if (frameCode >= 3) {
				dataField.setUnit(KILO(WATT));
				dataField.setExponent(frameCode - 3);
			}
		} else if (JOULE.divide(HOUR).equals(unit)) {
			if (frameCode >= 6) {
				dataField.setUnit(MEGA(JOULE).divide(HOUR));
				dataField.setExponent(frameCode - 6);
			} else if (frameCode >= 3) {
				dataField.setUnit(KILO(JOULE).divide(HOUR));
				dataField.setExponent(frameCode - 3);
			}
		} else if (volume.divide(HOUR).equals(unit)) {
			if (frameCode < -3) {
				dataField.setUnit(MILLI(LITRE).divide(HOUR));
				dataField.setExponent(frameCode + 6);
			} else if (frameCode < 0) {
				dataField.setUnit(LITRE.divide(HOUR));
				dataField.setExponent(frameCode + 3);
			}
		} else if (volume.divide(MINUTE).equals(unit)) {
			if (frameCode < -3) {
				dataField.setUnit(MILLI(LITRE).divide(MINUTE));
				dataField.setExponent(frameCode + 6);
			} else if (frameCode < 0) {
				dataField.setUnit(LITRE.divide(MINUTE));
				dataField.setExponent(frameCode + 3);
			}
		} else if (volume.divide(SECOND).equals(unit)) {
			if (frameCode < -3) {
				dataField.setUnit(MILLI(LITRE).divide(SECOND));
				dataField.setExponent(frameCode + 6);
			} else if (frameCode < 0) {
				dataField.setUnit(LITRE.divide(SECOND));
				dataField.setExponent(frameCode + 3);
			}
		} else if (KILOGRAM.divide(HOUR).equals(unit)) {
			if (frameCode < 0) {
				dataField.setUnit(GRAM.divide(HOUR));
				dataField.setExponent(frameCode + 3);
			} else if (frameCode >= 3) {
				dataField.setUnit(TON.divide(HOUR));
				dataField.setExponent(frameCode - 3);
			}
		}
	}

	/**
	 * Finds the VIF by brute force over bytes 0x00 to 0xfe. Each candidate is compared with the
	 * target both before and after rescaling, so a target in either form can match. If no
	 * candidate matches, it throws.
	 */
	public static HexString convertsMBusBlockToVif(final TorteTixState2 dataField) throws MBusParseException {
		// A single zero byte is appended after each candidate VIF before parsing from offset 0.
		final HexString exVifCode = new HexString(new int[] { 0x00 });
		for (int i = 0; i < 0xff; i++) {
			// specific VIFs yielding special VIFs are not allowed
			if ((i == 0xef) || (i == 0x6c) || (i == 0x6d))
				continue;
			// Masking with 0x7f skips these codes whether or not the top bit is set, so both 0x7b
			// and 0xfb are skipped.
			if (((i & 0x7f) == 0x7b) || ((i & 0x7f) == 0x7d) || ((i & 0x7f) == 0x7c) || ((i & 0x7f) == 0x7e))
				continue;

			// A new record is created for each candidate so that no fields carry over from the
			// previous attempt.
			TorteTixState2 data = new TorteTixState2();
			HexString vifCode = new HexString(new int[] { i });
			MbusTelegramParser.INSTANCE.parseRecord(HexString.concatenate(vifCode, exVifCode).getByteArray(), data, 0, null);
			if (dataField.equals(data)) {
				return vifCode;
			}
			
			changeCubicMetreToLitre(data);
			if (dataField.equals(data)) {
				return vifCode;
			}
		}
		throw new MBusParseException("Could not match data block");
	}

	/**
	 * Only the first byte is used, and its top bit is cleared, so 0x93 is parsed as 0x13. For null
	 * or empty input the parser is skipped, and the freshly constructed record still goes through
	 * rescaling.
	 */
	public static TorteTixState2 convertsVifMBusBlock(byte[] vif) throws MBusParseException {
		TorteTixState2 data = new TorteTixState2();
		byte vifCode = 0x13;
		if (vif != null && vif.length > 0)
			// E bit is not relevant for VIF
			vifCode = (byte) (vif[0] & 0x7f);

		if (ArrayUtils.isNotEmpty(vif)) {
			MbusTelegramParser.INSTANCE.parseRecord(new byte[] { vifCode }, data, 0, null);
		}
		changeCubicMetreToLitre(data);
		return data;
	}

	/**
	 * Passes 0 as the third argument. Any parser exception from convertsVifMBusBlock propagates to
	 * the caller.
	 */
	public static SelectableDimensionUnit convertsVifSelectableDimensionUnit(final byte[] vif) throws MBusParseException {
		final TorteTixState2 data = convertsVifMBusBlock(vif);
		return new SelectableDimensionUnit(data.getDescription(), data.getUnit(), 0, data.getExponent());
	}

	/**
	 * The array must be non-null. Arrays of any length other than one, and bytes missing from the
	 * table, return null. The byte is sign-extended rather than masked, so only the raw values
	 * 0x10 to 0x17 match.
	 */
	public static SelectableDimensionUnit convertsVifSelectableDimensionUnitOneByteVif(final byte[] vif) {
		if (vif.length == 1) {
			final int key = vif[0];
			final SelectableDimensionUnit unit = oneByteVifMap.get(key);
			if (unit != null) {
				return unit;
			}
		}
		return null;
	}

	/**
	 * Performs the mapping for these vif too.
	 * 
	 */
	public static List<TorteTixState2> getAllOneByteVIFs() throws MBusParseException {
		// Uses the same candidates and skips as convertsMBusBlockToVif but keeps only the rescaled
		// form of each record. Because skipped codes are absent, list positions do not equal VIF
		// byte values.
		final List<TorteTixState2> list = new ArrayList<>();
		final HexString exVifCode = new HexString(new int[] { 0x00 });
		for (int i = 0; i < 0xff; i++) {
			// specific VIFs yielding special VIFs are not allowed
			if ((i == 0xef) || (i == 0x6c) || (i == 0x6d))
				continue;
			if (((i & 0x7f) == 0x7b) || ((i & 0x7f) == 0x7d) || ((i & 0x7f) == 0x7c) || ((i & 0x7f) == 0x7e))
				continue;
			TorteTixState2 data = new TorteTixState2();
			HexString vifCode = new HexString(new int[] { i });
			MbusTelegramParser.INSTANCE.parseRecord(HexString.concatenate(vifCode, exVifCode).getByteArray(), data, 0, null);
			changeCubicMetreToLitre(data);
			list.add(data);
		}

		return list;
	}
}
