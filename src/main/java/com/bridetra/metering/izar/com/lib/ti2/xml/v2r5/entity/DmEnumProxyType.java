/*
 * Proxy types; names such as HTTP_1_1 are read and written exactly as spelled, underscores
 * included.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumProxyType")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumProxyType {

	FTP, HTTP_1_0, HTTP_1_1, SOCKS_4, SOCKS_4A, SOCKS_5;
}
