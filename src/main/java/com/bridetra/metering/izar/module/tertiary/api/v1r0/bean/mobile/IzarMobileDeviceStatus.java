/*
 * Holds a mobile device's status as a data package: its software version and build number, its
 * position, and a growing list of tour details. Tours can only be appended through addTourInfo and
 * are read back through a read-only view.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IzarMobileDeviceStatus extends IzarDataPackage {

    /**
     * Final and only ever appended to, so entries keep the order in which they were added.
     */
    private final List<IzarTourInfo> tourStatus = new ArrayList<>();

    /**
     * These three fields stay null until their setters are called.
     */
    private String softwareVersion;
    private String softwareBuildNumber;
    private Wgs84Position position;

    public IzarMobileDeviceStatus(final IzarDataPackageInfo packageInfo) {
        super(packageInfo);
    }

    /**
     * No check is made, so null or repeated entries are stored as given.
     */
    public void addTourInfo(final IzarTourInfo tourInfo) {
        this.tourStatus.add(tourInfo);
    }

    /**
     * Always reports DSP, whatever the package contents.
     */
    @Override
    public EnumHyTertiaryType getType() {
        return EnumHyTertiaryType.DSP;
    }

    public Wgs84Position getPosition() {
        return position;
    }

    public String getSoftwareBuildNumber() {
        return softwareBuildNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * A live read-only view: later additions show up in it, and modifying it throws
     * UnsupportedOperationException.
     */
    public List<IzarTourInfo> getTourStatus() {
        return Collections.unmodifiableList(this.tourStatus);
    }

    public void setPosition(Wgs84Position position) {
        this.position = position;
    }

    public void setSoftwareBuildNumber(String softwareBuildNumber) {
        this.softwareBuildNumber = softwareBuildNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
