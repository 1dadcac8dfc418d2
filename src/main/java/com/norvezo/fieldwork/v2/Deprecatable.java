package com.norvezo.fieldwork.v2;

/**
 * A form element (field or option) that a form definition can mark as deprecated; FormBuilder
 * prunes such elements when asked to.
 */
public interface Deprecatable {
    boolean deprecated();
}
