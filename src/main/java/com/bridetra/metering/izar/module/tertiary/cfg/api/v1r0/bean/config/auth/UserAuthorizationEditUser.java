/*
 * Holds a capacity and three lists, of EnumUserProfile roles, EnumAuthMethod values and Option
 * scopes, in a serializable bean with Lombok accessors. The copy constructor gives each non-null
 * list a new LinkedList.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.Option;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditUser implements Serializable {

    private static final long serialVersionUID = 1965351966271160354L;

    private int capacity;
    private List<EnumUserProfile> roles;
    private List<EnumAuthMethod> authTypes;
    private List<Option> scopes;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditUser() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditUser(final UserAuthorizationEditUser origin) {
        super();
        if (origin != null) {
            capacity = origin.capacity;
            if (origin.roles != null) roles = new LinkedList<>(origin.roles);
            if (origin.authTypes != null) authTypes = new LinkedList<>(origin.authTypes);
            // Only the list is new: the copy and the source hold the same Option objects, because
            // the LinkedList constructor copies references only.
            if (origin.scopes != null) scopes = new LinkedList<>(origin.scopes);
        }
    }
}
