/*
 * Date-and-time field definition that adds nothing to the base. It reports FieldType.DATE_TIME,
 * and Jackson builds it from id and label.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DateTimeField extends AbstractField
{
    @JsonCreator
    public DateTimeField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.DATE_TIME;
    }
}
