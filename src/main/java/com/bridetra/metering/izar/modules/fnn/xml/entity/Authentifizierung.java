package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Enumeration type for the protocol an end device is using to connect to the
 * Mobile Net.
 *
 */
@Root(name="Authentifizierung")
@Namespace(reference="http://localhost/ELS23")
public enum Authentifizierung {

    /**
     * Challenge Handshake Authentication Protocol
     */
    CHAP,
    /**
     * Password Authentication Protocol
     */
    PAP,
    /**
     * Nutzung keiner Authentifizierung
     */
    NONE,
    /**
     * Modem arbeitet mit CHAP/PAP/NONE
     */
    ANY
}
