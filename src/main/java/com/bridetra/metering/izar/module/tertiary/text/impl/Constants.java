/*
 * Holds a shared string constant whose value matches its name.
 */
package com.bridetra.metering.izar.module.tertiary.text.impl;

public final class Constants {

    public static final String TIMESTAMP = "TIMESTAMP";
}
