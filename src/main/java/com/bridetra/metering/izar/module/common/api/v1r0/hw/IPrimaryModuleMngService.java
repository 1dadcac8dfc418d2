package com.bridetra.metering.izar.module.common.api.v1r0.hw;

import java.io.IOException;

/**
 * Management services for primary modules.
 */
public interface IPrimaryModuleMngService {

    /**
     * Failures while obtaining the firmware version are reported as IOException.
     */
    String getFirmwareVersion(final PrimaryModule to) throws IOException;

}
