/*
 * Holds an EnumAuthMethod list, an int capacity and a string list of proxy types as a serializable
 * bean with Lombok accessors; the copy constructor gives each non-null list its own LinkedList.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditProxy implements Serializable {

    private static final long serialVersionUID = -3763869553056718291L;

    private List<EnumAuthMethod> authTypes;
    private int capacity;
    private List<String> proxyTypes;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditProxy() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditProxy(final UserAuthorizationEditProxy origin) {
        super();
        if (origin != null) {
            if (origin.authTypes != null) authTypes = new LinkedList<>(origin.authTypes);
            capacity = origin.capacity;
            // Each list is checked on its own, so one can be null in the copy while the other is
            // copied.
            if (origin.proxyTypes != null) proxyTypes = new LinkedList<>(origin.proxyTypes);
        }
    }
}
