/*
 * Holds a device's identification data (hardware and software versions, address, name, serial
 * number, type description, device type, log levels and G5 status) and fills it from either an
 * identification response telegram or a parsed tertiary XML document. The name is the only value
 * sent back: setName, setLogLevel and setProfileOwn mark the entity dirty, and getOwnMessageSet
 * then copies the name into the identification set telegram. The name also round-trips through a
 * string profile map under the prefixed "name" key. clearData resets only the dirty flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumRDCType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.identification.IdentificationGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.identification.IdentificationResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.identification.IdentificationSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigIdentification;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigLog;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmG5StatusCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLogLevel;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

@Getter
@EqualsAndHashCode(callSuper = true)
public class SystemEntity extends AbstractEntityImpl<ITertiaryTelegram> {
    /**
     * Suffix appended to getProfileKeyPrefix() to build the profile key read by setProfileOwn and
     * written by getProfileOwn; with a prefix of "p.", the key is "p.name".
     */
    public static final String PARAM_NAME = "name";

    /**
     * The string fields start empty rather than null, but both response handlers copy values over
     * them as received, so they can become null.
     */
    private String hwversion = "";
    private String macaddress = "";
    private String name = "";
    private String serialnumber = "";
    private String swVersion = "";
    private String typedescription = "";
    /**
     * Stays null until a response carries a device type that getByNumber maps.
     */
    private EnumRDCType rdcType;
    private DmLogLevel logLevel;
    private final List<DmLogLevel> supportedLogLevel = new ArrayList<>();
    private DmG5StatusCode g5Status;

    @Override
    public final boolean setMessageResponse(final ITertiaryTelegram telegram) {
        if (telegram instanceof IdentificationResponseTelegram) {
            final IdentificationResponseTelegram rsp = (IdentificationResponseTelegram) telegram;
            this.hwversion = rsp.getHardwareVersion();
            this.macaddress = rsp.getIdentifier();
            this.name = rsp.getName();
            this.serialnumber = rsp.getSerialnumber();
            this.swVersion = rsp.getSoftwareVersion();
            this.typedescription = rsp.getTypeDescription();
            final Long devicetype = rsp.getDeviceType();
            if (devicetype != null) {
                // A null device type keeps the previous rdcType; the long is narrowed with
                // intValue before lookup.
                this.rdcType = EnumRDCType.getByNumber(devicetype.intValue());
            }
            return true;
        }
        return false;
    }

    public SystemEntity(final AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        this.addFeature(new EntityFeature(new IdentificationGetTelegram(), true));
        this.addFeature(new EntityFeature(new IdentificationSetTelegram(), false));
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SystemEntity;
    }

    @Override
    public void clearData() {
        // Stored identification values and log settings stay as they are; only the pending-change
        // state is dropped.
        setDirty(false);
    }

    @Override
    public final List<ITertiaryTelegram> getOwnMessageSet() {
        final ArrayList<ITertiaryTelegram> ret = new ArrayList<>();
        // A change made only through setLogLevel also makes the entity dirty, yet the emitted
        // telegram carries only the name. Telegrams from other features are skipped, and the dirty
        // flag is not reset here.
        if (isDirty()) {
            for (final IEntityFeature<ITertiaryTelegram> feature : this.getSupportedFeatures(1)) {
                final ITertiaryTelegram msg = feature.getDataTelegram();
                if (isDirty() && msg instanceof IdentificationSetTelegram) {
                    ((IdentificationSetTelegram) msg).setName(this.getName());
                    ret.add(msg);
                }
            }
        }
        return ret;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        final HashMap<String, String> ret = new HashMap<>();
        // An unsupported entity contributes an empty map.
        if (isSupported()) {
            ret.put(getProfileKeyPrefix() + PARAM_NAME, this.name);
        }
        return ret;
    }

    /**
     * Marks the entity dirty even when the new name equals the current one.
     */
    public final void setName(String name) {
        this.name = name;
        setDirty(true);
    }

    @Override
    public void setProfileOwn(final Map<String, String> parameterMap) {
        if (isSupported()) {
            final String paramName = getProfileKeyPrefix() + PARAM_NAME;
            // A missing key leaves both the name and the dirty flag unchanged; any present value,
            // including an empty string, replaces the name and marks it dirty.
            final String newName = parameterMap.get(paramName);
            if (newName != null) {
                setDirty(true);
                this.name = newName;
            }
        }
    }

    public void setLogLevel(final DmLogLevel logLevel) {
        this.logLevel = logLevel;
        setDirty(true);
    }

    @Override
    public boolean setMessageResponse2(final HyTertiary tert) {
        HyTertiary24Helper helper = HyTertiary24Helper.INSTANCE;
        // Three independent sections are read in turn (configured identification, log capabilities
        // and log configuration, then device info); a section that is absent leaves its fields as
        // they were.
        final DmDeviceConfiguration devConf = helper.getDeviceConfigurationForTertiary(tert);
        if (devConf != null && devConf.getIdentification() != null) {
            final DmConfigIdentification id = devConf.getIdentification();
            if (id != null) {
                // An empty or null description keeps the previous name.
                if (StringUtils.isNoneEmpty(id.getDescription())) {
                    this.name = id.getDescription();
                }
            }
        }
        final DmCapabilities capLog = helper.getCapabilitesForTertiary(tert, DmDeviceDataId.log);
        if (capLog != null && capLog.getLog() != null && capLog.getLog().getLogLevels() != null) {
            // Reported levels replace the stored ones; clearData does not empty this list.
            supportedLogLevel.clear();
            supportedLogLevel.addAll(capLog.getLog().getLogLevels().getLogLevel());
        }

        if (devConf != null && devConf.getLog() != null) {
            DmConfigLog dmConfigLog = devConf.getLog();
            if (dmConfigLog != null) {
                // The configured level is copied as is, so a log section without a level sets
                // logLevel to null.
                logLevel = dmConfigLog.getLogLevel();
            }
        }

        // Only the device-info section decides the result, so a false return can still follow
        // updates to the name and log settings made above.
        final DmDeviceInfo devinfo = tert.getCpp() != null ? tert.getCpp().getDeviceInfo() : null;
        if (devinfo != null) {
            this.hwversion = devinfo.getHwVersion();
            // The address is stored only when it starts with "M"; otherwise the previous
            // macaddress is kept.
            if (devinfo.getAddress() != null && devinfo.getAddress().startsWith("M")) {
                this.macaddress = devinfo.getAddress();
            }
            this.serialnumber = devinfo.getSerial();
            this.swVersion = devinfo.getFwVersion();
            this.typedescription = devinfo.getTypeDescription();
            if (devinfo.getG5Status() != null) {
                g5Status = devinfo.getG5Status().getCode();
            }
            try {
                // The type is read as hexadecimal, so "1A" is looked up as 26. A null or non-hex
                // type throws NumberFormatException and keeps the previous rdcType.
                this.rdcType = EnumRDCType.getByNumber(Integer.parseInt(devinfo.getType(), 16));
            } catch (NumberFormatException e) {
                // ignore
            }
            return true;
        }
        return false;
    }

}
