/*
 * Declares a registration contract used in two steps: getServiceInfo returns a handshake response
 * for a protocol and environment, and that response is then passed with user credentials to
 * performRegistration.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.registration.G5RegistrationHandshakeResp;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.registration.G5RegistrationRegisterResp;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.registration.G5RegistrationReq;

public interface IG5RegistrationSPI {

    /**
     * Protocol selector passed to both calls, so each step receives the same choice.
     */
    public static enum EnumG5RegistrationProtocol {
        AUTO,
        V1R0,
        V2R0
    }

    public G5RegistrationHandshakeResp getServiceInfo(EnumG5RegistrationProtocol proto, G5RegistrationReq enviroment);

    public G5RegistrationRegisterResp performRegistration(
        EnumG5RegistrationProtocol proto,
        G5RegistrationReq enviroment,
        G5RegistrationHandshakeResp serviceInfo,
        String userName,
        String password
    );

}
