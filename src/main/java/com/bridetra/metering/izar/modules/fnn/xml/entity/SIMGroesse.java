/*
 * Lists the SIMGroesse values: five base names, each with a _Robust twin. The XML text maps to the
 * constant names unchanged.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "SIMGroesse")
@Namespace(reference = "http://localhost/ELS23")
public enum SIMGroesse {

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
