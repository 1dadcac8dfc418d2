/*
 * Maps a vendor string onto the AMRMode subclass that handles it, passing the ID, name, vendor and
 * parameters unchanged to the chosen constructor. Matching is exact and case-sensitive via
 * String.equals, and any other value falls back to a plain AMRMode.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.masters.michaelrac.WMBusAMRMode;
import com.norvezo.common.masters.rfmaster.ItronAMRMode;
import com.norvezo.common.reading.bridetra.BridetraAMRMode;
import com.norvezo.common.reading.norrivia.NorriviaAMRMode;
import com.norvezo.common.reading.homerider.HomeriderAMRMode;
import com.norvezo.common.reading.itron.cyble5.Cyble5AmrMode;
import com.norvezo.common.reading.itron.intelisCellular.IntelisCellularAmrMode;
import com.norvezo.common.reading.itron.intelisV2.IntelisV2AmrMode;
import com.norvezo.common.reading.norvovia.NorvoviaAMRMode;
import com.norvezo.reader.db.model.AMRMode;

public class VendorType {
    public static final String ITRONAQE = "itronaqe";
    public static final String ITRONPE = "itronpe";
    public static final String ITRONTELLIS = "itrontellis";
    public static final String RFOPTION = "itronrfoption";
    public static final String INTELISV2 = "itronintelisv2";
    public static final String INTELISWMBUS = "inteliswmbus";
    public static final String INTELISCELLULAR = "itroninteliscellular";
    public static final String HOMERIDER = "hmr";
    public static final String SENSUSRF = "sensusrf";
    public static final String DIEHLIZAR = "bridetra";
    public static final String CORONIS = "coronis";
    public static final String ITRONCYBLE5 = "itroncyble5";

    /**
     * Each comparison calls equals on a constant, so a null vendor matches nothing and reaches the
     * plain AMRMode fallback instead of throwing.
     */
    public static AMRMode modeForVendor(int amrModeID, String amrModeName, String vendor, String amrModeParams)
    {
        // Four keys share one class. For example, "itronaqe" and "itronrfoption" both yield an
        // ItronAMRMode, which still receives the original vendor string to tell them apart.
        if (ITRONAQE.equals(vendor) || ITRONTELLIS.equals(vendor) || ITRONPE.equals(vendor) || RFOPTION.equals(vendor)) {
            return new ItronAMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (HOMERIDER.equals(vendor))
        {
            return new HomeriderAMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (SENSUSRF.equals(vendor))
        {
            return new NorvoviaAMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (INTELISWMBUS.equals(vendor))
        {
            return new WMBusAMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (CORONIS.equals(vendor))
        {
            // The Coronis code is handled by the Norrivia mode.
            return new NorriviaAMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (ITRONCYBLE5.equals(vendor))
        {
            return new Cyble5AmrMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (INTELISV2.equals(vendor))
        {
            return new IntelisV2AmrMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (INTELISCELLULAR.equals(vendor))
        {
            return new IntelisCellularAmrMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else if (DIEHLIZAR.equals(vendor))
        {
            // The constant named DIEHLIZAR holds the key "bridetra", so that string selects
            // BridetraAMRMode.
            return new BridetraAMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
        else
        {
            // Unknown vendors are not rejected; callers get a generic mode rather than an error.
            return new AMRMode(amrModeID, amrModeName, vendor, amrModeParams);
        }
    }
}
