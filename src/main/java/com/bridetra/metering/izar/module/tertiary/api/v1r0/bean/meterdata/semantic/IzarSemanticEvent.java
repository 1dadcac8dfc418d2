package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic;

/**
 * IZAR event entry of the generic data model of meter data.
 *
 */
public class IzarSemanticEvent {

    /** event type */
    private String value;

    /**
     * Creates an IZAR event semantic uid.
     * 
     * @param value     - the event type
     */
    public IzarSemanticEvent(String value) {
        // Unlike the other entries, this class has no semantic uid. The value is stored without a
        // null check.
        this.value = value;
    }

    /**
     * Return the event type.
     * 
     * @return  the event type
     */
    public String getValue() {
        return value;
    }

}
