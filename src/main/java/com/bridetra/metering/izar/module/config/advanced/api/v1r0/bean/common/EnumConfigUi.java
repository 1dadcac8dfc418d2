package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common;

/**
 * Enumeration of the configuration UIs a device model can be shown with; the key names the UI
 * definition in the device model.
 */
public enum EnumConfigUi {

    /**
     * The office UI, the default and the fallback when no other definition exists.
     */
    OFFICE("Office");

    private final String key;

    private EnumConfigUi(final String key) {
        this.key = key;
    }

    /**
     * @return the name of the UI definition
     */
    public final String getKey() {
        return key;
    }
}
