package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import java.util.Arrays;

import lombok.Generated;
import lombok.Getter;

import org.apache.commons.lang3.ArrayUtils;

@Getter
public class DataSourceDeviceId extends AbstractDataSourceItem {
    private byte[] alarmMask;
    private byte[] deviceId;

    public DataSourceDeviceId(byte[] deviceId, Boolean alarmFlag) {
        this(deviceId, alarmFlag, null);
    }

    public DataSourceDeviceId(byte[] deviceId, Boolean alarmFlag, byte[] alarmMask) {
        super(alarmFlag);
        this.alarmMask = alarmMask == null ? null : alarmMask.clone();
        this.deviceId = deviceId == null ? null : deviceId.clone();
    }

    public DataSourceDeviceId(byte[] part1, byte[] part2, byte[] part3, Boolean alarmFlag, byte[] alarmMask) {
        super(alarmFlag);
        this.alarmMask = alarmMask == null ? null : alarmMask.clone();
        this.deviceId = ArrayUtils.addAll(ArrayUtils.addAll(part1, part2), part3);
    }

    public DataSourceDeviceId(byte[] part1, byte[] part2, byte[] part3, byte[] part4, byte[] part5, Boolean alarmFlag, byte[] alarmMask) {
        super(alarmFlag);
        this.alarmMask = alarmMask == null ? null : alarmMask.clone();
        this.deviceId = ArrayUtils.addAll(ArrayUtils.addAll(ArrayUtils.addAll(ArrayUtils.addAll(part1, part2), part3), part4), part5);
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof DataSourceDeviceId;
    }

    @Override
    @Generated
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DataSourceDeviceId)) {
            return false;
        }
        DataSourceDeviceId id = (DataSourceDeviceId) other;
        if (!id.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        if (!Arrays.equals(getDeviceId(), id.getDeviceId())) {
            return false;
        }
        if (!Arrays.equals(getAlarmMask(), id.getAlarmMask())) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + Arrays.hashCode(getDeviceId());
        return result * 59 + Arrays.hashCode(getAlarmMask());
    }

    public void setAlarmMask(byte[] alarmMask) {
        this.alarmMask = alarmMask == null ? null : alarmMask.clone();
        setDirty(true);
    }

    public void setDeviceId(byte[] deviceId) {
        this.deviceId = deviceId == null ? null : deviceId.clone();
        setDirty(true);
    }
}
