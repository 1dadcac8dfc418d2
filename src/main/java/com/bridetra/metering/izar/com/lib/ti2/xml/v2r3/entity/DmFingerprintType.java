/*
 * Lists the digest algorithms a DmFingerprint can name; the XML carries the constant name, such as
 * SHA256.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFingerprintType")
public enum DmFingerprintType {
	MD5, SHA1, SHA256
};
