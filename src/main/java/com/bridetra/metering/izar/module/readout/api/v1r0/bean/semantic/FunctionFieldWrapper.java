/*
 * Maps M-Bus function field constants to integer codes 0 to 3.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

public final class FunctionFieldWrapper {

    /**
     * MBUS Function Field
     */
    public static int getIntegerFromEnum(final SemanticValueMBus.EnumFunctionField field) {
        switch (field) {
            case INSTANT:
                return 0;
            case MAX:
                return 1;
            case MIN:
                return 2;
            case ERROR:
                return 3;
            default:
                // Unlisted constants give -1; a null field throws NullPointerException at the
                // switch.
                return -1;
        }
    }
}
