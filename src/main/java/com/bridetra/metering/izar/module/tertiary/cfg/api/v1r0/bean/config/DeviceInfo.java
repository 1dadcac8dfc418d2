/*
 * Describes one device: identity, versions, licensing, clock and uptime values, plus the WayOfLife
 * record under wol. Lombok adds getters to every field and setters to all but the two final lists.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarSystemDevices;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public final class DeviceInfo
    {
    private String deviceSN;
    private String deviceTypeDesc;
    private String deviceUid;
    private EnumIzarSystemDevices deviceType;
    /**
     * Final, so Lombok makes no setter for it; callers fill this list through the getter, and it
     * starts empty rather than null.
     */
    private final List<String> features = new LinkedList<>();
    private String hwVersion;
    /**
     * Unlike features and deviceStatus, this list and the map below have setters, so callers can
     * swap them for another instance or null.
     */
    private List<String> licenseFeatures = new LinkedList<>();
    private Map<String, String> licenseApis = new HashMap<>();
    /**
     * Also final and getter-only, so status entries are added to the returned list.
     */
    private final List<Option> deviceStatus = new LinkedList<>();
    private boolean licensed;
    private String licenseTicket;
    private Date licenseExpiration;
    private String osVersion;
    private String publicKey;
    private boolean needLicense;
    private String swVersion;
    private long systemTime;
    private String systemTzData;
    private long upTime;
    private WayOfLife wol;
    }
