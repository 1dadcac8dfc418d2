package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import java.util.Arrays;

import lombok.Generated;
import lombok.Getter;

@Getter
public class DataSourceMedium extends AbstractDataSourceItem {
    private byte[] medium;

    public DataSourceMedium(boolean alarmFlag) {
        super(alarmFlag);
        this.medium = null;
    }

    public DataSourceMedium(byte[] medium, boolean alarmFlag) {
        super(alarmFlag);
        this.medium = medium == null ? null : medium.clone();
    }

    @Override
    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof DataSourceMedium;
    }

    @Override
    @Generated
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DataSourceMedium)) {
            return false;
        }
        DataSourceMedium dataSourceMedium = (DataSourceMedium) other;
        if (!dataSourceMedium.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        if (!Arrays.equals(getMedium(), dataSourceMedium.getMedium())) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        int result = super.hashCode();
        return result * 59 + Arrays.hashCode(getMedium());
    }

    public void setMedium(byte[] medium) {
        this.medium = medium == null ? null : medium.clone();
        setDirty(true);
    }
}
