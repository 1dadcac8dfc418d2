/*
 * Command package that asks the target to carry out one action, given at construction and never
 * changed. Its package type is always ACP.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

/**
 * Action command messages are technical requests from the source to the target.
 */

public class IzarActionCommand extends IzarDataPackage {
    /**
     * Set once in the constructor; null is accepted, since nothing checks it.
     */
    private final EnumIzarAction action;

    public IzarActionCommand(IzarDataPackageInfo headerInfo, EnumIzarAction action) {
        super(headerInfo);
        this.action = action;
    }

    public EnumIzarAction getAction() {
        return action;
    }

    @Override
    public EnumHyTertiaryType getType() {
        // Constant type tag, independent of the header's content type.
        return EnumHyTertiaryType.ACP;
    }
}
