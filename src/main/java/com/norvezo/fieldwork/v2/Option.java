package com.norvezo.fieldwork.v2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One choice of a select field: the id stored as the answer (a number from the form definition,
 * or the id of a task property value) and the label shown.
 */
public class Option implements Deprecatable {
    public final Object id;
    public final String label;
    @JsonProperty("deprecated")
    private boolean deprecated;

    @JsonCreator
    public Option(@JsonProperty("id") Object id, @JsonProperty("label") String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean deprecated() {
        return deprecated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Option)) return false;
        Option that = (Option) o;
        return Objects.equals(id, that.id) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label);
    }

    @Override
    public String toString() {
        return "Option(" + id + ", " + label + ")";
    }
}
