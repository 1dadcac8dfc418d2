/*
 * Battery type choices that carry consumption and capacity figures, with static helpers that pick
 * a type from values stored in RAM. Constructors chain so that any figure not passed is filled
 * with Long.MIN_VALUE. isTypeChangeAllowed reads three RAM parameters and checks them against the
 * variant and the A_CELL, AA2_CELL and D_CELL figures. match maps a capacity or a type D flag back
 * to a constant. Each constant is also a selection key built from the class simple name and the
 * constant name.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import java.util.ArrayList;
import com.evnevan.device.module.common.sharky.ISharkyVariant;

import java.util.List;

import lombok.Getter;

/**
 * This enumeration represents the battery types.
 */
public enum EnumBatteryType implements ISelectionKey {

    /**
     * UNSELECTED has all four figures at Long.MIN_VALUE. Only A_CELL sets the two 774 capacities,
     * and AA2_CELL has no consumption.
     */
    UNSELECTED(),
    A_CELL(28L, 121500L, 112000L, 150000L),
    AA2_CELL(Long.MIN_VALUE, 175446L),
    D_CELL(54L, 566666L);

    private static final List<String> ARGS = new ArrayList<>(0);

    @Getter
    private final long consumption;
    @Getter
    private final long capacity;
    @Getter
    private final long capacity774Radio;
    @Getter
    private final long capacity774MBus;


    /**
     * Only for enum constants.
     */
    private EnumBatteryType() {
        // Delegates to the two-argument constructor, which fills the 774 capacities in turn, so
        // every field ends up as Long.MIN_VALUE.
        this(Long.MIN_VALUE, Long.MIN_VALUE);
    }

    /**
     * Only for enum constants.
     *
     * @param consumption long
     * @param capacity    long
     */
    private EnumBatteryType(final long consumption, final long capacity) {
        this(consumption, capacity, Long.MIN_VALUE, Long.MIN_VALUE);
    }

    /**
     * Only for enum constants.
     *
     * @param capacity774Radio long
     * @param capacity774MBus  long
     */
    private EnumBatteryType(final long consumption, final long capacity, final long capacity774Radio, final long capacity774MBus) {
        this.consumption = consumption;
        this.capacity = capacity;
        this.capacity774Radio = capacity774Radio;
        this.capacity774MBus = capacity774MBus;
    }

    /**
     * Checks, if RAM_BATTERY_TYPE_D is editable and allowed value.
     *
     * @param <E>                               enum parameter
     * @param iRamData                          data
     * @param paramRamBatteryTypeD              boolean
     * @param paramRamBatteryConsumptionInDays  long
     * @param paramRamInitialBatteryCapacityAmF long
     * @param variant                           sharky variant
     * @return boolean
     */
    public static <E extends IEnumParameters> boolean isTypeChangeAllowed(final IGenericRamData<E> iRamData, final E paramRamBatteryTypeD, final E paramRamBatteryConsumptionInDays, final E paramRamInitialBatteryCapacityAmF, final ISharkyVariant variant) {

        boolean isChangeAllowed = false;

        final boolean isTypeD = iRamData.getRamVariableValue(paramRamBatteryTypeD).getTypeD(false);
        final int consumption = iRamData.getRamVariableValue(paramRamBatteryConsumptionInDays).getTypeC(false).intValue();
        final boolean is774 = variant.isSharky774();

        final int capacity = iRamData.getRamVariableValue(paramRamInitialBatteryCapacityAmF).getTypeC(false).intValue();

        // && binds tighter than ||, so this reads: type D is set and either the variant is R3, or
        // the variant is not 774 and the capacity differs from AA2_CELL's 175446. Example: type D,
        // not R3, not 774, capacity 121500 passes. The same inputs with capacity 175446 fail.
        if (variant.isR3() && isTypeD || capacity != EnumBatteryType.AA2_CELL.getCapacity() && !is774 && isTypeD) {
            // Consumption must then equal A_CELL's 28 or D_CELL's 54. Any other value, such as 30,
            // leaves the result false.
            if (consumption == EnumBatteryType.A_CELL.getConsumption() || consumption == EnumBatteryType.D_CELL.getConsumption()) {
                isChangeAllowed = true;
            }
        }
        return isChangeAllowed;
    }

    /**
     * Get proper enum, based on capacity.
     *
     * @param capacity  long
     * @param isTypeD   boolean
     * @return EnumBatteryType
     */
    public static EnumBatteryType match(final long capacity, final boolean isTypeD) {
        EnumBatteryType match = EnumBatteryType.UNSELECTED;
        // With the type D flag set, the result is A_CELL whatever the capacity.
        if (isTypeD) {
            match = EnumBatteryType.A_CELL;
        } else {
            // Otherwise the first constant in declaration order whose capacity equals the input
            // wins: 566666 gives D_CELL and 121500 gives A_CELL. The 774 capacities are not
            // searched, so 112000 falls through to UNSELECTED.
            for (final EnumBatteryType e : EnumBatteryType.values()) {

                if (e.getCapacity() == capacity) {
                    match = e;
                    break;
                }
            }
        }
        return match;
    }

    @Override
    public final String getName() {
        return this.name();
    }

    @Override
    public final String getContext() {
        return EnumBatteryType.class.getSimpleName();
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
