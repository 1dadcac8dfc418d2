/*
 * Four connection states, from CONNECTED to SIM_CARD_LOCKED, written in XML as their exact
 * constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmWWANStatusCode")
public enum DmWWANStatusCode {
  CONNECTED,
  DISCONNECTED,
  SIM_PIN_FAILED,
  SIM_CARD_LOCKED;
}
