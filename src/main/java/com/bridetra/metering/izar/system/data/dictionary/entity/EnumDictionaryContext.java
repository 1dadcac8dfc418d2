package com.bridetra.metering.izar.system.data.dictionary.entity;

/**
 * Constants only. Reordering them changes ordinal values, and renaming one changes name() and
 * valueOf() results.
 */
public enum EnumDictionaryContext {

    /**
     * Address book contact
     */
    ADDR_CONTACT,

    /**
     * Address book contact
     */
    ADDR_BILLINGCONTACT,

    /**
     * Address book contact
     */
    ADDR_CONSUMERCONTACT,

    /**
     * Address book contact
     */
    ADDR_LOCATIONCONTACT,

    /**
     * Address book device
     */
    ADDR_LOCATIONDEVICE,

    /**
     * Address book location
     */
    ADDR_LOCATION,
    /**
     * historic database
     */
    HISTORIC_1,
    /**
     * historic database
     */
    HISTORIC_2,
    /**
     * historic database
     */
    HISTORIC_X
}
