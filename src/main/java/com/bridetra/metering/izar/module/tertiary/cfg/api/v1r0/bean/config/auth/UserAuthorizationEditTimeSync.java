/*
 * Holds one boolean flag and two string lists, keyTypes and versions, as a serializable bean with
 * Lombok accessors; the copy constructor copies the flag and gives each non-null list its own
 * LinkedList.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditTimeSync implements Serializable {

    private static final long serialVersionUID = -8507412383671802989L;

    private boolean gnssTimeSync;
    private List<String> keyTypes;
    private List<String> versions;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditTimeSync() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditTimeSync(final UserAuthorizationEditTimeSync origin) {
        super();
        if (origin != null) {
            gnssTimeSync = origin.gnssTimeSync;
            if (origin.keyTypes != null) keyTypes = new LinkedList<>(origin.keyTypes);
            // A null versions list stays null even when keyTypes is copied, since each guard is
            // separate.
            if (origin.versions != null) versions = new LinkedList<>(origin.versions);
        }
    }
}
