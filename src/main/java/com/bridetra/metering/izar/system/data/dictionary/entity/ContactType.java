package com.bridetra.metering.izar.system.data.dictionary.entity;

/**
 * ContactType enumeration
 */
public enum ContactType {
    BILLING,
    CONSUMER,
    LOCATION;

    /**
     * get ContactType for the given code
     *
     * @param code given code
     * @return matching ContactType, CONSUMER if none matches
     */
    public static ContactType getFromCode(final String code) {

        // Matching ignores case. A null or unrecognised code falls back to CONSUMER rather than
        // failing.
        ContactType res = CONSUMER;

        for (final ContactType contact : ContactType.values()) {

            if (contact.name().equalsIgnoreCase(code)) {
                res = contact;
                break;
            }
        }

        return res;
    }
}
