/*
 * Holds advanced device configuration on top of the basic settings: a preferred configuration UI
 * (OFFICE unless changed), a remote control flag, user role data and four optional write
 * credentials. The write credentials are only set together through setWritePasswords. That method
 * checks every byte length before it assigns anything, and unsetWritePasswords clears all four
 * again. isSetWritePasswords reports whether at least one of them is present. The copy constructor
 * for advanced settings carries over every advanced field, while the one taking basic settings
 * leaves them at their defaults.
 */
package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.ConfigurationSettings;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;

/**
 * Advanced configuration settings, extending the basic {@link ConfigurationSettings} by the preferred
 * configuration UI, remote control mode, user role data and write passwords.
 */
public final class ConfigurationSettingsAdv extends ConfigurationSettings
{
    /**
     * Starts as OFFICE, so settings built from basic settings or by the no-argument constructor
     * report OFFICE until the setter is called.
     */
    private EnumConfigUi preferredConfigurationUi = EnumConfigUi.OFFICE;
    private boolean      remoteControlMode;
    private String       userRole;
    private int          userRoleKeyCounter;
    private String       userRolePassword;

    /**
     * Write passwords, set by {@link #setWritePasswords(HexString, HexString, HexString, HexString)}.
     */
    private HexString    writeOpenmeteringKey;

    private HexString    writeOpticalPassword;

    private HexString    writeRealdataPriosKey;

    private HexString    writeSitpUtlKey;

    /** Constructor **********************************************************/
    public ConfigurationSettingsAdv()
    {
        super();
    }

    /**
     * @param other
     *            other basic configuration settings (not advanced)
     */
    public ConfigurationSettingsAdv(ConfigurationSettings other)
    {
        // Only the basic part is copied, so the advanced fields keep their initial values: OFFICE,
        // false, null, 0 and no write passwords.
        super(other);
    }

    /**
     * @param other
     *            other advanced configuration settings
     */
    public ConfigurationSettingsAdv(ConfigurationSettingsAdv other)
    {
        // Each advanced field's reference is assigned directly, so the copy refers to the same
        // String and HexString instances as other.
        super(other);
        preferredConfigurationUi = other.preferredConfigurationUi;
        remoteControlMode = other.remoteControlMode;
        userRole = other.userRole;
        userRoleKeyCounter = other.userRoleKeyCounter;
        userRolePassword = other.userRolePassword;
        writeOpenmeteringKey = other.writeOpenmeteringKey;
        writeRealdataPriosKey = other.writeRealdataPriosKey;
        writeOpticalPassword = other.writeOpticalPassword;
        writeSitpUtlKey = other.writeSitpUtlKey;
    }

    /** Getter ***************************************************************/
    public final EnumConfigUi getPreferredConfigurationUi()
    {
        return preferredConfigurationUi;
    }

    public final String getUserRole()
    {
        return userRole;
    }

    public final int getUserRoleKeyCounter()
    {
        return userRoleKeyCounter;
    }

    public final String getUserRolePassword()
    {
        return userRolePassword;
    }

    public final HexString getWriteOpenmeteringKey()
    {
        return writeOpenmeteringKey;
    }

    public final HexString getWriteOpticalPassword()
    {
        return writeOpticalPassword;
    }

    public final HexString getWriteRealdataPriosKey()
    {
        return writeRealdataPriosKey;
    }

    public final HexString getWriteSitpUtlKey()
    {
        return writeSitpUtlKey;
    }

    public final boolean isRemoteControlMode()
    {
        return remoteControlMode;
    }

    public final boolean isSetWritePasswords()
    {
        // True as soon as any one credential is non-null, so after setWritePasswords(null, null,
        // key, null) this returns true.
        return writeOpenmeteringKey != null || writeOpticalPassword != null || writeRealdataPriosKey != null || writeSitpUtlKey != null;
    }

    /** Setter/unsetter ******************************************************/
    public final void setPreferredConfigurationUi(EnumConfigUi preferredConfigurationUi)
    {
        this.preferredConfigurationUi = preferredConfigurationUi;
    }

    public final void setRemoteControlMode(boolean remoteControlMode)
    {
        this.remoteControlMode = remoteControlMode;
    }

    public final void setUserRole(String userRole)
    {
        this.userRole = userRole;
    }

    public final void setUserRoleKeyCounter(int userRoleKeyCounter)
    {
        this.userRoleKeyCounter = userRoleKeyCounter;
    }

    public final void setUserRolePassword(String userRolePassword)
    {
        this.userRolePassword = userRolePassword;
    }

    /**
     * The parameters come in the order optical, realdata, openmetering, sitp, which differs from
     * the field declaration order. A null argument passes the check and clears that field.
     */
    public final void setWritePasswords(
            HexString writeOpticalPassword,
            HexString writeRealdataPriosKey,
            HexString writeOpenmeteringKey,
            HexString writeSitpUtlKey) throws DeviceException
    {

        // check password lengths (if applicable)
        final int expectedWriteOpticalPasswordLength = 8;
        // Lengths are compared with getByteCount, so they count bytes: 8 for the optical password
        // and the realdata key, 16 for the openmetering and sitp keys. For example, a 4-byte
        // optical password throws DeviceException with VALUE_INVALID_LENGTH and the count 4.
        final int expectedWriteRealdataPriosKeyLength = 8;
        final int expectedWriteOpenmeteringKeyLength = 16;
        final int expectedWriteSitpUtlKeyLength = 16;

        if (writeOpticalPassword != null && writeOpticalPassword.getByteCount() != expectedWriteOpticalPasswordLength)
            throw new DeviceException(EnumParameterErrorMessage.VALUE_INVALID_LENGTH,
                    writeOpticalPassword.getByteCount());

        if (writeRealdataPriosKey != null && writeRealdataPriosKey.getByteCount() != expectedWriteRealdataPriosKeyLength)
            throw new DeviceException(EnumParameterErrorMessage.VALUE_INVALID_LENGTH,
                    writeRealdataPriosKey.getByteCount());

        if (writeOpenmeteringKey != null && writeOpenmeteringKey.getByteCount() != expectedWriteOpenmeteringKeyLength)
            throw new DeviceException(EnumParameterErrorMessage.VALUE_INVALID_LENGTH,
                    writeOpenmeteringKey.getByteCount());

        if (writeSitpUtlKey != null && writeSitpUtlKey.getByteCount() != expectedWriteSitpUtlKeyLength)
            throw new DeviceException(EnumParameterErrorMessage.VALUE_INVALID_LENGTH,
                    writeSitpUtlKey.getByteCount());

        // Assignment happens only after all four checks pass, so a thrown exception leaves the
        // previously stored credentials unchanged.
        this.writeOpticalPassword = writeOpticalPassword;
        this.writeRealdataPriosKey = writeRealdataPriosKey;
        this.writeOpenmeteringKey = writeOpenmeteringKey;
        this.writeSitpUtlKey = writeSitpUtlKey;
    }

    /**
     * Afterwards isSetWritePasswords returns false.
     */
    public final void unsetWritePasswords()
    {
        writeOpticalPassword = null;
        writeRealdataPriosKey = null;
        writeOpenmeteringKey = null;
        writeSitpUtlKey = null;
    }
}
