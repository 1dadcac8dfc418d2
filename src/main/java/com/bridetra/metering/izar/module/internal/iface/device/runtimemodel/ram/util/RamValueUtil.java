package com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;

import java.util.Arrays;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * {@link RamValueUtil} provides utility operations for {@link IRAMValue}s.
 * 
 */
public final class RamValueUtil {

    /**
     * The log instance.
     */
    private static final Logger LOG = LoggerFactory.getLogger(RamValueUtil.class);
    /**
     * The bit loops below shift bitpos through 0x01 to 0x80. After 0x80 it becomes 0x100, which is
     * not below LAST_BIT, so exactly 8 bits are visited per byte.
     */
    private static final int FIRST_BIT = 0x01;
    private static final int SWITCH_BIT = 0x80;
    private static final int BITS_PER_BYTE = 8;
    private static final int LAST_BIT = 0x90;
    private static final int FF_BYTE = 0xFF;

    /**
     * The singleton instance.
     */
    public static final RamValueUtil INSTANCE = new RamValueUtil();

    /**
     * Creates an empty 
     * {@link RamValueUtil}
     */
    private RamValueUtil() { // NOSONAR This is necessary to prevent instantiable class.
        // Hide constructor and do nothing
    }

    /**
     * Returns a byte array for with the bytes of RAM value mask.
     * 
     * @param pRamValue
     *            The RAM value to retrieve mask bytes.
     * @return A byte array containing the calculated mask. Without a mask, the
     *         array has the size of the RAM value and is filled with 0xFF.
     */
    public byte[] getCalculatedMask(final IRAMValue pRamValue) {
        final String mask = pRamValue.getMask();
        // A mask that cannot be parsed is logged and falls through to the empty array below.
        if (StringUtils.isNoneEmpty(mask)) {
            try {
                // Make byte array from device model mask string.
                return HexString.getByteArray(mask);
            } catch (final HexStringException exception) {
                LOG.error("Could not make byte array of ram value's mask.", exception);
            }
        } else if (pRamValue.getSize() > 0) {
            // Create byte array filled with 0xFF.
            final byte[] mask2 = new byte[(int) pRamValue.getSize()];
            Arrays.fill(mask2, (byte) 0xFF); // NOSONAR the mask indeed starts with 0xFF.
            return mask2;
        }
        // An empty array here means there is neither a usable mask nor a positive size.
        return new byte[0];
    }

    /**
     * Returns the calculated size of the ram value based on mask (preferred) or
     * size of IRAMValue.
     * 
     * @param pValue
     *            The RamValue to get the calculated size.
     * @return If neither a valid mask nor a size is available, {@link Integer#MIN_VALUE} is returned.
     */
    public int getCalculatedSize(final IRAMValue pValue) {
        // The mask takes precedence over the size whenever it is non-empty, even if a size is also
        // set.
        final boolean bValueWithMask = (null != pValue.getMask()) && (false == pValue.getMask().isEmpty());
        final boolean bValueWithSize = (pValue.getSize() > 0);

        if (bValueWithMask) {
            try {
                // The byte count of the mask string, e.g. "00FF" gives 2.
                return new HexString(pValue.getMask()).getByteCount();
            } catch (HexStringException e) {
                LOG.error(e.getMessage());
            }
        } else if (bValueWithSize) {
            return (int) pValue.getSize();
        }
        // With this size, isModified's loop never runs and it returns false.
        return Integer.MIN_VALUE;
    }

