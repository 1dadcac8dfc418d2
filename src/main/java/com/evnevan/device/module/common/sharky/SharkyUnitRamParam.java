/*
 * Holds one parameter key per RAM variable that SharkyValueConverter reads to find scale exponents
 * and unit codes, so the same conversion code works with any IEnumParameters enum type.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The generated constructor takes the sixteen keys in field declaration order, so callers must
 * pass them in exactly this sequence.
 */
@RequiredArgsConstructor(access = AccessLevel.PUBLIC)
@Getter(AccessLevel.PUBLIC)
public final class SharkyUnitRamParam<E extends IEnumParameters> {

    private final E paramZCEINH;
    private final E paramTEMPUF;
    private final E paramUNITVG;
    private final E paramPUMBTU;
    private final E paramKOMMAE;
    private final E paramKOMMAV;
    private final E paramKOMMAQ;
    private final E paramKOMMAP;
    private final E paramIMPIN1K;
    private final E paramIMPIN1E;
    private final E paramIMPIN2K;
    private final E paramIMPIN2E;
    private final E paramTACM1;
    private final E paramTACM2;
    private final E paramTACM3;
    private final E paramTACM4;

}
