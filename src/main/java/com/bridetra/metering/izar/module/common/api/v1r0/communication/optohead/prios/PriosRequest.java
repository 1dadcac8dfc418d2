package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios;

/**
 * Different requests that can be sent via Prios 2.
 */
public enum PriosRequest {

    /** To read a telegram with M bytes length */
    READING_M_BYTES,

    /** To read a standard reply */
    READING_STANDARD_REPLY,

    /** To read a telegram with fabrication number (serial number) */
    READING_FABRICATION_NUMBER,

    /** Request login. */
    LOGIN_REQUESTED,

    /** To write a telegram with n bytes length */
    WRITING_N_BYTES,

    /**To start radio sending **/
    START_RADIO_SENDING,

    /** To read from encoder */
    READING_ENCODER;
}
