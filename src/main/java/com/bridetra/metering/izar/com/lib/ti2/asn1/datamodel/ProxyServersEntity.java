/*
 * Holds a device's list of proxy server entries and converts it between tertiary telegrams, a flat
 * string profile and an XML device model. A description response or the XML capabilities set the
 * capacity and which two server types may be taken from telegrams. A get response then adds one
 * child per listed server, filtered by those flags. Profiles and XML configuration build children
 * from keys or model elements. Changes mark the entity dirty, and while dirty it emits a clear
 * telegram followed by one set telegram carrying every child.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumProxyServerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers.ProxyServersClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers.ProxyServersDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers.ProxyServersDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers.ProxyServersGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers.ProxyServersResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers.ProxyServersSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigProxyServersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmProxyServer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode(callSuper = true)
public class ProxyServersEntity extends AbstractArrayEntityImpl<ProxyServerEntity,ITertiaryTelegram> {
    /**
     * Creates a child with no index set, attaches it and marks the list dirty so the next
     * getOwnMessageSet sends the whole list again.
     */
    @Override
    public final ProxyServerEntity addNewElement() {
        ProxyServerEntity curEntity = new ProxyServerEntity(this);
        addSubEntity(curEntity);
        setDirty(true);
        return curEntity;
    }

    /**
     * Starts true and keeps that value until a description response or setCapabilities overwrites
     * it; setMessageResponse assigns the HTTP type to a parsed server only while this is set.
     */
    @Getter
    private boolean supportsProxyServerType1Http = true;

    /**
     * Starts true and keeps that value until a description response or setCapabilities overwrites
     * it; setMessageResponse assigns the FTP_UAH type to a parsed server only while this is set.
     */
    @Getter
    private boolean supportsProxyServerType2FtpUah = true;

    /**
     * Scans children in order and returns the first whose stored index equals the argument, or
     * null when none matches or the list is empty; the comparison uses the stored index, not the
     * position in the list.
     */
    public final ProxyServerEntity findProxyServerByIndex(final long proxyServerIndex)
    {
        for(IEntity<ITertiaryTelegram> curEntity:getSubEntities())
        {
            ProxyServerEntity curProxyServer = (ProxyServerEntity) curEntity;
            if(curProxyServer.getIndex()==proxyServerIndex)
            {
                return curProxyServer;
            }
        }
        return null;
    }

    /**
     * Handles only the description and proxy server response telegrams and returns false for any
     * other telegram.
     */
    @Override
    public boolean setMessageResponse(ITertiaryTelegram responseTelegram) {
        if( responseTelegram instanceof  ProxyServersDescResponseTelegram)
        {
            final ProxyServersDescResponseTelegram descResponseTelegram = (ProxyServersDescResponseTelegram)responseTelegram;
            // Capacity and both type flags come from the description response; the flags set here
            // filter the types parsed from a later get response.
            setMaxElements(descResponseTelegram.getMaxItems());
            supportsProxyServerType1Http = descResponseTelegram.isSupportsProxyServerTyp1Http();
            supportsProxyServerType2FtpUah = descResponseTelegram.isSupportsProxyServerTyp2FtpUah();
            return true;
        }
        else if(responseTelegram instanceof ProxyServersResponseTelegram)
        {
            final ProxyServersResponseTelegram prsTelegram = (ProxyServersResponseTelegram)responseTelegram;

            final int numberOfItems = prsTelegram.getProxyServerCount();

            // Each listed server becomes a new child carrying the telegram's index for that item.
            for(int curItemIndex=0;curItemIndex<numberOfItems;curItemIndex++)
            {
                final ProxyServerEntity curProxyServerEntity = new ProxyServerEntity(this);
                curProxyServerEntity.setIndex((long) prsTelegram.getIndex(curItemIndex));

                // Both checks run in turn, so if both types are allowed and flagged, the later
                // FTP_UAH assignment wins; if neither applies, the type is not set here.
                if(isSupportsProxyServerType1Http() && prsTelegram.isProxyServerType1Http(curItemIndex))
                {
                    curProxyServerEntity.setServerType(EnumProxyServerType.HTTP);
                }

                if(isSupportsProxyServerType2FtpUah() && prsTelegram.isProxyServerType2FtpUah(curItemIndex))
                {
                    curProxyServerEntity.setServerType(EnumProxyServerType.FTP_UAH);
                }

                curProxyServerEntity.setHostname(prsTelegram.getHostname(curItemIndex));
                curProxyServerEntity.setPort(prsTelegram.getPort(curItemIndex));
                // Username and password are copied only when the telegram holds them; otherwise
                // the child's own values are left as they are.
                if(prsTelegram.getUsername(curItemIndex)!=null)
                {
                    curProxyServerEntity.setUsername(prsTelegram.getUsername(curItemIndex));
                }
                if(prsTelegram.getPassword(curItemIndex)!=null)
                {
                    curProxyServerEntity.setPassword(prsTelegram.getPassword(curItemIndex));
                }

                addSubEntity(curProxyServerEntity);
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void setProfileOwn(Map<String, String> profile) {
        // Existing children are dropped first, so the profile replaces the list; the entity is
        // marked dirty even when no entry is found.
        clearData();
        setDirty(true);
        String arrayElementPrefix = getProfileKeyPrefix();

        // Only indices below the current maximum are looked up: with a maximum of 3, keys for 0, 1
        // and 2 are read and an entry at index 5 is ignored.
        for(int curIndex=0;curIndex<getMaxElements();curIndex++)
        {
            String trimmedKey = arrayElementPrefix+curIndex;
            if(profile.containsKey(trimmedKey))
            {
                // element values are stored under "<prefix><index>.<name>"
                String deepPrefix = (trimmedKey + ".");

                ProxyServerEntity curProxyServer = new ProxyServerEntity(this);
                curProxyServer.setIndex((long) curIndex);

                // ServerType and Port must be present and numeric, since Integer.parseInt throws
                // NumberFormatException otherwise; Hostname, Username and Password may be absent
                // and are then set to null.
                curProxyServer.setServerType(EnumProxyServerType.getEnumFilterDimension(Integer.parseInt(profile.get(deepPrefix + "ServerType"))));

                curProxyServer.setHostname(profile.get(deepPrefix+"Hostname"));

                curProxyServer.setPort(Integer.parseInt(profile.get(deepPrefix+"Port")));

                curProxyServer.setUsername(profile.get(deepPrefix+"Username"));
                curProxyServer.setPassword(profile.get(deepPrefix + "Password"));

                addSubEntity(curProxyServer);
                setDirty(true);
            }
        }
    }

    /**
     * The list adds no profile keys of its own and returns a new, empty map.
     */
    @Override
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        List<ITertiaryTelegram> Retval = new ArrayList<>();
        // A list that has not changed produces an empty telegram list.
        if(isDirty())
        {
            ProxyServersSetTelegram proxyServersSetTelegram = new ProxyServersSetTelegram();

            for(IEntity<ITertiaryTelegram> curSubEntity:getSubEntities())
            {
                ProxyServerEntity curProxyServerEntity = (ProxyServerEntity) curSubEntity;
                // addProxyServer returns the slot for the new entry, which the following calls
                // fill; the child's stored index is sent as an int.
                final int proxyServerIndex = proxyServersSetTelegram.addProxyServer();
                proxyServersSetTelegram.setProxyServerIndex(proxyServerIndex,curProxyServerEntity.getIndex().intValue());
                proxyServersSetTelegram.setProxyServerType(proxyServerIndex, curProxyServerEntity.getServerType().getValue());
                proxyServersSetTelegram.setProxyServerHostname(proxyServerIndex,curProxyServerEntity.getHostname());
                proxyServersSetTelegram.setProxyServerPort(proxyServerIndex,curProxyServerEntity.getPort());

                // Credentials are sent only when at least one of username or password is
                // non-empty: a user "a" with a null password is still sent, while both null or
                // empty sends neither.
                if((curProxyServerEntity.getUsername()!=null && curProxyServerEntity.getUsername().length()>0) || (curProxyServerEntity.getPassword()!=null && curProxyServerEntity.getPassword().length()>0))
                {
                    proxyServersSetTelegram.setProxyServerUsernamePassword(proxyServerIndex,curProxyServerEntity.getUsername(),curProxyServerEntity.getPassword());
                }

            }

            // The clear telegram is placed before the set telegram, so the list is emptied and
            // then written with the full current set of children.
            Retval.add(new ProxyServersClearTelegram());
            Retval.add(proxyServersSetTelegram);
        }
        return Retval;
    }

    /**
     * Registers the four telegrams this list can use: description get, get, clear and set.
     */
    public ProxyServersEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        addFeature(new EntityFeature(new ProxyServersDescGetTelegram(),true));
        addFeature(new EntityFeature(new ProxyServersGetTelegram(),true));
        addFeature(new EntityFeature(new ProxyServersClearTelegram(),true));
        addFeature(new EntityFeature(new ProxyServersSetTelegram(),true));
    }

    /**
     * Passes the child's stored index, as an int, to removeSubEntity and marks the list dirty so
     * the next message set rewrites the list.
     */
    public final void removeProxyServerEntity(ProxyServerEntity proxyServer)
    {
        removeSubEntity(proxyServer.getIndex().intValue());
        setDirty(true);
    }

    @Override
    public boolean setMessageResponse2(HyTertiary hyTertiary)
    {
        // The capabilities result is not used; the return value reflects only whether a proxy
        // server configuration was found.
        setCapabilities(hyTertiary);
        return setConfiguration(hyTertiary);
    }

    public boolean setCapabilities(HyTertiary hyTertiary)
    {
        // Returns false without touching any state when the model has no proxy server
        // capabilities.
        DmCapabilities dmCapabilities = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(hyTertiary,DmDeviceDataId.proxyServers);

        if(dmCapabilities==null || dmCapabilities.getProxyServers()==null)
        {
            return false;
        }

        setFeaturesSupported(true);

        DmConfigProxyServersCapabilities proxyServersCapabilities = dmCapabilities.getProxyServers();

        // With capabilities but no capacity, features are marked supported while the maximum and
        // both type flags keep their previous values.
        if(proxyServersCapabilities.getCapacity()==null)
        {
            return true;
        }

        setMaxElements(proxyServersCapabilities.getCapacity().intValue());

        // The flags are cleared here and set only for the listed types. Types other than FTP and
        // HTTP_1_0 have no case and are ignored.
        supportsProxyServerType1Http = false;
        supportsProxyServerType2FtpUah = false;
        // Example: a type list holding only HTTP_1_0 leaves HTTP true and FTP_UAH false, and a
        // missing type list leaves both false.
        if(proxyServersCapabilities.getProxyTypes()!=null)
        for(final DmProxyType curProxyType:proxyServersCapabilities.getProxyTypes().getType())
        {
            switch(curProxyType)
            {
                case FTP:
                    supportsProxyServerType2FtpUah = true;
                    break;
                case HTTP_1_0:
                    supportsProxyServerType1Http = true;

                    break;
            }

        }
        return true;
    }


    public boolean setConfiguration(HyTertiary hyTertiary)
    {
        // Returns false when the model holds no proxy server configuration; otherwise each listed
        // server becomes a new child.
        DmDeviceConfiguration deviceConfiguration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);
        if(deviceConfiguration==null || deviceConfiguration.getProxyServers()==null)
        {
            return false;
        }

        for(DmProxyServer curProxyServer : deviceConfiguration.getProxyServers().getProxyServer())
        {
            ProxyServerEntity curEntity = new ProxyServerEntity(this);
            curEntity.setIndex((long) curProxyServer.getId().intValue());
            // When authentication is present, its login is read without a null check, and user and
            // password are each copied only when non-null.
            if(curProxyServer.getAuthentication()!=null && curProxyServer.getAuthentication().getLogin().getUser()!=null)
            {
                curEntity.setUsername(curProxyServer.getAuthentication().getLogin().getUser());
            }
            if(curProxyServer.getAuthentication()!=null && curProxyServer.getAuthentication().getLogin().getPassword()!=null)
            {
                curEntity.setPassword(curProxyServer.getAuthentication().getLogin().getPassword());
            }
            // A host name is preferred over an IPv4 address; with neither, or with no host, the
            // hostname stays unset.
            if(curProxyServer.getHost()!=null && curProxyServer.getHost().getHostName()!=null)
            {
                curEntity.setHostname(curProxyServer.getHost().getHostName());
            }
            else if(curProxyServer.getHost()!=null && curProxyServer.getHost().getIpv4()!=null)
            {
                curEntity.setHostname(curProxyServer.getHost().getIpv4());
            }
            curEntity.setPort(curProxyServer.getPort());


            // Unlike the telegram path, this mapping does not check the support flags; a type with
            // no case leaves the server type unset.
            switch(curProxyServer.getType())
            {
                case HTTP_1_0:
                    curEntity.setServerType(EnumProxyServerType.HTTP);
                    break;
                case HTTP_1_1:
                    curEntity.setServerType(EnumProxyServerType.HTTP_1_1);
                    break;
                case FTP:
                    curEntity.setServerType(EnumProxyServerType.FTP_UAH);
                    break;
                case SOCKS_4:
                    curEntity.setServerType(EnumProxyServerType.SOCKS_4);
                    break;
                case SOCKS_4A:
                    curEntity.setServerType(EnumProxyServerType.SOCKS_4A);
                    break;
                case SOCKS_5:
                    curEntity.setServerType(EnumProxyServerType.SOCKS_5);
                    break;
            }

            addSubEntity(curEntity);
        }

        return true;
    }

}
