package com.bridetra.metering.izar.module.common.api.v1r0.hexstring;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Wraps a byte array and converts it to and from hex strings and the data types A to M.
 */
public final class HexString implements Comparable<HexString>
{
    /** Number of bits in a byte. */
    private static final int BITS_IN_BYTE = 8;

    /** Constant to specify hexadecimal base. */
    private static final int HEX_RADIX = 16;

    /** Mask for a whole byte (hexadecimal 0xFF). */
    private static final int MASK_BYTE = 0xFF;

    /** Mask for the high nibble of a byte (hexadecimal 0xF0). */
    private static final int MASK_BYTE_HI = 0xF0;

    /** Mask for the low nibble of a byte (hexadecimal 0x0F). */
    private static final int MASK_BYTE_LO = 0x0F;

    /** Constant used to indicate length of data when treating type F. */
    private static final int DATE_TYPE_F_BYTECOUNT = 4;

    /** Constant used to indicate length of data when treating type G. */
    private static final int DATE_TYPE_G_BYTECOUNT = 2;

    /** Constant used to indicate length of data when treating type H. */
    private static final int DATE_TYPE_H_BYTECOUNT = 4;

    /** Constant used to indicate length of data when treating type I. */
    private static final int DATE_TYPE_I_BYTECOUNT = 6;

    /** Constant used to indicate length of data when treating type J. */
    private static final int DATE_TYPE_J_BYTECOUNT = 3;

    /** Constant used to appoint the size of the shifted bits. */
    private static final int SHIFT_BITS_NIBBLE = 4;

    /** Default charset for the encoding. */
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    /** Message for the unsupported types. */
    private static final String NOT_IMPLEMENTED_MESSAGE = "The type is not supported yet";

    /** All valid hexa character. */
    private static final char[] HEX_CHARS =
    { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /** First January 2013 00:00:00 UTC */
    private static final long FIRST_JANUARY_2013_OFFSET = 1356998400000L;

    /** Constant used to pattern matching. */
    private static final Pattern HEX_PATTERN = Pattern.compile("[0-9A-Fa-f]*");

    /** Bytes of hex string. */
    private byte[] values;

    /**
     * Initialize HexString object from an array of bytes.
     * 
     * @param valueObj Array of bytes to set the HexString's value.
     */
    public HexString(final byte... valueObj)
    {
        byte[] b;

        if (valueObj == null)
        {
            b = new byte[0];
        }
        else
        {
            b = valueObj;
        }

        int sizeObj = 0;

        if (valueObj != null)
        {
            sizeObj = valueObj.length;
        }

        // The byte count equals the array length, so init clones the array. Later changes to the
        // caller's array do not show here. A null argument gives an empty value.
        init(b, sizeObj);
    }

    /**
     * Initialize HexString object from a hex string representation.
     * hex strings separator char are supported.
     * 
     * @param value HexString - hex string to set HexString's value.
     */
    public HexString(final String value)
    {
        byte[] valByteArray = getByteArray(value);
        init(valByteArray, valByteArray.length);
    }

    /**
     * Initialize HexString object from a hex string representation.
     * hex strings separator string are supported.
     * 
     * @param value String - string representing a HexString to set HexString's value.
     * @param byteCount number of bytes of the HexString.
     */
    public HexString(final String value, int byteCount)
    {
        // Example: ("1", 2) gives 00 01, and ("", 2) gives 00 00.
        init(value, byteCount);
    }

    /**
     * Initialize HexString object from another HexString object.
     * 
     * @param hexString HexString to copy.
     */
    public HexString(final HexString hexString)
    {
        this(hexString.getByteArray());
    }

    /**
     * Initialize HexString object from a part of a byte array.
     * 
     * @param bytes the source array.
     * @param start index of the first byte to copy.
     * @param length number of bytes to copy.
     */
    public HexString(byte[] bytes, int start, int length)
    {
        byte[] subArrayObj = new byte[length];
        // arraycopy throws IndexOutOfBoundsException when start + length runs past bytes.
        System.arraycopy(bytes, start, subArrayObj, 0, length);
        values = subArrayObj;
    }

    /**
     * Initialize HexString object from int values, each taken as one byte.
     * 
     * @param valueObj the values of the bytes.
     */
    public HexString(final int... valueObj)
    {
        byte[] b = new byte[valueObj.length];
        for (int i = 0; i < valueObj.length; i++)
        {
            // The cast keeps the low 8 bits: 300 becomes 0x2C and -1 becomes 0xFF.
            byte vb = (byte) valueObj[i];
            b[i] = vb;
            b[i] = (byte) (vb & MASK_BYTE);
        }
        init(b, valueObj.length);
    }

    /**
     * Initialize HexString object from a date and time in the format given by the byte count
     * (2: type G, 3: type J, 4: type F, 6: type I).
     * 
     * @param dateTime the date and time.
     * @param byteCount number of bytes of the HexString.
     * @throws HexStringException If the byte count is not supported.
     */
    public HexString(final DateTimePoint dateTime, final int byteCount)
    {
        HexString auxValue;

        switch (byteCount)
        {
        case DATE_TYPE_G_BYTECOUNT:

            // The scratch value starts as byteCount zero bytes because each type setter checks the
            // byte count before writing.
            auxValue = new HexString("", byteCount);
            auxValue.setTypeG(dateTime.getDate());
            break;

        case DATE_TYPE_J_BYTECOUNT:

            auxValue = new HexString("", byteCount);
            auxValue.setTypeJ(dateTime.getTime());
            break;

        case DATE_TYPE_F_BYTECOUNT:

            auxValue = new HexString("", byteCount);
            auxValue.setTypeF(dateTime);
            break;

        case DATE_TYPE_I_BYTECOUNT:

            auxValue = new HexString("", byteCount);
            auxValue.setTypeI(dateTime);
            break;

        default:
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE, dateTime, byteCount);
        }

        init(auxValue.getByteArray(), byteCount);
    }

    /**
     * Initialize HexString object from a date as type G.
     * 
     * @param date the date.
     * @param byteCount number of bytes of the HexString, must be 2.
     * @throws HexStringException If the byte count is not 2.
     */
    public HexString(final DatePoint date, final int byteCount)
    {
        if (byteCount != DATE_TYPE_G_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE, date, byteCount);
        }

