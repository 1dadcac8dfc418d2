package com.evnevan.device.module.izar.rc.pulse.util;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.util.ArrayList;
import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A shared singleton whose parsing state carries over between calls. Logs from every block read
 * are appended to the same list.
 */
public class ReadLogUtil {

	private static final Logger LOG = LoggerFactory.getLogger(ReadLogUtil.class);
	/**
	 * A header must start with exactly these two bytes, or readLogHeader fails.
	 */
	private static final HexString HEADER_CODE = new HexString(new int[] { 0x10, -0x50 });
	private static final HexString COMPRESSION_CODE = new HexString(new int[] { 0x80 });
	private static final int HEADER_DATA_INDEX = 2;
	private static final HexString NOT_ZERO_COMPRESSION_CODE = new HexString(new int[] { 0x01 });
	/**
	 * The period in minutes between two logs.
	 */
	@Getter
	private int loggingPeriod;

	/**
	 * Offset of the log data in a single data block.
	 */
	private static final int LOGBLOCK = 8;

	/**
	 * The initial date and time when the first value was saved.
	 */
	@Getter
	private DateTimePoint loggingDate;

	/**
	 * The number of blocks in the device
	 */
	@Getter
	private int numberOfBlocks;

	/**
	 * The absolute index of the current {@link DatedLog}.
	 */
	@Getter
	@Setter
	private Long absoluteIndex = 0L;

	/**
	 * The previous {@link DatedLog}
	 */
	@Getter
	@Setter
	private Long previousAbsoluteIndex = 0L;

	public static final ReadLogUtil INSTANCE = new ReadLogUtil();

	/**
	 * The logs read from the device.
	 */
	@Getter
	private final ArrayList<DatedLog> logs = new ArrayList<>();

	/**
	 * Taken from the header and returned by readLogHeader; nothing else in this class reads it.
	 */
	private int incrementations;

	/**
	 * Reads the data logging period telegram and prints its data.
	 *
	 * @param data The telegram as received from the device.
	 * @throws DeviceException
	 */

	public void readDataloggingPeriod(Object data) throws DeviceException {

		byte[] receivedBytes = TelegramChecker.checkTelegram(data).getData();
		HyGroupIrdaTelegram receivedtelegram = new HyGroupIrdaTelegram(receivedBytes);

		byte[] dataLogging = receivedtelegram.getData();

		HexString in = new HexString(dataLogging);

		System.out.println(in);
	}
	/**
	 * Function to read the data logging header. It is executed before the reading of the whole memory.
	 *
	 * @param data The header as received from the device.
	 * @return the number of blocks and the incrementations
	 * @throws DeviceException
	 */

