/*
 * Holds seven independent boolean flags as a serializable bean whose Lombok accessors read and
 * write each one. The copy constructor copies every flag by value, so the copy and its source can
 * then change separately; with no list fields, they share nothing.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditExtraServices implements Serializable {

    /**
     * Java serialization uses this value to decide whether a stored instance matches this class;
     * changing it makes forms serialized earlier unreadable.
     */
    private static final long serialVersionUID = -1381519285207368322L;

    private boolean allowDeviceLifetimeConfig;
    private boolean allowGnssConfig;
    private boolean allowLedStatusConfig;
    private boolean allowSshConfig;
    private boolean allowUpdateConfig;
    private boolean allowCertificateChanges;
    private boolean allowSecurityPolicyChanges;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditExtraServices() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditExtraServices(final UserAuthorizationEditExtraServices origin) {
        super();
        if (origin != null) {
            allowDeviceLifetimeConfig = origin.allowDeviceLifetimeConfig;
            allowGnssConfig = origin.allowGnssConfig;
            allowLedStatusConfig = origin.allowLedStatusConfig;
            allowSshConfig = origin.allowSshConfig;
            allowUpdateConfig = origin.allowUpdateConfig;
            allowCertificateChanges = origin.allowCertificateChanges;
            allowSecurityPolicyChanges = origin.allowSecurityPolicyChanges;
        }
    }
}
