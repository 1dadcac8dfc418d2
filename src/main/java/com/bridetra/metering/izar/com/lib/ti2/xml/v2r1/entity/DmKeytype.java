/*
 * Lists the key types DmKey may declare. Simple XML binds each one by its constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmKeytype")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmKeytype {
    NONE,
    DES,
    OPTO,
    AES128;
}
