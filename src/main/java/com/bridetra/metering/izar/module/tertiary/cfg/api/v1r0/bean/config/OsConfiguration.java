/*
 * Groups operating-system settings: single reboot, syslog and update services, plus lists of
 * network interfaces, proxies, NTP and SMTP servers, primary interfaces and download band usage.
 * Every list is created here, and the single services start as null until set.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.NetworkInterface;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.NtpServer;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.PrimaryDlBandUsage;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.PrimaryInterface;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.ProxyServer;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.RebootService;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.SmtpServer;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.SyslogServer;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os.UpdateService;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OsConfiguration
    {
    /**
     * A boxed Boolean, so null is a third state besides true and false. Unboxing it into a boolean
     * while it is null throws NullPointerException.
     */
    private Boolean disableIpV6;

    private RebootService reboot;
    private SyslogServer syslog;
    private UpdateService update;

    /**
     * The six lists are final and start empty, so Lombok gives them getters only. Their contents
     * change through the returned list, and this class never hands out a null list.
     */
    private final List<NetworkInterface> interfaces = new LinkedList<>();
    private final List<ProxyServer> proxy = new LinkedList<>();
    private final List<NtpServer> ntps = new LinkedList<>();
    private final List<SmtpServer> smtps = new LinkedList<>();
    private final List<PrimaryInterface> primaries = new LinkedList<>();
    private final List<PrimaryDlBandUsage> dlBandUsage = new LinkedList<>();


    }
