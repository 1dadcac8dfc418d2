package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumProxyServerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers.FtpServersTestExecTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigFtpServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmFtpServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;

import org.apache.commons.lang3.StringUtils;

public class FtpServersEntity extends AbstractFtpServersEntity {

    private boolean supportsFtpProxyFtp     = true;
    private boolean supportsFtpModeActive   = true;
    private boolean supportsFtpModePassive  = true;

    public FtpServersEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        setMaxElements(3);

        addFeature(new EntityFeature(new FtpServersDescGetTelegram(), false));
        addFeature(new EntityFeature(new FtpServersGetTelegram(), true));
        addFeature(new EntityFeature(new FtpServersClearTelegram(), true));
        addFeature(new EntityFeature(new FtpServersSetTelegram(), true));
        addFeature(new EntityFeature(new FtpServersTestExecTelegram(), false));
    }

    @Override
    public final boolean setMessageResponse(ITertiaryTelegram o) {
        if (o instanceof FtpServersDescResponseTelegram) {
            FtpServersDescResponseTelegram telegram = (FtpServersDescResponseTelegram) o;
            setMaxElements(telegram.getMaxItems());
            supportsFtpProxyFtp = telegram.isSupportsFtpProxy();
            supportsFtpGenericProxy = telegram.isSupportsGenericProxy();
            supportsFtpModeActive = telegram.isSupportsModeActive();
            supportsFtpModePassive = telegram.isSupportsModePassive();
            supportsFtpVerboseMode = telegram.isSupportsVerboseMode();

            return true;
        } else if (o instanceof FtpServersResponseTelegram) {
            FtpServersResponseTelegram telegram = (FtpServersResponseTelegram) o;

            int numElements = telegram.getFtpServerCount();
            for (int i = 0; i < numElements; i++) {
                FtpServerEntity server = new FtpServerEntity(this);

                server.setIndex((long) telegram.getIndex(i));
                server.setURL(telegram.getServerUrl(i));
                server.setDir(telegram.getServerDirectory(i));
                server.setPort(telegram.getServerPort(i));
                server.setPassword(telegram.getServerPassword(i));
                server.setUsername(telegram.getServerUsername(i));

                server.setModeActive(telegram.getServerModeActive(i));

                Integer genericProxyIndex = telegram.getServerGenericProxyIndex(i);
                if (genericProxyIndex != null) {
                    ProxyServerEntity proxyServerEntity = ((RootEntity) getRoot()).getProxyServersEntity().findProxyServerByIndex(genericProxyIndex.intValue());
                    if (proxyServerEntity != null) {
                        if (proxyServerEntity.getServerType() == EnumProxyServerType.HTTP) {
                            server.setProxyServerType1Http(proxyServerEntity);
                        }
                    }
                }
                Integer ftpProxyIndex = telegram.getServerFtpProxyIndex(i);
                if (ftpProxyIndex != null) {
                    ProxyServerEntity proxyServerEntity = ((RootEntity) getRoot()).getProxyServersEntity().findProxyServerByIndex(ftpProxyIndex.intValue());
                    if (proxyServerEntity != null) {
                        if (proxyServerEntity.getServerType() == EnumProxyServerType.FTP_UAH) {
                            server.setProxyServerType2FtpUah(proxyServerEntity);
                        }
                    }
                }
                server.setVerboseMode(telegram.getServerVerboseModeEnabled(i));
                addSubEntity(server);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setMessageResponse2(HyTertiary hyTertiary) {
        setCapabilities(hyTertiary);
        return setConfiguration(hyTertiary);
    }

    @Override
    public final FtpServerEntity addNewElement() {
        FtpServerEntity value = new FtpServerEntity(this);
        addSubEntity(value);
        setDirty(true);
        return value;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<String, String>();
    }

    @Override
    public void setProfileOwn(Map<String, String> map) {
        this.clearData();
        this.setDirty(true);

        ProxyServersEntity proxyServersEntity = ((RootEntity) getRoot()).getProxyServersEntity();

        String key = getProfileKeyPrefix();
        int maxElements = getMaxElements();
        for (int i = 0; i < maxElements; i++) {
            String ftpServerKey = key + i;
            if (map.containsKey(ftpServerKey)) {

                String ftpServerKeyPrefix = (ftpServerKey + ".");

                FtpServerEntity entity = new FtpServerEntity(this);
                entity.setIndex((long) i);
                entity.setDir(map.get(ftpServerKeyPrefix + "Directory"));
                entity.setPassword(map.get(ftpServerKeyPrefix + "Password"));
                entity.setPort(Integer.parseInt(map.get(ftpServerKeyPrefix + "Port")));
                entity.setURL(map.get(ftpServerKeyPrefix + "URL"));
                entity.setUsername(map.get(ftpServerKeyPrefix + "Username"));

                if (proxyServersEntity.isSupported()) {

                    if (proxyServersEntity.isSupportsProxyServerType1Http()) {
                        String proxyServerType1HttpId = map.get(ftpServerKeyPrefix + "ProxyServerType1Http");

                        if (proxyServerType1HttpId != null) {
                            entity.setProxyServerType1Http((ProxyServerEntity) proxyServersEntity.findSubEntity(Integer.parseInt(proxyServerType1HttpId)));
                        }
                    }

                    if (proxyServersEntity.isSupportsProxyServerType2FtpUah()) {
                        String proxyServerType2FtpId = map.get(ftpServerKeyPrefix + "ProxyServerType2Ftp");

                        if (proxyServerType2FtpId != null) {
                            entity.setProxyServerType2FtpUah((ProxyServerEntity) proxyServersEntity.findSubEntity(Integer.parseInt(proxyServerType2FtpId)));
                        }
                    }
                }

                entity.setModeActive(Boolean.parseBoolean(map.get(ftpServerKeyPrefix + "ModeActive")));

                if (supportsFtpVerboseMode) {
                    String verboseModeValue = map.get(ftpServerKeyPrefix + "VerboseMode");
                    if (StringUtils.isNotEmpty(verboseModeValue)) {
                        entity.setVerboseMode(Boolean.valueOf(verboseModeValue));
                    } else {
                        entity.setVerboseMode(null);
                    }
                }

                this.addSubEntity(entity);
                this.setDirty(true);
            }
        }
    }

    public final FtpServerEntity findFtpServerEntityByIndex(int index) {
        for (IEntity<ITertiaryTelegram> subEntity : getSubEntities()) {
            FtpServerEntity entity = (FtpServerEntity) subEntity;
            if (entity.getIndex().longValue() == index) {
                return entity;
            }
        }
        return null;
    }


    public final List<FtpServerEntity> findFtpServerEntityByMode(boolean isActive) {
        List<FtpServerEntity> result = new ArrayList<FtpServerEntity>(getSubEntities().size());

        for (IEntity<ITertiaryTelegram> subEntity : getSubEntities()) {
            FtpServerEntity entity = (FtpServerEntity) subEntity;
            if (entity.getModeActive() != null && isActive == entity.getModeActive()) {
                result.add(entity);
            }
        }
        return result;
    }


    @Override
    public final List<ITertiaryTelegram> getOwnMessageSet() {
        List<ITertiaryTelegram> telegramlist = new ArrayList<ITertiaryTelegram>();
        if (isDirty()) {
            FtpServersSetTelegram telegram = new FtpServersSetTelegram();

            for (IEntity<ITertiaryTelegram> subEntity : this.getSubEntities()) {
                FtpServerEntity entity = (FtpServerEntity) subEntity;
                int index = telegram.addFtpServer();
                telegram.setServerIndex(index, entity.getIndex().intValue());

                telegram.setServerDirectory(index, entity.getDir());
                telegram.setServerPort(index, entity.getPort());

                telegram.setServerUrl(index, entity.getUrl());

                telegram.setServerUsername(index, entity.getUsername());
                telegram.setServerPassword(index, entity.getPassword());
                telegram.setServerModeActive(index, entity.getModeActive());

                if (isSupportsFtpGenericProxy()) {
                    if (entity.getProxyServerType1Http() != null) {
                        telegram.setServerGenericProxyIndex(index, entity.getProxyServerType1Http().getIndex().intValue());
                    }
                }

                if (supportsFtpProxyFtp) {
                    if (entity.getProxyServerType2FtpUah() != null) {
                        telegram.setServerFtpProxyIndex(index, entity.getProxyServerType2FtpUah().getIndex().intValue());
                    }
                }

                if (supportsFtpVerboseMode) {
                    if (entity.getVerboseMode() != null) {
                        telegram.setServerVerboseModeEnabled(index, entity.getVerboseMode());
                    }
                }
            }

            telegramlist.add(new FtpServersClearTelegram());
            telegramlist.add(telegram);
        }
        return telegramlist;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FtpServersEntity)) return false;
        final FtpServersEntity other = (FtpServersEntity) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        if (this.isSupportsFtpProxyFtp() != other.isSupportsFtpProxyFtp()) return false;
        if (this.isSupportsFtpModeActive() != other.isSupportsFtpModeActive()) return false;
        if (this.isSupportsFtpModePassive() != other.isSupportsFtpModePassive()) return false;
        return true;
    }

    @Override
    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof FtpServersEntity;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + (this.isSupportsFtpProxyFtp() ? 79 : 97);
        result = result * PRIME + (this.isSupportsFtpModeActive() ? 79 : 97);
        result = result * PRIME + (this.isSupportsFtpModePassive() ? 79 : 97);
        return result;
    }

    public @Generated
    boolean isSupportsFtpModeActive() {
        return this.supportsFtpModeActive;
    }

    public @Generated
    boolean isSupportsFtpModePassive() {
        return this.supportsFtpModePassive;
    }

    public @Generated
    boolean isSupportsFtpProxyFtp() {
        return this.supportsFtpProxyFtp;
    }

    public boolean setCapabilities(HyTertiary tertiary) {
        DmCapabilities cap = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(tertiary, DmDeviceDataId.ftpServers);
        if (cap != null && cap.getFtpServers() != null) {
            setFeaturesSupported(true);
            DmConfigFtpServersCapabilities ftpServersCap = cap.getFtpServers();

            if (ftpServersCap.getCapacity() != null) {
                setMaxElements(ftpServersCap.getCapacity());
            }

            supportsFtpModeActive = false;
            supportsFtpModePassive = false;
            supportsFtpProxyFtp = false;
            for (DmFtpMode mode : ftpServersCap.getModes().getMode()) {
                switch (mode) {
                    case ACTIVE:
                        supportsFtpModeActive = true;
                        break;

                    case PASSIVE:
                        supportsFtpModePassive = true;
                        break;

                    default:
                        break;
                }
            }

            if (ftpServersCap.getProxyTypes() != null)
            for (DmProxyType proxyType : ftpServersCap.getProxyTypes().getType()) {
                switch (proxyType) {
                    case FTP:
                        supportsFtpProxyFtp = true;
                        break;

                    default:
                        break;
                }
            }

            if (ftpServersCap.getVerbose() != null) {
                supportsFtpVerboseMode = ftpServersCap.getVerbose();
            }
            return true;
        }
        return false;
    }

    public boolean setConfiguration(HyTertiary tertiary) {
        DmDeviceConfiguration configuration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(tertiary);
        if (configuration != null && configuration.getFtpServers() != null) {

            for (DmFtpServer ftpServer : configuration.getFtpServers().getFtpServer()) {
                FtpServerEntity entity = new FtpServerEntity(this);

                entity.setIndex((long) ftpServer.getId().intValue());
                entity.setPort(ftpServer.getPort());

                if (ftpServer.getHost().getHostName() != null) {
                    entity.setURL(ftpServer.getHost().getHostName());
                } else if (ftpServer.getHost().getIpv6() != null) {
                    entity.setURL(ftpServer.getHost().getIpv6());
                } else if (ftpServer.getHost().getIpv4() != null) {
                    entity.setURL(ftpServer.getHost().getIpv4());
                }

                if (StringUtils.isNotEmpty(ftpServer.getDirectory())) {
                    entity.setDir(ftpServer.getDirectory());
                }
                if (ftpServer.getAuthentication() != null && ftpServer.getAuthentication().getLogin() != null) {
                    entity.setPassword(ftpServer.getAuthentication().getLogin().getPassword());
                    entity.setUsername(ftpServer.getAuthentication().getLogin().getUser());
                }

                entity.setModeActive(DmFtpMode.ACTIVE == ftpServer.getMode());
                entity.setVerboseMode(ftpServer.getVerbose());

                Integer proxy = ftpServer.getProxy();
                if (proxy != null) {

                    ProxyServerEntity proxyServerEntity = ((RootEntity) getRoot()).getProxyServersEntity().findProxyServerByIndex(proxy.intValue());

                    if (proxyServerEntity != null && EnumProxyServerType.FTP_UAH == proxyServerEntity.getServerType()) {
                        entity.setProxyServerType2FtpUah(proxyServerEntity);
                    }

                    if (proxyServerEntity != null && EnumProxyServerType.HTTP == proxyServerEntity.getServerType()) {
                        entity.setProxyServerType1Http(proxyServerEntity);
                    }
                }

                addSubEntity(entity);
            }
            return true;
        }

        return false;
    }
}
