/*
 * GPS field definition that adds nothing to the base. It reports FieldType.GPS, and Jackson builds
 * it from id and label.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GPSField extends AbstractField
{
    @JsonCreator
    public GPSField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.GPS;
    }
}
