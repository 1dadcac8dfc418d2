package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.LOG_LEVEL;

import lombok.Getter;

/**
 * Each level maps to one ASN.1 LOG_LEVEL enum constant.
 */
public enum Loglevel {
    DEBUG(LOG_LEVEL.EnumType.debug),
    INFO(LOG_LEVEL.EnumType.info),
    WARNING(LOG_LEVEL.EnumType.warning),
    ERROR(LOG_LEVEL.EnumType.error);

    @Getter
    private final LOG_LEVEL.EnumType id;

    Loglevel(LOG_LEVEL.EnumType id) {
        this.id = id;
    }

    /**
     * @param id the id (value) of a LOG_LEVEL EnumType object.
     * @return log level with associated id
     */
    public static Loglevel searchByID(LOG_LEVEL.EnumType id) {
        // INFO is returned when no level matches, including for a null id.
        Loglevel result = INFO;
        for (Loglevel level : values()) {
            if (level.getId() == id) {
                result = level;
                break;
            }
        }
        return result;
    }

}
