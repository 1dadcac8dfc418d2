/*
 * A field with an ordered set of text values, built up one at a time through value.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.MULTI_VALUE;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashSet;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MultiValueField extends AbstractField {
    /**
     * Null until the first value call. A LinkedHashSet keeps insertion order and drops repeats, so
     * value("a").value("b").value("a") leaves [a, b].
     */
    private LinkedHashSet<String> values;

    @JsonCreator
    public MultiValueField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MultiValueField)) return false;
        if (!super.equals(obj)) return false;
        MultiValueField that = (MultiValueField) obj;
        // Set equality ignores order, so [a, b] equals [b, a].
        return super.equals(obj) && Objects.equals(values, that.values);
    }

    @Override
    public FieldType fieldType() {
        return MULTI_VALUE;
    }

    public MultiValueField value(String value) {
        if (this.values == null) {
            this.values = new LinkedHashSet<>();
        }
        this.values.add(value);
        return this;
    }
}
