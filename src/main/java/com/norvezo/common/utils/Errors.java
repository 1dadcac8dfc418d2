/*
 * Collects distinct error messages in the order they were first added, with an optional title, and
 * joins them into one string.
 */
package com.norvezo.common.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class Errors implements Iterable<String>{

    private String errorTitle;
    /**
     * A LinkedHashSet ignores repeated messages and keeps first-added order, which firstOrNull and
     * toString rely on.
     */
    private final LinkedHashSet<String> errors = new LinkedHashSet<>();

    public void addError(String error) {
        errors.add(error);
    }

    public String firstOrNull() {
        // Returns the earliest added message, or null when nothing has been added.
        for(String error: errors) {
            return error;
        }
        return null;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    @Override public Iterator<String> iterator() {
        return errors.iterator();
    }

    public boolean remove(String errorStr) {
        return errors.remove(errorStr);
    }

    public void setErrorTitle(String title) {
        this.errorTitle = title;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String error : this) {
            sb.append(error).append(". ");
        }
        // For "A" and "B" the builder holds "A. B. " and trim gives "A. B."; with no errors the
        // result is "".
        return sb.toString().trim();
    }
}
