/*
 * Holds the limited editing rights of a user, as one optional object per configuration area, and
 * is nested in UserAuthorization, whose copy constructor calls the copy constructor here. That
 * copy constructor creates a new object for each non-null area through the area class's own copy
 * constructor, so the copy and the source share none of those area objects. Areas that are null in
 * the source stay null in the copy.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class UserAuthorizationEdit implements Serializable
{
    @Getter
    @Setter
    private UserAuthorizationEditExports dataExports;

    @Getter
    @Setter
    private UserAuthorizationEditImports dataImports;

    @Getter
    @Setter
    private UserAuthorizationEditDataSrc dataSources;

    @Getter
    @Setter
    private UserAuthorizationEditExtraServices extraServices;

    @Getter
    @Setter
    private UserAuthorizationEditFileSrv fileServers;

    @Getter
    @Setter
    private UserAuthorizationEditLog log;

    @Getter
    @Setter
    private UserAuthorizationEditG5 mqttServers;

    @Getter
    @Setter
    private UserAuthorizationEditNetwork networkInterfaces;

    @Getter
    @Setter
    private UserAuthorizationEditProxy proxyServers;

    @Getter
    @Setter
    private UserAuthorizationEditSmtp smtpServers;

    @Getter
    @Setter
    private UserAuthorizationEditTimeSync timeSync;

    @Getter
    @Setter
    private UserAuthorizationEditUser users;

    /**
     * Serialized instances carry this value, and reading one back fails with InvalidClassException
     * when the stored value differs, so changing it breaks data serialized before the change.
     */
    private static final long serialVersionUID = 7861432710020242157L;

    /**
     * Default constructor.
     */
    public UserAuthorizationEdit()
    {
        super();
    }

    /**
     * This copy constructor will duplicate the given object.
     *
     * @param obj is the object which shall be duplicated.
     */
    public UserAuthorizationEdit(final UserAuthorizationEdit obj)
    {
        super();

        // A null source gives the same result as the default constructor: every area is null.
        if (obj != null)
        {
            // Each area is checked on its own, so a source with only some areas set yields a copy
            // with the same areas set and the rest still null, rather than empty area objects.
            if (obj.dataExports != null)
            {
                this.dataExports = new UserAuthorizationEditExports(obj.dataExports);
            }

            if (obj.dataImports != null)
            {
                this.dataImports = new UserAuthorizationEditImports(obj.dataImports);
            }

            if (obj.dataSources != null)
            {
                this.dataSources = new UserAuthorizationEditDataSrc(obj.dataSources);
            }

            if (obj.extraServices != null)
            {
                this.extraServices = new UserAuthorizationEditExtraServices(obj.extraServices);
            }

            if (obj.fileServers != null)
            {
                this.fileServers = new UserAuthorizationEditFileSrv(obj.fileServers);
            }

            if (obj.log != null)
            {
                this.log = new UserAuthorizationEditLog(obj.log);
            }

            if (obj.mqttServers != null)
            {
                // The field is copied with the constructor of its declared type,
                // UserAuthorizationEditG5, like every other area.
                this.mqttServers = new UserAuthorizationEditG5(obj.mqttServers);
            }

            if (obj.networkInterfaces != null)
            {
                this.networkInterfaces = new UserAuthorizationEditNetwork(obj.networkInterfaces);
            }

            if (obj.proxyServers != null)
            {
                this.proxyServers = new UserAuthorizationEditProxy(obj.proxyServers);
            }

            if (obj.smtpServers != null)
            {
                this.smtpServers = new UserAuthorizationEditSmtp(obj.smtpServers);
            }

            if (obj.timeSync != null)
            {
                this.timeSync = new UserAuthorizationEditTimeSync(obj.timeSync);
            }

            if (obj.users != null)
            {
                this.users = new UserAuthorizationEditUser(obj.users);
            }
        }
    }
}
