/*
 * A signature field with an optional description, set fluently or through the Lombok setter. A
 * null description is left out of the JSON written by FormBuilder's mappers.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.SIGNATURE;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignatureField extends AbstractField {
    private String description;

    @JsonCreator
    public SignatureField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    public SignatureField description(String description) {
        this.description = description;
        return this;
    }

    @Override
    public FieldType fieldType() {
        return SIGNATURE;
    }
}
