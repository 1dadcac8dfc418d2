/*
 * A single photo field with an optional description, set fluently or through the Lombok setter.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.PHOTO;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PhotoField extends AbstractField {

    private String description;

    @JsonCreator
    public PhotoField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PhotoField description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public FieldType fieldType() {
        return PHOTO;
    }
}
