/*
 * Bundles the credential forms a request may carry: plain login, encrypted login and public key.
 * Each is an optional child in the bridetra namespace. The class does not require that exactly one
 * form is set. Any combination, including none, is serialized as given, with children in the order
 * login, loginEncrypted, pubKey.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAuthentication")
@Order(elements = {"login", "loginEncrypted", "pubKey"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAuthentication {

    // When login is null, no login element is written, and the same holds for the other two forms.
    @Element(name = "login", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationLogin login;

    @Element(name = "loginEncrypted", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationLoginEncrypted loginEncrypted;

    // The pubKey child holds a DmAuthenticationPubKey object, not a bare key string.
    @Element(name = "pubKey", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationPubKey pubKey;

    public DmAuthenticationLogin getLogin() {
        return login;
    }

    public DmAuthenticationLoginEncrypted getLoginEncrypted() {
        return loginEncrypted;
    }

    public DmAuthenticationPubKey getPubKey() {
        return pubKey;
    }

    public void setLogin(DmAuthenticationLogin login) {
        this.login = login;
    }

    public void setLoginEncrypted(DmAuthenticationLoginEncrypted loginEncrypted) {
        this.loginEncrypted = loginEncrypted;
    }

    public void setPubKey(DmAuthenticationPubKey pubKey) {
        this.pubKey = pubKey;
    }
}
