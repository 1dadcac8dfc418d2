/*
 * An id-less text block that can carry the same checkbox and dependency settings as a group, each
 * set through a fluent method.
 */
package com.norvezo.fieldwork.v2;

import static com.norvezo.fieldwork.v2.FieldType.PARAGRAPH;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ParagraphField extends AbstractField {

    private boolean checkedIsEnabled;
    private boolean isDependent;
    private String dependentId;
    private int dependentOptionId;

    @JsonCreator
    public ParagraphField(@JsonProperty("label") String label) {
        // The id is always null. FormBuilder's duplicate check skips paragraphs, and
        // findFieldById's null check passes over them.
        super(null, label);
    }

    public ParagraphField checkedIsEnabled(boolean b) {
        this.checkedIsEnabled = b;
        return this;
    }

    public ParagraphField dependent(boolean b) {
        this.isDependent = b;
        return this;
    }

    public ParagraphField dependentId(String dependentId) {
        this.dependentId = dependentId;
        return this;
    }

    public ParagraphField dependentOptionId(int dependentOptionId) {
        this.dependentOptionId = dependentOptionId;
        return this;
    }

    @Override
    public FieldType fieldType() {
        return PARAGRAPH;
    }

}
