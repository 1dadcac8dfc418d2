/*
 * A single-line text field with an optional minimum and maximum length and a regex with its error
 * message. All four are boxed or nullable, so unset values stay out of the JSON written by
 * FormBuilder's mappers.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.TEXT;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TextField extends AbstractField {
    protected Integer maxLen;
    protected Integer minLen;
    protected String regex;
    protected String regexError;

    /**
     * Both length readers return 0 when the value is unset.
     */
    public int maxLen() {
        return maxLen != null ? maxLen : 0;
    }

    public int minLen() {
        return minLen != null ? minLen : 0;
    }

    public String regex() {
        return regex;
    }

    /**
     * T is chosen by the call site's target type and the cast is unchecked. Assigning the result
     * to a subclass the object does not belong to fails with ClassCastException at that
     * assignment.
     */
    public <T extends TextField> T maxLen(int maxLen) {
        this.maxLen = maxLen;
        return (T) this;
    }

    public <T extends TextField> T minLen(int minLen) {
        this.minLen = minLen;
        return (T) this;
    }

    public <T extends TextField> T regex(String regex) {
        this.regex = regex;
        return (T) this;
    }

    public <T extends TextField> T regexError(String regexError) {
        this.regexError = regexError;
        return (T) this;
    }

    @JsonCreator
    public TextField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextField)) return false;
        if (!super.equals(obj)) return false;
        var that = (TextField) obj;
        // Compares the boxed values, so an unset maxLen and an explicit 0 differ here, even though
        // maxLen() reads 0 for both.
        return super.equals(obj) && Objects.equals(minLen, that.minLen)
                && Objects.equals(maxLen, that.maxLen)
                && Objects.equals(regex, that.regex)
                && Objects.equals(regexError, that.regexError);
    }

    @Override
    public FieldType fieldType() {
        return TEXT;
    }

}
