/*
 * Value holding one timestamped reading for a semantic id; all fields are boxed and may be null.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

public class IzarHistoricMeterReading
{
    /**
     * Set only in the constructor; the getters return them without validation or defaults.
     */
    private final Long timestamp;
    private final String semanticId;
    private final Double value;
    
    /**
     * 
     * @param timestamp
     * @param semanticId
     * @param value
     */
    public IzarHistoricMeterReading(final Long timestamp, final String semanticId, final Double value)
    {
        this.timestamp = timestamp;
        this.semanticId = semanticId;
        this.value = value;
    }
    
    public String getSemanticId()
    {
        return semanticId;
    }
    
    public Long getTimestamp()
    {
        return timestamp;
    }
    
    public Double getValue()
    {
        return value;
    }
    
}
