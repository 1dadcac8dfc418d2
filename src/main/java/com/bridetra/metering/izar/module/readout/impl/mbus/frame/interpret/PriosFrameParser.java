/*
 * Decodes a PRIOS standard radio telegram into its frame description and reading data. First it
 * checks the fixed L-Field and reads the error and alarm flags. It then builds the meter address:
 * a standard M-Bus secondary address for the listed manufacturers, or a Sappel PRIOS address for
 * "SAP". Only when data is requested, the frame is well formed and the feature is licensed does it
 * add transmit period and battery life from the clear header. It then adds four temperatures from
 * the block returned by PriosTelegramParser.decryptFrame. isSupported accepts exactly the
 * manufacturers that the address step handles.
 */
package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.address.device.DinMbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SappelAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.HashSet;
import java.util.Set;

import javax.measure.Quantity;
import javax.measure.quantity.Time;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

@SuppressWarnings("squid:S1118")
public final class PriosFrameParser {
	// ---- Constants

	private static final Logger log = LoggerFactory.getLogger(PriosFrameParser.class);

	/* PRIOS can be used for several manufacturers. The parser handles all manufacturers of this list */
	private static final Set<String> knownManufacturers = new HashSet<String>();
	static {
		// Codes are matched exactly and case-sensitively against the manufacturer string of the
		// frame description; adding one here also makes isSupported accept it.
		knownManufacturers.add("HYD");
		knownManufacturers.add("EWT");
		knownManufacturers.add("DME");
		knownManufacturers.add("SPL");
	}

	/**
	 * Singleton instance.
	 */
	public static final PriosFrameParser INSTANCE = new PriosFrameParser();

	// ---- Class API

