/*
 * Telegram transfer kinds that Simple XML binds to the namespaced DmTelegramTransferType root
 * element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTelegramTransferType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTelegramTransferType {

    /**
     * Renaming a constant changes the XML text it maps to.
     */
    R3,
    R4MOB,
    R4FN,
    R4P,
    L1C,
    MBUS,
    OPTICAL;


}
