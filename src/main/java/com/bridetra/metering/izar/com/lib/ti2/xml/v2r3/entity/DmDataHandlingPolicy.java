/*
 * Lists three data handling policy values; Simple XML reads and writes an enum value by its
 * constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Data handling policy type
 */
@Root(name = "DmDataHandlingPolicy")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmDataHandlingPolicy {

    LAST_ONE,

    EVERY,

    ON_THE_FLY;

}
