/*
 * Declares the operations of one configuration session: reading a reception list, a filtered
 * device list and the configuration, writing the configuration, setting the system time,
 * rebooting, shutting down and closing. Each of these declares IOException, while the getters for
 * authorization, transport, device info, configuration and lists declare none.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.DcConnectionDesc;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.EnumDcConfigTransport;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.ReceivedDevice;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.DcConfiguration;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.DeviceInfo;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth.UserAuthorization;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.info.DcRequestStatus;

import java.io.IOException;
import java.util.List;

public interface IDcConfigConnection {

    public UserAuthorization getUserAuthorization();

    public boolean isSecureConnection();

    public DcConnectionDesc getConnectionDesc();

    public EnumDcConfigTransport getDcConfigTransport();

    public DeviceInfo getDeviceInfo();

    public DcConfiguration getDeviceConfig();

    public List<ReceivedDevice> getReceptionList();

    /**
     * Takes a filter string of the same type as the one passed to readDeviceList.
     */
    public List<ReceivedDevice> getDeviceList(String filter);

    public void readReceptionList() throws IOException;

    public void readDeviceList(String filter) throws IOException;

    public void readConfiguration() throws IOException;

    public void writeConfiguration() throws IOException;

    /**
     * The time is passed as one long value, named as UTC milliseconds.
     */
    public void performSetSystemTime(long timestampUtcMillis) throws IOException;

    public void performReboot() throws IOException;

    public void performShutDown() throws IOException;

    public DcRequestStatus getLastRequestStatus();

    public void closeConnection() throws IOException;
}
