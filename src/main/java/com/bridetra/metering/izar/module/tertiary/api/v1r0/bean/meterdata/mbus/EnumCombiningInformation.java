package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.mbus;

/**
 * Enum for the possible combinations of radio reception slots 1,2,3.
 *
 *
 */
public enum EnumCombiningInformation {

    /** meter data received directly via slot 1 */
    DIRECT_RECEPTION_SLOT_1(1),

    /** meter data received directly via slot 2 */
    DIRECT_RECEPTION_SLOT_2(2),

    /** meter data received directly via slot 3 */
    DIRECT_RECEPTION_SLOT_3(4),

    /** meter data received combined via slots 1 and 2 */
    COMBINED_RECEPTION_SLOT_1_2(3),

    /** meter data received combined via slots 1 and 3 */
    COMBINED_RECEPTION_SLOT_1_3(5),

    /** meter data received combined via slots 2 and 3 */
    COMBINED_RECEPTION_SLOT_2_3(6),

    /** meter data received combined via slots 1, 2 and 3 */
    COMBINED_RECEPTION_SLOT_1_2_3(7);
    
    /** the combining information bits */
    private final int combiningInfoBits;
    
    /**
     * Creates the combining information enum.
     * 
     * @param combiningInfoBits  the combining information bits
     */
    EnumCombiningInformation(int combiningInfoBits) {
        // The bits form a slot mask: slot 1 = 1, slot 2 = 2, slot 3 = 4. A combined value is the
        // sum of its slots, e.g. slots 1 and 3 give 1 + 4 = 5. All seven values differ, so parse
        // matches at most one item.
        this.combiningInfoBits = combiningInfoBits;
    }
    
    /**
     * Parse the given string to find a matching combining information enum item. If the string can
     * be parsed to an int and the int is one of the combining information bit values then the enum
     * item is returned. Otherwise, null is returned.
     * 
     * @param string  a string representation of an int value
     * @return an enum item or null if no matching item was found
     */
    public static EnumCombiningInformation parse(String string) {
        try {
            // Null, blank, padded or non-numeric input makes parseInt throw NumberFormatException,
            // which ends in a null return.
            int lookoutBits = Integer.parseInt(string);
            for (EnumCombiningInformation enumCombiningInfo : values()) {
                if (enumCombiningInfo.combiningInfoBits == lookoutBits) {
                    return enumCombiningInfo;
                }
            }
        } catch (NumberFormatException e) {
            // not a number: no matching item
        }
        // Reached for non-numeric input and for numbers that match no item, such as 0 or 8.
        return null;
    }
}
