package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Firmware abort request</p>
 * <p>XML Element {@code <DmFirmwareUpdateAbortRequest>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareUpdateAbortRequest" )
public class DmFirmwareUpdateAbortRequest {


}
