/*
 * Two telegram content kinds, STANDARD and STATIC, stored in XML as their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="DmTelegramContentType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTelegramContentType {
    STANDARD, STATIC;
}
