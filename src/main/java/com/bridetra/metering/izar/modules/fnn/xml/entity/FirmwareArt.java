/*
 * Lists the kinds of firmware a Firmware entry can name, read and written as the constant's exact
 * name.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "FirmwareArt")
@Namespace(reference = "http://localhost/ELS23")
public enum FirmwareArt {

	Metrologische_FW, Applikations_FW, Display_FW, GSM_Modul_FW, Sicherheitsmodul_FW, Betriebssystem_FW, Sonstige_FW1, Sonstige_FW2, Sonstige_FW3, Sonstige_FW4, Sonstige_FW5

}
