/*
 * Declares a connection that sends registry and config requests with results handed to a callback,
 * pushes data toward a head end, and reports service descriptions, version, online and proxy
 * state. The nested handler interfaces each advertise supported versions and handle metadata or
 * config requests.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.AbstractResponseCallback;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.G5ServiceDesc;

import java.security.PublicKey;
import java.util.List;
import java.util.Set;

public interface IG5Connection {

    /**
     * The call returns nothing, so a response of type U can reach the caller only through the
     * callback.
     */
    public <T, U> void sendRegistryRequest(T request, AbstractResponseCallback<U> callback);

    public <T, U> void sendConfigRequest(final String className, T request, AbstractResponseCallback<U> callback);

    public interface IMetaDataRequestHandler {

        public Set<String> getSupportedVersions();

        public void handleMetaDataRequest(List<String> versions);
    }

    public interface IConfigRequestHandler {

        public Set<String> getSupportedVersions();

        public Pair<String, Object> handleConfigRequest(String className, String version, Object request, PublicKey callerPublicKey, String sessionId);
    }

    /**
     * Sends data to the service broker, which later on directly can forward it
     * via NAT to the real headend destination via UDP. This method uses
     * unreliable transport.
     */
    public <T> void sendData2HeadHead(T tiBaseMessage);

    /**
     * Declared as Object, so callers must cast the result.
     */
    public Object getHeadEndsCertAndCapabilities();

    public String getHighestSupportedVersion();

    public G5ServiceDesc getServiceMdm();

    public G5ServiceDesc getServiceBroker();

    public boolean isOnline();

    public boolean isUseProxy();

}
