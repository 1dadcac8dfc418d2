/*
 * Holds the root group of a form, plus a flag set by FormBuilder.fromJson telling whether objects
 * of unknown type were dropped while reading it.
 */
package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import lombok.Getter;

public class FormDefinition {

    @Getter
    private final GroupField root;
    boolean foundUnknownField;

    @JsonCreator
    public FormDefinition(@JsonProperty("root") GroupField root) {
        this.root = root;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FormDefinition)) return false;
        FormDefinition that = (FormDefinition) o;
        // Equality looks only at the root tree; foundUnknownField does not count.
        return Objects.equals(root, that.root);
    }

    @Override
    public int hashCode() {
        return root.hashCode();
    }

    public boolean foundUnknownField() {
        return foundUnknownField;
    }

    public GroupField root() {
        return root;
    }
}