	public static void parseFrame(byte[] frame, ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> readingData,// NOSONAR
			boolean parseData, IReadoutDecryptSPI decryptSPI) {// NOSONAR
		// For listed manufacturers the A-Field is read at indexes 0 to 5, so it must hold at least
		// six bytes.
		byte[] aField = readingData.getFrameDescription().getAFieldSecondaryAddress();
		String manufacturerStr = readingData.getFrameDescription().getManufacturer();
		// Set before any validation, so even a frame that fails the L-Field check is reported as
		// standard content.
		readingData.getFrameDescription().setTelegramContentType(EnumFrameContentType.STANDARD);

		// no header in PRIOS ST

		AbstractFrameDescMBusRadio frameDescription = readingData.getFrameDescription();

		/* Check if the L-Field is 0x18 = 24 */
		if ((frameDescription.getLField() & 0xFF) == 0x18) {
			// A PRIOS standard frame always has L-Field 24; for example, 0x19 fails this test.
			frameDescription.setFrameType(EnumTelegramType.PRIOS_STANDARD);
		} else {
			/* L-Field has not the value 24 (constant L-Field for PRIOS ST !) */
			log.debug("L-Field is not compatible with PRIOS ST.");
			// This flag skips the error flags and the data block, but the address is still parsed
			// below so the meter can be identified.
			readingData.setFrameFormatError(true);
		}

		if (!readingData.isFrameFormatError()) {
			// -------------------------------------------
			// Handle the error flags

			byte errorBytes = frame[13];

			// No raw error-flag bytes are stored for PRIOS; the error state comes only from
			// whether byte 13 is non-zero.
			frameDescription.setErrorFlagBytes(null);
			frameDescription.setWithError(errorBytes != 0);
			// Bit 7 of byte 11 is the alarm flag; the low four bits of the same byte encode the
			// transmit period below.
			frameDescription.setWithAlarm((frame[11] & 0x80) != 0x00);

		}

		// --------------------------------------
		// PRIOS protokollspecific handler

		// Adressparser....
		// A-Feld
		if (knownManufacturers.contains(manufacturerStr)) {

			// Mbus-AdressParser....
			byte[] mField = frameDescription.getMField();
			// A-Field layout is version, medium, then four serial number bytes in the order they
			// were received.
			byte version = aField[0];
			byte medium = aField[1];

			byte[] serialNumber = new byte[4];
			serialNumber[0] = aField[2];
			serialNumber[1] = aField[3];
			serialNumber[2] = aField[4];
			serialNumber[3] = aField[5];

			// The M-Bus and DIN addresses are built from the same secondary address, so meter id
			// and DIN address always describe the same device.
			MbusSecondaryAddress secondaryAddress = new MbusSecondaryAddress(mField, serialNumber, medium, version);
			DinMbusAddress dinMbusAddress = new DinMbusAddress(secondaryAddress);
			MbusAddress mbusAddress = new MbusAddress(secondaryAddress);

			frameDescription.setMeterId(mbusAddress);
			frameDescription.setMediumByte(HexString.getString(new byte[] { mbusAddress.getSecondaryAddress().getType() }));
			// Masking makes the signed byte unsigned, so version byte 0xFF is stored as 255, not
			// -1.
			frameDescription.setVersion(mbusAddress.getSecondaryAddress().getVersion() & 0xFF);
			frameDescription.setMeterDeviceNumber(HexString.getString(mbusAddress.getSecondaryAddress().getSerialNumberMsbFirst()));
			frameDescription.setMeterName(
					DefinitionLookup.INSTANCE.getDeviceKey(mbusAddress.getSecondaryAddress().getManufacturer().getManufacturerId(), mbusAddress.getSecondaryAddress().getVersion()));
			frameDescription.setMeterDinAddr(dinMbusAddress.getFullAddress());

		} else if ("SAP".equals(manufacturerStr)) {
			// SPDE-AdressParser....
			byte[] aF = frameDescription.getMField();
			byte[] sA = frameDescription.getAFieldSecondaryAddress();
			// Sappel addresses use this fixed version value instead of a byte taken from the
			// frame.
			byte version = (byte) 0x19;

			SappelPriosAddress sappelPriosAddress = new SappelPriosAddress(aF, sA, version);
			SappelAddress address = new SappelAddress(sappelPriosAddress);

			frameDescription.setMeterId(address);
			frameDescription.setMediumByte(HexString.getString(new byte[] { address.getFlagByte() }));

			SpdeAddress spdeAddress = address.getSpdeAddress();

			// The SPDE address is marked valid only when isPrefixFree reports true.
			frameDescription.setMeterDeviceSpdeAddrValid(spdeAddress.isPrefixFree());
			frameDescription.setMeterDeviceSpdeAddr(spdeAddress.getPriosAddress().getSpde());

			// Unlike the M-Bus branch, the device key is looked up by table index instead of
			// version.
			frameDescription.setMeterName(DefinitionLookup.INSTANCE.getDeviceKey(spdeAddress.getPriosAddress().getManufacturer().getManufacturerId(), spdeAddress.getPriosAddress().getTableIndex()));
		}

		// -------------------------------------------
		// Verarbeite und interpretiere den Datenblock

		if (parseData && !readingData.isFrameFormatError() && LicenseService.getInstance().hasFeature(Feature.INTERPRET_PRIOS)) {

			// All values go into the measurement at time point (0, 0), so every value in this
			// frame shares one timestamp.
			Measurement<ISemanticValue> measurement = readingData.getOrCreateTimePoint(0, 0);

			// ---- Time stamp
			{
				long receptionInstant = readingData.getRawMessage().getReceptionInstant();
				// A reception instant of zero or less gives no timestamp at all, rather than the
				// epoch.
				measurement.setTimePoint(receptionInstant > 0 ? new DateTimePoint(receptionInstant, CustomTimeZone.GMT) : null,
						EnumTsPrecision.DATE_TIME);
			}

			// ---- Normal and security value

			{
				// The signed byte is masked to its low nibble on the next step, so the sign bit
				// (the alarm flag) has no effect here.
				int code = frame[11];

				// The range of the values is 0x00 to 0x0F !
				code &= 0x0F;

				// 0 means 4 seconds
				// 1 means 8 seconds, etc. ...
				code += 2;
				// Period is 2 to the power (nibble + 2) seconds: nibble 0 gives 4, nibble 3 gives
				// 32, nibble 15 gives 131072.
				int millis = (1 << code);
				MeasurementQuantity<Time, ISemanticValue> measurementQuantity = new MeasurementQuantity<>();
				Quantity<Time> millisQ = Quantities.getQuantity(millis, Units.SECOND);
				measurementQuantity.setValue(millisQ);
				measurementQuantity.setSemantic(new SemanticValueMBus(EnumDescription.TRANSMIT_PERIOD));
				measurement.addMeasurement(measurementQuantity);
			}
			{
				// The low five bits count half years, so 0x0B gives 5.5 years; the range is 0 to
				// 15.5.
				double years = (frame[12] & 0x1F) / 2.0;

				MeasurementQuantity<Time, ISemanticValue> measurementQuantity = new MeasurementQuantity<>();
				Quantity<Time> yearsQ = Quantities.getQuantity(years, Units.YEAR);
				measurementQuantity.setValue(yearsQ);
				measurementQuantity.setSemantic(new SemanticValueMBus(EnumDescription.REMAINING_BATTERY_LIFE_TIME));
				measurement.addMeasurement(measurementQuantity);
			}

			// The encrypted block starts at byte 15. Header values read at offsets 2, 6 and 10 are
			// passed in for the decryption.
			byte[] decrypted = PriosTelegramParser.decryptFrame(readingData, decryptSPI, ArrayUtils.subarray(frame, 15, frame.length),
					HexString.readLongFromByteArray(frame, 2), HexString.readLongFromByteArray(frame, 6),
					HexString.readLongFromByteArray(frame, 10));

			// Without a decrypted block, no temperatures are added, but the period and battery
			// values above remain.
			if (decrypted != null) {
				// We took the values from the decrypted part

				// Calculate resolution based on the upper three bits of byte 12
				double resolution = 0;
				// The upper three bits of byte 12 select the scale: 0 gives 0.25, 1 gives 0.0625,
				// and 2 to 7 give 0.5. For example, 0x2B gives 1, so 0.0625.
				switch ((frame[12] & 0xE0) >> 5) {
				case 0:
					resolution = 0.25;
					break;
				case 1:
					resolution = 0.0625;
					break;
				default:
					resolution = 0.5;
					break;// NOSONAR
				}

				// temperature
				double tmpD = HexString.readIntFromByteArrayLsbFirst(decrypted, 1) * resolution;
				// Raw value 100 with resolution 0.25 gives 25.0 °C; the same scale applies to all
				// four temperatures.
				AbstractMeasurementData<ISemanticValue> tmpMeasurement = new MeasurementQuantity<>(tmpD, 0, Units.CELSIUS);
				tmpMeasurement.setSemantic(new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.INSTANT, 0, 0));
				measurement.addMeasurement(tmpMeasurement);

				// min temperature
				tmpD = HexString.readIntFromByteArrayLsbFirst(decrypted, 3) * resolution;
				tmpMeasurement = new MeasurementQuantity<>(tmpD, 0, Units.CELSIUS);
				tmpMeasurement.setSemantic(new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.MIN, 0, 0));
				measurement.addMeasurement(tmpMeasurement);

				// max temperature
				tmpD = HexString.readIntFromByteArrayLsbFirst(decrypted, 5) * resolution;
				tmpMeasurement = new MeasurementQuantity<>(tmpD, 0, Units.CELSIUS);
				tmpMeasurement.setSemantic(new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.MAX, 0, 0));
				measurement.addMeasurement(tmpMeasurement);

