package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/*
 *  Geraeteklasse - enumeration for device class (A/B/C)
 */
@Root(name = "Geraeteklasse")
@Namespace(reference = "http://localhost/ELS23")
public enum Geraeteklasse {
	/**
	 * These names are the element text, so renaming one stops existing documents from reading.
	 */
	A, B, C
}
