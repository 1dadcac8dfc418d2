package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * This enumeration represents the metrological activity IDs.
 */
public enum EnumMetrologicalActivity implements ISelectionKey {

    /* HYDRUS SPECIFIC: Hydrus bitmask values */
    VOLUME_UNIT(0x1),                                           //   0 000 000 000 000 000 000 000 001
    VOLUME_DECIMAL_PLACE(0x2),                                  //   0 000 000 000 000 000 000 000 010
    DISPLAY_DECIMAL_PLACE(0x4),                                 //   0 000 000 000 000 000 000 000 100
    VOLUME_ACCU_SUM(0x8),                                       //   0 000 000 000 000 000 000 001 000
    VOLUME_ACCU_FORWARD(0x10),                                  //   0 000 000 000 000 000 000 010 000
    VOLUME_ACCU_REVERSE(0x20),                                  //   0 000 000 000 000 000 000 100 000
    OFFSET_CORRECTION(0x40),                                    //   0 000 000 000 000 000 001 000 000
    CALIBRATION_FACTOR_Q3(0x80),                                //   0 000 000 000 000 000 010 000 000
    /**
     * Hydrus masks are single bits from 0x1 to 0x2000; searchByMaskHydrus2All scans only up to
     * 0x2000, so a higher bit needs its loop bound raised.
     */
    PK_OFFSET(0x100),
    METROLOGICAL_ACCU_SELECTION(0x200),
    ENTER_REPAIR_MODE(0x400),
    RENEW_END_OF_LIFE(0x800),
    SET_CALIBRATION_FACTOR_Q2(0x1000),
    LEGAL_FRAME_TYPE(0x2000),

    /* SHARKY SPECIFIC: metrological activity IDs */
    ENERGY_UNIT_CHANGE(null, 0x1),
    ENERGY_DECIMAL_PLACE(null, 0x2),
    INSTALLATION_PIPE(null, 0x3),
    EVENT_LOG_DELETED(null, 0x4),
    RESET_TO_PRODUCTION_MODE(null, 0x7),
    CALIBRATION_FACTOR(null, 0x9),
    LEGAL_INDEX_RESET(null, 0x0A),
    INVALID(null, 0xFF);

    private static final List<String> ARGS = new ArrayList<>(0);
    /**
     * Null for Sharky entries, as maskSharky731 is null for Hydrus ones; Sharky values are plain
     * IDs that overlap Hydrus bits, e.g. 0x1 is VOLUME_UNIT or ENERGY_UNIT_CHANGE depending on the
     * lookup.
     */
    private final Integer maskHydrus2;
    private final Integer maskSharky731;

    /**
     * Enum constructor for Hydrus.
     *
     * @param maskHydrus2 int
     */
    private EnumMetrologicalActivity(final int maskHydrus2) {
        this.maskHydrus2 = Integer.valueOf(maskHydrus2);
        this.maskSharky731 = null;
    }

    /**
     * Enum constructor for Sharky.
     *
     * @param maskHydrus2   Integer
     * @param maskSharky731 Integer
     */
    private EnumMetrologicalActivity(final Integer maskHydrus2, final int maskSharky731) {
        // The Integer first parameter lets Sharky constants pass null, which also keeps them off
        // the int constructor.
        this.maskHydrus2 = maskHydrus2;
        this.maskSharky731 = Integer.valueOf(maskSharky731);
    }

    /**
     * Search only for Hydrus.
     *
     * @param maskHydrus2 int
     * @return EnumMetrologicalActivity
     */
    @SuppressWarnings("PMD.AvoidBranchingStatementAsLastInLoop")
    public static EnumMetrologicalActivity searchByMaskHydrus2(final int maskHydrus2) {
        // Exact match only: a combined mask such as 0x3 returns null; searchByMaskHydrus2All
        // splits those.
        EnumMetrologicalActivity metrologicalActivity = null;

        for (final EnumMetrologicalActivity it : EnumMetrologicalActivity.values()) {
            // Sharky entries have no Hydrus mask
            if (it.maskHydrus2 != null && it.getMaskHydrus2() == maskHydrus2) {
                metrologicalActivity = it;
                break;
            }
        }
        return metrologicalActivity;
    }

    /**
     * Search for all metrological activities contained in the given mask.
     *
     * @param maskHydrus2 int
     * @return List<EnumMetrologicalActivity>
     */
    public static List<EnumMetrologicalActivity> searchByMaskHydrus2All(final int maskHydrus2) {
        final List<EnumMetrologicalActivity> metrologicalActivities = new ArrayList<>();

        // Tests bits 0x1 through 0x2000 in ascending order, e.g. 0x2005 yields VOLUME_UNIT,
        // DISPLAY_DECIMAL_PLACE, LEGAL_FRAME_TYPE; higher bits are ignored and 0 gives an empty
        // list.
        for (long mask = 1; mask < 0x2001; mask <<= 1) {
            // mask never exceeds 0x2000, so the cast back to int loses nothing.
            final int it = (int) (maskHydrus2 & mask);
            if (it != 0) {
                final EnumMetrologicalActivity iIt = searchByMaskHydrus2(it);
                if (iIt != null) {
                    metrologicalActivities.add(iIt);
                }
            }
        }
        return metrologicalActivities;
    }

    /**
     * Search only for Sharky.
     *
     * @param maskSharky731 Integer
     * @return EnumMetrologicalActivity
     */
    public static EnumMetrologicalActivity searchByMaskSharky731(final Integer maskSharky731) {
        // Null input returns null; equals skips Hydrus entries, whose Sharky value is null, and
        // unassigned IDs such as 0x5 also give null.
        EnumMetrologicalActivity metrologicalActivity = null;

        for (final EnumMetrologicalActivity it : EnumMetrologicalActivity.values()) {
            if (maskSharky731 != null && maskSharky731.equals(it.getMaskSharky731())) {
                metrologicalActivity = it;
                break;
            }
        }
        return metrologicalActivity;
    }

    /**
     * Returns the result of name().
     *
     * @return String
     */
    @Override
    public final String getName() {
        return this.name();
    }

    /**
     * Returns the context.
     *
     * @return String the class name
     */
    @Override
    public final String getContext() {
        return EnumMetrologicalActivity.class.getSimpleName();
    }

    /**
     * Get arguments.
     *
     * @return List<String>
     */
    @Override
    public final List<String> getArgs() {
        return ARGS;
    }

    /**
     * Overridden method of {@link com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey} interface, returns the context and the enum value name separated by __.
     *
     * @return key as String
     * @see com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey#getKey()
     */
    @Override
    public final String getKey() {
        return getContext() + "__" + getName();
    }

    /**
     * Returns the result of the {@link #getKey()} method.
     *
     * @return key as String
     * @see #getKey()
     */
    @Override
    public final String toString() {
        return getKey();
    }

    /**
     * Returns the Hydrus mask.
     *
     * @return int
     */
    public final int getMaskHydrus2() {
        // Unboxing throws NullPointerException for Sharky entries, whose Hydrus mask is null.
        return maskHydrus2;
    }

    /**
     * Returns the Sharky mask.
     *
     * @return Integer
     */
    public final Integer getMaskSharky731() {
        return maskSharky731;
    }
}
