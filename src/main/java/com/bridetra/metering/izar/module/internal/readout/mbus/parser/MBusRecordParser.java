/*
 * Turns the manufacturer-specific data record section of an M-Bus telegram into a flat list of
 * TorteTixState2 records. parse walks the byte array from the given header size, reads one header
 * byte per block and dispatches on it: 0x01 is a fixed nine-byte leakage block, 0x30 to 0x33 are
 * history blocks, 0x40 is a list of time points and 0x50 to 0x53 are event blocks. Each helper
 * returns the index of the next header byte, or the array length when the block is shorter than
 * announced, which ends the loop. History blocks are relative to a reference value, so
 * parseDateBlock searches the records already parsed from the main part of the telegram, passed in
 * as p_dataList. isAvailable guards each read against the array bounds.
 */
package com.bridetra.metering.izar.module.internal.readout.mbus.parser;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.internal.readout.bean.EnumDataFieldMeaning;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Transforms a raw bytes to an smart object list that corresponds to the readout values.
 *
 */
public final class MBusRecordParser implements MBusPayloadParser {

	private static final Logger LOGGER = LoggerFactory.getLogger(MBusRecordParser.class);
	
	/**
	 * Singleton Instance
	 */
	public static final MBusRecordParser INSTANCE = new MBusRecordParser();
	
	
	/**
	 * Private singleton constructor.
	 */
	private MBusRecordParser(){
		//blocks the public default constructor.
		
	}
	
	
	/**
	 * Builds and returns a new list on every call and only reads p_dataList, so the shared
	 * singleton keeps no state between telegrams. p_headerSize is the index of the first block
	 * header.
	 */
	@Override
	public final List<TorteTixState2> parse(final byte[] p_dataRecordSection, int p_headerSize, List<TorteTixState2> p_dataList) throws MBusParseException {

		ArrayList<TorteTixState2> actualRecords = new ArrayList<TorteTixState2>();
		// Reused for each multi-byte field of the leakage block; every assignment wraps a fresh
		// array.
		HexString hexString;
		int dataRecordSectionLength = p_dataRecordSection.length;

		// The loop has no increment expression: each case moves i itself, and the default case
		// only consumes the header byte, so any unknown byte is skipped one at a time.
		for (int i = p_headerSize; i < dataRecordSectionLength; ) {

			// Masking turns the signed byte into 0..255 so that headers above 0x7F compare
			// correctly against the case labels.
			int header = p_dataRecordSection[i++] & 0xFF;
			SemanticValueMBus.EnumDescription description;

			switch (header) {
			case 0x01:
				// The leakage block carries nine bytes after its header: counter (1), start date
				// (2), last counter time (1), cumulation counter time (2), volume (1) and
				// cumulation volume (2). Setting i to the length stops the whole parse.
				if (!isAvailable(p_dataRecordSection, i, 9)) {
					LOGGER.warn("The current data block is shorter than its header announces");
					i = dataRecordSectionLength;
					break;
				}
				TorteTixState2 leakageCounter = new TorteTixState2();
				description = SemanticValueMBus.EnumDescription.LEAKAGE_EVENTCOUNTER;
				leakageCounter.setDescription(description);
				hexString = new HexString(new byte[] { p_dataRecordSection[i] });
				leakageCounter.setValue(hexString.getTypeC().longValue());

				actualRecords.add(leakageCounter);
				TorteTixState2 leakageStartTime = new TorteTixState2();
				description = SemanticValueMBus.EnumDescription.LEAKAGE_TIMEPOINT_START;
				leakageStartTime.setDescription(description);
				DatePoint timePointG = HexString.getTypeG(p_dataRecordSection[i + 1], p_dataRecordSection[i + 2]);
				leakageStartTime.setValue(timePointG);
				actualRecords.add(leakageStartTime);

				TorteTixState2 leakageCumulationTime = new TorteTixState2();
				description = SemanticValueMBus.EnumDescription.LEAKAGE_LAST_COUNTER_TIME;
				leakageCumulationTime.setDescription(description);
				leakageCumulationTime.setUnit(Units.DAY);
				// Only this leakage record gets the QUANTITY data type; the other five keep the
				// NONE default.
				leakageCumulationTime.setDataType(EnumDataType.QUANTITY);
				hexString = new HexString(new byte[] { p_dataRecordSection[i + 3] });
				leakageCumulationTime.setValue(hexString.getTypeC().longValue());

				actualRecords.add(leakageCumulationTime);

				TorteTixState2 leakageCumulationCounterTime = new TorteTixState2();
				description = SemanticValueMBus.EnumDescription.LEAKAGE_CUMULATION_COUNTER_TIME;
				leakageCumulationCounterTime.setDescription(description);
				leakageCumulationCounterTime.setUnit(Units.DAY);
				hexString = new HexString(new byte[] { p_dataRecordSection[i + 4], p_dataRecordSection[i + 5] });
				leakageCumulationCounterTime.setValue(hexString.getTypeC().longValue());

				actualRecords.add(leakageCumulationCounterTime);

				TorteTixState2 leakageVolume = new TorteTixState2();
				description = SemanticValueMBus.EnumDescription.LEAKAGE_VOLUME;
				leakageVolume.setDescription(description);
				leakageVolume.setUnit(Units.CUBIC_METRE);
				hexString = new HexString(new byte[] { p_dataRecordSection[i + 6] });
				leakageVolume.setValue(hexString.getTypeC().longValue());

				actualRecords.add(leakageVolume);

				TorteTixState2 leakageCumulationVolume = new TorteTixState2();
				description = SemanticValueMBus.EnumDescription.LEAKAGE_CUMULATION_VOLUME;
				leakageCumulationVolume.setDescription(description);
				leakageCumulationVolume.setUnit(Units.CUBIC_METRE);
				hexString = new HexString(new byte[] { p_dataRecordSection[i + 7], p_dataRecordSection[i + 8] });
				leakageCumulationVolume.setValue(hexString.getTypeC().longValue());

				actualRecords.add(leakageCumulationVolume);

				// Skips exactly the nine payload bytes read above, so the next iteration lands on
				// the following header.
				i = i + 9;
				break;
			case 0x30:
			case 0x31:
			case 0x32:
			case 0x33:
				i = parseDateBlock(p_dataList, p_dataRecordSection, i, header, actualRecords);
				break;
			case 0x40:
				i = parseTimePoints(actualRecords, p_dataRecordSection, i);
				break;
			case 0x50:
			case 0x51:
			case 0x52:
			case 0x53:
				// The header is passed back as a byte and stored as the block id value.
				i = parseEventBlock(actualRecords, p_dataRecordSection, i, (byte) header);
				break;
			default:
				break;
			}
		}
		return actualRecords;
	}

