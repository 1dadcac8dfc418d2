/*
 * Date field definition that adds nothing to the base. It reports FieldType.DATE, and Jackson
 * builds it from id and label.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DateField extends AbstractField
{
    @JsonCreator
    public DateField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.DATE;
    }
}
