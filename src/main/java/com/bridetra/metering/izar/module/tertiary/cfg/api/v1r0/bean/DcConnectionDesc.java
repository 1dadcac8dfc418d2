package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.EnumDcConfigTransport;

import lombok.Data;
import lombok.Generated;

/**
 * An bean holding details specific to the connection.
 */
@Data
public class DcConnectionDesc {

    private String deviceUid;
    private EnumDcConfigTransport transport;
    private int tcpPort;
    private String ip;
    private String restUrl;
    private String login="";
    private String password="";

    @Generated
    public boolean canEqual(Object o) {
        return o instanceof DcConnectionDesc;
    }
}
