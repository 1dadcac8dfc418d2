package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumDataSourceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.Generated;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

public class DataSourceEntity extends AbstractEntityImpl<ITertiaryTelegram> implements
    IIndexedEntity<ITertiaryTelegram> {
    public static final int MAX_SIZE_MEDIA = 10;
    public static final String alarmflagstring = "alarmflag";
    public static final String alarmmaskstring = "alarmmask";
    public static final String deviceidstring = "deviceid";
    public static final String mediumstring = "medium";
    public static final String mediumstring_nombus = "no-mbus";
    public static final String namestring = "name";
    public static final String typestring = "type";
    @Getter
    private EnumDataSourceType dataSourceType;
    private Long index;
    @Getter
    private String name;
    @Getter
    private final List<AbstractDataSourceItem> items;

    public DataSourceEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
        super(parent);
        this.name = "";
        this.dataSourceType = EnumDataSourceType.ALL;
        this.items = new LinkedList();
    }

    public void addItem(AbstractDataSourceItem entity) {
        if (!this.items.contains(entity)) {
            this.items.add(entity);
        }
        setDirty(true);
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof DataSourceEntity;
    }

    @Override
    public void clearData() {
        setDirty(true);
        this.items.clear();
    }

    @Override
    @Generated
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DataSourceEntity)) {
            return false;
        }
        DataSourceEntity entity = (DataSourceEntity) other;
        if (!entity.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        Long thisIndex = getIndex();
        Long otherIndex = entity.getIndex();
        if (thisIndex == null ? otherIndex != null : !thisIndex.equals(otherIndex)) {
            return false;
        }
        String thisName = getName();
        String otherName = entity.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        EnumDataSourceType thisType = getDataSourceType();
        EnumDataSourceType otherType = entity.getDataSourceType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        List<AbstractDataSourceItem> thisItems = getItems();
        List<AbstractDataSourceItem> otherItems = entity.getItems();
        if (thisItems == null ? otherItems != null : !thisItems.equals(otherItems)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        int result = super.hashCode();
        Long thisIndex = getIndex();
        result = result * 59 + (thisIndex == null ? 43 : thisIndex.hashCode());
        String thisName = getName();
        result = result * 59 + (thisName == null ? 43 : thisName.hashCode());
        EnumDataSourceType thisType = getDataSourceType();
        result = result * 59 + (thisType == null ? 43 : thisType.hashCode());
        List<AbstractDataSourceItem> thisItems = getItems();
        return result * 59 + (thisItems == null ? 43 : thisItems.hashCode());
    }

    @Override
    public List<ITertiaryTelegram> getOwnMessageSet() {
        return null;
    }

    @Override
    public boolean isDirty() {
        if (super.isDirty()) {
            return true;
        }
        Iterator<AbstractDataSourceItem> it = this.items.iterator();
        while (it.hasNext()) {
            if (it.next().isDirty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setMessageResponse(ITertiaryTelegram telegram) {
        return false;
    }

    @Override
    public boolean setMessageResponse2(HyTertiary input) {
        return false;
    }

    @Override
    public Map<String, String> getProfileOwn() {
        DataSourcesEntity parent = (DataSourcesEntity) getParent();
        HashMap hashMap = new HashMap();
        if (parent.isSupported()) {
            String profileKeyPrefix = getProfileKeyPrefix(parent) + getIndex();
            StringBuilder prefixBuilder = new StringBuilder(profileKeyPrefix);
            hashMap.put(profileKeyPrefix, getIndex().toString());
            prefixBuilder.append(".");
            String entryPrefix = prefixBuilder.toString();
            if (getName() != null && getName().length() > 0) {
                hashMap.put(ToStringHelper.concat(entryPrefix, "name"), getName());
            }
            int i = 0;
            switch (this.dataSourceType) {
                case DEVICE_ID:
                    hashMap.put(ToStringHelper.concat(entryPrefix, "type"), EnumDataSourceType.DEVICE_ID.toString());
                    while (i < this.items.size()) {
                        DataSourceDeviceId dataSourceDeviceId = (DataSourceDeviceId) this.items.get(i);
                        Boolean alarmFlag = dataSourceDeviceId.isAlarmFlag();
                        byte[] deviceId = dataSourceDeviceId.getDeviceId();
                        byte[] alarmMask = dataSourceDeviceId.getAlarmMask();
                        StringBuilder itemBuilder = new StringBuilder();
                        itemBuilder.append(entryPrefix);
                        itemBuilder.append(i);
                        itemBuilder.append(".");
                        String itemPrefix = itemBuilder.toString();
                        hashMap.put(ToStringHelper.concat(itemPrefix, "alarmflag"), alarmFlag.toString());
                        if (deviceId != null) {
                            hashMap.put(itemPrefix + "deviceid", Base64.encode(deviceId));
                        }
                        if (alarmMask != null) {
                            hashMap.put(itemPrefix + "alarmmask", Base64.encode(alarmMask));
                        }
                        i++;
                    }
                    break;
                case ALL:
                    hashMap.put(ToStringHelper.concat(entryPrefix, "type"), EnumDataSourceType.ALL.toString());
                    Boolean allAlarmFlag = Boolean.FALSE;
                    if (getItems().size() > 0) {
                        AbstractDataSourceItem firstItem = this.getItems().get(0);
                        if (firstItem instanceof DataSourceAll) {
                            allAlarmFlag = ((DataSourceAll) firstItem).isAlarmFlag();
                        }
                    }
                    hashMap.put(ToStringHelper.concat(entryPrefix, "0.alarmflag"), allAlarmFlag.toString());
                    break;
                case DEVICE_TYPE:
                    hashMap.put(ToStringHelper.concat(entryPrefix, "type"), EnumDataSourceType.DEVICE_TYPE.toString());
                    while (i < this.items.size()) {
                        DataSourceMedium dataSourceMedium = (DataSourceMedium) this.items.get(i);
                        Boolean mediumAlarmFlag = dataSourceMedium.isAlarmFlag();
                        byte[] medium = dataSourceMedium.getMedium();
                        StringBuilder mediumBuilder = new StringBuilder();
                        mediumBuilder.append(entryPrefix);
                        mediumBuilder.append(i);
                        mediumBuilder.append(".");
                        String mediumPrefix = mediumBuilder.toString();
                        hashMap.put(ToStringHelper.concat(mediumPrefix, "alarmflag"), mediumAlarmFlag.toString());
                        if (medium != null) {
                            hashMap.put(mediumPrefix + "medium", Base64.encode(medium));
                        } else {
                            hashMap.put(mediumPrefix + "medium", "no-mbus");
                        }
                        i++;
                    }
                    break;
                default:
                    break;
            }
        }
        return hashMap;
    }

    @Override
    public void setProfileOwn(Map<String, String> aMap) {
    }

    public void removeItem(AbstractDataSourceItem entity) {
        this.items.remove(entity);
        setDirty(true);
    }

    @Override
    @Generated
    public Long getIndex() {
        return this.index;
    }

    @Override
    public void setIndex(Long index) {
        this.index = index;
        setDirty(true);
    }

    public void setDataSourceType(EnumDataSourceType dataSourceType) {
        this.dataSourceType = dataSourceType;
        setDirty(true);
    }

    public void setName(String name) {
        this.name = StringUtils.defaultString(name);
        setDirty(true);
    }
}