        HexString auxValue = new HexString("", byteCount);
        auxValue.setTypeG(date);
        init(auxValue.getByteArray(), byteCount);
    }

    /**
     * Returns a new HexString concatenating the given HexStrings.
     * 
     * @param strings HexString - HexStrings to concatenate.
     * @throws HexStringException If any is HexString null.
     */
    public static HexString concatenate(final HexString... strings)
    {
        HexString completeValue;

        // At least one element is needed. Any null element throws.
        if (strings == null || strings[0] == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // The first element is copied, so the appends never change the caller's strings[0].
        completeValue = new HexString(strings[0]);

        for (int i = 1; i < strings.length; i++)
        {
            if (strings[i] != null)
            {
                completeValue.append(strings[i]);
            }
            else
            {
                throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
            }
        }
        return completeValue;
    }

    /**
     * Returns byte array from hex string representation.
     * hex strings separator char are supported.
     * 
     * @param s String - hex string.
     * @return byte[] - Converted string in byte's array.
     * @throws HexStringException If cannot parse value, otherwise cannot parse NULL.
     */
    public static byte[] getByteArray(final String s)
    {
        byte[] b;
        String aux;
        int size;

        if (s == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // Only spaces are removed. Any other separator fails parsing and throws
        // HexStringException.
        aux = StringUtils.remove(s, ' ');

        // String must has an even or odd length, in case of
        // is odd, the 0 prefix is included
        if (aux.length() % 2 == 0)
        {
            size = aux.length() / 2;
        }
        else
        {
            size = (aux.length() / 2) + 1;
            // "ABC" becomes "0ABC", which gives 0A BC.
            aux = "0" + aux;
        }

        try
        {
            // An empty string gives an empty array.
            b = new byte[size];
            for (int i = 0; i < size; i++)
            {
                String sub = aux.substring((i) * 2, (i + 1) * 2);
                byte v = (byte) (Integer.parseInt(sub, HEX_RADIX) & MASK_BYTE);
                b[i] = v;
            }
        }
        catch (NumberFormatException e)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_VALUE, e, new Object[]
                    { s });
        }

        return b;
    }

    /**
     * Return the hex string representation of byte array (default ' ' separator).
     * 
     * @param b byte[] - array of bytes to return as hex string.
     * @return String - string representation for value withinin byte's array.
     */
    public static String getHumanReadableString(final byte... b)
    {
        return getHumanReadableString(' ', b);
    }

    /**
     * Return the hex string representation of this HexString (default ' ' separator).
     * 
     * @return String - string representation of the bytes.
     */
    public final String getHumanReadableString()
    {
        return getHumanReadableString(getByteArray());
    }

    /**
     * Return the hex string representation of this HexString with the given separator.
     * 
     * @param separator the separator between the bytes.
     * @return String - string representation of the bytes.
     */
    public final String getHumanReadableString(final char separator)
    {
        return getHumanReadableString(separator, getByteArray());
    }

    /**
     * Return byte's sub-array from a given array.
     * 
     * @param b byte[] - array of bytes to sub-array.
     * @param from Start index.
     * @param to End index.
     * @return byte[] - sub-array of b.
     * @throws HexStringException If cannot parse NULL.
     */
    public static byte[] getSlice(final byte[] b, final int from, final int to)
    {
        byte[] subArrayObj;

        if (b == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // The full range returns b itself rather than a copy. Every other range gets a new array.
        if (from == 0 && to == b.length)
        {
            return b;
        }

        int length = to - from;
        // to is exclusive, so from 1 to 3 takes two bytes. from equal to to gives an empty array.
        if ((from < 0) || (to > b.length) || (length < 0))
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH, from, to, b.length);
        }

        subArrayObj = new byte[length];
        System.arraycopy(b, from, subArrayObj, 0, length);

        return subArrayObj;
    }

    /**
     * Returns the part of this HexString from the given index to the end.
     * 
     * @param from Start index.
     * @return HexString - the sub HexString.
     */
    public final HexString getSlice(final int from)
    {
        return getSlice(from, getByteCount());
    }

    /**
     * Returns the part of this HexString between the given indexes.
     * 
     * @param from Start index.
     * @param to End index.
     * @return HexString - the sub HexString.
     */
    public final HexString getSlice(final int from, final int to)
    {
        return new HexString(getSlice(getByteArray(), from, to));
    }

    /**
     * Returns equivalent hex string from the given byte's array.
     * 
     * @param b the byte array.
     * @return the corresponding hex string.
     */
    public static String getString(final byte... b)
    {
        return getString(b, 0, b.length);
    }

    /**
     * Returns equivalent hex string from the given int values, each taken as one byte.
     * 
     * @param auxArray the values.
     * @return the corresponding hex string.
     */
    public static String getString(final int... auxArray)
    {
        final StringBuilder strBuilder = new StringBuilder();
        for (int value : auxArray)
        {
            strBuilder.append(HEX_CHARS[(value & 0xF0) >> 4]);
            strBuilder.append(HEX_CHARS[value & 0x0F]);
        }
        return strBuilder.toString();
    }

    /**
     * Initialize byte array object from a byte's array, padding leading zeros up to byteCount.
     * 
     * @param b byte[] - array of bytes to set HexString's value.
     * @param byteCount number of bytes of the HexString.
     */
    private void init(final byte[] b, final int byteCount)
    {
        // A b longer than byteCount is kept whole, so the byte count can grow past byteCount. A
        // shorter b is right-aligned with leading zeros, e.g. {0x12} with byteCount 3 gives 00 00
        // 12. That path writes into the existing values, which must already hold byteCount bytes.
        int offset = byteCount - b.length;

        if (offset <= 0)
        {
            // The clone stops callers from changing this HexString through the array they passed
            // in.
            values = b.clone();
            return;
        }

        for (int i = 0; i < offset; i++)
        {
            values[i] = 0;
        }

        System.arraycopy(b, 0, values, offset, b.length);
    }

    /**
     * Initialize byte array object from a hex string, padding leading zeros up to byteCount.
     * 
     * @param value the hex string (spaces are ignored).
     * @param byteCount number of bytes of the HexString.
     * @throws HexStringException If the string is too long or cannot be parsed.
     */
    private void init(final String value, final int byteCount)
    {
        values = new byte[byteCount];
        final StringBuilder strBuilder = new StringBuilder(StringUtils.replaceChars(value, " ", null));

        // The length is checked after the spaces are removed, so "12 34" fits 2 bytes but "12345"
        // does not.
        if (strBuilder.length() > byteCount * 2)
        {
            throw new HexStringException(EnumHexStringErr.LENGTH_MUST_BE_LESS_OR_EQUAL_BYTECOUNT);
        }

        // An odd length gets a leading zero
        if (strBuilder.length() > 0 && (strBuilder.length() & 1) == 1)
        {
            strBuilder.insert(0, '0');
        }

        // Zero bytes pad the front: "ABC" with byteCount 3 becomes "0ABC" and then "000ABC",
        // giving 00 0A BC. An empty string gives byteCount zero bytes.
        while (strBuilder.length() / 2 < byteCount)
        {
            strBuilder.insert(0, "00");
        }

        for (int i = 0; i < byteCount; i++)
        {
            try
            {
                int v = Integer.parseInt(strBuilder.substring(i * 2, i * 2 + 2), HEX_RADIX);
                values[i] = (byte) (v & MASK_BYTE);
            }
            catch (NumberFormatException e)
            {
                throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_VALUE, e);
            }
        }
    }

    /**
     * Appends the given bytes to the end of this HexString.
     * 
     * @param val1 the bytes to be appended.
     * @throws HexStringException If val1 is NULL.
     */
    public final void append(final byte... val1)
    {
        if (val1 == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // newVal is sized before values is replaced, so getByteCount() below still returns the old
        // length, which is where val1 starts.
        byte[] newVal = new byte[getByteCount() + val1.length];

        System.arraycopy(values, 0, newVal, 0, values.length);

        System.arraycopy(val1, 0, newVal, getByteCount(), val1.length);

        values = newVal;
    }

    /**
     * Appends the given HexString to the end of this HexString.
     * 
     * @param hexString HexString - HexString to be appended.
     * @throws HexStringException If hexString is NULL.
     */
    public final void append(final HexString hexString)
    {
        if (hexString == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        append(hexString.getByteArray());
    }

    /**
     * return ascii string representation of the reversed bytes.
     */
    public final String getASCIIString()
    {
        // Reversing means 41 42 gives "BA". Bytes above 7F decode to the replacement character
        // under US-ASCII.
        byte[] tmpvals = getByteArray();
        // Reverse order
        ArrayUtils.reverse(tmpvals);

        // Create ascii string
        return new String(tmpvals, US_ASCII);
    }

    /**
     * return ascii string representation.
     * 
     * @param reverse true to reverse the bytes first.
     */
    public final String getASCIIString(final boolean reverse)
    {
        byte[] tmpvals = getByteArray();

        if (reverse)
        {
            ArrayUtils.reverse(tmpvals);
        }

        return new String(tmpvals, US_ASCII);
    }

    /**
     * Returns numeric value in format BCD, a nibble 0xF marks a negative value.
     * 
     * @return Long - numeric number.
     */
    public final Long getTypeA()
    {
        // This reads the layout setTypeA writes. The first byte holds the two lowest digits, low
        // nibble first. Example: 34 F2 gives 4 + 30 + 200, and the F then negates it to -234. An
        // empty value gives 0.
        long pos;
        byte v;
        byte vLow;
        byte vHi;
        // mx and accInt are long and wrap without error past 18 digits. getTypeABig applies the
        // same rules on BigInteger.
        long mx = 1L;
        long accInt;
        boolean isNeg = false;

        pos = 0;
        accInt = 0L;
        // mx is the weight of the next digit. It grows only for digit nibbles, so an F nibble does
        // not use up a decimal place.
        while (pos < values.length)
        {
            v = values[(int) pos++];

            if (isNeg)
            {
                // Once the sign nibble has been seen, every later byte must be 00. 34 F2 00 gives
                // -234, but 34 F2 01 throws.
                if (v != 0)
                {
                    throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BCD, getString(values));
                }
                // the bytes after the sign nibble must be 00
            }
            else
            {
                vLow = (byte) (v & MASK_BYTE_LO);

                if (vLow > 9 && vLow != MASK_BYTE_LO)
                {
                    throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BCD, getString(values));
                }

                if (vLow == MASK_BYTE_LO)
                {
                    accInt *= -1L;
                    isNeg = true;
                }
                else
                {
                    // A nibble from 0 to 9 has the same hex and decimal text, so this adds the
                    // digit times its weight.
                    accInt += Long.parseLong(Long.toHexString(vLow), 10) * mx;
                    mx *= 10L;
                }

                vHi = (byte) ((v & MASK_BYTE_HI) >> SHIFT_BITS_NIBBLE);

                // A high nibble of A to E throws. So does an F high nibble after the sign has
                // already been set.
                if ((vHi > 9 && vHi != MASK_BYTE_LO) || (vHi == MASK_BYTE_LO && isNeg))
                {
                    throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BCD, getString(values));
                }

                if (vHi == MASK_BYTE_LO)
                {
                    isNeg = true;
                    accInt *= -1L;
                    // continue skips the weight step, as the sign nibble is not a digit.
                    continue;
                }

                accInt += Long.parseLong(Long.toHexString(vHi), 10) * mx;
            }
            mx *= 10L;
        }

        return accInt;
    }

    /**
     * {@link #getTypeA()} a BigInteger.
     */
    public final BigInteger getTypeABig()
    {
        // Same rules and digit order as getTypeA, on BigInteger, so long digit strings do not
        // wrap.
        int pos = 0;
        BigInteger mx = BigInteger.ONE;
        BigInteger accInt = BigInteger.ZERO;

        boolean isNeg = false;

        BigInteger min1 = BigInteger.valueOf(-1L);
        while (pos < values.length)
        {
            byte v = values[pos++];

            if (isNeg)
            {
                if (v != 0)
                {
                    throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BCD, getString(values));
                }
                // the bytes after the sign nibble must be 00
            }
            else
            {
                byte vLow = (byte) (v & MASK_BYTE_LO);

                if (vLow > 9 && vLow != MASK_BYTE_LO)
                {
                    throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BCD, getString(values));
                }

                if (vLow == MASK_BYTE_LO)
                {
                    accInt = accInt.multiply(min1);
                    isNeg = true;
                }
                else
                {
                    String v2 = Long.toHexString(vLow);

                    accInt = accInt.add(new BigInteger(v2).multiply(mx));
                    mx = mx.multiply(BigInteger.TEN);
                }

                byte vHi = (byte) ((v & MASK_BYTE_HI) >> SHIFT_BITS_NIBBLE);

                if ((vHi > 9 && vHi != MASK_BYTE_LO) || (vHi == MASK_BYTE_LO && isNeg))
                {
                    throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BCD, getString(values));
                }

                if (vHi == MASK_BYTE_LO)
                {
                    accInt = accInt.multiply(min1);
                    isNeg = true;
                    continue;
                }

                String v3 = Long.toHexString(vHi);

                accInt = accInt.add(new BigInteger(v3).multiply(mx));
            }
            mx = mx.multiply(BigInteger.TEN);
        }
        return accInt;
    }

    /**
     * Returns the signed value of the little-endian bytes.
     * 
     * @return Long - 64 bit signed integer.
     */
    public final Long getTypeB()
    {
        // Reverse bytes to get the real value (not little endian)
        HexString intStr = getReverted(this);
        // BigInteger reads the reversed bytes as big-endian two's complement, and longValue keeps
        // the low 64 bits. FE FF becomes FF FE, which is -2. An empty value makes the BigInteger
        // constructor throw NumberFormatException.
        byte[] bStr = intStr.getByteArray();

        return new BigInteger(bStr).longValue();
    }

    /**
     * Returns the unsigned value of the little-endian bytes.
     * 
     * @return BigInteger - the unsigned number.
     */
    public final BigInteger getTypeC()
    {
        // Reverse bytes to get the real value (not little endian)
        HexString intStr = HexString.getReverted(this);

        byte[] bStr = intStr.getByteArray();

        // Heading zero adding
        byte[] bEndian = new byte[(bStr.length + 1)];
        // The zero byte in front makes BigInteger read the value as positive. FE FF becomes 00 FF
        // FE, which is 65534, where getTypeB gives -2.
        System.arraycopy(bStr, 0, bEndian, 1, bStr.length);

        return new BigInteger(bEndian);
    }

    /**
     * Returns true if bit 0 of the first byte is set, else false.
     * 
     * @return true or false.
     */
    public final Boolean getTypeD()
    {        
        // Only bit 0 of the first byte counts, so 02 is false. An empty value throws
        // ArrayIndexOutOfBoundsException.
        return ((values[0] & 1) == 1);
    }

    /**
     * Returns byte array from this HexString.
     * 
     * @return byte[] - byte array.
     */
    public final byte[] getByteArray()
    {
        return values.clone();
    }

    /**
     * Returns date and time value from HexString. HexString must have 4 Bytes length.
     * 
     * @return DateTimePoint - date and time.
     * @throws HexStringException If value is invalid.
     */
    public final DateTimePoint getTypeF()
    {
        if (getByteCount() == DATE_TYPE_F_BYTECOUNT)
        {
            // Bytes are passed as minute, hour and the two date bytes, the order setTypeF writes.
            return getTypeF(values[0], values[1], values[2], values[3], false);
        }
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE);

    }

    /**
     * Returns the date from HexString value (an invalid date if the value is "FF FF")
     * HexString must have 2 Bytes length.
     * 
     * @return DatePoint - date.
     * @throws HexStringException If value is invalid.
     */
    public final DatePoint getTypeG()
    {
        if (getByteCount() == DATE_TYPE_G_BYTECOUNT)
        {
            return getTypeG(values[0], values[1]);
        }
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE,
                    new Object[]
                    { getString(), getByteCount() });

    }

    /**
     * return IEEE representation.
     */
    public final Float getTypeH()
    {
        int length = getByteCount();

        if (length == DATE_TYPE_H_BYTECOUNT)
        {
            // Reverse bytes to get the real value (not little endian)
            HexString intStr = getReverted(this);
            byte[] tmpByte = intStr.getByteArray();
            // Example: 00 00 80 3F reversed is 3F 80 00 00, the bit pattern of 1.0f. intValue
            // keeps the low 32 bits, which for four bytes is all of them, sign bit included.
            BigInteger tmp = new BigInteger(tmpByte);
            
            return Float.intBitsToFloat(tmp.intValue());
        }            
            // Any byte count other than 4 throws.
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE,
                    new Object[]
                    { getString(), getByteCount() });

    }

    /**
     * Returns date value from HexString.
     * 
     * @return DateTimePoint - date.
     */
    public final DateTimePoint getTypeI()
    {
        return getTypeI(this.getByteArray());
    }

    /**
     * Returns time value from HexString. HexString must have 3 Bytes Length.
     * 
     * @return TimePoint - the time.
     * @throws HexStringException If value is invalid.
     */
    public final TimePoint getTypeJ()
    {
        if (this.getByteCount() == DATE_TYPE_J_BYTECOUNT)
        {
            return getTypeJ(values[0], values[1], values[2]);
        }
        throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE);
    }

    /**
     * Returns the BCD value, see {@link #getTypeA()}.
     *
     * @param strInverse false to revert the byte order first.
     * @return Long - the numeric value.
     */
    public final Long getTypeA(final boolean strInverse)
    {
        // true reads the bytes as stored. false reverses a copy first and leaves this value
        // unchanged. The other flag overloads below follow the same rule.
        if(strInverse)
        {
            return getTypeA();            
        }
        
        HexString intStr = getReverted(this);
        return intStr.getTypeA();
    }
    
    /**
     * Returns the BCD value, see {@link #getTypeABig()}.
     *
     * @param strInverse false to revert the byte order first.
     * @return BigInteger - the numeric value.
     */
    public final BigInteger getTypeABig(final boolean strInverse)
    {
        if(strInverse)
        {
            return getTypeABig();            
        }
        
        HexString intStr = getReverted(this);
        return intStr.getTypeABig();
    }

    /**
     * Returns the signed value, see {@link #getTypeB()}.
     *
     * @param strInverse false to revert the byte order first.
     * @return Long - 64 bit signed integer.
     */
    public final Long getTypeB(final boolean strInverse)
    {
        if(strInverse)
        {
            return getTypeB();            
        }
        
        HexString intStr = getReverted(this);
        return intStr.getTypeB();
    }

    /**
     * Returns the unsigned value, see {@link #getTypeC()}.
     *
     * @param strInverse false to revert the byte order first.
     * @return BigInteger - the unsigned number.
     */
    public final BigInteger getTypeC(final boolean strInverse)
    {
        if(strInverse)
        {
            return getTypeC();            
        }
        
        HexString intStr = getReverted(this);
        return intStr.getTypeC();
    }

    /**
     * Returns the boolean value, see {@link #getTypeD()}.
     *
     * @param strInverse false to revert the byte order first.
     * @return Boolean - the value.
     */
    public final Boolean getTypeD(final boolean strInverse)
    {
        if(strInverse)
        {
            return getTypeD();            
        }
        
        HexString intStr = getReverted(this);
        return intStr.getTypeD();

    }

    /**
     * Returns date and time value from HexString. HexString must have 4 Bytes length.
     *
     * @param strInverse false to read the bytes in reversed order.
     * @return DateTimePoint - date and Time representation.
     * @throws HexStringException If value is invalid.
     */
    public final DateTimePoint getTypeF(final boolean strInverse)
    {
        if (getByteCount() != DATE_TYPE_F_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE,
                    new Object[]
                    { getString(), getByteCount() });
        }

        if(strInverse)
        {
            return getTypeF(values[0], values[1], values[2], values[3], false);
        }
        
        // Passing the four bytes in swapped order gives the same result as reading a reversed
        // copy.
        return getTypeF(values[3], values[2], values[1], values[0], false);
        
    }

    /**
     * Returns the date from HexString value (an invalid date if the value is "FF FF")
     * HexString must have 2 Bytes length.
     * 
     * @param strInverse false to read the bytes in reversed order.
     * @return DatePoint - date.
     * @throws HexStringException If value is invalid.
     */
    public final DatePoint getTypeG(final boolean strInverse)
    {
        if (getByteCount() != DATE_TYPE_G_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE,
                    new Object[]
                    { getString(), getByteCount() });
        }

        if(strInverse)
        {
            return getTypeG(values[0], values[1]);            
        }
        
        return getTypeG(values[1], values[0]);        
    }
    
    
    /**
     * return IEEE representation.
     *
     * @param strInverse false to revert the byte order first.
     * @return Float - 32 bit floating point.
     */
    public final Float getTypeH(final boolean strInverse)
    {
        if(strInverse)
        {
            return getTypeH();            
        }
        
        HexString intStr = getReverted(this);
        return intStr.getTypeH();

    }

    /**
     * Returns date value from HexString.
     *
     * @param strInverse false to revert the byte order first.
     * @return DateTimePoint - date and Time representation.
     */
    public final DateTimePoint getTypeI(final boolean strInverse)
    {
        if(strInverse)
        {
            return getTypeI();            
        }

        HexString intStr = getReverted(this);
        return intStr.getTypeI();
    }

    /**
     * Checks if the octet-string is valid for type B.
     *
     * @param strInverse false to revert the byte order first.
     * @return boolean true if valid.
     */
    public final boolean isTypeBValid(final boolean strInverse)
    {
        if (strInverse)
        {
            return isTypeBValid();
        }

        return getReverted(this).isTypeBValid();
    }

    /**
     * Checks if the octet-string is valid for type C.
     *
     * @param strInverse false to revert the byte order first.
     * @return boolean true if valid.
     */
    public final boolean isTypeCValid(final boolean strInverse)
    {
        if (strInverse)
        {
            return isTypeCValid();
        }

        return getReverted(this).isTypeCValid();
    }

    /**
     * Sets the value as BCD (type A).
     *
     * @param auxValue the value to set.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeA(final Long auxValue, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeA(auxValue);
            return;
        }

        // The copy has this value's byte count, which the type setters check and pad to. This
        // value stays untouched until init replaces its bytes with the reversed encoding. Example:
        // setTypeB(-2L, false) on 2 bytes gives FF FE.
        intStr = new HexString(this);
        intStr.setTypeA(auxValue);

        // Reverse bytes by add
        intStr = getReverted(intStr);
        // The byte count equals the copy's, so init takes the clone path and keeps the count.
        init(intStr.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as BCD (type A).
     * @param auxValue the big value to set the hexsring's value.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeABig(BigInteger auxValue, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeABig(auxValue);
            return;
        }

        intStr = new HexString(this);
        intStr.setTypeABig(auxValue);

        // Reverse bytes by add
        intStr = getReverted(intStr);
        init(intStr.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as signed integer (type B).
     *
     * @param auxValue the value to set.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeB(final Long auxValue, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeB(auxValue);
            return;
        }

        intStr = new HexString(this);
        intStr.setTypeB(auxValue);

        // Reverse bytes by add
        intStr = getReverted(intStr);
        init(intStr.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as unsigned integer (type C).
     * @param auxValue the big value to set the hexsring's value.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeC(final BigInteger auxValue, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeC(auxValue);
            return;
        }

        intStr = new HexString(this);
        intStr.setTypeC(auxValue);

        // Reverse bytes by add
        intStr = getReverted(intStr);
        init(intStr.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as unsigned integer (type C).
     * @param auxValue the value to set the hexsring's value.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeC(final Long auxValue, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeC(auxValue);
            return;
        }

        intStr = new HexString(this);
        intStr.setTypeC(auxValue);

        // Reverse bytes by add
        intStr = getReverted(intStr);
        init(intStr.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as boolean (type D).
     * @param auxValue flag to set the HexString's value (0 to false and 1 to true).
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeD(final Boolean auxValue, final boolean isInverted)
    {
        if(isInverted)
        {
            setTypeD(auxValue);
            return;
        }

        setTypeD(auxValue);
        // The reversal moves the flag byte to the end: true on 3 bytes gives 00 00 01.
        init(getReverted(this).getByteArray(), getByteCount());
    }

    /**
     * Sets the value as date (type G).
     * @param date the date.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeG(final DatePoint date, final boolean isInverted)
    {
        if(isInverted)
        {
            setTypeG(date);
            return;
        }

        setTypeG(date);
        // The reversal swaps the two date bytes: 0F 33 becomes 33 0F.
        init(getReverted(this).getByteArray(), getByteCount());
    }

    /**
     * Sets the value as IEEE float (type H).
     * @param auxValue the float value.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeH(final Float auxValue, final boolean isInverted)
    {
        if(isInverted)
        {
            setTypeH(auxValue);
            return;
        }

        setTypeH(auxValue);
        // With false the float is stored most significant byte first: 1.0f gives 3F 80 00 00.
        init(getReverted(this).getByteArray(), getByteCount());
    }

    /**
     * Sets the value as time (type J).
     * @param time the {@link TimePoint} instance.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeJ(final TimePoint time, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeJ(time);
            return;
        }

        intStr = new HexString(this);
        intStr.setTypeJ(time);

        init(getReverted(intStr).getByteArray(), getByteCount());
    }

    /**
     * Sets the value as date and time (type F).
     * @param dateTime the date and time.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeF(final DateTimePoint dateTime, final boolean isInverted)
    {
        HexString intStr;

        if(isInverted)
        {
            setTypeF(dateTime);
            return;
        }

        intStr = new HexString(this);
        intStr.setTypeF(dateTime);

        // Reverse bytes by add
        intStr = getReverted(intStr);
        init(intStr.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as date and time (type I).
     * @param dt the {@link DateTimePoint} instance.
     * @param isInverted false to store the bytes in reversed order.
     */
    public final void setTypeI(final DateTimePoint dt, final boolean isInverted)
    {
        if(isInverted)
        {
            setTypeI(dt);
            return;
        }

        setTypeI(dt);
        init(getReverted(this).getByteArray(), getByteCount());
    }
    
    /**
     * return the bitwise complement of every byte.
     * 
     * @param auxOrgValue instance of HexString
     * @return instance of HexString with every bit flipped
     */
    public static HexString getInverted(final HexString auxOrgValue)
    {
        if (auxOrgValue == null)
        {
            throw new IllegalArgumentException(EnumHexStringErr.CANNOT_PARSE_VALUE.name());
        }

        if (auxOrgValue.getByteCount() == 0)
        {
            // An empty value returns the argument itself rather than a new instance.
            return auxOrgValue;
        }
        
        byte[] bytes = auxOrgValue.getByteArray();
        byte[] inv_bytes = new byte[bytes.length];
        
        for(int i = 0; i < auxOrgValue.getByteCount(); i++){
            // Every bit flips: 0F becomes F0.
            inv_bytes[i] = (byte)(~bytes[i]);
        }
        
        return new HexString(inv_bytes);
    }

    /**
     * return the signed BigInteger of the little-endian bytes in a part of the array.
     * 
     * @param fullData byte array
     * @param dataLength number of bytes to read
     * @param offset index of the first byte to read
     * @return BigInteger instance
     */
    public static BigInteger getLVarBigValue(final byte[] fullData, final int dataLength, final int offset)
    {
        // copyOfRange pads with zeros when dataLength + offset runs past the array end. An offset
        // beyond the array throws.
        byte[] data = Arrays.copyOfRange(fullData, offset, dataLength + offset);

        ArrayUtils.reverse(data);
        // The reversed bytes are read as signed: FF 7F gives 32767 and FF FF gives -1.
        return new BigInteger(data);
    }

    /**
     * return AND representation.
     * 
     * @param value instance of HexString
     * @param mask instance of HexString
     * @return instance of HexString representing value & mask
     */
    public static HexString getMasked(final HexString value, final HexString mask)
    {
        byte[] tmpCurrAr;
        byte[] tmpMaskAr;
        byte[] tmpNewValue;
        int pos;

        if (value == null || mask == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // The operation works byte by byte, so lengths must match exactly. The shorter operand is
        // not padded.
        if (value.getByteCount() != mask.getByteCount())
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH, value.getByteCount(), mask
                    .getByteCount());
        }

        tmpNewValue = new byte[value.getByteCount()];
        tmpCurrAr = value.getByteArray();
        tmpMaskAr = mask.getByteArray();

        for (pos = 0; pos < tmpCurrAr.length; pos++)
        {
            tmpNewValue[pos] = (byte) (tmpCurrAr[pos] & tmpMaskAr[pos]);
        }

        return new HexString(tmpNewValue);
    }

    /**
     * return OR representation.
     *
     * @param lockMask instance of HexString
     * @param SetMask instance of HexString
     * @return instance of HexString representing lockMask | SetMask
     */
    public static HexString getORValue(final HexString lockMask, final HexString SetMask)
    {
        byte[] tmpBS;
        byte[] tmpLM;
        byte[] tmpSM;

        if (lockMask == null || SetMask == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        if (lockMask.getByteCount() != SetMask.getByteCount())
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH, lockMask.getByteCount(), SetMask
                    .getByteCount());
        }

        tmpLM = lockMask.getByteArray();
        tmpSM = SetMask.getByteArray();
        tmpBS = new byte[lockMask.getByteCount()];

        for (int i = 0; i < tmpLM.length; i++)
        {
            tmpBS[i] = (byte) (tmpLM[i] | tmpSM[i]);
        }
        return new HexString(tmpBS);
    }

    /**
     * Flip values in case is LSB.
     * 
     * @param value the hexstring to be revert.
     * @return HexString revert representation of value.
     */
    public static HexString getReverted(final HexString value)
    {
        // Reverse bytes to get the real (not little endian)        
        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }
        else if (value.getByteCount() <= 1)
        {
            // A new instance is returned even for zero or one byte, so callers may change the
            // result without touching value.
            return new HexString(value);            
        }
        else
        {
            byte[] auxArray = value.getByteArray();
            ArrayUtils.reverse(auxArray);
            return new HexString(auxArray);    
        }        
    }

    /**
     * Returns the date and time of type M. The last byte holds the offset and the time base,
     * the bytes before it the little-endian time count.
     *
     * @param value byte array
     * @return DateTimePoint - the date and time, or null if the offset is -16.
     */
    public static DateTimePoint getTypeM(final byte[] value)
    {
        String strEncoding;
        double accumulator = 0.0;
        double multiplier = 1000.0;
        DateTimePoint result;
        byte sgn;
        long offset;
        boolean isNULL = false;

        // The last byte is the control byte and the bytes before it hold the time count. An empty
        // array throws ArrayIndexOutOfBoundsException here.
        byte lastValue = value[value.length - 1];
        byte interval = (byte) (lastValue & 0x1f);
        byte clockbase = (byte) ((lastValue & 0x60) >> 5);
        double precision;

        // sgn keeps the five low bits and negates them when bit 4 is set, so 0x05 gives 5 and 0x15
        // gives -21. Only low bits 10000 give -16, which is treated as the null marker below.
        sgn = (byte) (interval * ((lastValue & 0x10) == 0 ? 1 : -1));
        if (sgn == (byte) 0xF0)
        {
            isNULL = true;
        }

        byte valueMinus = (byte) 0;

        // precision is the length of one count step in seconds: 2, 1, 1/256 (0.00390625) or
        // 1/32768 (3.0517578125e-05). It is multiplied by 1000 below to get milliseconds.
        // clockbase has only two bits, so the default branch is never reached.
        switch (clockbase)
        {
        case 0:
            precision = 2.0;
            break;

        case 1:
            precision = 1.0;
            break;

        case 2:
            precision = 0.00390625;
            break;

        case 3:
            precision = 3.0517578125e-05;
            break;

        default:
            precision = -1.0;
            break;
        }

        strEncoding = new HexString(getSlice(value, 0, value.length - 1)).getString();
        // The count is read as a signed little-endian number over every byte but the last, so a
        // set top bit in the last count byte gives a time before the base. Example: count bytes 0A
        // 00 with clock base 0 give 10 * 2.0 * 1000 = 20000 ms after FIRST_JANUARY_2013_OFFSET.
        accumulator = (getLVarBigValue(new HexString(strEncoding).getByteArray(), value.length - 1, 0).longValue()) * precision * multiplier;

        // Check null
        if (isNULL)
        {
            result = null;
        }
        else
        {
            if (valueMinus == 0)
            {
                // The cast drops any fraction of a millisecond, rounding toward zero.
                offset = (long) accumulator + FIRST_JANUARY_2013_OFFSET;
            }
            else
            {
                offset = (long) (accumulator);
            }

            // The calendar is in GMT, so the milliseconds map to date fields without a local zone
            // shift.
            Calendar ts = Calendar.getInstance(CustomTimeZone.GMT);
            ts.setTimeInMillis(offset);

            result = new DateTimePoint(new DatePoint(ts), new TimePoint(ts));
            result.setOffset((int) sgn);
        }
        return result;
    }

    /**
     * Sets the bytes at the start of the value, padding zeros at the end up to byteCount.
     *
     * @param valObj the bytes to set
     * @param byteCount number of bytes of the HexString
     */
    private void initlsb(final byte[] valObj, final int byteCount)
    {
        // Like init, but left-aligned: {0x12} with byteCount 3 gives 12 00 00, the least
        // significant byte first layout setTypeA needs. The padding path also writes into the
        // existing values. A longer valObj replaces it and grows the byte count.
        int offset = byteCount - valObj.length;

        if (offset <= 0)
        {
            values = valObj.clone();
            return;
        }

        System.arraycopy(valObj, 0, values, 0, valObj.length);

        for (int i = valObj.length; i < byteCount; i++)
        {
            values[i] = 0;
        }
    }

    /**
     * Tests the string representing a hex string if all characters are valid:
     *  {"1","2","3","4","5","6","7","8","9","0","A","B","C","D","E","F"}
     *
     * @param auxValue the string which represents a hex string (must not be NULL)
     * @return true if the string only contains valid hex characters, false else
     */
    public static boolean isValidHexChars(final String auxValue)
    {
        // An empty string matches. Spaces do not, although the parsing methods skip them.
        return HEX_PATTERN.matcher(auxValue).matches();
    }

    /**
     * Returns the hex string of the bytes between the given indexes.
     *
     * @param auxArray the byte array
     * @param off index of the first byte
     * @param len index after the last byte
     * @return the corresponding hex string
     * @throws HexStringException if the array is NULL.
     */
    public static String getString(final byte[] auxArray, final int off, final int len)
    {
        if (auxArray == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }
        // len is an end index. Both bounds are clamped, so (b, -1, 99) on 4 bytes gives all 8
        // characters, and an off past the end gives "".
        int corrOff = Math.max(0, off);
        int lengthOff = Math.min(len, auxArray.length);
        final StringBuilder strBuilder = new StringBuilder();
        for (int i = corrOff; i < lengthOff; i++)
        {
            strBuilder.append(HEX_CHARS[(auxArray[i] & 0xF0) >> 4]);
            strBuilder.append(HEX_CHARS[auxArray[i] & 0x0F]);
        }
        return strBuilder.toString();
    }

    /**
     * Returns the hex string of the given bytes with the given separator.
     *
     * @param separator the separator between the bytes
     * @param auxValue the byte array
     * @return the corresponding hex string, empty for NULL or no bytes
     */
    public static String getHumanReadableString(final char separator, final byte... auxValue)
    {
        String result = "";
        String curr;

        // null or no bytes give "".
        if ((auxValue != null) && (auxValue.length != 0))
        {
            final StringBuilder strBuilder = new StringBuilder();            
            final int length = auxValue.length;
            
            for (int i = 0; i < (length - 1); i++)
            {
                // Single-digit bytes get a leading 0: 0A FF gives "0A FF".
                curr = Integer.toHexString((auxValue[i] & MASK_BYTE));
                if (curr.length() == 1)
                {
                    strBuilder.append('0');
                }
                strBuilder.append(curr);
                strBuilder.append(separator);                
            }
            
            if (length > 0)
            {
                curr = Integer.toHexString((auxValue[length - 1] & MASK_BYTE));
                
                if (curr.length() == 1)
                {
                    strBuilder.append('0');
                }
                strBuilder.append(curr);
            }
            result = strBuilder.toString();
            
        }
        // Upper-casing applies to the separator too, so 'x' becomes 'X'.
        return result.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Returns the string representation of the HexString value.
     * 
     * @param b Byte array.
     * @param off Offset to transform to string.
     * @return String - string representation of the HexString value.
     */
    public static String getString(final byte[] b, final int off)
    {
        return getString(b, off, b.length);
    }

    /**
     * Return date and time point wrapped in HexString.
     *
     * @param b Byte array to transform.
     * @return DateTimePoint - The date and time representation.
     * @throws HexStringException If value is invalid.
     */
    public static DateTimePoint getTypeI(final byte[] b)
    {
        byte first;
        boolean fillSec;
        boolean fillMin;
        boolean fillHour;
        int second;
        int hour;
        int minute;
        int year;
        int month;
        int day;

        DatePoint date;
        TimePoint time;

        if (b.length != DATE_TYPE_I_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE);
        }

        fillSec = false;
        fillMin = false;
        fillHour = false;

        // Layout: byte 0 holds seconds, byte 1 minutes with bit 7 marking invalid, and byte 2
        // hours. Bytes 3 and 4 hold the date as in type G. Byte 5 is not read.
        first = b[1];

        // Bit 7 of the minute byte marks an invalid value
        if ((first & 0x80) == 0x80)
        {
            return DateTimePoint.createInvalid();
        }

        // Extract - Seconds
        second = b[0] & 0x3F;

        // All six bits set (0x3F) marks a fill value, not a second. The minutes use the same rule,
        // and the hours use 0x1F.
        if (second == 0x3F)
        {
            fillSec = true;
        }
        else
        {
            if (second < 0 || second > 59)
            {
                return DateTimePoint.createInvalid();
            }
        }

        // Extract - Minutes
        minute = first & 0x3F;
        if (minute == 0x3F)
        {
            fillMin = true;
        }
        else
        {
            if (minute < 0 || minute > 59)
            {
                return DateTimePoint.createInvalid();
            }
        }

        // Extract - Hours
        hour = b[2] & 0x1F;
        if (hour == 0x1F)
        {
            fillHour = true;
        }
        else
        {
            if (hour < 0 || hour > 23)
            {
                return DateTimePoint.createInvalid();
            }
        }

        // Dates
        if ((b[4] & 0xFF) == 0xFF && (b[3] & 0xFF) == 0xFF)
        {
            return DateTimePoint.createInvalid();
        }
        // Year bits 3 to 6 come from the high nibble of byte 4, and bits 0 to 2 come from the top
        // three bits of byte 3. Date bytes 0F 33 give year 24, month 3, day 15.
        year = (b[4] & 0xF0) >> 1;
        year += (b[3] & 0xE0) >> 5;
        if (year > 99)
        {
            return DateTimePoint.createInvalid();
        }

        month = (b[4] & 0x0F);
        if (month > 12 || month <= 0)
        {
            return DateTimePoint.createInvalid();
        }

        day = (b[3] & 0x1F);
        if (day > 31 || day <= 0)
        {
            return DateTimePoint.createInvalid();
        }

        // Year 0, month 1, day 1 counts as invalid.
        if (year == 0 && month == 1 && day == 1)
        {
            return DateTimePoint.createInvalid();
        }

        // The year is always placed in the 2000s. getTypeG instead maps years above 80 to the
        // 1900s.
        year += 2000;

        // Time with the fill flags
        time = new TimePoint(hour, minute, second, fillHour, fillMin, fillSec);
        date = new DatePoint(year, month, day);

        return new DateTimePoint(date, time);
    }

    /**
     * Returns date wrapped in HexString.
     *
     * @param b1 first byte (day and low year bits).
     * @param b2 second byte (month and high year bits).
     * @return DatePoint - date representation.
     * @throws HexStringException If value is invalid.
     */
    public static DatePoint getTypeG(final byte b1, final byte b2)
    {
        return getTypeG(b1, b2, (Calendar) null);
    }

    /**
     * Returns date wrapped in HexString, using the reception time of the message if there is one.
     * @param b1 first byte (day and low year bits).
     * @param b2 second byte (month and high year bits).
     * @param message Generic message containing the reception time.
     * @return DatePoint - date representation.
     * @throws HexStringException If value is invalid.
     */
    public static DatePoint getTypeG(final byte b1, final byte b2, final RawMessage message)
    {
        Calendar ts = null;

        if (message != null)
        {
            long msgTime = message.getReceptionInstant();

            if (msgTime > 0)
            {
                ts = Calendar.getInstance(CustomTimeZone.GMT);
                ts.setTimeInMillis(msgTime);
            }
        }

        return getTypeG(b1, b2, ts);
    }
    
    public static DatePoint getTypeG(byte b1, byte b2, Calendar calendar)
    {
        DatePoint date;
        int year2000 = 2000;
        int year;
        int month;
        int day;
        boolean fillYear = false;
        boolean fillMonth = false;
        boolean fillDay = false;

        if (((b2 & 0xFF) == 0xff) && ((b1 & 0xFF) == 0xff))
        {
            return DatePoint.createInvalid();
        }

        // Same bit layout as in getTypeI: bytes 0F 33 give year 24, month 3, day 15.
        year = ((b2 & 0xf0) >> 1) + ((b1 & 0xe0) >> 5);
        // 127 means all seven year bits are set, which marks a fill year.
        if (year == 127)
        {
            fillYear = true;
        }
        else
        {
            if (year > 99)
            {
                return DatePoint.createInvalid();
            }
        }
        month = b2 & 0x0f;
        // A month nibble of 15 marks a fill month. Any other value outside 1 to 12 is invalid.
        if (month == 15)
        {
            fillMonth = true;
        }
        else
        {
            if (month > 12 || month <= 0)
            {
                return DatePoint.createInvalid();
            }
        }
        day = b1 & 0x1f;
        if (year == 0 && month == 1 && day == 1)
        {
            return DatePoint.createInvalid();
        }

        // Day 0 marks a fill day.
        if (day == 0)
        {
            fillDay = true;
        }

        // Two-digit years above 80 belong to the 1900s
        if (year > 80)
        {
            // Example: 81 gives 1981, and 80 gives 2080.
            date = new DatePoint(year + 1900, month, day, fillYear, fillMonth, fillDay, calendar);
        }
        else
        {
            date = new DatePoint(year + year2000, month, day, fillYear, fillMonth, fillDay, calendar);
        }
        return date;
    }
    
    /**
     * Returns date and time value from the four bytes of type F.
     *
     * @param b1 minute byte.
     * @param b2 hour byte, bits 5 and 6 hold the century.
     * @param b3 first date byte.
     * @param b4 second date byte.
     * @param oldFillEncoding if true, the year is taken from the date bytes as is.
     * @return DateTimePoint - date and Time representation.
     * @throws HexStringException If value is invalid.
     */
    public static DateTimePoint getTypeF(final byte b1, final byte b2, final byte b3, final byte b4, final boolean oldFillEncoding)
    {
        DatePoint date1;
        TimePoint time1;

        // Bit 7 of the minute byte marks an invalid value
        if ((b1 & 0x80) != 0)
        {
            return DateTimePoint.createInvalid();
        }

        // The date is read with the type G year first. Unless oldFillEncoding is set, that year is
        // replaced below.
        date1 = getTypeG(b3, b4);

        if (!oldFillEncoding)
        {
            // The century comes from bits 5 and 6 of the hour byte, counted from 1900. Year 24
            // with bits 01 gives 2024, whether or not the two-digit year is above 80.
            int yearOffset = (b2 >> 5) & 0x003;
            date1.setYear((100 * yearOffset) + (date1.getYear() % 100 + 1900));
        }

        // Extract - Hours
        int hour = b2 & 0x1F;
        if (hour < 0 || hour > 23)
        {
            return DateTimePoint.createInvalid();
        }

        // Extract - Minutes
        int minute = b1 & 0x3F;
        if (minute < 0 || minute > 59)
        {
            return DateTimePoint.createInvalid();
        }

        time1 = new TimePoint(hour, minute);

        return new DateTimePoint(date1, time1);
    }

    /**
     * Returns the time from the three bytes of type J; invalid or zero bytes give 00:00.
     *
     * @param b1 second byte.
     * @param b2 minute byte.
     * @param b3 hour byte.
     * @return TimePoint - the time.
     */
    public static TimePoint getTypeJ(final byte b1, final byte b2, final byte b3)
    {
        int na;
        int second;
        int minute;
        int hour;

        na = 0;
        second = b1 & 0x3f;
        minute = b2 & 0x3f;
        hour = b3 & 0x1f;

        // Both an all-zero value and any out-of-range field give 00:00 instead of throwing.
        if (b1 == 0 && b2 == 0 && b3 == 0)
        {
            return new TimePoint(na, na);
        }
        if (second < 0 || second > 59)
        {
            return new TimePoint(na, na);
        }
        if (minute < 0 || minute > 59)
        {
            return new TimePoint(na, na);
        }
        if (hour < 0 || hour > 23)
        {
            return new TimePoint(na, na);
        }

        return new TimePoint(hour, minute, second);
    }   

    /**
     * Sets the value as BCD (type A), least significant digits first; a negative value gets an F nibble.
     *
     * @param value to set the HexString's value.
     */
    public final void setTypeA(final Long value)
    {
        // Starts with no bytes. append adds one byte for each digit pair.
        HexString rest = new HexString("", 0);
        String stringA;
        int radix = 16;

        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // Check size
        if (value >= 0)
        {
            stringA = Long.toString(value);
        }
        else
        {
            stringA = Long.toString(-1 * value);
        }

        try
        {
            // An odd digit count gets a leading zero, so 234 becomes "0234".
            if (stringA.length() % 2 != 0)
            {
                stringA = "0" + stringA;
            }

            // Each pair of decimal digits, taken from the right, is parsed as hex, which puts one
            // digit in each nibble. 1234 becomes 34 12, lowest pair first. Parsing the digits 0 to
            // 9 in radix 16 gives the same values as in decimal.
            while (stringA.length() > 0)
            {
                String sub = stringA.substring(stringA.length() - 2, stringA.length());
                byte v = (byte) (Short.parseShort(sub, radix) & MASK_BYTE);
                rest.append(new HexString(v));
                stringA = stringA.substring(0, stringA.length() - 2);
            }

            int len = rest.getByteCount();

            // Checking bad size conversions on negative type
            if (value < 0 && (rest.getByteArray()[len - 1] & 0xF0) == 0)
            {
                byte[] aux = rest.getByteArray();
                aux[len - 1] = (byte) (aux[len - 1] | 0xF0);

                rest = new HexString(aux);
            }
            else if (value < 0)
            {
                rest.append((byte) 0x0F);
            }
        }
        catch (Exception e)
        {
            throw new HexStringException(EnumHexStringErr.LENGTH_MUST_BE_LESS_OR_EQUAL_BYTECOUNT, e);
        }

        // The encoding sits at the start of the value with zeros after it: 1234 into 4 bytes gives
        // 34 12 00 00. An encoding longer than the byte count replaces the value and grows it.
        initlsb(rest.getByteArray(), getByteCount());
    }
    
    /**
     * Sets the value as BCD (type A), see {@link #setTypeA(Long)}.
     * @param value to set the HexString's value.
     */
    public final void setTypeABig(final BigInteger value)
    {
        HexString rest = new HexString("", 0);
        String stringA;
        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        int radix = 16;

        stringA = value.abs().toString();

        try
        {
            if (stringA.length() % 2 != 0)
            {
                stringA = "0" + stringA;
            }

            while (stringA.length() > 0)
            {
                String sub = stringA.substring(stringA.length() - 2, stringA.length());
                byte v = (byte) (Short.parseShort(sub, radix) & MASK_BYTE);
                rest.append(new HexString(v));
                stringA = stringA.substring(0, stringA.length() - 2);
            }

            int len = rest.getByteCount();

            // Checking bad size conversions on negative type
            if (value.longValue() < 0 && (rest.getByteArray()[len - 1] & 0xF0) == 0)
            {
                byte[] aux = rest.getByteArray();
                aux[len - 1] = (byte) (aux[len - 1] | 0xF0);

                rest = new HexString(aux);
            }
            else if (value.signum() < 0)
            {
                rest.append((byte) 0x0F);
            }
        }
        catch (Exception e)
        {
            throw new HexStringException(EnumHexStringErr.LENGTH_MUST_BE_LESS_OR_EQUAL_BYTECOUNT, e);
        }

        initlsb(rest.getByteArray(), getByteCount());
    }

    /**
     * Sets the value as little-endian signed integer (type B).
     * @param value Long - the value to set to the hexstring.
     */
    public final void setTypeB(final Long value)
    {
        HexString intStr;
        int prevLen;
        byte sign;
        BigInteger bi;

        // Check size
        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // without cutting of the first byte
        bi = new BigInteger(value.toString());
        // toByteArray gives the minimal big-endian two's complement. 128 needs 00 80 and so does
        // not fit one byte, while -128 fits as 80.
        intStr = new HexString(bi.toByteArray());

        if (bi.compareTo(BigInteger.ZERO) < 0)
        {
            sign = (byte) 0xFF;
        }
        else
        {
            sign = (byte) 0x00;
        }

        // You can only convert values into Strings with the
        // same or less length than the number of bytes
        if (intStr.getByteCount() > getByteCount())
        {
            throw new HexStringException(EnumHexStringErr.LENGTH_MUST_BE_LESS_OR_EQUAL_BYTECOUNT);
        }

        // Reverse bytes to get the real value (not little endian)
        intStr = getReverted(intStr);

        // Get the previous value length
        prevLen = intStr.getByteCount();

        // Adding sign bytes up to the byte count
        for (int i = 0; i < getByteCount() - prevLen; i++)
        {
            // Sign bytes pad the most significant end: 300 into 4 bytes gives 2C 01 00 00, and -2
            // into 2 bytes gives FE FF.
            intStr.append(sign);
        }

        init(intStr.getByteArray(), getByteCount());
    }  
    
    /**
     * Sets the value as little-endian unsigned integer (type C).
     * @param value to set the HexString's value.
     */
    public final void setTypeC(final BigInteger value)
    {
        HexString intStr;
        int byteCount;
        byte zeros;
        HexString zeroStr = new HexString();
        // Check size
        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        if (value.compareTo(BigInteger.ZERO) < 0)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_NEGATIVE_VALUE_TO_UNSIGNED_VALUE);
        }

        zeros = (byte) 0x00;

        byteCount = getByteCount();
        intStr = new HexString(value.toByteArray());

        while (intStr.getByteCount() > byteCount)
        {
            // toByteArray adds a 00 sign byte when the top bit is set, so 255 gives 00 FF. That
            // byte is dropped when it is the only one too many, so 255 fits one byte as FF.
            if (intStr.getByteCount() == byteCount + 1 && intStr.getByteArray()[0] == 0)
            {
                // Cut the leading sign byte
                intStr = intStr.getSlice(1);
            }
            else
            {
                throw new HexStringException(EnumHexStringErr.LENGTH_MUST_BE_LESS_OR_EQUAL_BYTECOUNT);
            }
        }

        // Reverse bytes to get the real value (not little endian)
        intStr = getReverted(intStr);

        // Adding extra bytes a check the bound
        zeroStr.append(zeros);
        // Zero bytes pad the most significant end: 255 into 2 bytes gives FF 00.
        while (intStr.getByteCount() < byteCount)
        {
            intStr.append(zeroStr);
        }

        init(intStr.getByteArray(), getByteCount());
    }
    
    /**
     * Sets the value as little-endian unsigned integer (type C).
     * @param value Long - the value to set to the hexstring.
     */
    public final void setTypeC(final Long value)
    {
        // Force to use BigInteger.
        setTypeC(new BigInteger(value.toString()));
    }

    /**
     * Sets the value as boolean (type D): all bytes 0, bit 0 of the first byte for true.
     * @param value to set the HexString's value (0 to false and 1 to true).
     */
    public final void setTypeD(final Boolean value)
    {
        byte val;

        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // At least one byte is needed. The byte count is kept and all bytes are cleared, so true
        // on 3 bytes gives 01 00 00.
        if (values.length <= 0)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_BOOLEAN);
        }

        byte[] intStr = getByteArray();

        for (int i = 0; i < intStr.length; i++)
        {
            intStr[i] = 0x00;
        }

        if (value)
        {
            val = 0x01;
            intStr[0] = val;
        }

        setByteArray(intStr);
    }

    /**
     * Sets the value as date and time (type F).
     * @param dateTime {@link DateTimePoint} to set the HexString's value.
     */
    public final void setTypeF(final DateTimePoint dateTime)
    {
        boolean isDST;
        byte[] tmp;
        DatePoint date;
        TimePoint time;
        int year;
        int week;
        TimeZone timeZone;
        HexString auxValue;

        if (dateTime == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        if (getByteCount() != DATE_TYPE_F_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE, new Object[]
                    { getString(), getByteCount() });
        }

        tmp = new byte[]
                { 0x00, 0x00 };
        date = dateTime.getDate();

        // The year range is limited by the two century bits, which cover 19xx to 22xx.
        if (date.getYear() < 1900 || date.getYear() > 2299)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE);
        }

        timeZone = TimeZone.getDefault();
        // The daylight bit depends on the JVM default time zone, so the same input can encode
        // differently on hosts in different zones.
        isDST = (timeZone.useDaylightTime() && timeZone.inDaylightTime(date.toCalendar().getTime()));
        week = 0;

        if (isDST)
        {
            week |= 0x80;
        }

        // Century in bits 5 and 6 of the hour byte
        switch (date.getYear() / 100)
        {
        case 19:
            week |= 0x00;
            break;
            
        case 20:
            week |= 0x20;
            break;
            
        case 21:
            week |= 0x40;
            break;
            
        case 22:
            week |= 0x60;
            break;
            
        default:
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE_YEAR, date.getYear());
        }

        time = dateTime.getTime();
        tmp[0] += time.getMinute() & 0x3f;
        // The hour is ORed in unmasked, so it shares the byte with the century bits and the
        // daylight bit 7.
        tmp[1] += week | time.getHour();

        year = date.getYear() % 100;

        auxValue = new HexString(tmp);
        HexString dateStr = new HexString("", DATE_TYPE_G_BYTECOUNT);
        // setTypeG accepts only 1980 to 2080, so the date bytes are built with year 1900 + yy for
        // yy above 80 and 2000 + yy otherwise, and the century goes in the hour byte. For 2150 the
        // date bytes encode 2050 and the century bits say 21.
        DatePoint typeGDate = new DatePoint(year > 80 ? year + 1900 : year + 2000, date.getMonth(), date.getDay());
        dateStr.setTypeG(typeGDate);

        auxValue.append(dateStr);
        // Byte order is minute, hour and then the two date bytes, as getTypeF reads them.
        init(auxValue.getByteArray(), getByteCount());
    }

   
    /**
     * Sets the value as date (type G).
     *
     * @param val1 {@link DatePoint} to set the HexString's value.
     */
    public final void setTypeG(final DatePoint val1)
    {

        int yearTmp;
        int yearLowBits;
        int dayBits;
        int monthBits;
        int yearHighBits;
        int monthTmp;
        int dayTmp;

        if (val1 == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // Only two bytes and years from 1980 to 2080 are accepted. The year is stored modulo 100.
        if (getByteCount() != DATE_TYPE_G_BYTECOUNT || (val1.getYear() < 1980 || val1.getYear() > 2080))
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE);
        }

        yearTmp = val1.getYear() % 100;
        dayTmp = val1.getDay();
        monthTmp = val1.getMonth();

        // Year bits 0-2 go to bits 5-7 of the first byte
        yearLowBits = (yearTmp & 7) << 5;

        // Year bits 3-6 go to bits 4-7 of the second byte
        dayBits = dayTmp & 0x1f;
        monthBits = monthTmp & 0xf;
        yearHighBits = (yearTmp & 0x78) << 1;

        // Example: year 24, month 3, day 15 gives first byte 0F (day, low year bits zero) and
        // second byte 33 (year bits 3 to 6 give 3, month 3).
        init(new byte[]
                { (byte) (yearLowBits | dayBits), (byte) (yearHighBits | monthBits) }, 2);
    }

    /**
     * Sets the value as little-endian IEEE float (type H). HexString must have 4 Bytes length.
     *
     * @param value a float value.
     */
    public final void setTypeH(final Float value)
    {
        // Checking value
        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        // Check sizes
        if (getByteCount() != 4)
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH);
        }

        // The raw bits keep any NaN payload unchanged.
        int intBits = Float.floatToRawIntBits(value);
        byte[] out = new byte[4];
        byte mask = (byte) 0xFF;
        
        // Byte i of the bits goes to index i, least significant first: 1.0f (0x3F800000) gives 00
        // 00 80 3F.
        for (int i = 3; i >= 0; i--)
        {
            // Byte order
            out[i] = (byte) ((intBits >> i * 8) & mask);
        }
        
        init(out, getByteCount());
    }
    
    /**
     * Sets the value as date and time (type I).
     * @param dt the date and time.
     */
    public final void setTypeI(final DateTimePoint dt)
    {

        int second;
        int minute;
        int hour;
        int week;
        boolean isLeapYear = false;
        int year;
        byte[] ret =
        { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        Calendar calendar;

        if (dt == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        if (getByteCount() != DATE_TYPE_I_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH);
        }

        TimePoint time = dt.getTime();
        second = time.getSecond();
        minute = time.getMinute();
        hour = time.getHour();
        calendar = dt.getDate().toCalendar();
        // WEEK_OF_YEAR depends on the calendar's first-day-of-week and minimal-days settings, so
        // the week in byte 5 follows those settings.
        year = calendar.get(Calendar.WEEK_OF_YEAR);

        if (calendar instanceof GregorianCalendar)
        {
            if (((GregorianCalendar) calendar).isLeapYear(dt.getDate().getYear()))
            {
                isLeapYear = true;
            }
        }
        // DAY_OF_WEEK counts Sunday as 1. After this step Monday is 1 and Sunday is 7.
        week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0)
        {
            week = 7;
        }

        // Byte 0: seconds, bit 7 marks a leap year
        ret[0] |= second & 0x3F;

        if (isLeapYear)
        {
            ret[0] |= 0x80;
        }

        // Byte 1: minutes
        ret[1] |= minute & 0x3F;
        // Bit 6 of the minute byte is always set. getTypeI masks minutes with 0x3F, so reading
        // ignores it.
        ret[1] |= 0x40;

        // Byte 2: hours, day of week in bits 5-7
        ret[2] |= hour & 0x1F;
        ret[2] |= ((week << 5) & 0xE0);

        // Byte 5: week of year
        ret[5] |= (year & 0x3F);

        // Byte 3 - 4: Date, according to setTypeG
        HexString auxValue = new HexString("", DATE_TYPE_G_BYTECOUNT);

        // setDate on the 2-byte scratch checks that the year is 2000 to 2099 and then calls
        // setTypeG, so setTypeI throws for other years.
        auxValue.setDate(dt);
        ret[3] = auxValue.getByteArray()[0];
        ret[4] = auxValue.getByteArray()[1];

        init(ret, getByteCount());
    }
    
    /**
     * Sets the value as time (type J). HexString must have 3 Bytes Length.
     * @param time time.
     */
    public final void setTypeJ(final TimePoint time)
    {
        if (time == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        if (getByteCount() != DATE_TYPE_J_BYTECOUNT)
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH);
        }

        // Fields are stored raw and unmasked: 12:34:56 gives 38 22 0C.
        byte[] newVal =
        { (byte) time.getSecond(), (byte) time.getMinute(), (byte) time.getHour() };

        init(newVal, DATE_TYPE_J_BYTECOUNT);
    }

    /**
     * Not yet implemented.
     */
    public final void setTypeK(final Object val1)
    {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSAGE);
    }

    /**
     * Not yet implemented.
     */
    public final void setTypeL(final Object val1)
    {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSAGE);
    }

    /**
     * Not yet implemented.
     */
    public final void setTypeK(final Object val1, final boolean strInverse)
    {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSAGE);
    }

    /**
     * Not yet implemented.
     */
    public final void setTypeL(final Object val1, final boolean strInverse)
    {
        throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSAGE);
    }


    /**
     * Appends the given ints, each as one byte.
     *
     * @param val1 the values to append.
     */
    public final void append(final int... val1)
    {
        if (val1 == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        byte[] newVal = new byte[getByteCount() + val1.length];

        System.arraycopy(values, 0, newVal, 0, values.length);

        for (int i = values.length; i < newVal.length; i++)
        {
            // Only the low 8 bits of each int are used: 0x1AB appends AB.
            newVal[i] = (byte) ((byte) val1[i - values.length] & MASK_BYTE);
        }

        values = newVal;
    }

    /**
     * Returns the date and time in the format given by the byte count
     * (2: type G, 3: type J, 4: type F, 6: type I).
     *
     * @return DateTimePoint - the date and time.
     */
    public final DateTimePoint getDate()
    {
        int auxByteCount = getByteCount();
        DateTimePoint dateTimePoint;

        // The byte count selects the type. Type G gets an invalid time and type J an invalid date.
        // Any other count throws.
        switch (auxByteCount)
        {
        case DATE_TYPE_F_BYTECOUNT:
            
            dateTimePoint = getTypeF();
            break;
            
        case DATE_TYPE_G_BYTECOUNT:
            
            dateTimePoint = new DateTimePoint(getTypeG(), TimePoint.createInvalid());
            break;

        case DATE_TYPE_I_BYTECOUNT:

            dateTimePoint = getTypeI();
            break;
            
        case DATE_TYPE_J_BYTECOUNT:

            dateTimePoint = new DateTimePoint(DatePoint.createInvalid(), getTypeJ());
            break;
            
        default:
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE,  new Object[]
                    { getString(), getByteCount() });
        }
        return dateTimePoint;
    }

    /**
     * Sets a new value for the byte Array, padding leading zeros.
     *
     * @param bytes New Byte array to include in the class.
     */
    public final void setByteArray(final byte... bytes)
    {
        // The byte count never changes. A shorter array is right-aligned with zeros, so {0x12}
        // into 3 bytes gives 00 00 12, and a longer one throws. The bytes are copied into values,
        // so the caller's array is not shared.
        int offset = getByteCount() - bytes.length;

        if (offset < 0)
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH, getByteCount(), bytes.length);
        }

        if (offset > 0)
        {
            System.arraycopy(new byte[offset], 0, values, 0, offset);
            System.arraycopy(bytes, 0, values, offset, bytes.length);
        }
        else
        {
            System.arraycopy(bytes, 0, values, 0, bytes.length);
        }
    }

    /**
     * Sets the value from a hex string, keeping the byte count.
     *
     * @param value the hex string (spaces are ignored).
     */
    public final void setString(final String value)
    {
        if (value == null)
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_PARSE_NULL);
        }

        String aux = StringUtils.replaceChars(value, " ", null);

        // Spaces are removed before the length is compared with the current byte count. An odd
        // length gets a leading zero in init.
        if (aux.length() > values.length * 2)
        {
            throw new HexStringException(EnumHexStringErr.LENGTHS_DO_NOT_MATCH);
        }

        init(aux, getByteCount());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object auxValue)
    {
        if (auxValue == this)
        {
            return true;
        }

        if (auxValue == null)
        {
            return false;
        }

        if (!(auxValue instanceof HexString))
        {
            return false;
        }

        return Arrays.equals(this.getByteArray(), ((HexString) auxValue).getByteArray());
    }

    /**
     * @param date the dateTimePoint
     */
    public final void setDate(final DateTimePoint date)
    {
        int auxByteCount = getByteCount();
        int auxYear;

        // A 3-byte value is written as a time before the year check, so time-only writes accept
        // any year.
        if (auxByteCount == DATE_TYPE_J_BYTECOUNT)
        {
            setTypeJ(date.getTime());
            return;
        }
            

        auxYear = date.getDate().getYear();

        if ((auxYear < 2000) || (auxYear > 2099))
        {
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE_YEAR, auxYear);
        }

        switch (auxByteCount)
        {
        case DATE_TYPE_F_BYTECOUNT:
            
            setTypeF(date);
            break;
            
        case DATE_TYPE_G_BYTECOUNT:
            
            setTypeG(date.getDate());
            break;

        case DATE_TYPE_I_BYTECOUNT:
            
            setTypeI(date);
            break;

        default:
            throw new HexStringException(EnumHexStringErr.CANNOT_CONVERT_INTO_DATE,  new Object[]
                    { getString(), getByteCount() });
        }
    }

    /**
     * Returns the byte count of the hex string.
     *
     * @return Integer - length of hex string values.
     */
    public final int getByteCount()
    {
        return values.length;
    }

    /**
     * Returns the hex string in an integers array representation.
     *
     * @return The integers Array.
     */
    public final int[] getIntArray()
    {
        int[] arrRet = new int[values.length];

        for (int i = 0; i < values.length; i++)
        {
            arrRet[i] = values[i] & MASK_BYTE;
        }

        return arrRet;
    }

    /**
     * Returns hash code for current HexString value.
     * 
     * @return int - a hash code value for this object.
     */
    @Override
    public final int hashCode()
    {
        // The hash is taken from the hex text, and equal bytes always give equal text, which keeps
        // it consistent with equals.
        return this.getString().hashCode();
    }

    /**
     * Returns the hex string representation (simple format).
     * 
     * @return String - simple representation.
     */
    @Override
    public final String toString()
    {
        return this.getString();
    }

    /**
     * Returns the String value that HexString represents.
     * 
     * @return String - equivalents value for HexString.
     */
    public final String getString()
    {
        return getString(values);
    }

    /**
     * Reads the bytes as a big-endian int.
     *
     * @param buffer the bytes to read.
     * @return the int value.
     */
    public static int readIntFromByteArray(final byte... buffer)
    {
        int result = 0;
        for (byte i : buffer)
        {
            // Bytes are read big-endian. Past four bytes the earliest ones are shifted out. 01 02
            // gives 258, and FF FF FF FF gives -1.
            result = (result << 8) + (i & 255); // 0xFF
        }
        return result;
    }
    
    /**
     * lsb at offset, msb at offset+1.
     * @param data array containing the data
     * @param offset offset in the array
     * @return the signed 16 bit value
     */
    public static int readIntFromByteArrayLsbFirst(final byte[] data, final int offset)
    {
        // Example: FE FF gives 0xFFFE, which is sign-extended to -2.
        int result = ((data[offset + 1] & 255) << 8) + (data[offset] & 255);
        if ((result & 0x8000) !=  0)
        {
            return result | 0xFFFF0000;
        }
        return result;
    }

    /**
     * Reads an unsigned 32 bit value, msb at offset, lsb at offset+3.
     *
     * @param data array containing the data
     * @param offset offset in the array
     * @return the long value.
     */
    public static long readLongFromByteArray(final byte[] data, final int offset)
    {
        // The 0xFFL masks stop sign extension: FF FF FF FF gives 4294967295.
        return ((data[offset] & 0xFFL) << 24) + ((data[offset + 1] & 0xFFL) << 16) + ((data[offset + 2] & 0xFFL) << 8)
                + (data[offset + 3] & 0xFFL);
    }

    /**
     * Reads an unsigned 32 bit value, lsb at offset, msb at offset+3.
     * @param data array containing the data
     * @param offset offset in the array
     * @return the long value.
     */
    public static long readLongFromByteArrayLsbFirst(final byte[] data, final int offset)
    {
        return ((data[offset + 3] & 0xFFL) << 24) + ((data[offset + 2] & 0xFFL) << 16) + ((data[offset + 1] & 0xFFL) << 8)
                + (data[offset] & 0xFFL);
    }

    /**
     * Reads a signed 32 bit value, lsb at offset, msb at offset+3.
     * @param data array containing the data
     * @param offset offset in the array
     * @return the sign-extended long value.
     */
    public static long readLongFromByteArrayLsbFirstSigned(final byte[] data, final int offset)
    {
        Long value;

        // A set top bit in the last byte fills the upper 32 bits with ones, so FF FF FF FF gives
        // -1.
        if ((data[offset +3] & 0x80) == 0x80)
        {
            long x = (data[offset] & 0xFFL) | ((data[offset+1] & 0xFFL) << 8);
            x = x | ((data[offset+2] & 0xFFL) << 16);
            x = x | ((data[offset+3] & 0xFFL) << 24);
            x = x | 0xFFFFFFFF00000000L;
            value = x;
        } 
        else
        {
            long x = (data[offset] & 0xFFL) | ((data[offset+1] & 0xFFL) << 8);
            x = x | ((data[offset+2] & 0xFFL) << 16);
            x = x | ((data[offset+3] & 0xFFL) << 24);
            value =  x;
        }

        return value;
    }
    /**
     * Returns a copy of this HexString shifted left by the given number of bits;
     * bits shifted out of the first byte are lost.
     *
     * @param bits the number of bits to shift
     * @return a new HexString shifted left
     */
    public final HexString getShiftLeft(final int bits)
    {
        int iterator = bits;
        byte[] copy = getByteArray();
        int copyLenght = getByteCount();
        byte[] copyShifted = new byte[copyLenght];
        int bit = 0;
        System.arraycopy(copy, 0, copyShifted, 0, copyLenght);
        int magicBytes = 8;
        // Shift whole bytes first
        if (iterator > magicBytes)
        {
            // The loop runs forward, so each source byte at i + offset is read before it is
            // overwritten. Shifting by 8 * byte count or more gives all zeros.
            int offset = iterator / magicBytes;
            // Shift bytes
            for (int i = 0; i < copyLenght; i++)
            {
                if (i + offset < copyLenght)
                {
                    copyShifted[i] = copyShifted[i + offset];
                }
                else
                {
                    copyShifted[i] = 0x00;
                }
            }
            // Remaining bits
            iterator = iterator % magicBytes;
        }

        // Shift bits
        // Special case: only one byte
        if (copyLenght == 1)
        {
            int tmp = (byte) (((copyShifted[0] & 0xff) << iterator));
            copyShifted[0] = (byte) (tmp);
        }
        else
        {
            int[] bitsprefix = new int[copyLenght];
            for (int i = 0; i < copyLenght; i++)
            {
                bit = (copyShifted[i] & 0xff) << iterator;
                // Bits pushed out of each byte are carried into the byte before it: 01 80 shifted
                // left by 1 gives 03 00. A shift of exactly 8 is handled here, moving each byte
                // one place.
                bitsprefix[i] = (bit & 0xFF00) >> magicBytes;
            }
            for (int i = 0; i < copyLenght; i++)
            {
                int tmp = (byte) (((copyShifted[i] & 0xff) << iterator));
                copyShifted[i] = (byte) (tmp);
                if (i < copyLenght - 1)
                {
                    copyShifted[i] = (byte) (copyShifted[i] | bitsprefix[i + 1]);
                }
            }
        }
        return new HexString(copyShifted);
    }
    /**
     * Returns a copy of this HexString shifted right by the given number of bits,
     * keeping the sign of the first byte.
     *
     * @param bits the number of bits to shift
     * @return a new HexString shifted right
     */
    public final HexString getShiftRightArithmetic(final int bits)
    {
        int iterator = bits;
        byte[] copy = getByteArray();
        int copyLenght = getByteCount();
        byte[] copyShifted = new byte[copyLenght];
        System.arraycopy(copy, 0, copyShifted, 0, copyLenght);
        int magicBytes = 8;

        // Shift whole bytes first
        if (iterator > magicBytes)
        {
            int offset = iterator / magicBytes;

            // Check negative
            boolean isNegative = (copyShifted[0] & 0x80) == 0x80;

            // Shift bytes
            for (int i = copyLenght - 1; i >= 0; i--)
            {
                // The vacated front bytes take the sign of the first byte, FF or 00.
                if (i < offset && isNegative)
                {
                    copyShifted[i] = (byte) 0xFF;
                }
                else if (i < offset)
                {
                    copyShifted[i] = (byte) 0x00;
                }
                else
                {
                    copyShifted[i] = copyShifted[i - offset];
                }
            }
            // Remaining bits
            iterator = iterator % magicBytes;
        }

        // Shift bits
        // Special case: only one byte
        if (copyLenght == 1)
        {
            // Signed >> keeps the sign: 80 shifted by 1 gives C0.
            copyShifted[0] = (byte) ((copyShifted[0]) >> iterator);
        }
        else
        {
            int[] bitsprefix = new int[copyLenght];
            for (int i = 0; i < copyLenght; i++)
            {
                bitsprefix[i] = (copyShifted[i]) << (magicBytes - iterator);
            }
            for (int i = 0; i < copyLenght; i++)
            {
                byte tmp = (byte) (copyShifted[i] >>> iterator);
                copyShifted[i] = (tmp);
                if (i > 0)
                {
                    int filter = 0xFF >>> iterator;
                    // The top bits of each byte come from the low bits of the byte before it: 80
                    // 01 shifted by 1 gives C0 00.
                    copyShifted[i] = (byte) ((tmp & filter) | (~filter & bitsprefix[i - 1]));
                }
            }
        }
        return new HexString(copyShifted);
    }
    
    /**
     * Returns a copy of this HexString shifted right by the given number of bits,
     * filling zeros.
     *
     * @param bits the number of bits to shift
     * @return a new HexString shifted right
     */
    public final HexString getShiftRightLogical(final int bits)
    {
        int iterator = bits;
        byte[] copyShifted = getByteArray().clone();
        int magicBytes = 8;
        // Shift whole bytes first
        if (iterator > magicBytes)
        {
            int offset = iterator / magicBytes;
            // Shift bytes
            for (int i = copyShifted.length - 1; i >= 0; i--)
            {
                if (i < offset)
                {
                    copyShifted[i] = (byte) 0x00;
                }
                else
                {
                    copyShifted[i] = copyShifted[i - offset];
                }
            }
            // Remaining bits
            iterator = iterator % magicBytes;
        }

        // Shift bits
        // Special case: only one byte
        if (copyShifted.length == 1)
        {
            int tmp = (byte) ((copyShifted[0] & 0xFF) >>> iterator);
            copyShifted[0] = (byte) (tmp);
        }
        else
        {
            int[] bitsprefix = new int[copyShifted.length];
            for (int i = 0; i < copyShifted.length; i++)
            {
                int bitval = copyShifted[i] << (8 - iterator);
                // The low bits of each byte move to the top of the next one: 01 00 shifted by 1
                // gives 00 80.
                bitsprefix[i] = bitval & 0xFF;
            }
            for (int i = 0; i < copyShifted.length; i++)
            {
                byte bitval = (byte) ((copyShifted[i] & 0xFF) >>> iterator);
                copyShifted[i] = bitval;
                if (i > 0)
                {
                    copyShifted[i] = (byte) (bitval | bitsprefix[i - 1]);
                }
            }
        }
        return new HexString(copyShifted);
    }

    /**
     * Checks if this HexString has no bytes.
     *
     * @return boolean true if there are no bytes.
     */
    public final boolean isEmpty()
    {
        return (values.length == 0);
    }

    public final boolean isTypeAValid()
    {
        boolean ret = true;
        int index;
        
        //that's empty value and it's valid value.
        if(this.values==null||this.values.length==0)
        {
            return true;
        }

        if(values.length>1)
        {
            // Every byte but the last needs two decimal nibbles. The last one may also have F as
            // its high nibble. 34 F2 is valid, 34 2F is not, and an empty value is valid.
            for(index = 0;index < this.values.length - 1;index++)
            {
                int upper = this.values[index]&MASK_BYTE_HI;
                int lower = this.values[index]&MASK_BYTE_LO;
                if(upper>=0xA0||lower>=0x0A)
                {
                    ret=false;
                    break;
                }
            }
        }
        if(ret)
        {            
            int upper = this.values[this.values.length-1]&0x00FF;
            int low = this.values[this.values.length-1]&0x00F0;
            int lowMost = this.values[this.values.length-1]&0x000F;
            if(upper>=0xFA ||low >= 0xA0&&low < 0xF0||lowMost>=0x0A)
            {
                ret=false;
            }
        }                      
        return ret;
    }
    
    /**
     * Checks if the octet-string is valid for type B.
     *
     * @return boolean equivalents value for HexString.
     */
    public final boolean isTypeBValid()
    {
        
        // The result is false only when the last byte is 80 and all earlier bytes are 00, e.g. 00
        // 00 80. An empty value throws.
        if (values[values.length-1]!=(byte)0x80)
        {
            return true;
        }else
        {
            
            for (int i = 0; i < values.length-1; i++)
            {
                if(values[i]!=(byte)0x00)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks if the octet-string is valid for type C.
     *
     * @return boolean equivalents value for HexString.
     */
    public final boolean isTypeCValid()
    {
        // The result is false only when every byte is FF. An empty value gives false.
        for (int i = 0; i < values.length; i++)
        {
            if(values[i]!=(byte)0xFF)
            {
                return true;
            }
        }
        return false;
    }

    
    public final boolean containsOnly0xFF()
    {
        // An empty value gives true here, while isTypeCValid gives false. For any other value the
        // two methods return opposite results.
        for (int i = 0; i < values.length; i++)
        {
            if ((byte) 0xFF != values[i])
            {
                return false;
            }
        }  
        return true;
    }
    
    
    /**
     * Checks if the octet-string is valid for type H.
     *
     * @return boolean equivalents value for HexString.
     */
    public final boolean isTypeHValid()
    {
        return true;
    }
    
    
  /**
     * Compares the hex string of this HexString with the one of the given HexString.
     *  
     * @param  givenObject   the HexString which is to be compared 
     * @return int           negative, zero or positive as for {@link String#compareTo(String)}.
     */

    @Override
    public final int compareTo(final HexString givenObject) 
    {
        // This compares hex text, not numbers. FF (one byte) sorts after 01 00, and a value that
        // is a prefix of another sorts first. A null argument throws NullPointerException.
        return this.toString().compareTo(givenObject.toString());
    }
}
