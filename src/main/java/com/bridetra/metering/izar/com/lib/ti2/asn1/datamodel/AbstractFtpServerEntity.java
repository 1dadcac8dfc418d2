/*
 * Abstract indexed server entity that holds the URL, port, directory, credentials, a verbose flag
 * and an optional HTTP proxy reference. fillProfileOwn writes it into a flat map whose keys have
 * the form "<prefix><index>" and "<prefix><index>.<suffix>", the same layout the export/import
 * collection reads back. Setters mark the entity dirty. setProfileOwn ignores its input, and the
 * entity builds no telegrams and parses no responses.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractFtpServerEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram>{
    /**
     * Key suffixes written after "<prefix><index>." by fillProfileOwn.
     */
    public static final String URL_STRING = "URL";
    public static final String PORT_STRING = "Port";
    public static final String USER_NAME_STRING = "Username";
    public static final String PASSWORD_STRING = "Password";
    public static final String DIRECTORY_STRING = "Directory";
    public static final String VERBOSE_MODE_STRING = "VerboseMode";
    public static final String PROXY_TYPE1_HTTP_STRING = "ProxyServerType1Http";

    private Long index;

    /**
     * Port has no default, so setPort must have run before fillProfileOwn, which unboxes it.
     */
    private Integer port;

    private Boolean verboseMode;

    /**
     * The string fields start empty, so their map values are non-null unless a setter stores null.
     */
    private String url = "";

    private String dir = "";

    private String username = "";

    private String password = "";

    private ProxyServerEntity proxyServerType1Http;

    public AbstractFtpServerEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
    }

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof AbstractFtpServerEntity;
    }

    @Override
    public final List<ITertiaryTelegram> getOwnMessageSet() {
        return null;
    }

    @Override
    public final boolean setMessageResponse(ITertiaryTelegram pTertiaryTelegram) {
        // nothing to parse directly
        return false;
    }

    public Map<String, String> fillProfileOwn(AbstractFtpServersEntity pFtpServerEntity) {
        Map<String, String> lProfile = new HashMap<>();
        // An unsupported collection yields an empty map.
        if (pFtpServerEntity.isSupported()) {
            // getIndex must be non-null here. For example, prefix P and index 2 give "P2" mapped
            // to "2", plus keys such as "P2.URL" and "P2.Port".
            final String keyPrefix = getProfileKeyPrefix(pFtpServerEntity) + getIndex();
            lProfile.put(keyPrefix, getIndex().toString());
            final String serverKeyPrefix = keyPrefix + '.';
            lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.DIRECTORY_STRING, getDir());
            lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.PASSWORD_STRING, getPassword());
            lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.PORT_STRING, Integer.toString(getPort()));
            lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.URL_STRING, getUrl());
            lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.USER_NAME_STRING, getUsername());

            // The proxy key is written only when the root's proxy collection supports type-1 HTTP
            // proxies and a proxy is assigned; its value is that proxy's index.
            ProxyServersEntity lProxyServerEntity = ((RootEntity) getRoot()).getProxyServersEntity();
            if (lProxyServerEntity.isSupported() && lProxyServerEntity.isSupportsProxyServerType1Http()) {
                final ProxyServerEntity lProxyServer = this.getProxyServerType1Http();
                if (null != lProxyServer) {
                    lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.PROXY_TYPE1_HTTP_STRING, lProxyServer.getIndex().toString());
                }
            }

            // Verbose mode is written only when the collection supports it and a value is set;
            // Boolean.toString yields "true" or "false".
            if(pFtpServerEntity.isSupportsFtpVerboseMode() && getVerboseMode() != null ) {
                lProfile.put(serverKeyPrefix + AbstractFtpServerEntity.VERBOSE_MODE_STRING, getVerboseMode().toString());
            }
        }
        return lProfile;
    }

    /**
     * Reading is a no-op, so profile values never reach a server entity through this method.
     */
    @Override
    public void setProfileOwn(final Map<String, String> pProfile) {
    }

    public final void setDir(String dir) {
        this.dir = dir;
        setDirty(true);
    }

    @Override
    public final void setIndex(Long index) {
        this.index = index;
        setDirty(true);
    }

    public final void setPassword(String password) {
        this.password = password;
        setDirty(true);
    }

    public final void setPort(int port) {
        this.port = port;
        setDirty(true);
    }

    public final void setProxyServerType1Http(ProxyServerEntity proxyServerType1Http) {
        this.proxyServerType1Http = proxyServerType1Http;
        setDirty(true);
    }

    /**
     * This setter is named setURL, while the generated getter is getUrl.
     */
    public final void setURL(String url) {
        this.url = url;
        setDirty(true);
    }

    public final void setUsername(String username) {
        this.username = username;
        setDirty(true);
    }

    public final void setVerboseMode(Boolean verboseMode) {
        this.verboseMode = verboseMode;
        setDirty(true);
    }
}
