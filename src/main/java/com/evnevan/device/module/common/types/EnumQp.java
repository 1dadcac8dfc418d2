/*
 * QP choices, each holding an int RAM value. findByRamValue maps a raw RAM value back to its
 * constant and falls back to QP_WERKSVORGABE. The constants also serve as selection keys built
 * from the class simple name and the constant name.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

import lombok.Getter;

/**
 * This enumeration represents the qp values.
 */
public enum EnumQp implements ISelectionKey {

    QP_06(6),
    QP_10(10),
    QP_15(15),
    QP_25(25),
    QP_35(35),
    QP_60(60),
    QP_100(100),
    QP_150(150),
    QP_250(250),
    QP_350(350),
    QP_400(400),
    QP_600(600),
    QP_1000(1000),
    QP_1500(1500),
    QP_2500(2500),
    QP_3500(3500),
    QP_6000(6000),
    QP_10000(10000),
    QP_15000(15000),
    QP_25000(25000),
    QP_35000(35000),
    /**
     * Integer.MIN_VALUE marks this constant, which findByRamValue also returns when no value
     * matches.
     */
    QP_WERKSVORGABE(Integer.MIN_VALUE);

    private static final List<String> ARGS = new ArrayList<>(0);
    @Getter
    private final int ramValue;


    private EnumQp(final int ramValue) {
        this.ramValue = ramValue;
    }

    /**
     * Search for right predefined QP dependent on RAM value.
     *
     * @param ramValue int
     * @return EnumQp
     */
    public static final EnumQp findByRamValue(final int ramValue) {
        // Linear scan in declaration order. Example: 25 gives QP_25, while 30 matches nothing and
        // returns this default. An input of Integer.MIN_VALUE reaches QP_WERKSVORGABE by matching
        // it directly.
        EnumQp enumQp = QP_WERKSVORGABE;

        for (final EnumQp iQp : values()) {

            if (iQp.ramValue == ramValue) {
                enumQp = iQp;
                break;
            }
        }
        return enumQp;
    }

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumQp.class.getSimpleName();
    }

    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    @Override
    public final String getKey() {
        return getContext() + "__" + getName();
    }

    @Override
    public final String toString() {
        return getKey();
    }
}