	/**
	 * 
	 * Parses the date blocks.
	 * 
	 * @param p_headerList the already read header list with the main data value.
	 * @param p_dataRecordSection 
	 *            the data section of telegram.
	 * @param p_startIndex
	 *            the start index.
	 * @param p_header the block header. 
	 * @param p_actualRecords the list of parsed records.
	 * @return the index of the next dataRecordSection array.
	 * @throws MBusParseException the MBusParseException
	 */
	private static int parseDateBlock(final List<TorteTixState2> p_headerList, final byte[] p_dataRecordSection, int p_startIndex, final int p_header, List<TorteTixState2> p_actualRecords) throws MBusParseException {
		int offset = p_startIndex;
		// The shortest block has four bytes: period byte, data control byte and a two-byte start
		// date.
		if (!isAvailable(p_dataRecordSection, offset, 4)) {
			LOGGER.warn("The current data block is shorter than its header announces");
			return p_dataRecordSection.length;
		}
		
		// The low five bits give the step length 0..31, the top three bits its unit. For example
		// 0x43 gives period 3 with unit 2, hours.
		byte period = (byte) (p_dataRecordSection[offset] & 0x1F);
		// unit of the period: 0..2 time based, 3 day, 4 week, 5 month, 6 year
		byte overow = (byte) ((p_dataRecordSection[offset] >> 5) & 0x07);
		// Bits 6-7 give the power of ten applied to entries, bits 4-5 the byte count per entry
		// minus one, bits 0-3 the number of entries.
		byte dataControll = p_dataRecordSection[offset + 1];

		// Units 0..2 step in seconds, minutes or hours, so the start point also needs its time and
		// is three bytes long, making the block five bytes instead of four.
		boolean isDate = overow <= 2;

		HexString hexString;
		if (isDate && !isAvailable(p_dataRecordSection, offset, 5)) {
			LOGGER.warn("The current data block is shorter than its header announces");
			return p_dataRecordSection.length;
		}
		if (isDate){
			hexString = new HexString(new byte[] {  p_dataRecordSection[offset + 2],  p_dataRecordSection[offset + 3],  p_dataRecordSection[offset + 4] });
			offset += 5;
		} else {
			hexString = new HexString(new byte[] {  p_dataRecordSection[offset + 2],  p_dataRecordSection[offset + 3] });
			offset += 4;
		}

		// the start point
		DateTimePoint dp;
		// A start date that cannot be decoded aborts the whole parse.
		try {
			dp = hexString.getDate();
		} catch (HexStringException e1) {
			throw new MBusParseException(e1);
		}
		// A start date made only of 0xFF bytes is marked invalid.
		dp.setAllInvalid(hexString.containsOnly0xFF());
		// dpTransit is a separate copy that is overwritten per entry, while dp stays the base, so
		// each entry's offset is computed from the start point and never accumulates.
		DateTimePoint dpTransit = new DateTimePoint(dp.getDate().getYear(), dp.getDate().getMonth(), dp.getDate().getDay(), dp.getTime().getHour(), dp.getTime().getMinute(), dp.getTime().getSecond());

		boolean isVolume = (p_header == 0x30 || p_header == 0x31);
		boolean isEnergy = (p_header == 0x32 || p_header == 0x33);

		TorteTixState2 readoutHeaderDto = null;
		// Picks the first record whose description is a quantity and that is instantaneous, has
		// tariff, storage number and subunit 0, has no extensions and is VOLUME for 0x30/0x31 or
		// ENERGY for 0x32/0x33. If none matches, no entry records are added for this block.
		for (TorteTixState2 dto : p_headerList) {
			if (dto.getDescription().getDataType() == EnumDataType.QUANTITY) {
				if (dto.getTariff() != 0){
					continue;
				}
				if (dto.getStorageNumber() != 0){
					continue;
				}
				if (dto.getSubunit() != 0){
					continue;
				}
				if (dto.getFunctionField() != EnumFunctionField.INSTANT){
					continue;
				}
				if (dto.getDescriptionExts().size() != 0){
					continue;
				}
				if (isVolume && dto.getDescription() != EnumDescription.VOLUME){
					continue;
				}
				if (isEnergy && dto.getDescription() != EnumDescription.ENERGY){
					continue;
				}
				
				readoutHeaderDto = dto;
				break;
			}
		}
		if (readoutHeaderDto != null){
			// Decides below whether entry bytes are decoded as BCD or as integer; any other
			// meaning leaves each entry at 0.
			EnumDataFieldMeaning dataFieldMeaningInteger = readoutHeaderDto.getDataFieldMeaning();
			int exponent = readoutHeaderDto.getExponent();

			// For example, dataControll 0x52 gives unitPeriod 1 (unitFactor = 10), 2 bytes per entry and 2
			// entries.
			byte unitPeriod = (byte) ((dataControll >> 6) & 3);
			// unitPeriod 0..3 gives unitFactor 1, 10, 100 or 1000.
			long unitFactor = (long) Math.pow(10, unitPeriod);
			// Starts as the reference value and afterwards holds the previous entry's
			// full-resolution value, which differential headers subtract from.
			long hi_n = ((Number) readoutHeaderDto.getValue()).longValue();
			// Each entry is one to four bytes long.
			byte bytesToRead = (byte) (1 + ((dataControll >> 4) & 3));
			boolean isValid = true;
			// The entry count comes from the low nibble, 0..15; a count of 0 adds nothing.
			for (int i = 0; i < (byte) (dataControll & 0x0F); i++) {
				long lo_n = 0;
				if (!isAvailable(p_dataRecordSection, offset, bytesToRead)) {
					LOGGER.warn("The current data block is shorter than its header announces");
					return p_dataRecordSection.length;
				}
				HexString dataBytes = new HexString(new byte[]{});
				dataBytes.append(new HexString(Arrays.copyOfRange(p_dataRecordSection, offset, offset + bytesToRead)));
				offset += bytesToRead;

				// Entry 0 is the start point itself; with period 3 and unit day, entry 2 lies six
				// days before it.
				int diff = i * -1 * period;

				switch (overow) {
				case 0:
					// The time-based units change only the time of dpTransit; its date stays the
					// start date.
					TimePoint timePointSecond = new TimePoint(dp.getTime());
					timePointSecond.addSeconds(diff);
					dpTransit.setTime(timePointSecond);
					break;
				case 1:
					TimePoint timePointMinute = new TimePoint(dp.getTime());
					timePointMinute.addSeconds(diff * 60);
					dpTransit.setTime(timePointMinute);
					break;
				case 2:
					TimePoint timePointHour = new TimePoint(dp.getTime());
					timePointHour.addSeconds(diff * 3600);
					dpTransit.setTime(timePointHour);
					break;					
				case 3:
					// Calendar-based units let Calendar carry over month and year lengths.
					Calendar gcDay = dp.toCalendar();
					gcDay.add(Calendar.DAY_OF_MONTH, diff);
					dpTransit.setDate(new DatePoint(gcDay));
					break;
				case 4:
					Calendar gcWeek = dp.toCalendar();
					gcWeek.add(Calendar.WEEK_OF_YEAR, diff);
					dpTransit.setDate(new DatePoint(gcWeek));
					break;
				case 5:
					Calendar gcMonth = dp.toCalendar();
					gcMonth.add(Calendar.MONTH, diff);
					dpTransit.setDate(new DatePoint(gcMonth));
					break;
				case 6:
					Calendar gcYear = dp.toCalendar();
					gcYear.add(Calendar.YEAR, diff);
					dpTransit.setDate(new DatePoint(gcYear));
					break;
				// Unit 7 leaves dpTransit at whatever the previous entry set.
				default:
					break;
				}

				TorteTixState2 readoutDto = new TorteTixState2();
				// isValid is declared outside the loop, so once an entry is invalid it stays false
				// for every later entry of the block.
				if (dataBytes.containsOnly0xFF()) {
					LOGGER.warn("The current data block contains invalid values (only 0xFF)");
					readoutDto.setValid(false);
					isValid = false;
				}
				if (EnumDataFieldMeaning.BCD == dataFieldMeaningInteger) {
					try {
						lo_n = dataBytes.getTypeA();
					} catch (HexStringException e) {
						LOGGER.error(e.getMessage());
						throw new MBusParseException(e);
					}
				} else {
					// Type B decoding reports its own validity, which is combined with the 0xFF
					// check.
					if (EnumDataFieldMeaning.INTEGER == dataFieldMeaningInteger) {
						lo_n = dataBytes.getTypeB();
						readoutDto.setValid(dataBytes.isTypeBValid() && readoutDto.isValid());
						if (!dataBytes.isTypeBValid()){
							isValid = false;
						}
					}
				}

				// Worked example for 0x31 with unitFactor = 10 and reference 1000: raw 5 gives 1000 - 50 =
				// 950, stored as 95 at exponent + 1. The next raw value 3 gives 950 - 30 = 920,
				// stored as 92. Headers 0x30 and 0x32 store the raw value at exponent +
				// unitPeriod.
				lo_n *= unitFactor;
				// Headers 0x31 and 0x33 store differences to the previous value, so each entry
				// depends on the one before, and an earlier invalid entry makes all later ones
				// invalid as well.
				if ((p_header != 0x30) && (p_header != 0x32)) {
					lo_n = hi_n - lo_n;
					if (!isValid){
						readoutDto.setValid(false);
					}
				}

				// Unit comes from the reference record, and the exponent rises by unitPeriod
				// because the stored value is divided by unitFactor.
				if (isVolume) {
					readoutDto.setDescription(EnumDescription.VOLUME);
					readoutDto.setUnit(readoutHeaderDto.getUnit());
					readoutDto.setExponent(exponent + unitPeriod);
				} else {
					if (isEnergy) {
						readoutDto.setDescription(EnumDescription.ENERGY);
						readoutDto.setUnit(readoutHeaderDto.getUnit());
						readoutDto.setExponent(exponent + unitPeriod);
					}
				}

				// Keeps the value before division so the next difference is taken at full
				// resolution.
				hi_n = lo_n;

				// Numbers entries from 1; setStorageNumber also derives the storage flag.
				readoutDto.setStorageNumber(i + 1); 
				// Integer division truncates, so a running value of 955 with unitFactor = 10 is stored as
				// 95.
				readoutDto.setValue(lo_n / unitFactor);
				p_actualRecords.add(readoutDto);
				// Each value record is paired with a date record of the same storage number: a
				// DATE_TIME for time-based units and a DATE alone for calendar-based ones.
				TorteTixState2 dateLessReadoutDto = new TorteTixState2();
				dateLessReadoutDto.setStorageNumber(i + 1);
				if (isDate) {
					dateLessReadoutDto.setValue(dpTransit);
					dateLessReadoutDto.setDescription(EnumDescription.DATE_TIME);
				} else {
					dateLessReadoutDto.setValue(dpTransit.getDate());
					dateLessReadoutDto.setDescription(EnumDescription.DATE);
				}
				p_actualRecords.add(dateLessReadoutDto);
			}
		}

		// Points just past the last entry that was read.
		return offset;
	}

