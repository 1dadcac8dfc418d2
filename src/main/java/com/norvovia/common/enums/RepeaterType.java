package com.norvovia.common.enums;

/**
 * This enum contains the known repeater types
 */
public enum RepeaterType {
    
    /**
     * The version code is the wire value. UNKNOWN uses 0xFF so it cannot collide with 0 to 3.
     */
    REPEATER_V1(0),
    REPEATER_V2(1),
    REPEATER_V3(2),
    REPEATER_V4(3),
    UNKNOWN(0xFF);
    
    private int version;
    
    private RepeaterType(int version) {
        this.version = version;
    }
    
    /**
     * Based on the repeater version we expect, we get a RepeaterType
     * @param version
     *              the repeater version
     * @return repeaterType
     *              the RepeaterType corresponding to the repeater version passed
     */
    public static RepeaterType parseType(int version) {
        
        // Unlike the other parsers, an unmatched version returns UNKNOWN instead of throwing.
        RepeaterType repeaterType = RepeaterType.UNKNOWN;//for unknown repeater version
        
        // The whole list is scanned and the last match wins. Versions are unique, so at most one
        // matches.
        for (RepeaterType tempRepeatertype : RepeaterType.values()) {
            
            if(version == tempRepeatertype.getVersion())
            {
                repeaterType = tempRepeatertype;
            }
            
        }
        
        return repeaterType;
    }
    
    /**
     * Returns the repeater version of corresponding repeater type
     */
    public final int getVersion() {
        return version;
    }
    
}
