/*
 * Holds an EnumAuthMethod list and an int capacity, with the same fields and copy logic as the
 * FileSrv and G5 beans.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditSmtp implements Serializable {

    private static final long serialVersionUID = -3763869553056718291L;

    private List<EnumAuthMethod> authTypes;
    private int capacity;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditSmtp() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditSmtp(final UserAuthorizationEditSmtp origin) {
        super();
        // A null origin leaves capacity zero and authTypes null; otherwise the list is copied, so
        // the two instances can later differ.
        if (origin != null) {
            if (origin.authTypes != null) authTypes = new LinkedList<>(origin.authTypes);
            capacity = origin.capacity;
        }
    }
}
