package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Acts exactly like a number to all intents and purposes.
 */
public class IndexField extends DecimalField
{
    /**
     * Inherits decimal bounds and equality. An IndexField with equal values equals a DecimalField,
     * because the check uses instanceof.
     */
    @JsonCreator
    public IndexField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.INDEX;
    }
}
