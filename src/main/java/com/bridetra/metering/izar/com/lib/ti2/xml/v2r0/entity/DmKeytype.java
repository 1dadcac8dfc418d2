/*
 * A fixed set of four key types, serialized by constant name as the type attribute of DmKey.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmKeytype
 */
@Root(name = "DmKeytype")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmKeytype {

    NONE,
    DES,
    OPTO,
    AES128,

}
