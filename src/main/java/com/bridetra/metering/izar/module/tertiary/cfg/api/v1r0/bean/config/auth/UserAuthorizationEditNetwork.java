/*
 * Holds five boolean flags, the three ints dnsCapacity, fwCapacity and routesCapacity, and a
 * string list named types in a serializable bean with Lombok accessors. In the copy constructor
 * only types needs a new list; the other eight fields are primitives copied by value.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditNetwork implements Serializable {

    private static final long serialVersionUID = 582845896315823715L;

    private boolean allowFw;
    private boolean allowJailServices;
    private boolean allowRoutes;
    private int dnsCapacity;
    private int fwCapacity;
    private boolean ipv4;
    private boolean ipv6;
    private int routesCapacity;
    private List<String> types;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditNetwork() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditNetwork(final UserAuthorizationEditNetwork origin) {
        super();
        // Without an origin, every flag is false, every capacity is zero and types is null.
        if (origin != null) {
            allowFw = origin.allowFw;
            allowJailServices = origin.allowJailServices;
            allowRoutes = origin.allowRoutes;
            dnsCapacity = origin.dnsCapacity;
            fwCapacity = origin.fwCapacity;
            ipv4 = origin.ipv4;
            ipv6 = origin.ipv6;
            routesCapacity = origin.routesCapacity;
            // The guard keeps a null types list null instead of failing in the LinkedList
            // constructor.
            if (origin.types != null) types = new LinkedList<>(origin.types);
        }
    }
}
