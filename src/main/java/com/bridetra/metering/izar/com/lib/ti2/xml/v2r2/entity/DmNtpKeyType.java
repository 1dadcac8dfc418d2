/*
 * Names the key algorithms a DmNtpKey may declare. The constant names are what appear in the XML
 * text, so renaming one changes the format.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmNtpKeyType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmNtpKeyType {

    MD5,

    SHA,

    SHA1,

    RMD160

}
