/*
 * Lists the selectable tariff gate modes, each base mode appearing as a plain constant followed by
 * its _AND_NOT_TARIFF_1 to _AND_NOT_TARIFF_3 variants. Every constant reports the fixed context
 * "EnumTariffGatemode", its constant name as name, and both joined by a double underscore as key,
 * which toString also returns; no constant takes arguments.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

public enum EnumTariffGatemode implements ISelectionKey
{
    /**
     * Constants come in blocks of four sharing one base name, first the plain form and then the
     * three _AND_NOT_TARIFF forms.
     */
    DT_HS_LIMIT,
    DT_HS_LIMIT_AND_NOT_TARIFF_1,
    DT_HS_LIMIT_AND_NOT_TARIFF_2,
    DT_HS_LIMIT_AND_NOT_TARIFF_3,

    DT_L_LIMIT,
    DT_L_LIMIT_AND_NOT_TARIFF_1,
    DT_L_LIMIT_AND_NOT_TARIFF_2,
    DT_L_LIMIT_AND_NOT_TARIFF_3,

    DT_TF_MINUS_LIMIT,
    DT_TF_MINUS_LIMIT_AND_NOT_TARIFF_1,
    DT_TF_MINUS_LIMIT_AND_NOT_TARIFF_2,
    DT_TF_MINUS_LIMIT_AND_NOT_TARIFF_3,

    DT_LIMIT_MINUS_TF,
    DT_LIMIT_MINUS_TF_AND_NOT_TARIFF_1,
    DT_LIMIT_MINUS_TF_AND_NOT_TARIFF_2,
    DT_LIMIT_MINUS_TF_AND_NOT_TARIFF_3,

    DT_TR_MINUS_LIMIT,
    DT_TR_MINUS_LIMIT_AND_NOT_TARIFF_1,
    DT_TR_MINUS_LIMIT_AND_NOT_TARIFF_2,
    DT_TR_MINUS_LIMIT_AND_NOT_TARIFF_3,

    DT_LIMIT_MINUS_TR,
    DT_LIMIT_MINUS_TR_AND_NOT_TARIFF_1,
    DT_LIMIT_MINUS_TR_AND_NOT_TARIFF_2,
    DT_LIMIT_MINUS_TR_AND_NOT_TARIFF_3,

    EXTERNAL_CONTROLLED,
    EXTERNAL_CONTROLLED_AND_NOT_TARIFF_1,
    EXTERNAL_CONTROLLED_AND_NOT_TARIFF_2,
    EXTERNAL_CONTROLLED_AND_NOT_TARIFF_3,

    FIX_ON,
    FIX_ON_AND_NOT_TARIFF_1,
    FIX_ON_AND_NOT_TARIFF_2,
    FIX_ON_AND_NOT_TARIFF_3,

    P_HS_LIMIT,
    P_HS_LIMIT_AND_NOT_TARIFF_1,
    P_HS_LIMIT_AND_NOT_TARIFF_2,
    P_HS_LIMIT_AND_NOT_TARIFF_3,

    P_L_LIMIT,
    P_L_LIMIT_AND_NOT_TARIFF_1,
    P_L_LIMIT_AND_NOT_TARIFF_2,
    P_L_LIMIT_AND_NOT_TARIFF_3,

    Q_HS_LIMIT,
    Q_HS_LIMIT_AND_NOT_TARIFF_1,
    Q_HS_LIMIT_AND_NOT_TARIFF_2,
    Q_HS_LIMIT_AND_NOT_TARIFF_3,

    Q_L_LIMIT,
    Q_L_LIMIT_AND_NOT_TARIFF_1,
    Q_L_LIMIT_AND_NOT_TARIFF_2,
    Q_L_LIMIT_AND_NOT_TARIFF_3,

    TF_HS_LIMIT,
    TF_HS_LIMIT_AND_NOT_TARIFF_1,
    TF_HS_LIMIT_AND_NOT_TARIFF_2,
    TF_HS_LIMIT_AND_NOT_TARIFF_3,

    TF_L_LIMIT,
    TF_L_LIMIT_AND_NOT_TARIFF_1,
    TF_L_LIMIT_AND_NOT_TARIFF_2,
    TF_L_LIMIT_AND_NOT_TARIFF_3,

    TIME_CONTROLLED,
    TIME_CONTROLLED_AND_NOT_TARIFF_1,
    TIME_CONTROLLED_AND_NOT_TARIFF_2,
    TIME_CONTROLLED_AND_NOT_TARIFF_3,

    TR_HS_LIMIT,
    TR_HS_LIMIT_AND_NOT_TARIFF_1,
    TR_HS_LIMIT_AND_NOT_TARIFF_2,
    TR_HS_LIMIT_AND_NOT_TARIFF_3,

    TR_L_LIMIT,
    TR_L_LIMIT_AND_NOT_TARIFF_1,
    TR_L_LIMIT_AND_NOT_TARIFF_2,
    TR_L_LIMIT_AND_NOT_TARIFF_3;

	/**
	 * One empty list, created once, is handed out by getArgs for every constant, so all callers
	 * receive the same object.
	 */
	private static final List<String> ARGS = new ArrayList<>(0);

	@Override
	public List<String> getArgs() {return ARGS;}

	@Override
	public String getContext() {return "EnumTariffGatemode";}

	/**
	 * For example FIX_ON_AND_NOT_TARIFF_2 yields "EnumTariffGatemode__FIX_ON_AND_NOT_TARIFF_2", so
	 * renaming a constant changes its key.
	 */
	@Override
	public String getKey() {return getContext() + "__" + getName();}

	@Override
	public String getName() {return name();}

	/**
	 * Returns the prefixed key rather than the bare constant name, which is what logging and
	 * string concatenation show.
	 */
	@Override
	public String toString() {return getKey();}
}
