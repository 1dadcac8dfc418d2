package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common;

/**
 * Enumeration of the configuration UI prefixes.
 *
 */
public enum EnumConfigUiPrefix {

    /**
     * No prefix.
     */
    NONE(""),

    TECHEM("Techem"),

    ADVANCED("Advanced"),

    REMOTE_CONTROL("RemoteControl");

    /**
     * The prefix string.
     */
    private final String prefix;

    /**
     * Each constant keeps a fixed prefix, which getPrefix returns unchanged.
     */
    private EnumConfigUiPrefix(final String prefix) {
        this.prefix = prefix;
    }

    /**
     * @return the prefix
     */
    public final String getPrefix() {
        return prefix;
    }
}
