/*
 * Decodes a device's datalog. readLogHeader parses the header reply into the logging period, block
 * count, increment count and start date. readSingleDataBlock then turns each data block into
 * DatedLog entries appended to one shared list. Each block carries its own start date and starting
 * index, and fillLogs walks its byte entries, adding deltas to a running absolute index and moving
 * the timestamp on by the logging period per entry. The shared INSTANCE keeps the period and the
 * running indices between calls, so the header must be read before any block, and blocks are fed
 * in order starting with block 0.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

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

public class ReadLogUtil {

    private static final int HEADER_DATA_INDEX = 2;
    private static final int LOGBLOCK = 6;
    /**
     * Single shared instance: loggingPeriod, both indices and logs persist across calls, and
     * nothing here clears logs, so entries from every block read through it accumulate.
     */
    public static final ReadLogUtil INSTANCE = new ReadLogUtil();
    private static final Logger LOG = LoggerFactory.getLogger(ReadLogUtil.class);
    private static final HexString HEADER_CODE = new HexString(new int[]{0x10, (byte) 0xB0});
    private static final HexString COMPRESSION_CODE = new HexString(new int[]{0x80});
    private static final HexString NOT_ZERO_COMPRESSION_CODE = new HexString(new int[]{0x01});
    /**
     * Minutes added to the timestamp after each entry; only readLogHeader sets it, so it stays 0
     * until a header has been read.
     */
    @Getter
    private int loggingPeriod;
    @Getter
    private int numberOfBlocks;
    private int incrementations;
    @Getter
    private DateTimePoint loggingDate;
    /**
     * Running index; fillLogs resets it to the block's start index and then advances it by each
     * decoded delta.
     */
    @Getter
    @Setter
    private Long absoluteIndex = 0L;
    /**
     * Index of the previous entry, kept across blocks, so the first delta of block n is measured
     * against the last entry of block n - 1.
     */
    @Getter
    @Setter
    private Long previousAbsoluteIndex = 0L;
    @Getter
    private final ArrayList<DatedLog> logs = new ArrayList<>();

    /**
     * Decodes one block of entry bytes starting at the given time and index. The index argument
     * only decides whether the very first entry of block 0 gets delta 0. Entries are 2 bytes, and
     * a second byte of 0x80 marks a compressed entry.
     */
    private void fillLogs(HexString block, DateTimePoint calendar, long enhancedIndex, int index) {
        absoluteIndex = enhancedIndex;
        Calendar actualCalendarTime = calendar.toCalendar();
        // An odd byte count leaves a half entry, so the whole block is skipped with only a log
        // line and no entries are added.
        if (block.getByteCount() % 2 == 0) {
            ArrayList<HexString> blockAsList = new ArrayList<>();
            for (int i = 0; i < block.getByteCount(); i++) {
                blockAsList.add(block.getSlice(i, i + 1));
            }
            // LOGBLOCK / 3 is 2, so each step covers one entry; a compressed run with a difference
            // takes 4 bytes and adds 2 more to i below.
            for (int i = 0; i < blockAsList.size(); i += LOGBLOCK / 3) {
                HexString value1 = blockAsList.get(i);
                HexString value2 = blockAsList.get(i + 1);
                if (value2.equals(COMPRESSION_CODE)) {
                    if (value1.equals(NOT_ZERO_COMPRESSION_CODE)) {
                        // compressed run: difference at i + 2, repeat count at i + 3
                        int logsAtTheSameIndex = HexString.readIntFromByteArray(blockAsList.get(i + 3).getByteArray());
                        // Example with a 15 minute period: bytes 01 80 05 02 give two entries that
                        // each raise the index by 5 and record delta 5, stamped t and t + 15. A
                        // run cut off before i + 3 makes blockAsList.get throw
                        // IndexOutOfBoundsException.
                        long diff = blockAsList.get(i + 2).getTypeB();
                        for (int j = 0; j < logsAtTheSameIndex; j++) {
                            absoluteIndex += diff;
                            DateTimePoint tempLogDateTime = new DateTimePoint(actualCalendarTime);
                            logs.add(new DatedLog(tempLogDateTime, absoluteIndex, absoluteIndex - previousAbsoluteIndex));
                            actualCalendarTime.add(Calendar.MINUTE, getLoggingPeriod());
                            previousAbsoluteIndex = absoluteIndex;

                        }
                        i += 2;
                    } else {
                        // Repeat with no index change: value1 is the count, so 03 80 adds three
                        // entries with the same index and delta 0 at t, t + 15 and t + 30.
                        int logsAtTheSameIndex = HexString.readIntFromByteArray(value1.getByteArray());
                        for (int j = 0; j < logsAtTheSameIndex; j++) {
                            DateTimePoint tempLogDateTime = new DateTimePoint(actualCalendarTime);
                            logs.add(new DatedLog(tempLogDateTime, absoluteIndex, 0));
                            actualCalendarTime.add(Calendar.MINUTE, getLoggingPeriod());
                        }
                    }
                } else {
                    // Plain entry: both bytes are rebuilt into a 2-byte HexString, and getTypeB
                    // decodes the amount added to the index.
                    int first = HexString.readIntFromByteArray(value1.getByteArray());
                    int second = HexString.readIntFromByteArray(value2.getByteArray());
                    HexString temp = new HexString(new int[]{first, second});
                    absoluteIndex += temp.getTypeB();
                    DateTimePoint tempLogDateTime = new DateTimePoint(actualCalendarTime);
                    // Only the very first entry of block 0 has no earlier entry to compare with,
                    // so it records delta 0.
                    if ((index == 0) && (i == 0)) {
                        logs.add(new DatedLog(tempLogDateTime, absoluteIndex, 0));
                    } else {
                        logs.add(new DatedLog(tempLogDateTime, absoluteIndex, absoluteIndex - previousAbsoluteIndex));
                    }
                    actualCalendarTime.add(Calendar.MINUTE, getLoggingPeriod());
                }
                // Updated after every kind of entry so the next delta starts from here.
                previousAbsoluteIndex = absoluteIndex;
            }
        } else {
            LOG.info("Block is incorrect");
        }
    }

    /**
     * Checks the reply with TelegramChecker and prints the raw payload to standard output; nothing
     * is stored in this object.
     */
    public void readDataloggingPeriod(Object dataToTransfer) throws DeviceException {
        HyGroupIrdaTelegram hyGroupTelegram = new HyGroupIrdaTelegram(
                TelegramChecker.checkTelegram(dataToTransfer).getData());

        HexString read = new HexString(hyGroupTelegram.getData());
        System.out.println(read);
    }

    /**
     * The reply must start with HEADER_CODE. After those two bytes come the period in byte 0, the
     * block count in bytes 1-2 (byte order reversed before reading), the increment count in byte 3
     * and a type F date in bytes 4-7. Returns (numberOfBlocks, incrementations).
     */
    public Pair<Integer, Integer> readLogHeader(ReceiveData dataReply) throws DeviceException {
        HexString dataReplyHex = new HexString(dataReply.getData());
        if (dataReplyHex.getSlice(0, HEADER_DATA_INDEX).equals(HEADER_CODE)) {
            HexString headerData = dataReplyHex.getSlice(HEADER_DATA_INDEX);
            loggingPeriod = HexString.readIntFromByteArray(headerData.getSlice(0, 1).getByteArray());
            numberOfBlocks = HexString.readIntFromByteArray(HexString.getReverted(headerData.getSlice(1, 3)).getByteArray());
            incrementations = HexString.readIntFromByteArray(headerData.getSlice(3, 4).getByteArray());
            loggingDate = headerData.getSlice(4, 8).getTypeF();
            // The decoded year is raised by 100; readSingleDataBlock applies the same step to
            // block dates.
            loggingDate.getDate().setYear(loggingDate.getDate().getYear() + 100);
            // A zero period, or zero blocks together with zero increments, is reported as no log
            // memory; the fields have already been overwritten by then.
            if (loggingPeriod == 0 || (incrementations == 0 && numberOfBlocks == 0)) {
                throw new DeviceException(EnumDeviceErrorMessage.NO_LOG_MEMORY_AVAILABLE);
            }
            return new Pair<>(numberOfBlocks, incrementations);
        } else {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR,
                    "Datalogger header could not be read");
        }
    }

    /**
     * Bytes 0-3 are the block's type F start date and bytes 4-7 its starting index (byte order
     * reversed). The bytes from offset LOGBLOCK onward go to fillLogs as entries.
     */
    public void readSingleDataBlock(ReceiveData dataReply, int logBlockNumber) {
        HexString filteredReceivedData = new HexString(dataReply.getData());
        DateTimePoint dateOfIndex = filteredReceivedData.getSlice(0, 4).getTypeF();
        dateOfIndex.getDate().setYear(dateOfIndex.getDate().getYear() + 100);
        // This local shadows the field of the same name; fillLogs copies it into the field.
        int absoluteIndex = HexString.readIntFromByteArray(HexString.getReverted(filteredReceivedData.getSlice(4, 8)).getByteArray());
        filteredReceivedData = filteredReceivedData.getSlice(LOGBLOCK);
        fillLogs(filteredReceivedData, dateOfIndex, absoluteIndex, logBlockNumber);
    }

}
