/*
 * Telegram transfer kinds, read and written in XML as their constant names; any other text fails
 * to convert.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTelegramTransferType enum.
 * 
 * 
 */
@Root(name = "DmTelegramTransferType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTelegramTransferType {

  R3, R4MOB, R4FN, MBUS, OPTICAL;

}
