/*
 * Values of the optional Schnittstellenart attribute of Schnittstelle; names are matched exactly,
 * so WAN, WAN1 and WANA differ.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Schnittstellenart")
@Namespace(reference = "http://localhost/ELS21")
public enum Schnittstellenart
{

    WAN,
    WAN1,
    WANA,
    LAN,
    HAN,
    LMN,
    CLS,
    CLS1,
    CLS2,
    WakeUp,
    GWANTP,
    GWAManagement,
    GWAService
}
