/*
 * Checkbox field definition that Jackson builds from id and label. It adds a hasDependents flag,
 * which can be set fluently or through the bean setter.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckboxField extends AbstractField
{
    /**
     * Not part of the inherited equals, so two checkboxes that differ only here compare equal.
     */
    private boolean hasDependents;

    @JsonCreator
    public CheckboxField(@JsonProperty("id") String id, @JsonProperty("label") String label)
    {
        super(id, label);
    }

    public CheckboxField hasDependents(boolean enabled)
    {
        hasDependents = enabled;
        return this;
    }

    @Override
    public FieldType fieldType()
    {
        return FieldType.CHECKBOX;
    }

    public boolean isHasDependents()
    {
        return hasDependents;
    }

    public void setHasDependents(boolean hasDependents)
    {
        this.hasDependents = hasDependents;
    }
}
