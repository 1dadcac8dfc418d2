package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic;

/**
 * IZAR quantity entry of the generic data model of meter data.
 *
 */
public class IzarSemanticQuantity extends IzarSemanticValue {

    /** unit quantity */
    private Number value;
    
    /** exponent of the value */
    private int exponent;
    
    /** unit of the quantity */
    private String unit;

    /**
     * Creates an IZAR quantity semantic value.
     * 
     * @param semanticUid   - the unique entry id
     * @param value         - the quantity value
     * @param exponent      - the exponent of the value
     * @param unit          - the unit of the value
     */
    public IzarSemanticQuantity(String semanticUid, Number value, int exponent, String unit) {
        super(semanticUid);
        this.value = value;
        // The exponent is kept separately and is never applied to value, so callers must combine
        // the two themselves.
        this.exponent = exponent;
        // The unit is stored as given. Null and unknown units are accepted.
        this.unit = unit;
    }

    /**
     * @return the exponent
     */
    public int getExponent() {
        return exponent;
    }

    /**
     * @return the unit
     */
    public String getUnit() {
        return unit;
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
