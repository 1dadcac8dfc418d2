package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A set of boolean flags which limit the actions a user may execute,
 * plus limited editing rights to configuration values.
 */
public class UserAuthorization implements Serializable
{
    /**
     * Keep this value unchanged while the serialized form stays compatible, or stored or
     * transferred instances can no longer be read.
     */
    private static final long serialVersionUID = 574314975194951073L;

    /**
     * Clear history of tamper detection
     */
    @Getter
    @Setter
    private boolean allowClearTamperDetectionEvents;

    /**
     * Allow to upload and execute tests.
     */
    @Getter
    @Setter
    private boolean allowExecTestUpload;

    /**
     * Allow to download the device list
     */
    @Getter
    @Setter
    private boolean allowGetDeviceList;

    /**
     * Allow to download log files
     */
    @Getter
    @Setter
    private boolean allowGetLog;

    /**
     * Allow to download the gateway feature definitions.
     */
    @Getter
    @Setter
    private boolean allowGetGwFeatures;

    /**
     * Create tenant.
     */
    @Getter
    @Setter
    private boolean allowCreateTenant;

    /**
     * Allow license activation
     */
    @Getter
    @Setter
    private boolean allowLicenseActivation;

    /**
     * Allow to download the reception list
     */
    @Getter
    @Setter
    private boolean allowGetReceptionList;

    /**
     * Allow handling of MSN keys
     */
    @Getter
    @Setter
    private boolean allowMsnKeyHandling;

    /**
     * Trigger immediate reboot of gw
     */
    @Getter
    @Setter
    private boolean allowReboot;

    /**
     * Allow to register an IZAR G5 gateway
     */
    @Getter
    @Setter
    private boolean allowRegisterG5;

    /**
     * Allow to change remote logging
     */
    @Getter
    @Setter
    private boolean allowRemoteLogging;

    /**
     * Allow to change configuration
     */
    @Getter
    @Setter
    private boolean allowSetCfg;

    /**
     * Allow to set local system time
     */
    @Getter
    @Setter
    private boolean allowSetSystemTime;

    /**
     * Trigger immediate shut-down of gw
     */
    @Getter
    @Setter
    private boolean allowShutdown;

    /**
     * Allow to unregister a G5 gateway
     */
    @Getter
    @Setter
    private boolean allowUnregisterG5;

    /**
     * Allow to upgrade the firmware
     */
    @Getter
    @Setter
    private boolean allowUpgradeFirmware;

    /**
     * Limited editing rights to the settings.
     */
    @Getter
    @Setter
    private UserAuthorizationEdit editCapabilities;

    /**
     * Default constructor.
     */
    public UserAuthorization()
    {
        // All flags start false and editCapabilities stays null, so a new instance grants nothing.
        super();
    }

    /**
     * This copy constructor will duplicate the given object.
     *
     * @param obj is the object which shall be duplicated.
     */
    public UserAuthorization(final UserAuthorization obj)
    {
        super();

        // A null source gives the same result as the default constructor.
        if (obj != null)
        {
            // Every flag must be listed here. A flag added to the class but not copied here is
            // silently false in copies.
            this.allowClearTamperDetectionEvents = obj.allowClearTamperDetectionEvents;
            this.allowExecTestUpload = obj.allowExecTestUpload;
            this.allowGetDeviceList = obj.allowGetDeviceList;
            this.allowGetLog = obj.allowGetLog;
            this.allowGetGwFeatures = obj.allowGetGwFeatures;
            this.allowCreateTenant = obj.allowCreateTenant;
            this.allowLicenseActivation = obj.allowLicenseActivation;
            this.allowGetReceptionList = obj.allowGetReceptionList;
            this.allowMsnKeyHandling = obj.allowMsnKeyHandling;
            this.allowReboot = obj.allowReboot;
            this.allowRegisterG5 = obj.allowRegisterG5;
            this.allowRemoteLogging = obj.allowRemoteLogging;
            this.allowSetCfg = obj.allowSetCfg;
            this.allowSetSystemTime = obj.allowSetSystemTime;
            this.allowShutdown = obj.allowShutdown;
            this.allowUnregisterG5 = obj.allowUnregisterG5;
            this.allowUpgradeFirmware = obj.allowUpgradeFirmware;

            // The edit rights are deep-copied, so changing the copy's limits does not alter the
            // source. A null value stays null.
            if (obj.editCapabilities != null)
            {
                this.editCapabilities = new UserAuthorizationEdit(obj.editCapabilities);
            }
        }
    }
}
