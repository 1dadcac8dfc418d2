/*
 * Holds a device's list of data sources (telegram selections): each entry has an index, a name, a
 * selection type (all, by device type, or by device id) and a list of items. The list is filled
 * from three places: selection response telegrams in setMessageResponse, XML capability and
 * configuration data in setCapabilities and setConfiguration, and a flat key/value profile in
 * setProfileOwn. The inherited dirty flag, set by adds, removals and profile loads, decides
 * whether getOwnMessageSet emits anything. When it does, it emits a clear telegram followed by one
 * numbered set telegram per item. Three supported-feature flags are filled by the description
 * response or the capabilities and take part in equals and hashCode.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumDataSourceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection.TelegramSelectionClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection.TelegramSelectionDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection.TelegramSelectionDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection.TelegramSelectionGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection.TelegramSelectionResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection.TelegramSelectionSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourceTypeCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigDataSourcesCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSourceDeviceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Sub-entities are cast to DataSourceEntity throughout, so only that type may be added to this
 * list.
 */
public class DataSourcesEntity extends AbstractArrayEntityImpl<DataSourceEntity, ITertiaryTelegram> {

    /**
     * Set from the description response or from an "all" capability entry that carries an alarming
     * value; false until then.
     */
    @Getter
    private boolean alarmingSupported = false;
    @Getter
    private boolean deviceidSupported = false;
    @Getter
    private boolean mediumSupported = false;

