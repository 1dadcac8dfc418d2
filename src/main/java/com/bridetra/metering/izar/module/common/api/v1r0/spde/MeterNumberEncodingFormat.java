package com.bridetra.metering.izar.module.common.api.v1r0.spde;

import java.nio.charset.StandardCharsets;

/**
 * Format of the Sappel Prios meter number. The letters of the meter number cannot only be used as a part of the address, they also encode
 * different other values. The format string consists of the following characters: D = generic data digit, d = optional data
 * digit (for the serial number), # = optional data digit which is not shown, C = any capital letter or @, L = letter for a field in the
 * meter number.
 * The fields string tells which field each character of the format belongs to:
 * <table border="1">
 * <tr align="left"><th>Field value</th><th>Field name</th></tr>
 * <tr><td><code>M</code></td><td>Supplier code</td></tr>
 * <tr><td><code>Y</code></td><td>Manufacture year</td></tr>
 * <tr><td><code>T</code></td><td>Meter type</td></tr>
 * <tr><td><code>D</code></td><td>Diameter</td></tr>
 * <tr><td><code>S</code></td><td>Serial number</td></tr>
 * </table>
 */
public class MeterNumberEncodingFormat {

    private static final char LETTER = 'L';
    private static final char LETTER_ALT = 'C';
    private static final char FIELD_SUPPLIER = 'M';
    private static final char FIELD_MANU_YEAR = 'Y';
    private static final char FIELD_METER_TYPE = 'T';
    private static final char FIELD_DIAMETER = 'D';
    private static final char FIELD_SER_NO = 'S';
    private static final char LETTER_EMPTY = '@';
    /**
     * Same character as FIELD_DIAMETER. In the format string it marks a mandatory digit; in the
     * fields string 'D' marks the diameter letter.
     */
    private static final char DIGIT = 'D';
    private static final char DIGIT_OPT = 'd';
    private static final char DIGIT_OPT_HIDE = '#';
    private String format;
    private String fields;

    /**
     * Default constructor creating an invalid format entry.
     */
    public MeterNumberEncodingFormat() {
        // No initialisation needed
    }

    /**
     * Constructor taking the format string. The fields of the meter number are not used.
     *
     * @param format
     *            Format string for the meter number
     */
    public MeterNumberEncodingFormat(final String format) {
        this.format = format;
    }

    /**
     * Constructor with the format string and the fields. The fields must match with the digits of the format string when it uses '{@value #LETTER}' or '{@value #LETTER_ALT}' characters.
     *
     * @param format
     *            Format string for the meter number
     * @param fields
     *            fields used in the format
     */
    public MeterNumberEncodingFormat(final String format, final String fields) {
        this.format = format;
        this.fields = fields;
    }

    /**
     * Returns the letter of the first letter slot ('L' or 'C') whose field character equals item.
     * Only letter slots are counted, so the result is spdeText at that slot's letter position. The
     * fields string is indexed in step with the format. The result is ' ' when no fields are set,
     * no slot has the field, or spdeText is too short. Example: with format LDDLLDDDDDDd, fields
     * MYYTDSSSSSSS and letters "ABC", the meter type is 'B' and the diameter 'C'.
     */
    private char getItem(final String spdeText, final char item) {
        if (fields != null) {
            byte[] formatArray = this.format.getBytes(StandardCharsets.US_ASCII);
            byte[] fieldArray = this.fields.getBytes(StandardCharsets.US_ASCII);
            int position = 0;
            for (int index = 0; index < formatArray.length; ++index) {
                if (formatArray[index] == LETTER || formatArray[index] == LETTER_ALT) {
                    if (fieldArray[index] == item) {
                        return spdeText.length() > position ? spdeText.charAt(position) : ' ';
                    }
                    ++position;
                }
            }
        }
        return ' ';
    }

    /**
     * Tests whether the format is valid.
     *
     * @return <code>true</code> if the format is not <code>null</code>, <code>false</code> otherwise
     */
    public boolean isValid() {
        return format != null;
    }

