/*
 * Key type values MD5, SHA, SHA1 and RMD160, read and written by their exact constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumNtpKeyType")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumNtpKeyType {

	MD5, SHA, SHA1, RMD160;
}
