/*
 * Holds an InetAddress and a port number, which defaults to 10001, for a network connection. A
 * copy constructor takes both values from another instance, or keeps the defaults on null.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ConfigurationCommunicationSettingsEthernet {
    private InetAddress address;
    private int port = 10001;

    public ConfigurationCommunicationSettingsEthernet() {
    }

    public final void setAddress(InetAddress address) {
        this.address = address;
    }

    /**
     * InetAddress.getByName accepts a host name or a literal IP address and may perform a name
     * lookup. If it throws UnknownHostException, nothing is assigned, so the previous address
     * remains.
     */
    public final void setAddress(String address) throws UnknownHostException {
        this.address = InetAddress.getByName(address);
    }

    public ConfigurationCommunicationSettingsEthernet(ConfigurationCommunicationSettingsEthernet configuration) {
        if (configuration == null) {
            return;
        }

        this.address = configuration.address;
        this.port = configuration.port;
    }

    public final InetAddress getAddress() {
        return this.address;
    }

    public final int getPort() {
        return this.port;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Address=");
        sb.append(this.address);
        sb.append("\nPort=");
        sb.append(this.port);
        sb.append('\n');
        return sb.toString();
    }
}
