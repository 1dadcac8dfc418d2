/*
 * A multi-line text field that inherits TextField's length and pattern limits and adds a line
 * count.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.TEXT_AREA;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TextAreaField extends TextField {
    protected Integer lines;

    /**
     * Defaults to 2 when no count is set, while getLines returns the raw value, which may be null.
     */
    public int lines() {
        return lines != null ? lines : 2;
    }

    public TextAreaField lines(int lines) {
        this.lines = lines;
        return this;
    }

    @JsonCreator
    public TextAreaField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextAreaField)) return false;
        if (!super.equals(obj)) return false;
        TextAreaField that = (TextAreaField) obj;
        // An unset line count and an explicit 2 both read as 2 through lines(), yet they make the
        // fields unequal.
        return super.equals(obj) && Objects.equals(lines, that.lines);
    }

    @Override
    public FieldType fieldType() {
        return TEXT_AREA;
    }

}
