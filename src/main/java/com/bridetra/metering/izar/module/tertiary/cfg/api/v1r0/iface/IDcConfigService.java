/*
 * Declares a service that reports its supported transports and Ti2 schema and opens configuration
 * connections.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.DcConnectionDesc;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.DcSourceDesc;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.EnumDcConfigTransport;

import java.io.IOException;
import java.util.Set;

public interface IDcConfigService {

    public abstract Set<EnumDcConfigTransport> getSupportedTransport();

    /**
     * Wildcard type arguments let a connection manager with any request and response types be
     * passed.
     */
    public IDcConfigConnection open(DcSourceDesc dcSourceDesc, DcConnectionDesc dcConnectionDesc, IConnectionManager<?, ?> connectionManager) throws IOException;

    /**
     * Implementations must override this exact spelling, geTi2Schema.
     */
    public EnumTi2Schema geTi2Schema();

}
