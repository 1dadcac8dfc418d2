/*
 * Models one FTP server entry that starts in passive mode on port 21 and may link to a type 2 FTP
 * proxy. getProfileOwn lets the base class fill the shared server keys through fillProfileOwn,
 * then adds the active-mode flag and, when the root's proxy collection allows it, the proxy's
 * index.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * ftp server entity with active mode flag and optional type 2 ftp proxy server
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class FtpServerEntity extends AbstractFtpServerEntity {

    public static final String MODE_ACTIVE_STRING = "ModeActive";
    public static final String PROXY_TYPE2_FTP_STRING = "ProxyServerType2Ftp";
    private Boolean modeActive;
    private ProxyServerEntity proxyServerType2FtpUah;

    public FtpServerEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        // modeActive starts FALSE and its setter takes a primitive, so it is never null and
        // unboxing it in getProfileOwn cannot throw.
        modeActive = Boolean.FALSE;
        setPort(21);
    }

    /**
     * setter of mode active
     *
     * @param modeActiveNew mode active
     */
    public void setModeActive(final boolean modeActiveNew) {
        this.modeActive = modeActiveNew;
        setDirty(true);
    }

    /**
     * setter of type 2 ftp proxy server
     *
     * @param proxyTypeNew type 2 ftp
     */
    public final void setProxyServerType2FtpUah(final ProxyServerEntity proxyTypeNew) {
        this.proxyServerType2FtpUah = proxyTypeNew;
        setDirty(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getProfileOwn() {
        final FtpServersEntity ftpServersParent = (FtpServersEntity) getParent();
        // Base keys go into the map first; this entry's own key, mode and proxy keys are added
        // afterwards and replace any base entry with the same key.
        final Map<String, String> result = super.fillProfileOwn(ftpServersParent);

        if (ftpServersParent.isSupported()) {
            final String prefix = getProfileKeyPrefix(ftpServersParent) + getIndex();
            result.put(prefix, getIndex().toString());
            // -- prepare data for name/value pairs
            final String prefDot = prefix + ".";
            // -- add mode active
            result.put(ToStringHelper.concat(prefDot, MODE_ACTIVE_STRING), Boolean.toString(getModeActive()));

            // -- add proxy type 2 ftp
            final ProxyServersEntity proxyServersParent = ((RootEntity) getRoot()).getProxyServersEntity();
            // The proxy collection comes from the root, not the parent; the proxy index is written
            // only when that collection is supported, supports type 2 FTP proxies, and a proxy is
            // set.
            if (proxyServersParent.isSupported() && proxyServersParent.isSupportsProxyServerType2FtpUah()) {
                final ProxyServerEntity proxyTypeFile = getProxyServerType2FtpUah();
                if (proxyTypeFile != null) {
                    result.put(ToStringHelper.concat(prefDot, PROXY_TYPE2_FTP_STRING), proxyTypeFile.getIndex().toString());
                }
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setMessageResponse2(final HyTertiary tertiary) {
        // no need to set some response data
        return false;
    }

}
