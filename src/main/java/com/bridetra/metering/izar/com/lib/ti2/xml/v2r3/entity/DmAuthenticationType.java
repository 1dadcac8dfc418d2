/*
 * Lists the four credential kinds. Simple XML writes an enum value by its constant name, so
 * renaming a constant changes the XML text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmAuthenticationType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmAuthenticationType {

    LOGIN,

    LOGIN_ENCRYPTED,

    PUB_KEY,
    LOGIN_G5
}
