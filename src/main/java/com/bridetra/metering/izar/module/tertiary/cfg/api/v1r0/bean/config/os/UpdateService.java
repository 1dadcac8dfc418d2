package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class UpdateService {

    private EnumUpdatePolicy policy;

    private boolean allowBetaVersions;

    private String appcastUrl;

    private EnumUpdateExecution execTime;

    /**
     * Time of the last update check
     */
    private Long updateLastCheck;

    /**
     * Time of the next update check
     */
    private Long updateNextCheck;

    /**
     * The status flags are primitives and start false, while the two check times above start null.
     */
    private boolean updatePending;

    private boolean updateRunning;

    private boolean hasError;

}
