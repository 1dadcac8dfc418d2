/*
 * Multi-select field that Jackson builds from id and label. Beyond AbstractSelectField it only
 * reports FieldType.MULTI_SELECT.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MultiSelectField extends AbstractSelectField
{
    @JsonCreator
    public MultiSelectField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.MULTI_SELECT;
    }
}
