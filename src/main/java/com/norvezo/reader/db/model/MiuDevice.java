package com.norvezo.reader.db.model;

/**
 * Subclasses supply the address through getMiuString; getMiuRadioAddress returns that same string.
 */
public abstract class MiuDevice implements MiuAddressable {

    private boolean isGenericMiu;

    public String getMiuRadioAddress() {
        return getMiuString();
    }

    @Override
    public abstract String getMiuString();

    public boolean isGenericMiu() {
        return isGenericMiu;
    }
}