    /**
     * Registers the four selection telegram kinds (description get, get, clear, set) as features
     * of this entity.
     */
    public DataSourcesEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        addFeature(new EntityFeature(new TelegramSelectionDescGetTelegram(), false));
        addFeature(new EntityFeature(new TelegramSelectionGetTelegram(), true));
        addFeature(new EntityFeature(new TelegramSelectionClearTelegram(), false));
        addFeature(new EntityFeature(new TelegramSelectionSetTelegram(), true));
        // Default capacity; setCapabilities replaces it when the XML gives a capacity, and
        // setProfileOwn uses it as the upper bound of indices it reads.
        setMaxElements(10);
    }

    /**
     * The new entry gets no index, name or type here, so the caller must fill them before
     * getOwnMessageSet runs. Marking dirty makes the next message set rewrite the whole selection.
     */
    public DataSourceEntity addNewElement() {
        DataSourceEntity elem = new DataSourceEntity(this);
        addSubEntity(elem);
        setDirty(true);
        return elem;
    }

    /**
     * Linear scan by the entries' own index values, not by list position; returns the first match
     * or null when none matches. A null argument fails on unboxing.
     */
    public DataSourceEntity findDataSourceByIndex(Long index) {
        long wantedIndex = index.longValue();
        DataSourceEntity dataSourceEntity;
        Iterator<IEntity<ITertiaryTelegram>> it = getSubEntities().iterator();
        // When the iterator runs out, dataSourceEntity is reset to null so the last inspected,
        // non-matching entry is not returned.
        while (true) {
            if (!it.hasNext()) {
                dataSourceEntity = null;
                break;
            }
            IEntity<ITertiaryTelegram> next = it.next();
            dataSourceEntity = (DataSourceEntity) next;
            if (dataSourceEntity.getIndex().longValue() == wantedIndex) {
                break;
            }
        }
        return dataSourceEntity;
    }

    /**
     * Read-only view over the live list, so later adds and removals show through it.
     */
    public List<IEntity<ITertiaryTelegram>> getDataSources() {
        return Collections.unmodifiableList(getSubEntities());
    }

    /**
     * Returns an empty list when nothing changed since the last load. When dirty, the device's
     * selection is first cleared and then rebuilt item by item, so the list sent is always the
     * full state and never a delta.
     */
    public List<ITertiaryTelegram> getOwnMessageSet() {
        List<ITertiaryTelegram> result = new ArrayList<>();
        if (isDirty()) {
            // The clear telegram comes first; it is followed by the set telegrams that rebuild
            // every entry.
            result.add(new TelegramSelectionClearTelegram());
            TelegramSelectionSetTelegram lastSetTelegram = null;
            // The package number runs across all data sources, not per source. For example, source
            // 0 with two items and source 1 with one item give packages 0, 1 and 2, and only
            // package 2 is marked last.
            long packageNumber = 0L;
            for (IEntity<ITertiaryTelegram> item : getSubEntities()) {
                DataSourceEntity ds = (DataSourceEntity) item;
                int index = ds.getIndex().intValue();
                String name = ds.getName();
                // An entry with no items yields no set telegram at all; a dirty list whose entries
                // are all empty sends only the clear telegram.
                for (AbstractDataSourceItem abstractDataSourceItem : ds.getItems()) {
                    TelegramSelectionSetTelegram setTelegram = new TelegramSelectionSetTelegram();
                    setTelegram.setIndex(index);
                    setTelegram.setPackageNumber(packageNumber++);
                    setTelegram.setLastPackage(false);
                    // An empty or null name is left off the telegram instead of being sent as an
                    // empty string.
                    if (name != null && name.length() > 0) {
                        setTelegram.setName(name);
                    }
                    setTelegram.setAlarmingEnabled(abstractDataSourceItem.isAlarmFlag());
                    // The item is cast according to the entry's type, so a DEVICE_TYPE entry must
                    // hold only DataSourceMedium items and a DEVICE_ID entry only
                    // DataSourceDeviceId items, or a ClassCastException follows.
                    switch (ds.getDataSourceType()) {
                        case ALL:
                            setTelegram.setTelegramSelectionType(EnumDataSourceType.ALL);
                            break;
                        case DEVICE_TYPE:
                            setTelegram.setTelegramSelectionType(EnumDataSourceType.DEVICE_TYPE);
                            byte[] bytes = ((DataSourceMedium) abstractDataSourceItem).getMedium();
                            if (bytes == null) {
                                setTelegram.setMBusMediumByte(null);
                            } else {
                                setTelegram.setMBusMediumByte(bytes);
                            }
                            break;
                        case DEVICE_ID:
                            DataSourceDeviceId dataSourceDeviceId = (DataSourceDeviceId) abstractDataSourceItem;
                            byte[] deviceId = dataSourceDeviceId.getDeviceId();
                            byte[] mask = dataSourceDeviceId.getAlarmMask();
                            setTelegram.setTelegramSelectionType(EnumDataSourceType.DEVICE_ID);
                            setTelegram.setDeviceIdentifier(deviceId);
                            // The alarm mask is attached only when this item has alarming enabled
                            // and a mask exists; otherwise any stored mask is left off.
                            if (setTelegram.getAlarmingEnabled() && mask != null) {
                                setTelegram.setAlarmMask(mask);
                            }
                            break;
                    }
                    result.add(setTelegram);
                    lastSetTelegram = setTelegram;
                }
            }
            // Exactly one telegram, the final one, carries the last-package flag; this stays null
            // when no item produced a telegram.
            if (lastSetTelegram != null) {
                lastSetTelegram.setLastPackage(true);
            }
        }
        return result;
    }

    /**
     * Returns a fresh empty map on every call, so no profile keys are written from this entity.
     */
    public Map<String, String> getProfileOwn() {
        return new HashMap<>();
    }

    /**
     * Counts items, not entries. For example, two DEVICE_ID entries with 3 and 2 items plus one
     * ALL entry give 5.
     */
    public int getSizeOfAllDeviceIDDataSources() {
        int result = 0;
        List<IEntity<ITertiaryTelegram>> dataSources = getSubEntities();
        for (int i = 0; i < dataSources.size(); i++) {
            DataSourceEntity dsEntity = (DataSourceEntity) dataSources.get(i);
            if (dsEntity.getDataSourceType() == EnumDataSourceType.DEVICE_ID) {
                result += dsEntity.getItems().size();
            }
        }
        return result;
    }

    /**
     * Passes the entry's index value, not its list position, to removeSubEntity and then marks
     * dirty so the next message set resends everything.
     */
    public void removeDataSource(DataSourceEntity dataSourceEntity) {
        removeSubEntity(dataSourceEntity.getIndex().intValue());
        setDirty(true);
    }

    /**
     * Returns false and changes nothing when the tertiary has no capabilities or no data-sources
     * section. Otherwise it enables the features and derives the three supported flags from the
     * listed type entries.
     */
    public boolean setCapabilities(HyTertiary hyTertiary) {
        boolean result = true;
        DmCapabilities meterCapabilities = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(hyTertiary, DmDeviceDataId.dataSources);
        if (meterCapabilities != null && meterCapabilities.getDataSources() != null) {
            setFeaturesSupported(true);
            DmConfigDataSourcesCapabilities dsCapabilities = meterCapabilities.getDataSources();
            // Without a capacity in the XML the current maximum, 10 by default, is kept.
            if (dsCapabilities.getCapacity() != null) {
                setMaxElements(dsCapabilities.getCapacity().intValue());
            }
            List<DmConfigDataSourceTypeCapabilities> types = dsCapabilities.getTypes().getType();
            // Each type entry sets at most one flag, checked in this order. An "all" entry without
            // an alarming value falls through to the device and device-type checks. The device and
            // device-type flags are only ever turned on here, never back off.
            for (DmConfigDataSourceTypeCapabilities type : types) {
                if (type.getAll() != null && type.getAll().getAlarming() != null) {
                    this.alarmingSupported = type.getAll().getAlarming().booleanValue();
                } else if (type.getDevice() != null) {
                    this.deviceidSupported = true;
                } else if (type.getDeviceType() != null) {
                    this.mediumSupported = true;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Merges the XML configuration into the list and returns true even when the XML lists no data
     * sources. It returns false only when the configuration or its data-sources section is
     * missing.
     */
    public boolean setConfiguration(HyTertiary hyTertiary) {
        boolean result;
        DmDeviceConfiguration meterConfiguration = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);
        if (meterConfiguration == null || meterConfiguration.getDataSources() == null) {
            result = false;
        } else {
            List<DmDataSource> dataSources = meterConfiguration.getDataSources().getDataSource();
            for (DmDataSource dataSourcexml : dataSources) {
                DataSourceEntity dataSourceEntity = null;
                // Looks for an existing entry whose index equals the XML id. A match gets the new
                // items added to it instead of a second entry being created for the same id.
                Iterator<IEntity<ITertiaryTelegram>> iterator = getSubEntities().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    IEntity<ITertiaryTelegram> item = iterator.next();
                    if (item instanceof DataSourceEntity) {
                        DataSourceEntity entityInParentIterator = (DataSourceEntity) item;
                        if (entityInParentIterator.getIndex().longValue() == dataSourcexml.getId().intValue()) {
                            dataSourceEntity = entityInParentIterator;
                            break;
                        }
                    }
                }
                // An id not yet present becomes a new entry that is added before its type and
                // items are filled.
                if (dataSourceEntity == null) {
                    dataSourceEntity = new DataSourceEntity(this);
                    dataSourceEntity.setIndex((long) dataSourcexml.getId().intValue());
                    addSubEntity(dataSourceEntity);
                }
                // These checks are not exclusive. If one XML source carries several kinds, each
                // kind adds its items and the type ends as the last one applied: device type over
                // device id over all.
                if (dataSourcexml.getAll() != null) {
                    dataSourceEntity.setDataSourceType(EnumDataSourceType.ALL);
                    Boolean alarming = dataSourcexml.getAll().getAlarming();
                    boolean alarmflag = alarming != null ? alarming.booleanValue() : false;
                    DataSourceAll all = new DataSourceAll(alarmflag);
                    dataSourceEntity.addItem(all);
                }
                if (dataSourcexml.getDevice() != null) {
                    dataSourceEntity.setDataSourceType(EnumDataSourceType.DEVICE_ID);
                    List<DmDevice> devices = dataSourcexml.getDevice().getDeviceList().getDevice();
                    for (DmDevice dxml : devices) {
                        Boolean alarming = dxml.getAlarming();
                        boolean alarmflag = alarming != null ? alarming.booleanValue() : false;
                        String deviceId = dxml.getDeviceId();
                        // Device ids come as hex text in the XML, but as Base64 in the profile.
                        HexString hexString = new HexString(deviceId);
                        byte[] id = hexString.getByteArray();
                        DataSourceDeviceId dsdid = new DataSourceDeviceId(id, Boolean.valueOf(alarmflag));
                        dataSourceEntity.addItem(dsdid);
                    }
                }
                if (dataSourcexml.getDeviceType() != null) {
                    dataSourceEntity.setDataSourceType(EnumDataSourceType.DEVICE_TYPE);
                    dataSourceEntity.setDataSourceType(EnumDataSourceType.DEVICE_TYPE);
                    DmDataSourceDeviceType dsdt = dataSourcexml.getDeviceType();
                    Boolean alarming = dsdt.getAlarming();
                    boolean alarmflag = alarming != null ? alarming.booleanValue() : false;
                    List<DmDeviceType> devtypes = dsdt.getDeviceTypeList().getDeviceType();
                    for (DmDeviceType dt : devtypes) {
                        // A device type without an id becomes a medium item with no bytes, the
                        // same form that setProfileOwn builds from "no-mbus".
                        if (StringUtils.isEmpty(dt.getDeviceTypeId())) {
                            DataSourceMedium medium = new DataSourceMedium(alarmflag);
                            dataSourceEntity.addItem(medium);
                        } else {
                            byte[] id = HexString.getByteArray(dt.getDeviceTypeId());
                            DataSourceMedium medium = new DataSourceMedium(id, alarmflag);
                            dataSourceEntity.addItem(medium);
                        }
                    }
                }
                dataSourceEntity.setName(dataSourcexml.getDescription());
                String name = dataSourcexml.getDescription();
                // Without a description the name falls back to the index as text; for example
                // index 3 becomes "3".
                if (name == null) {
                    name = "" + dataSourceEntity.getIndex();
                }
                dataSourceEntity.setName(name);
            }
            result = true;
        }
        return result;
    }

    /**
     * Replaces all data with the profile contents and marks dirty so the loaded state will be
     * sent. Keys are the profile prefix followed by the entry index, then ".name", ".type", or an
     * item number with ".medium", ".deviceid", ".alarmflag" or ".alarmmask".
     */
    public void setProfileOwn(Map<String, String> profileData) {
        clearData();
        setDirty(true);
        String key = getProfileKeyPrefix();
        int maxElements = getMaxElements();
        // Only indices 0 to maxElements - 1 are probed, so an entry stored under a higher index is
        // silently skipped.
        for (int i = 0; i < maxElements; i++) {
            String sourceKey = key + "" + i;
            if (profileData.containsKey(sourceKey)) {
                String sourcePrefix = sourceKey + '.';
                DataSourceEntity dataSourceEntity = new DataSourceEntity(this);
                dataSourceEntity.setIndex((long) i);
                String nameText = profileData.get(sourcePrefix + "name");
                if (nameText != null) {
                    dataSourceEntity.setName(nameText);
                }
                String typeText = profileData.get(sourcePrefix + "type");
                // Enum valueOf throws when the type text is missing or not a constant name, which
                // aborts the whole profile load after the data was already cleared.
                EnumDataSourceType dataSourceType = EnumDataSourceType.valueOf(typeText);
                if (dataSourceType != null) {
                    dataSourceEntity.setDataSourceType(dataSourceType);
                    switch (dataSourceType) {
                        case ALL:
                            // An ALL entry reads its single alarm flag from item 0. Missing text
                            // means false; BooleanUtils accepts words such as "true" or "yes" as
                            // true.
                            String allPrefix = sourcePrefix + "" + 0 + ".";
                            String allAlarmflagText = profileData.get(allPrefix + "alarmflag");
                            boolean alarmflag = allAlarmflagText == null ? false : BooleanUtils.toBoolean(allAlarmflagText);
                            DataSourceAll all = new DataSourceAll(alarmflag);
                            dataSourceEntity.addItem(all);
                            break;
                        case DEVICE_TYPE:
                            int mediumIndex = 0;
                            // Items are read for mediumIndex = 0, 1, … until the first missing key, so items
                            // 0, 1 and 3 load only 0 and 1.
                            while (profileData.containsKey(sourcePrefix + "" + mediumIndex + "." + "medium")) {
                                String mediumKey = sourcePrefix + "" + mediumIndex + "." + "medium";
                                String mediumText = profileData.get(mediumKey);
                                byte[] medium = null;
                                // The literal "no-mbus" marks a medium without bytes; any other
                                // text is decoded as Base64.
                                if (!mediumText.equals("no-mbus")) {
                                    medium = Base64.decode(mediumText);
                                }
                                String mediumAlarmflagText = profileData.get(sourcePrefix + "" + mediumIndex + "." + "alarmflag");
                                boolean sAlarmflag = mediumAlarmflagText == null ? false : BooleanUtils.toBoolean(mediumAlarmflagText);
                                if (medium != null) {
                                    DataSourceMedium mediumItem = new DataSourceMedium(medium, sAlarmflag);
                                    dataSourceEntity.addItem(mediumItem);
                                } else {
                                    DataSourceMedium mediumItem = new DataSourceMedium(sAlarmflag);
                                    dataSourceEntity.addItem(mediumItem);
                                }
                                mediumIndex++;
                            }
                            break;
                        case DEVICE_ID:
                            int deviceIdIndex = 0;
                            // Same stop-at-first-gap rule as the medium loop: item numbers must
                            // run 0, 1, 2 without holes.
                            while (profileData.containsKey(sourcePrefix + "" + deviceIdIndex + "." + "deviceid")) {
                                String itemPrefix = sourcePrefix + "" + deviceIdIndex + ".";
                                String deviceIdText = profileData.get(itemPrefix + "deviceid");
                                byte[] deviceId = Base64.decode(deviceIdText);
                                String deviceAlarmflagText = profileData.get(itemPrefix + "alarmflag");
                                boolean alarmFlag = deviceAlarmflagText == null ? false : BooleanUtils.toBoolean(deviceAlarmflagText);
                                String alarmMaskText = profileData.get(itemPrefix + "alarmmask");
                                // The alarm mask is optional per item; without it the two-argument
                                // item constructor is used.
                                byte[] mask = alarmMaskText != null ? Base64.decode(alarmMaskText) : null;
                                if (mask != null) {
                                    DataSourceDeviceId deviceIdItem = new DataSourceDeviceId(deviceId, Boolean.valueOf(alarmFlag), mask);
                                    dataSourceEntity.addItem(deviceIdItem);
                                } else {
                                    DataSourceDeviceId deviceIdItem = new DataSourceDeviceId(deviceId, Boolean.valueOf(alarmFlag));
                                    dataSourceEntity.addItem(deviceIdItem);
                                }
                                deviceIdIndex++;
                            }
                            break;
                    }
                }
                addSubEntity(dataSourceEntity);
            }
        }
    }

    /**
     * Returns true for a description response, after copying its three supported flags, and for a
     * selection response, after adding one item. Any other telegram returns false and changes
     * nothing.
     */
    public boolean setMessageResponse(ITertiaryTelegram telegram) {
        boolean result;
        if (telegram instanceof TelegramSelectionDescResponseTelegram) {
            TelegramSelectionDescResponseTelegram descResponse = (TelegramSelectionDescResponseTelegram) telegram;
            this.alarmingSupported = descResponse.isAlarmingSupported();
            this.deviceidSupported = descResponse.isDeviceIdSupported();
            this.mediumSupported = descResponse.isMediumSupported();
            return true;
        } else if (!(telegram instanceof TelegramSelectionResponseTelegram)) {
            return false;
        } else {
            TelegramSelectionResponseTelegram selectionResponse = (TelegramSelectionResponseTelegram) telegram;
            int index = selectionResponse.getIndex();
            String name = selectionResponse.getName();
            DataSourceEntity dataSourceEntity = null;
            // Each selection response describes one item. Several responses with the same index
            // add items to one entry, so a three-item source arrives as three telegrams.
            Iterator<IEntity<ITertiaryTelegram>> iterator = getSubEntities().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                IEntity<ITertiaryTelegram> item = iterator.next();
                DataSourceEntity entityInParentIterator = (DataSourceEntity) item;
                if (entityInParentIterator.getIndex().longValue() == index) {
                    dataSourceEntity = entityInParentIterator;
                    break;
                }
            }
            // Name and type are taken only from the first response for an index; later responses
            // for that index add items without changing them.
            if (dataSourceEntity == null) {
                DataSourceEntity newDataSourceEntity = new DataSourceEntity(this);
                newDataSourceEntity.setIndex((long) index);
                newDataSourceEntity.setName(name);
                addSubEntity(newDataSourceEntity);
                if (selectionResponse.getTelegramSelectionType() == EnumDataSourceType.ALL) {
                    newDataSourceEntity.setDataSourceType(EnumDataSourceType.ALL);
                } else if (selectionResponse.getTelegramSelectionType() == EnumDataSourceType.DEVICE_ID) {
                    newDataSourceEntity.setDataSourceType(EnumDataSourceType.DEVICE_ID);
                } else if (selectionResponse.getTelegramSelectionType() == EnumDataSourceType.DEVICE_TYPE) {
                    newDataSourceEntity.setDataSourceType(EnumDataSourceType.DEVICE_TYPE);
                }
                dataSourceEntity = newDataSourceEntity;
            }
            // A missing alarming flag in the response counts as disabled.
            Boolean alarmingEnabled = selectionResponse.getAlarmingEnabled();
            boolean alarmflag = alarmingEnabled != null ? alarmingEnabled.booleanValue() : false;
            if (selectionResponse.getTelegramSelectionType() == EnumDataSourceType.ALL) {
                DataSourceAll all = new DataSourceAll(alarmflag);
                dataSourceEntity.addItem(all);
            } else if (selectionResponse.getTelegramSelectionType() == EnumDataSourceType.DEVICE_ID) {
                byte[] deviceId = selectionResponse.getDeviceIdentifier();
                byte[] mask = selectionResponse.getAlarmMask();
                // An empty mask is treated the same as no mask.
                if (mask == null || ArrayUtils.isEmpty(mask)) {
                    mask = null;
                }
                // Only a mask of exactly two bytes is stored; a three-byte mask, for example, is
                // dropped and the item is kept without one.
                if (mask == null || mask.length != 2) {
                    DataSourceDeviceId deviceIdItem = new DataSourceDeviceId(deviceId, Boolean.valueOf(alarmflag));
                    dataSourceEntity.addItem(deviceIdItem);
                } else {
                    DataSourceDeviceId deviceIdItem = new DataSourceDeviceId(deviceId, Boolean.valueOf(alarmflag), mask);
                    dataSourceEntity.addItem(deviceIdItem);
                }
            } else if (selectionResponse.getTelegramSelectionType() == EnumDataSourceType.DEVICE_TYPE) {
                // A response without an M-Bus medium gives a medium item with no bytes.
                if (selectionResponse.isMBusMedium()) {
                    byte[] mediumBytes = selectionResponse.getMBusMediumByte();
                    DataSourceMedium medium = new DataSourceMedium(mediumBytes, alarmflag);
                    dataSourceEntity.addItem(medium);
                } else {
                    DataSourceMedium medium = new DataSourceMedium(alarmflag);
                    dataSourceEntity.addItem(medium);
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Applies capabilities and then configuration from the same tertiary. The capabilities result
     * is ignored, so only the configuration outcome is returned.
     */
    public boolean setMessageResponse2(HyTertiary hyTertiary) {
        setCapabilities(hyTertiary);
        return setConfiguration(hyTertiary);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DataSourcesEntity)) {
            return false;
        }
        DataSourcesEntity other = (DataSourcesEntity) obj;
        // Equality requires canEqual from the other side, equal base-class state and all three
        // supported flags to match.
        if (!other.canEqual(this) || !super.equals(obj) || isAlarmingSupported() != other.isAlarmingSupported() || isDeviceidSupported() != other.isDeviceidSupported() || isMediumSupported() != other.isMediumSupported()) {
            return false;
        }
        return true;
    }

    /**
     * Lets a subclass refuse equality with a plain DataSourcesEntity, keeping equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DataSourcesEntity;
    }

    /**
     * Combines the base hash with the three flags, in the order alarming, device id, medium,
     * multiplying by 59 and adding 79 for true or 97 for false. With a base hash h and all flags
     * false the result is ((h*59+97)*59+97)*59+97.
     */
    public int hashCode() {
        int result = ((super.hashCode() * 59) + (isAlarmingSupported() ? 79 : 97)) * 59;
        int mediumHash = 79;
        int deviceIdResult = result + (isDeviceidSupported() ? 79 : 97);
        int scaledResult = deviceIdResult * 59;
        if (!isMediumSupported()) {
            mediumHash = 97;
        }
        return scaledResult + mediumHash;
    }

}