	public Pair<Integer, Integer> readLogHeader(ReceiveData data) throws DeviceException {
		// Get the data from the header
		HexString in = new HexString(data.getData());

		// Check if the header is correct
		HexString header = in.getSlice(0, HEADER_DATA_INDEX);
		if (header.equals(HEADER_CODE)) {
			// Get the header without the first 2 data bytes
			in = in.getSlice(HEADER_DATA_INDEX);

			// After the code, byte 0 is the period in minutes. Bytes 1-2 are the block count,
			// stored low byte first, hence getReverted. Byte 3 holds the incrementations, and
			// bytes 4-7 the start date.
			this.loggingPeriod = HexString.readIntFromByteArray(in.getSlice(0, 1).getByteArray());
			this.numberOfBlocks = HexString.readIntFromByteArray(HexString.getReverted(in.getSlice(1, 3)).getByteArray());
			this.incrementations = HexString.readIntFromByteArray(in.getSlice(3, 4).getByteArray());

			loggingDate = in.getSlice(4, 8).getTypeF();
			// The same 100-year shift is applied to block dates, so header and block dates stay
			// comparable.
			loggingDate.getDate().setYear(loggingDate.getDate().getYear() + 100);
			// A zero period, or zero blocks together with zero incrementations, means no log
			// memory. The fields above are already overwritten when this throws.
			if ((loggingPeriod == 0) || ((incrementations == 0) && (numberOfBlocks == 0))) {
				throw new DeviceException(EnumDeviceErrorMessage.NO_LOG_MEMORY_AVAILABLE);
			}
		} else {
			throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, "Datalogger header could not be read");
		}
		return new Pair<>(this.numberOfBlocks, this.incrementations);
	}

	/**
	 * Function to read the data logging blocks. Executed multiple times until the whole memory is read.
	 *
	 * @param data The data logging block
	 * @param index the index of the block
	 */
	public void readSingleDataBlock(ReceiveData data, int index) {
		// Get the data from the received data
		HexString in = new HexString(data.getData());
		// First 4 bytes is the initial date and time of the block
		DateTimePoint blockDate = in.getSlice(0, 4).getTypeF();
		// Block layout: bytes 0-3 are the date, bytes 4-7 the absolute index stored low byte
		// first, and the log entries start at byte 8.
		blockDate.getDate().setYear(blockDate.getDate().getYear() + 100);

		// Next 4 bytes is the counted absoluteIndex in the meter
		int absoluteIndexFromData = HexString.readIntFromByteArray(HexString.getReverted(in.getSlice(4, 8))
				.getByteArray());

		// Updates the logs with the data from the data block in the meter
		fillLogs(in.getSlice(LOGBLOCK), blockDate, absoluteIndexFromData, index);

	}

	/**
	 * Fills the logs with {@link DatedLog}s from a data block, expanding compressed entries.
	 *
	 * @param data dataLogging data
	 * @param date DateTimePoint of the first register saved.
	 * @param absoluteIndexFromData the value readed from the device.
	 * @param index the iteration step while executing {@link ReadLogUtil#readSingleDataBlock(ReceiveData, int)}
	 */

	private void fillLogs(HexString data, DateTimePoint date, long absoluteIndexFromData, int index) {
		// Starting absoluteIndex counter for this block
		absoluteIndex = absoluteIndexFromData;

		// The initial date is added to the calendar
		Calendar calendar = date.toCalendar();

		// Blocks with an odd byte count are skipped and add no logs. An empty block passes the
		// check but yields nothing.
		if ((data.getByteCount() - 2) % 2 != 0) {
			LOG.debug("Number of bytes in the block is incorrect.");
			return;
		}

		ArrayList<HexString> increments = new ArrayList<>();
		for (int i = 0; i < data.getByteCount(); i++) {
			increments.add(data.getSlice(i, i + 1));
		}
		int pos = 0;

		while (pos < increments.size()) {

			HexString first = increments.get(pos);
			HexString second = increments.get(pos + 1);

			// Entries are byte pairs. A second byte of 0x80 marks a compressed run.
			if (second.equals(COMPRESSION_CODE)) {
				// A 01 80 entry takes four bytes: byte 2 is the per-period increment and byte 3
				// the repeat count. For example, 01 80 05 03 adds three logs, each raising the
				// index by 5.
				if (first.equals(NOT_ZERO_COMPRESSION_CODE) && (increments.size() > pos + 2)) {
					int count = HexString.readIntFromByteArray(increments.get(pos + 3).getByteArray());
					long increment = increments.get(pos + 2).getTypeB().longValue();
					for (int j = 0; j < count; j++) {
						absoluteIndex += increment;
						DateTimePoint regDate = new DateTimePoint(calendar);
						logs.add(new DatedLog(regDate, absoluteIndex, (absoluteIndex - previousAbsoluteIndex)));
						calendar.add(Calendar.MINUTE, loggingPeriod);
						previousAbsoluteIndex = absoluteIndex;
					}
					pos += 4;
				} else {
					// Otherwise the first byte counts periods without pulses. For example, 04 80
					// adds four logs with an unchanged index and an increment of 0.
					int count = HexString.readIntFromByteArray(first.getByteArray());
					for (int j = 0; j < count; j++) {

						DateTimePoint regDate = new DateTimePoint(calendar);
						logs.add(new DatedLog(regDate, absoluteIndex, 0L));

						calendar.add(Calendar.MINUTE, loggingPeriod);

					}
					pos += 2;
				}

			} else {

				// A plain pair is rebuilt as a two-byte value and added to the index as type B.
				HexString nextValue = new HexString(new int[] { HexString.readIntFromByteArray(first.getByteArray()),
						HexString.readIntFromByteArray(second.getByteArray()) });

				pos += 2;
				absoluteIndex += nextValue.getTypeB();

				DateTimePoint regDate = new DateTimePoint(calendar);

				// The very first pair of block 0 has no earlier log, so its increment is 0.
				if (index == 0 && (pos - 2 == 0)) {
					logs.add(new DatedLog(regDate, absoluteIndex, 0L));
				} else {
					logs.add(new DatedLog(regDate, absoluteIndex, (absoluteIndex - previousAbsoluteIndex)));
				}

			}
			// Increase the calendar with the logging period of the device
			calendar.add(Calendar.MINUTE, loggingPeriod);

			previousAbsoluteIndex = absoluteIndex;

		}

	}

	public void reset() {
		// Clears the counters and the period. The logs list, numberOfBlocks and loggingDate keep
		// their values.
		previousAbsoluteIndex = absoluteIndex = 0L;
		incrementations = loggingPeriod = 0;
	}
}