    /**
     * Returns a byte array with the ram value.
     * The bytes are determined by mask and byte order. This means that bytes
     * omitted by mask are not part of the result.
     * 
     * @param ramValue
     *            a non-null RAM value to get bytes from.
     * @return a byte array with the RAM value data.
     * @throws IndexOutOfBoundsException
     *             if no RamByteValue exists in the cache for an offset of the ram value.
     */
    public byte[] getRamValueBytes(final IRAMValue ramValue) {
        // The RAM value must be contained in an IRamCache, or this cast fails.
        final IRamCache ramValueCache = (IRamCache) ramValue.eContainer();
        final int offset = (int) ramValue.getOffset();
        final long hexStringChars = Math.max(0, getCalculatedSize(ramValue));
        final boolean isLsbFirst = (DataOrderType.LSB_FIRST == ramValue.getByteOrder());
        final byte[] bytes = new byte[(int) hexStringChars];
        for (long i = 0; i < hexStringChars; i++) {
            // Get the byte value from cache associated to current offset.
            final IRAMByteValue byteValue = ramValueCache.getOffsetRAMByteValueCache().get(offset + (int) i); // NOSONAR
            if (null == byteValue) {
                throw new IndexOutOfBoundsException(("No RamByteValue found for offset " + (offset + (int) i)));
            }
            if (isLsbFirst) {
                // Use reverse order.
                bytes[(int) (hexStringChars - 1 - i)] = byteValue.getValue(); // NOSONAR
            } else {
                // Use normal order.
                bytes[(int) i] = byteValue.getValue();
            }
        }
        // Now remove omitted bits. Start on the right-most byte and search for 1-bits.
        final byte[] calculatedMask = ramValue.getCalculatedMask();
        if (calculatedMask.length > 0) {
            final byte[] maskedBytes = new byte[(int) hexStringChars];
            // The masked bits are packed right-aligned. Mask bits are walked from the lowest bit
            // of the last byte upward, and each set mask bit copies its data bit into the next
            // free bit of maskedBytes. Example: mask 0x30 with data 0x20 gives 0x02.
            int iMask = 1;
            int bitCnt = 0;
            int byteNum = (int) hexStringChars - 1;
            for (int pos = byteNum; pos >= 0; pos--) {
                for (int bitpos = 0x01; bitpos < LAST_BIT; bitpos <<= 1) {
                    if (isMaskBitOverbitSet(calculatedMask, pos, bitpos)) {
                        bitCnt++;
                        // Only if mask was set at this bit, use the value from byte value.
                        if ((bytes[pos] & calculatedMask[pos] & bitpos) != 0) {
                            maskedBytes[byteNum] |= iMask;
                        }
                        iMask <<= 1;
                        // After 8 packed bits, packing continues in the next byte to the left.
                        if (iMask > SWITCH_BIT) {
                            iMask = 1;
                            byteNum--;
                        }
                    }
                }
            }
            // This is the number of leading bytes that received no packed bits. With size 2 and 4
            // mask bits, (16 - 4) / 8 = 1 byte is dropped. With 9 mask bits, none is dropped.
            final int offsetR = (int) ((hexStringChars * BITS_PER_BYTE - bitCnt) / BITS_PER_BYTE);
            // Cut all superfluous leading zero bytes.
            return HexString.getSlice(maskedBytes, offsetR, (int) hexStringChars);
        }
        // Without a mask, all bytes are returned unmasked in MSB-first order.
        return bytes;
    }

