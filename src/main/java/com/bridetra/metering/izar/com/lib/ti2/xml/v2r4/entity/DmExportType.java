package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Data package type a data export sends in the 2.4 schema (meter, alarm, device data and event
 * log packages); the constant names are the XML text.
 */
@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmExportType")
public enum DmExportType {
  MDP,
  ADP,
  DDP,
  ELP;
}
