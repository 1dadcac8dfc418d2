/*
 * Contract for a selectable option that exposes an integer id and a name.
 */
package com.norvezo.readerapi.model;

public interface SelectList {
    public int getOptionId();
    public String getOptionName();
}
