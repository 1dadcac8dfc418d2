/*
 * Describes an HTTP-style proxy endpoint with optional credentials, validated at construction:
 * host must be non-null, port must be above 0, and the four-argument form also requires a non-null
 * user and password. No setters exist, so either both credentials are null (two-argument form) or
 * both are set, which makes needsAuthentication true exactly for objects built with credentials.
 * equals and hashCode cover all four fields, while toString masks the password.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.proxy;

import java.util.Objects;

public class ProxyParameter {
    private static final String PROXY_HOST_MUST_NOT_BE_NULL = "A proxy host must not be null.";
    private static final String PROXY_PASS_MUST_NOT_BE_NULL = "A proxy password must not be null.";
    private static final String PROXY_PORT_MUST_BE_POSITIVE = "A proxy port must be a positive number greater than 0.";
    private static final String PROXY_USER_MUST_NOT_BE_NULL = "A proxy user must not be null.";

    private final String proxyHost;
    private final int proxyPort;
    private String proxyUser;
    private String proxyPass;

    public ProxyParameter(String host, int port) {
        Objects.requireNonNull(host, PROXY_HOST_MUST_NOT_BE_NULL);
        this.proxyHost = host;
        
        // No upper bound is checked, so a port such as 70000 is accepted.
        if(port <= 0) {
            throw new IllegalArgumentException(PROXY_PORT_MUST_BE_POSITIVE);
        }        
        this.proxyPort = port;
    }

    public ProxyParameter(String host, int port, String user, String password) {
        // Host and port are validated first, so a null host is reported before a null user.
        this(host, port);
        Objects.requireNonNull(user, PROXY_USER_MUST_NOT_BE_NULL);
        this.proxyUser = user;
        Objects.requireNonNull(password, PROXY_PASS_MUST_NOT_BE_NULL);
        this.proxyPass = password;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof rather than a class check, so a subclass instance can compare equal.
        if (!(obj instanceof ProxyParameter)) {
            return false;
        }
        
        final ProxyParameter pp = (ProxyParameter)obj;

        // proxyHost can be compared directly because the constructor guarantees it is non-null;
        // user and password may be null and go through Objects.equals.
        return this.proxyPort == pp.proxyPort 
            && this.proxyHost.equals(pp.proxyHost)
            && Objects.equals(this.proxyUser, pp.proxyUser)
            && Objects.equals(this.proxyPass, pp.proxyPass);
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public String getProxyPass() {
        return proxyPass;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public String getProxyUser() {
        return proxyUser;
    }

    @Override
    public int hashCode() {
        return Objects.hash(proxyHost, proxyPort, proxyUser, proxyPass);
    }
    
    public boolean needsAuthentication() {
        return (proxyUser != null) && (proxyPass != null);
    }

    @Override
    public String toString() {
        return "ProxyParameter{" + "proxyHost='" + proxyHost + "', proxyPort=" + proxyPort + ", proxyUser='" + proxyUser + "', proxyPass='******" + "}";
    }

}
