/*
 * Holds key-based credentials: a required user and public key, and an optional private key. They
 * are written in the order user, pubKey, privKey, in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAuthenticationPubKey")
@Order(elements = {"user", "pubKey", "privKey"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAuthenticationPubKey {
    @Element(name = "user", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String user;

    // The public key is an opaque string. It is neither parsed nor checked here.
    @Element(name = "pubKey", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String pubKey;

    // privKey is optional. When it is null, the element is omitted, so only the public key is
    // sent.
    @Element(name = "privKey", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String privKey;

    public String getPrivKey() {
        return privKey;
    }

    public String getPubKey() {
        return pubKey;
    }

    public String getUser() {
        return user;
    }

    public void setPrivKey(String privKey) {
        this.privKey = privKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
