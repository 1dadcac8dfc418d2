/*
 * Seven-value enum in the ELS21 namespace; each constant name, underscores included, is the exact
 * XML text read or written.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "FirmwareArt")
public enum FirmwareArt {
    Metrologische_FW, Applikations_FW, Display_FW, GSM_Modul_FW, Sicherheitsmodul_FW, Betriebssystem_FW, Sonstige_FW1
}
