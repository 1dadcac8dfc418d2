/*
 * Decides whether a nine-character serial marks a newer module. The first two characters are read
 * as a year and the last six as a serial number. These are looked up in a fixed table of year and
 * serial ranges. A year of 11 or more counts as new without any table match.
 */
package com.norvezo.common.masters.rfmaster;

import java.util.ArrayList;

public class NewCybleIdentifier {
    /**
     * Rows are year, first serial, last serial, version, and all hold version 40, so any match
     * passes isNewCyble's check.
     */
    private static final ArrayList<RadianModule> modules = new ArrayList<RadianModule>() {
        {
            add(new RadianModule(8, 30, 40, 40));
            add(new RadianModule(8, 980001, 999999, 40));
            add(new RadianModule(9, 650153, 650156, 40));
            add(new RadianModule(9, 675001, 700000, 40));
            add(new RadianModule(9, 990001, 999999, 40));
            add(new RadianModule(10, 355001, 500000, 40));
            add(new RadianModule(10, 800001, 900000, 40));
        }
    };

    private static int getModuleVersion(String cableSn) {
        if (cableSn.length() != 9) {
            throw new RuntimeException("-Serial Number has an invalid length");
        }

        int year = Integer.parseInt(cableSn.substring(0, 2));
        // Skips the third character, so "09x675500" gives year 9 and serial 675500, which falls in
        // the 675001 to 700000 row and returns 40.
        int serial = Integer.parseInt(cableSn.substring(3));

        for (RadianModule module : modules) {
            if (year == module.getYear()) {
                //trying to find module(s) in the SN range of year
                if ((serial >= module.getFrom()) && (serial <= module.getTo())) {
                    return module.getVersion();
                }
            }
        }
        // No match yields 0, which counts as new only when the year is 11 or more.
        return 0;
    }

    public static Boolean isNewCyble(String cableSn) {
        //Retrieve Cyble version from the Serial Number
        int moduleVersion = getModuleVersion(cableSn);

        int Year = Integer.parseInt(cableSn.substring(0, 2));
        return (moduleVersion > 35) || (Year >= 11);
    }
}