				// mittlere Temperatur
				tmpD = HexString.readIntFromByteArrayLsbFirst(decrypted, 7) * resolution;
				tmpMeasurement = new MeasurementQuantity<>(tmpD, 0, Units.CELSIUS);
				// Same instant function as the current temperature; the AVR extension is what
				// marks this value as the average.
				tmpMeasurement.setSemantic(new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.INSTANT, 0, 0, EnumDescriptionExt.AVR));
				measurement.addMeasurement(tmpMeasurement);
			}

		} else {
			// Fallback - data not requested, not licensed or illegal telegram
			readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
		}

		// Runs on every path, including format errors and head-only parsing, so error descriptions
		// are always refreshed.
		frameDescription.setErrorDescs(FrameInterpreter.fallbackInterpreter.interpretStatus(readingData));
	}

	// -------------------------------------------------------------------------------------------
	// Support check

	/**
	 * Check whether manufacturer is supported by this parser.
	 * 
	 * @param readingData the reading data holding the frame description
	 * @return true if the manufacturer is supported
	 */
	public static boolean isSupported(ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> readingData) {
		String manufacturerStr = readingData.getFrameDescription().getManufacturer();
		// This matches the two address branches of parseFrame, so any frame accepted here gets a
		// meter id there.
		return "SAP".equals(manufacturerStr) || knownManufacturers.contains(manufacturerStr);
	}

	// -------------------------------------------------------------------------------------------
	// Internal

	/**
	 * Constructor. - is private because singleton.
	 */
	private PriosFrameParser() {
	}
}
