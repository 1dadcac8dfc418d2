package com.bridetra.metering.izar.com.lib.ti2.xml.common.impl;

import org.xml.sax.SAXException;

/**
 * Signal for premature interruption of parsing.
 * 
 *
 */
public final class SaxStopParseException extends SAXException {
	
	/**
	 * SaxReadHandler wraps this in an IOException, the same as any other SAXException.
	 */
	private static final long serialVersionUID = 9086385464588565305L;

}
