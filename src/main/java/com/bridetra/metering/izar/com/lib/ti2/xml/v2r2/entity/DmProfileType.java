/*
 * Names the profile kinds. The mixed-case constant names, for example Incremental, are the exact
 * attribute text used in the XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmProfileType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmProfileType {

    Incremental,

    Full,

    Snapshot

}