	/**
	 * Parses the time points.
	 * 
	 * @param p_actualRecords
	 *            the list of parsed records
	 * @param p_dataRecordSection
	 *            the data section of telegram.
	 * @param p_startIndex
	 *            the start index.
	 * @return the index of the next dataRecordSection array.
	 */
	private static int parseTimePoints(List<TorteTixState2> p_actualRecords, final byte[] p_dataRecordSection, int p_startIndex) {
		int offset = p_startIndex;

		// time points
		if (!isAvailable(p_dataRecordSection, offset, 1)) {
			LOGGER.warn("The current data block is shorter than its header announces");
			return p_dataRecordSection.length;
		}
		// The count is a signed byte, so values 0x80 to 0xFF are negative and the loop below runs
		// zero times.
		byte nbrOfTpDto = p_dataRecordSection[offset++];

		// Each time point is four bytes decoded as type F; if the list is cut short, the records
		// already added are kept.
		for (int i = 0; i < nbrOfTpDto; i++) {
			if (!isAvailable(p_dataRecordSection, offset, 4)) {
				LOGGER.warn("The current data block is shorter than its header announces");
				return p_dataRecordSection.length;
			}
			byte by2 = p_dataRecordSection[offset++];
			byte by3 = p_dataRecordSection[offset++];
			byte by4 = p_dataRecordSection[offset++];
			byte by5 = p_dataRecordSection[offset++];

			DateTimePoint timePoint = HexString.getTypeF(by2, by3, by4, by5, true);

			TorteTixState2 readoutDto = new TorteTixState2();
			readoutDto.setDescription(EnumDescription.TIME_POINT);
			// Every time point of this block is tagged as a mechanical tampering event.
			readoutDto.addDescriptionExt(EnumDescriptionExt.DMFB_MECHANICAL_TAMPERING_EVENT);
			readoutDto.setValue(timePoint);
			readoutDto.setStorageNumber(i + 1);
			p_actualRecords.add(readoutDto);
		}

		return offset;
	}

