package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic;

/**
 * IZAR number entry of the generic data model of meter data.
 *
 */
public class IzarSemanticNumber extends IzarSemanticValue {

    /** number value */
    private Number value;

    /**
     * Creates an IZAR number semantic value.
     * 
     * @param semanticUid   - the unique entry id
     * @param value         - the number value
     */
    public IzarSemanticNumber(String semanticUid, Number value) {
        super(semanticUid);
        // Any Number subtype is kept as passed. Null is accepted and returned unchanged by
        // getValue.
        this.value = value;
    }

    /**
     * Returns the value.
     * 
     * @return the value
     */
    public Number getValue() {
        return value;
    }

}
