/*
 * Meter-data package for an on-demand reading response; it passes the package info to the parent
 * constructor and reports its type as RPP.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

public class IzarOnDemandReadingResponse extends IzarMeterDataPackage {

    public IzarOnDemandReadingResponse(final IzarDataPackageInfo packageInfo) {
        super(packageInfo);
    }

    @Override
    public EnumHyTertiaryType getType() {
        return EnumHyTertiaryType.RPP;
    }
}
