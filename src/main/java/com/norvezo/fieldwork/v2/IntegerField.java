/*
 * An integer input field with optional lower and upper bounds, stored boxed so that an unset bound
 * can be told apart from zero.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.INTEGER;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IntegerField extends AbstractField {
    protected Long maxVal;
    protected Long minVal;

    /**
     * Reads 0 when no bound is set, while the Lombok getter getMaxVal still returns null then.
     */
    public long maxVal() {
        return maxVal!=null? maxVal : 0;
    }

    public long minVal() {
        return minVal != null ? minVal : 0;
    }

    /**
     * Fluent setter; the boxed field becomes non-null even when it is set to 0.
     */
    public IntegerField maxVal(long maxLen) {
        this.maxVal = maxLen;
        return this;
    }

    public IntegerField minVal(long minLen) {
        this.minVal = minLen;
        return this;
    }

    @JsonCreator
    public IntegerField(@JsonProperty("id") String id, @JsonProperty("label") String label) {
        super(id, label);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IntegerField)) return false;
        if (!super.equals(obj)) return false;
        IntegerField that = (IntegerField) obj;
        // Compares the boxed bounds, so an unset minVal and an explicit 0 make two fields unequal.
        return super.equals(obj) && Objects.equals(minVal, that.minVal) && Objects.equals(maxVal, that.maxVal);
    }

    @Override
	public FieldType fieldType() {
		return INTEGER;
	}

}
