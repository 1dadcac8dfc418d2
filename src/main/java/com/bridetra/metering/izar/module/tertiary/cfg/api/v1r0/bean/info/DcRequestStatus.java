/*
 * Mutable bean pairing an enum status code with a text message; Lombok generates its accessors and
 * constructors.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public final class DcRequestStatus {

    /**
     * Field order fixes the all-args constructor's parameters: code first, then message.
     */
    private EnumDcRequestStatus code;

    private String message;
}
