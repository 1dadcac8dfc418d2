/*
 * A multi-photo field with an optional description, set fluently through description or through
 * the Lombok setter.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.MULTI_PHOTO;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MultiPhotoField extends AbstractField {
    /**
     * Left out of the JSON written by FormBuilder's mappers while null.
     */
    private String description;

    @JsonCreator
    public MultiPhotoField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    public MultiPhotoField description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public FieldType fieldType() {
        return MULTI_PHOTO;
    }
}
