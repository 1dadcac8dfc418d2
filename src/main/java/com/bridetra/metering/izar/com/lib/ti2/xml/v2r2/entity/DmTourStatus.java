/*
 * Five tour states, from STOPPED through DELETED, written in XML as their exact constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmTourStatus")
public enum DmTourStatus {
  STOPPED,
  STARTED,
  FINISHED,
  EXPORTED,
  DELETED;
}
