/*
 * Holds a capacity, a string list of connector types and four boolean flags in a serializable bean
 * with Lombok accessors. Its fields are those of UserAuthorizationEditExports without compression,
 * dataLogging and exportTypes, and its copy constructor follows the same pattern.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditImports implements Serializable {

    private static final long serialVersionUID = -655699937034353230L;

    private int capacity;
    private List<String> connectorTypes;
    private boolean delay;
    private boolean encryption;
    private boolean fallbackConnector;
    private boolean retries;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditImports() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditImports(final UserAuthorizationEditImports origin) {
        super();
        if (origin != null) {
            capacity = origin.capacity;
            // The new LinkedList holds the same String references; since strings are immutable,
            // the copied list is fully independent.
            if (origin.connectorTypes != null) connectorTypes = new LinkedList<>(origin.connectorTypes);
            delay = origin.delay;
            encryption = origin.encryption;
            fallbackConnector = origin.fallbackConnector;
            retries = origin.retries;
        }
    }
}
