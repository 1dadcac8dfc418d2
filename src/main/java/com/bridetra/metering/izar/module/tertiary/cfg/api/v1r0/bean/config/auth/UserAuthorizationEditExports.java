/*
 * Holds boolean flags, an int capacity and two string lists as a serializable bean, with Lombok
 * generating a getter and setter for each field. The copy constructor gives the caller lists it
 * can change without altering the source, and the empty constructor leaves the flags false,
 * capacity zero and both lists null.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditExports implements Serializable {

    private static final long serialVersionUID = 6019316918055243654L;

    private int capacity;
    private boolean compression;
    private List<String> connectorTypes;
    private boolean dataLogging;
    private boolean delay;
    private boolean encryption;
    private List<String> exportTypes;
    private boolean fallbackConnector;
    private boolean retries;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditExports() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditExports(final UserAuthorizationEditExports origin) {
        super();
        // A null origin leaves every field at its default instead of throwing.
        if (origin != null) {
            capacity = origin.capacity;
            compression = origin.compression;
            // A null list stays null, because new LinkedList(null) would throw; otherwise the
            // order and any duplicates are kept.
            if (origin.connectorTypes != null) connectorTypes = new LinkedList<>(origin.connectorTypes);
            dataLogging = origin.dataLogging;
            delay = origin.delay;
            encryption = origin.encryption;
            if (origin.exportTypes != null) exportTypes = new LinkedList<>(origin.exportTypes);
            fallbackConnector = origin.fallbackConnector;
            retries = origin.retries;
        }
    }
}
