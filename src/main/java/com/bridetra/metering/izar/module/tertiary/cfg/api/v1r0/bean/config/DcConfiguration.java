/*
 * Holds one device configuration snapshot as a mutable bean: Lombok adds a getter and setter to
 * every field. The three boolean flags sit beside the OS, tenant and user sections they are named
 * for.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth.UserDesc;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class DcConfiguration
    {
    private UserDesc currentUser;
    private String description;
    private DeviceFeatures deviceFeatures;
    private DeviceInfo deviceInfo;
    private DeviceInstallInfo deviceInstallInfo;
    /**
     * These flags are plain fields, and no setter here changes them when the matching section is
     * set, so callers set each flag themselves.
     */
    private boolean osConfigurationChanged;
    private boolean tenantsChanged;
    private boolean userManagementChanged;
    private OsConfiguration osConfiguration;

    private List<TenantDesc> tenants;
    private UserManager userManagement;
    }
