/*
 * Holds the two DmTelegramContentType values, STANDARD and STATIC, exchanged in XML as their exact
 * constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTelegramContentType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTelegramContentType {
    STANDARD,
    STATIC
}
