/*
 * Constants for the status code element; the XML text is the constant name, so renaming one
 * changes the values read and written.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmG5StatusCode")
public enum DmG5StatusCode {
    NOT_SUPPORTED,
    NOT_CONFIGURED,
    CONNECTED,
    DISCONNECTED
}