	/**
	 * Parses the event block.
	 * 
	 * @param p_actualRecords
	 *            the list of parsed records
	 * @param p_dataRecordSection
	 *            the data section of telegram.
	 * @param p_startIndex
	 *            the start index.
	 * @param p_blockId
	 *            the Id of the block.
	 * @return the index of the next dataRecordSection array.
	 */
	private static int parseEventBlock(List<TorteTixState2> p_actualRecords, final byte[] p_dataRecordSection, int p_startIndex, byte p_blockId) {
		int offset = p_startIndex;
		// The fixed part is five bytes: entry count, event counter and a three-byte duration.
		if (!isAvailable(p_dataRecordSection, offset, 5)) {
			LOGGER.warn("The current data block is shorter than its header announces");
			return p_dataRecordSection.length;
		}
		byte noEntries = p_dataRecordSection[offset];

		TorteTixState2 readoutDto = new TorteTixState2();
		readoutDto.setDescription(EnumDescription.DMFB_BLOCK_ID);
		readoutDto.setValue(p_blockId);
		p_actualRecords.add(readoutDto);

		// Reuses the variable for a fresh record each time, since every record object is added to
		// the list as-is.
		readoutDto = new TorteTixState2();
		readoutDto.setDescription(EnumDescription.EVENTCOUNTER);
		readoutDto.setValue((int) p_dataRecordSection[++offset]);
		p_actualRecords.add(readoutDto);

		readoutDto = new TorteTixState2();

		// last minutes
		HexString ct = new HexString(new byte[] { p_dataRecordSection[++offset], p_dataRecordSection[++offset], p_dataRecordSection[++offset] });
		readoutDto.setDescription(EnumDescription.EVENT_LASTS_TIME);
		int lastMinutes = ct.getTypeC().intValue();
		readoutDto.setValue(lastMinutes);
		readoutDto.setUnit(Units.MINUTE);
		p_actualRecords.add(readoutDto);

		// Each entry is seven bytes, a four-byte type F start and a three-byte duration. The check
		// starts at offset + 1 because offset still points at the last byte already read.
		for (int i = 0; i < noEntries; i++) {
			if (!isAvailable(p_dataRecordSection, offset + 1, 7)) {
				LOGGER.warn("The current data block is shorter than its header announces");
				return p_dataRecordSection.length;
			}

			DateTimePoint dt = HexString.getTypeF(p_dataRecordSection[++offset], p_dataRecordSection[++offset], p_dataRecordSection[++offset], p_dataRecordSection[++offset], false);

			HexString sl = new HexString(new byte[] { p_dataRecordSection[++offset], p_dataRecordSection[++offset], p_dataRecordSection[++offset] });
			int seconds = sl.getTypeC().intValue();

			readoutDto = new TorteTixState2();

			readoutDto.setStorageNumber(i + 1);
			readoutDto.setValue(dt);
			readoutDto.setDescription(EnumDescription.DATE_TIME);
			p_actualRecords.add(readoutDto);

			readoutDto = new TorteTixState2();
			readoutDto.setStorageNumber(i + 1);
			readoutDto.setValue(seconds);
			readoutDto.setDescription(EnumDescription.EVENT_LASTS_TIME);
			readoutDto.setUnit(Units.MINUTE);
			p_actualRecords.add(readoutDto);
		}

		// offset points at the last byte read
		return offset + 1;
	}

	/**
	 * Checks that the given number of bytes can be read from the given offset.
	 * 
	 * @param p_data
	 *            the data section of telegram.
	 * @param p_offset
	 *            the index of the first byte to read.
	 * @param p_count
	 *            the number of bytes to read.
	 * @return true if all bytes lie within the data section.
	 */
	private static boolean isAvailable(final byte[] p_data, final int p_offset, final int p_count) {
		// Subtracting the count from the length instead of adding it to the offset avoids int
		// overflow. For length 10, offset 6 and count 4 the test is 6 <= 6, so bytes 6..9 are
		// readable.
		return p_offset >= 0 && p_count >= 0 && p_offset <= p_data.length - p_count;
	}
}
