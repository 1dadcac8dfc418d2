/*
 * Holds six boolean flags and a list of log level names as a serializable bean with
 * Lombok-generated accessors. The copy constructor copies the flags by value and the list into a
 * new LinkedList, so adding or removing levels on the copy leaves the source unchanged.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserAuthorizationEditLog implements Serializable {

    private static final long serialVersionUID = -2916706723227377382L;

    private boolean allowApplicationLogLevel;
    private boolean allowExportLogLevel;
    private boolean allowG5TertiaryLogLevel;
    private boolean allowPrimaryLogLevel;
    private boolean allowRemoteLogServer;
    private boolean allowWebUiLogLevel;
    private List<String> logLevels;

    /**
     * Create an empty Object
     */
    public UserAuthorizationEditLog() {
        super();
    }

    /**
     * Create a new Object
     * @param origin model
     */
    public UserAuthorizationEditLog(final UserAuthorizationEditLog origin) {
        super();
        // A null origin gives all flags false and logLevels null.
        if (origin != null) {
            allowApplicationLogLevel = origin.allowApplicationLogLevel;
            allowExportLogLevel = origin.allowExportLogLevel;
            allowG5TertiaryLogLevel = origin.allowG5TertiaryLogLevel;
            allowPrimaryLogLevel = origin.allowPrimaryLogLevel;
            allowRemoteLogServer = origin.allowRemoteLogServer;
            allowWebUiLogLevel = origin.allowWebUiLogLevel;
            // The order of logLevels and any duplicates carry over unchanged.
            if (origin.logLevels != null) logLevels = new LinkedList<>(origin.logLevels);
        }
    }
}
