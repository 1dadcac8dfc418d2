/*
 * Abstract base for data packages: it holds an info object fixed at construction and makes each
 * subclass report its tertiary type.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

public abstract class IzarDataPackage extends IzarBaseType {

    private final IzarDataPackageInfo info;

    /**
     * The info is stored as given, with no null check, and cannot be replaced afterwards.
     */
    public IzarDataPackage(final IzarDataPackageInfo pInfo) {
        info = pInfo;
    }

    public IzarDataPackageInfo getInfo() {
        return info;
    }

    public abstract EnumHyTertiaryType getType();
}
