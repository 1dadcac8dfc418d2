/*
 * Defines the allowed interface kinds. Simple XML reads and writes each one by its exact constant
 * name, so renaming a constant changes the XML text.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Schnittstellenart")
@Namespace(reference = "http://localhost/ELS23")
public enum Schnittstellenart
{
	WAN,
	WAN1,
	WAN2,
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
	GWAService,
	SMGWHKS3,
	EMTNTP,
	EMTDATA
}
