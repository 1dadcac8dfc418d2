/*
 * Bundles the nine parameter keys, all of one enum type E, that SharkyPulseCalculator passes to
 * IGenericRamData to read and write pulse settings; each getter returns the key given to the
 * constructor.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public class SharkyPulseRamParam<E extends IEnumParameters> {
    /**
     * SharkyPulseCalculator only reads NUMERATORV and IN0DENOMV; it both reads and writes UNITVG,
     * UNITVOLV and PULSTEXT1, and only writes the rest.
     */
    private final E paramIN0DENOMV;
    private final E paramNUMERATORV;
    private final E paramUNITVG;
    private final E paramUNITVOLV;
    private final E paramPULSTEXT1;
    private final E paramPULSTEXT2;
    private final E paramUNITVOLE;
    private final E paramDENOMVE;
    private final E paramNUMERATORE;

    /**
     * All nine arguments share type E, so swapping two still compiles but points the calculator at
     * the wrong RAM variable; none is checked for null.
     */
    public SharkyPulseRamParam(
            final E paramIN0DENOMV, final E paramNUMERATORV, final E paramUNITVG, final E paramUNITVOLV,
            final E paramPULSTEXT1, final E paramPULSTEXT2, final E paramUNITVOLE, 
            final E paramDENOMVE, final E paramNUMERATORE) {
        this.paramIN0DENOMV = paramIN0DENOMV;
        this.paramNUMERATORV = paramNUMERATORV;
        this.paramUNITVG = paramUNITVG;
        this.paramUNITVOLV = paramUNITVOLV;
        this.paramPULSTEXT1 = paramPULSTEXT1;
        this.paramPULSTEXT2 = paramPULSTEXT2;
        this.paramUNITVOLE = paramUNITVOLE;
        this.paramDENOMVE = paramDENOMVE;
        this.paramNUMERATORE = paramNUMERATORE;
    }

    public E getParamDENOMVE() {
        return paramDENOMVE;
    }

    public E getParamIN0DENOMV() {
        return paramIN0DENOMV;
    }

    public E getParamNUMERATORE() {
        return paramNUMERATORE;
    }

    public E getParamNUMERATORV() {
        return paramNUMERATORV;
    }

    public E getParamPULSTEXT1() {
        return paramPULSTEXT1;
    }

    public E getParamPULSTEXT2() {
        return paramPULSTEXT2;
    }

    public E getParamUNITVG() {
        return paramUNITVG;
    }

    public E getParamUNITVOLE() {
        return paramUNITVOLE;
    }

    public E getParamUNITVOLV() {
        return paramUNITVOLV;
    }
}
