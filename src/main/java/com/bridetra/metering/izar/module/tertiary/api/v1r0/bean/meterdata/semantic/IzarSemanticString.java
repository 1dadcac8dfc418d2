package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic;

/**
 * IZAR string entry of the generic data model of meter data.
 *
 */
public class IzarSemanticString extends IzarSemanticValue {

    /** text value */
    private String value;

    /**
     * Creates an IZAR string semantic value.
     * 
     * @param semanticUid   - the unique entry id
     * @param value         - the text value
     */
    public IzarSemanticString(String semanticUid, String value) {
        super(semanticUid);
        // Stored as given. Null and empty strings are accepted and returned unchanged by getValue.
        this.value = value;
    }

    /**
     * Returns the value.
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }

}
