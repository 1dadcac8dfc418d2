/*
 * Fixed set of reasons, exchanged in XML by exact constant name, so changing the spelling of a
 * constant such as meterPossitionHighLow changes the XML text it matches.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReplacementFaildMessage")
public enum DmReplacementFaildMessage {
    customerNotAtHome, valveDoesNotLock, tileDoorToSmall, meterPossitionHighLow, emptyAppartment, meterBuiltIn, other;
}
