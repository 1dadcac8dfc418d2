/*
 * Allowed SIMGroesse values; Simple XML matches text to constant names exactly, so Mini_SIM and
 * Mini_SIM_Robust stay distinct values.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "SIMGroesse")
@Namespace(reference = "http://localhost/ELS21")
public enum SIMGroesse
{

    Fullsize_SIM,
    Mini_SIM,
    Micro_SIM,
    Nano_SIM,
    Embedded_SIM,
    Fullsize_SIM_Robust,
    Mini_SIM_Robust,
    Micro_SIM_Robust,
    Nano_SIM_Robust,
    Embedded_SIM_Robust

}
