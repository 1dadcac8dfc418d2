/*
 * Telegram content kinds; read and written as constant names, so XML text must match exactly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTelegramContentType enum.
 * 
 * 
 */
@Root(name = "DmTelegramContentType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTelegramContentType {

  STANDARD, STATIC;

}
