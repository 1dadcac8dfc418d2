/*
 * Lists the four action kinds that DmAAP and DmACP carry, mapped to XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmAction {

  GENERATE_KEY,
  TDP_IMPORT,
  MDP_IMPORT,
  REGISTERED;

}
