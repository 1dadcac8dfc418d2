/*
 * Decodes a Mozart payload that starts at a given offset in an M-Bus byte array into
 * TorteTixState2 blocks. parse copies the bytes from idx onward and returns a list holding only
 * the raw hex of that slice. For protocol version 1 it also appends the decoded fields to the
 * caller's dataBlockList: length, message id, a value described by EnumMozartDescriptionPointer,
 * and a reference time. A ByteCursor created in each call carries the read position through
 * readByte and readVarint, so fields must be read in the exact order they appear.
 */
package com.bridetra.metering.izar.module.internal.readout.mozart;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.mbus.parser.MBusPayloadParser;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

public final class MozartDecoder implements MBusPayloadParser {

    private static final Logger LOG = LoggerFactory.getLogger(MozartDecoder.class);
    /**
     * Shared instance. The decoder keeps no state between calls, because the read position lives
     * in a ByteCursor created inside parse.
     */
    public static final MozartDecoder INSTANCE = new MozartDecoder();

    private MozartDecoder() {
    }

    /**
     * @return list containing mozart payload blocks
     */
    @Override
    public List<TorteTixState2> parse(final byte[] data, final int idx, final List<TorteTixState2> dataBlockList) {
        final HexString hexStrMozart = new HexString(HexString.getSlice(data, idx, data.length));
        final List<TorteTixState2> mozartDataBlocks = new ArrayList<>();
        mozartDataBlocks.add(new TorteTixState2(EnumDescription.MOZART_DELTA, hexStrMozart.toString()));

        final byte[] mozartByteArray = hexStrMozart.getByteArray();
        final ByteCursor byteCursor = new ByteCursor();
        // readByte returns -1 on an empty slice, which leads to the unknown-version branch.
        final int protocolVersion = readByte(mozartByteArray, byteCursor);

        if (protocolVersion == 1) {
            // first version of mozart protocol
            LOG.debug("MOZ structure v1 found...");

            final int mozMessageLength = readByte(mozartByteArray, byteCursor);

            // The length byte is only recorded. Reading continues by varint boundaries, not by
            // this count.
            dataBlockList.add(new TorteTixState2(EnumDescription.MOZART_STRUCT_LEN, Integer.valueOf(mozMessageLength)));

            // read msgID Varint
            final int msgId = (int) readVarint(mozartByteArray, byteCursor);

            // add message id as int value
            dataBlockList.add(new TorteTixState2(EnumDescription.MOZART_STRUCT_ID, Integer.valueOf(msgId)));

            final EnumMozartDescriptionPointer mozPointer = EnumMozartDescriptionPointer.fromCode(msgId);
            // An unknown id ends decoding after the length and id blocks were added, so the value
            // and time are never read.
            if (mozPointer == null) {
                LOG.debug("Unknown point {}", Integer.valueOf(msgId));
                return mozartDataBlocks;
            }

            // read payload from struct
            final long mozDataValue = readVarint(mozartByteArray, byteCursor);

            final TorteTixState2 mozDataBlock = new TorteTixState2();
            mozDataBlock.setDescription(mozPointer.getDescription());
            mozDataBlock.setUnit(mozPointer.getUnit());
            mozDataBlock.setExponent(mozPointer.getExponent());
            // The data type comes from the description enum, while unit and exponent come from the
            // pointer itself.
            mozDataBlock.setDataType(mozPointer.getDescription().getDataType());
            mozDataBlock.setValue(Long.valueOf(mozDataValue));

            dataBlockList.add(mozDataBlock);

            // reference time is given in seconds since 2020-01-01 00:00:00 GMT
            final long mozRefTime = readVarint(mozartByteArray, byteCursor);
            final Calendar cal = Calendar.getInstance(CustomTimeZone.GMT);
            // 1577836800000 ms after the Unix epoch is the 2020-01-01 00:00:00 GMT base. The
            // varint seconds are added on top, so 86400 gives 2020-01-02.
            cal.setTimeInMillis(1577836800000L);
            cal.add(Calendar.SECOND, (int) mozRefTime);
            dataBlockList.add(new TorteTixState2(EnumDescription.MOZART_REFTIME, new DateTimePoint(cal)));
        } else {
            LOG.debug("Unknown MOZ structure v{} found... :-(", Integer.valueOf(protocolVersion));
        }

        return mozartDataBlocks;
    }

    /** calculates how a mozart varint can be extracted. the first one (high bit of its bitmask
     * [b7] is not set) indicates the end of that one */
    private static long readVarint(final byte[] mozData, final ByteCursor pos) {
        // Groups are big-endian: each byte shifts the total left by 7 and adds its low seven bits.
        // For bytes 0x81 0x05 the total is 1, then (1<<7)+5 = 133. At the array end reading stops
        // early and returns what was accumulated, or 0 if nothing was left.
        long ret = 0;
        boolean last = false;
        final int mozBytes = ArrayUtils.getLength(mozData);

        while (!last && pos.getPosition() < mozBytes) {
            // The byte is sign-extended, but the 0x7F and 0x80 masks only look at the low eight
            // bits, so the sign has no effect.
            int tmp = mozData[pos.advance()];

            ret = (ret << 7) + (tmp & 0x7F);

            // check bit 7: a cleared bit marks the last byte
            last = ((tmp & 0x80) == 0);
        }

        return ret;
    }

    private static int readByte(final byte[] mozData, final ByteCursor pos) {
        int ret = -1;
        final int mozBytes = ArrayUtils.getLength(mozData);

        if (pos.getPosition() < mozBytes) {
            // The mask yields 0..255 rather than a negative value for bytes with the high bit set.
            ret = (mozData[pos.advance()] & 0x0ff);
        }

        return ret;
    }

    public static final class ByteCursor {

        private int position = 0;

        public final int advance() {
            // Post-increment returns the index to read now and then moves past it, so callers
            // index the array with it directly.
            return this.position++;
        }

        public int getPosition() {
            return this.position;
        }

    }

}
