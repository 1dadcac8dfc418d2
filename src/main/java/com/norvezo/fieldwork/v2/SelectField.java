/*
 * A select field whose options are held by AbstractSelectField, with a hasDependents flag.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.SELECT;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Setter;

@Setter
public class SelectField extends AbstractSelectField {
    private boolean hasDependents;

    @JsonCreator
    public SelectField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    @Override
    public FieldType fieldType() {
        return SELECT;
    }

    /**
     * Written by hand because Lombok generates only a setter here; Jackson reads it as the
     * hasDependents property.
     */
    public boolean getHasDependents() {
        return hasDependents;
    }

    public SelectField hasDependents(boolean hasDependents) {
        this.hasDependents = hasDependents;
        return this;
    }
}