    /**
     * Returns whether "modified" flags of bytes of ram value were set through set value operation.<br>
     * The information is represented as boolean value where <i>true</i> means the ram value has been changed.
     * 
     * @param ramValue
     *            a RAM value to be retrieved.
     *            The RAM value must be associated to non-null RamValueCache.
     * @return <i>true</i> if at least one byte or one bit is "modified"; <i>false</i> if the ram value doesn't
     *         contain any modification flags.
     * @throws IndexOutOfBoundsException
     *             if a byte for offset can not be found.
     */
    public boolean isModified(final IRAMValue ramValue) {
        final IRamCache ramCache = (IRamCache) ramValue.eContainer();
        final int iOffsetIQ = (int) ramValue.getOffset();
        final long lSizeIQ = getCalculatedSize(ramValue);
        final boolean bReverseOrder = DataOrderType.LSB_FIRST == ramValue.getByteOrder();
        final byte[] ramValueMask = getCalculatedMask(ramValue);

        for (int i = 0; i < lSizeIQ; i++) {
            final IRAMByteValue byteValue = ramCache.getOffsetRAMByteValueCache().get(iOffsetIQ + i);
            if (null == byteValue) {
                // If byte value wasn't found then throw exception.
                throw new IndexOutOfBoundsException(("No RamByteValue found for offset " + (iOffsetIQ + i)));
            }

            final byte bModifiedBits = byteValue.getModifiedBits();
            int maskByte;
            if (bReverseOrder) {
                // The mask is MSB-first, so for LSB-first values cache byte i pairs with mask byte
                // size-1-i.
                maskByte = ramValueMask[(int) (lSizeIQ - 1 - i)];
            } else {
                maskByte = ramValueMask[i];
            }

            // Any modified bit within the mask marks the ram value as modified.
            if ((maskByte & bModifiedBits) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set the value of a RAM value.
     * The bytes are determined by mask and byte order. This means that bytes
     * omitted by mask are applied to the old value in RAM.
     * 
     * @param ramValue
     *            a non-null RAM value to be set.
     * 
     * @param bytes
     *            data to apply to the RAM value. May be shorter than the RAM value. The bytes given will be
     *            right-aligned.
     * 
     * @throws NullPointerException
     *             if the value is null.
     * @throws IndexOutOfBoundsException
     *             if the length of the values exceeds the calculated ram values length.
     */
    public void setRamValueBytes(final IRAMValue ramValue, final byte... bytes) {
        if (bytes == null) {
            throw new NullPointerException("Given value is null");
        }
        final long lSize = getCalculatedSize(ramValue);
        final byte[] valueBytes;
        if (bytes.length < lSize) {
            // If the value is shorter than calculated size then right-align values.
            valueBytes = new byte[(int) lSize];
            // Shorter input is zero-padded on the left. With size 4, {0x12, 0x34} becomes {0, 0,
            // 0x12, 0x34}.
            System.arraycopy(bytes, 0, valueBytes, (int) (lSize - bytes.length), bytes.length);
        } else if (bytes.length > lSize) {
            throw new IndexOutOfBoundsException("Given values length " + bytes.length + " is bigger than ram values length " + lSize);
        } else {
            // An exact-length input is used as is. It is only read below.
            valueBytes = bytes;
        }

        // It is assumed, that valueBytes.length == RamValue size.
        byte[] valueBytesClean = new byte[0];
        final int iSize = (int) lSize;
        final byte[] calculatedMask = ramValue.getCalculatedMask();
        // Right-alignment done. Now spread the new data over the bits set in the mask.
        if (iSize > 0) {
            // Start from the last byte.
            try {
                // This reverses the packing in getRamValueBytes: the packed bits, taken from the
                // right end of valueBytes, are spread onto the positions of the set mask bits.
                // With mask 0x30, the input 0x02 gives 0x20 and the input 0xFF gives 0x30, because
                // input bits beyond the mask's bit count are dropped.
                valueBytesClean = new byte[iSize];
                int bitCnt = 0;
                int byteNum = iSize - 1;
                for (int pos = byteNum; pos >= 0; pos--) {
                    for (int bitpos = FIRST_BIT; bitpos < LAST_BIT; bitpos <<= 1) {
                        if (isMaskBitOverbitSet(calculatedMask, pos, bitpos)) {
                            if (((valueBytes[byteNum] & 0xFF) >> bitCnt & 0x01) != 0) { // NOSONAR 0xFF used to enforce unsigned
                                // Only if mask was set at this bit, use the next bit of the new data.
                                valueBytesClean[pos] |= bitpos;
                            }
                            bitCnt++;
                            // After 8 consumed bits, reading moves to the next input byte to the
                            // left.
                            if (bitCnt > 7) {
                                bitCnt = 0;
                                byteNum--;
                            }
                        }
                    }
                }
            } catch (IndexOutOfBoundsException exception) {
                // The current value and the mask are logged for diagnosis, and the original
                // exception is rethrown.
                LOG.error("Masking parameter {} failed. OldVal={}, Mask={}, NewVal={}", ramValue.getName(),
                        HexString.getString(getRamValueBytes(ramValue)), HexString.getString(ramValue.getCalculatedMask()),
                        HexString.getString(bytes));
                throw exception;
            }
        }

        final IRamCache ramCache = (IRamCache) ramValue.eContainer();
        final boolean bIsLsbFirst = (DataOrderType.LSB_FIRST == ramValue.getByteOrder());
        final int offset = (int) ramValue.getOffset();
        for (int i = 0; i < lSize; i++) {
            // And now apply mask to old values and then update values.
            final IRAMByteValue byteValue = ramCache.getOffsetRAMByteValueCache().get(offset + i);
            final int value = byteValue.getValue() & 0xFF;
            final int modifiedBits = byteValue.getModifiedBits() & 0xFF;
            final int maskByte;
            final int valueByte;
            if (bIsLsbFirst) { // in this case the mask has to be reversed as well
                // Both the mask and the spread value are MSB-first, so they are read reversed for
                // LSB-first values.
                maskByte = calculatedMask[iSize - 1 - i];
                valueByte = valueBytesClean[iSize - 1 - i];
            } else {
                maskByte = calculatedMask[i];
                valueByte = valueBytesClean[i];
            }
            // Bits outside the mask keep their old value and bits inside take the new one. With
            // old 0xAB, mask 0x30 and new 0x10, the result is 0x9B.
            final int appliedByteValue = (value & (~maskByte & 0xFF)) | valueByte;
            // Set new value for ram value byte and set the modified bits.
            byteValue.setValue((byte) (appliedByteValue & 0xFF));
            // Modified bits only accumulate here. Every bit under the mask is flagged, even if its
            // value is unchanged.
            byteValue.setModifiedBits((byte) (modifiedBits | maskByte & 0xFF));
        }
    }

    /**
     * Set the value of a RAM value.
     * The bytes are determined by mask and byte order. This means that bytes
     * omitted by mask are applied to the old value in RAM.
     * 
     * @param ramValue
     *            a non-null RAM value to be set.
     * @param iValue
     *            integer to apply to the RAM value. Will be casted to bytes and used as {@link #setRamValueBytes(IRAMValue, byte...)}
     */
    public void setRamValueBytes(final IRAMValue ramValue, final int... iValue) {
        if (iValue == null) {
            throw new NullPointerException("Given value is null");
        }
        final byte[] bytes = new byte[iValue.length];

        for (int i = 0; i < iValue.length; i++) {
            // Only the low 8 bits of each int are kept, so 0x1FF becomes 0xFF.
            bytes[i] = (byte) (iValue[i] & 0xFF);
        }
        setRamValueBytes(ramValue, bytes);

    }

    private static boolean isMaskBitOverbitSet(final byte[] calculatedMask, final int pos, final int bitpos) {
        // True only when the single bit bitpos is set in the mask byte at pos.
        return (calculatedMask[pos] & bitpos) == bitpos;
    }
}