    /**
     * Formats the meter number using the letters and number provided.
     *
     * @param letters
     *            letters used to replace the letter ('{@value #LETTER}') characters
     * @param value
     *            number used to fill the digit ('{@value #DIGIT}') characters
     * @return meter number string
     */
    public String format(final String letters, final int value) {
        StringBuilder result = new StringBuilder();
        if (format != null) {
            // The number is zero padded to the count of mandatory 'D' digits. digitDrop is how
            // many digits it has beyond that, which is also how many optional 'd' or '#' slots get
            // filled. Example: LDDLLDDDDDDd needs 8 digits, so 1234567 becomes "01234567" with
            // digitDrop 0. 123456789 gives digitDrop 1, and the trailing 'd' is printed.
            int requiredDigits = getNumberOfRequiredDigits();
            String formatString = "%0" + requiredDigits + "d";
            String number = String.format(formatString, value);
            int digitDrop = number.length() - requiredDigits;
            byte[] formatArray = format.getBytes(StandardCharsets.US_ASCII);
            int position = 0;
            // digits of the number consumed by optional format characters
            int optionalIndex = 0;
            int index = 0;
            // Digits are taken from the left of number in format order, by mandatory and filled
            // optional slots alike. Any character other than L, C, D, d or # produces no output.
            for (int formatIndex = 0; formatIndex < formatArray.length; ++formatIndex) {
                byte cdigit = formatArray[formatIndex];
                if (cdigit == LETTER || cdigit == LETTER_ALT) {
                    // '@' marks an empty letter and is left out, but it still uses up its letter
                    // slot.
                    if (letters.length() > index && letters.charAt(index) != LETTER_EMPTY) {
                        result.append(letters.charAt(index));
                    }
                    ++index;
                } else {
                    if (cdigit == DIGIT_OPT) {
                        // Optional slots beyond digitDrop are skipped without consuming a digit.
                        if (optionalIndex >= digitDrop) {
                            continue;
                        }
                        if (number.length() > position) {
                            result.append(number.charAt(position));
                        }
                    } else if (cdigit == DIGIT) {
                        if (number.length() > position) {
                            result.append(number.charAt(position));
                        }
                        ++position;
                        continue;
                    } else if (cdigit != DIGIT_OPT_HIDE || optionalIndex >= digitDrop) {
                        continue;
                    }
                    ++position;
                    ++optionalIndex;
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns the diameter from the letters.
     *
     * @param letters
     *            letters used to replace the letter ('{@value #LETTER}') characters
     * @return diameter character
     */
    public char getDiameter(final String letters) {
        return getItem(letters, FIELD_DIAMETER);
    }

    /**
     * Returns the manufacture year from the digits.
     *
     * @param digits
     *            digits used to replace digits
     * @return manufacture year or 0 if the year is not included in the number
     */
    public int getManufactureYear(final int digits) {
        // Example: with the default entry, value 21000123 yields the year digits "21", so 21. An
        // empty result means the format has no year field.
        String value = getNumberItem(digits, FIELD_MANU_YEAR);
        return value.equals("") ? 0 : Integer.parseInt(value);
    }

    /**
     * Returns the meter type character from the letters.
     *
     * @param letters
     *            letters used to replace the letter ('{@value #LETTER}') characters
     * @return meter type character
     */
    public char getMeterType(final String letters) {
        return getItem(letters, FIELD_METER_TYPE);
    }

    /**
     * Returns the digits of the number belonging to the given field.
     *
     * @param digits
     *            number used for the digit characters
     * @param item
     *            field character
     * @return digits of the field
     */
    public String getNumberItem(final int digits, final char item) {
        StringBuilder result = new StringBuilder();
        if (fields != null && format != null) {
            int requiredDigits = getNumberOfRequiredDigits();
            String formatString = "%0" + requiredDigits + "d";
            String number = String.format(formatString, digits);
            int digitDrop = number.length() - requiredDigits;
            byte[] formatArray = format.getBytes(StandardCharsets.US_ASCII);
            byte[] fieldArray = fields.getBytes(StandardCharsets.US_ASCII);

            int index = 0;
            // digits of the number consumed by optional format characters
            int optionalIndex = 0;

            // Same digit walk as format, but only digits whose field character equals item are
            // collected. The loop stops at the shorter of format and fields. Example: the default
            // entry and 21000123 give serial "000123"; the optional 'd' adds a seventh digit only
            // for values with more than eight digits.
            for (int position = 0; position < formatArray.length && position < fieldArray.length; ++position) {
                byte cdigit = formatArray[position];
                if (cdigit == DIGIT_OPT) {
                    if (optionalIndex >= digitDrop) {
                        continue;
                    }
                    if (fieldArray[position] == item && number.length() > index) {
                        result.append(number.charAt(index));
                    }
                } else if (cdigit == DIGIT) {
                    if (fieldArray[position] == item && number.length() > index) {
                        result.append(number.charAt(index));
                    }
                    ++index;
                    continue;
                } else if (cdigit != DIGIT_OPT_HIDE || optionalIndex >= digitDrop) {
                    continue;
                }
                ++index;
                ++optionalIndex;
            }
        }
        return result.toString();
    }

    /**
     * Returns the supplier code from the letters.
     *
     * @param letters
     *            letters used to replace the letter ('{@value #LETTER}') characters
     * @return supplier code character
     */
    public char getSupplierCode(final String letters) {
        return getItem(letters, FIELD_SUPPLIER);
    }

    /**
     * Returns the serial number digits from the digit number.
     *
     * @param digits
     *            digits used for the digit ('{@value #DIGIT}') characters
     * @return digits for serial number
     */
    public String getSerialNumber(final int digits) {
        return getNumberItem(digits, FIELD_SER_NO);
    }

    /**
     * The number of required digit ('{@value #DIGIT}') characters in the format.
     *
     * @return the number of required digits
     */
    public int getNumberOfRequiredDigits() {
        // Counts only mandatory 'D'. Optional 'd' and '#' are left out because format and
        // getNumberItem derive digitDrop from this count.
        if (format != null) {
            byte[] bits = format.getBytes(StandardCharsets.US_ASCII);
            int result = 0;
            for (byte bit : bits) {
                char cdigit = (char) bit;
                if (cdigit == DIGIT) {
                    ++result;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * The count of letters need in the format.
     *
     * @return the number of the letters need in the format
     */
    public int getNumberOfLetters() {
        if (format != null) {
            byte[] bits = format.getBytes(StandardCharsets.US_ASCII);
            int result = 0;
            for (byte bit : bits) {
                char cdigit = (char) bit;
                // 'L' and 'C' count alike. SappelPriosAddress reserves 5 address bits per letter
                // counted here.
                if (cdigit == LETTER || cdigit == LETTER_ALT) {
                    ++result;
                }
            }
            return result;
        }
        return 0;
    }

    @Override
    public String toString() {
        return format;
    }
}
