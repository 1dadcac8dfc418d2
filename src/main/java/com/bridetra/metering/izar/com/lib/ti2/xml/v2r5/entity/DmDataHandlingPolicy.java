/*
 * Lists three data handling choices; Simple XML writes and reads each one by its constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDataHandlingPolicy")
public enum DmDataHandlingPolicy {

    LAST_ONE,EVERY,ON_THE_FLY;

}
