/*
 * Two-value enum that tells a concentrator from a meter, read and written by constant name via
 * Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMbrCommunicationType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMbrCommunicationType {

    CONCENTRATOR,
    METER
}
