package com.norvezo.fieldwork.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A field answered by picking from a list of options (SelectField: one, MultiSelectField: many).
 */
public abstract class AbstractSelectField extends AbstractField {
    /**
     * Package-visible so FormBuilder can prune deprecated options in place.
     */
    List<Option> options = new ArrayList<>();

    public AbstractSelectField(String id, String label) {
        super(id, label);
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractSelectField)) return false;
        return super.equals(o) && Objects.equals(options, ((AbstractSelectField) o).options);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
