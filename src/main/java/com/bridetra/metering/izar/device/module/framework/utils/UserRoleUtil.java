/*
 * Works out which user roles may read and which may write one UI parameter, from the RAM positions
 * that parameter reads and writes. The caller passes role lists keyed by RAM position name.
 * Results go into the caller's output maps under the parameter name, and any output map given as
 * null is skipped.
 */
package com.bridetra.metering.izar.device.module.framework.utils;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class UserRoleUtil {

    public final void scanParameterUserRoles(String parameterName, IUIParameter param, Map<String, List<EnumUserRole>> outReadRoles, Map<String, List<EnumUserRole>> outWriteRoles, Map<String, List<EnumUserRole>> inReadRamRoles, Map<String, List<EnumUserRole>> inWriteRamRoles, Map<String, List<String>> outReadRam, Map<String, List<String>> outWriteRam) {
        // EnumSet.of followed by clear yields an empty, correctly typed enum set to collect roles
        // into.
        Set readRoles = EnumSet.of(EnumUserRole.CONSUMER);
        readRoles.clear();
        Set writeRoles = EnumSet.of(EnumUserRole.CONSUMER);
        writeRoles.clear();
        // TreeSet stores the RAM position names sorted and without duplicates.
        Set readRamNames = new TreeSet();
        Set writeRamNames = new TreeSet();
        List<IRAMPosition> readsRam = param.getParameter().getReadsRam();
        List<IRAMPosition> writesRam = param.getParameter().getWritesRam();
        // Unions every known role list first, so the later retainAll passes can narrow the set.
        for (IRAMPosition ramPosition : readsRam) {
            String name = ramPosition.getName();
            if (inReadRamRoles.containsKey(name)) {
                readRoles.addAll(inReadRamRoles.get(name));
            }
        }
        for (IRAMPosition ramPosition2 : writesRam) {
            String name2 = ramPosition2.getName();
            if (inWriteRamRoles.containsKey(name2)) {
                writeRoles.addAll(inWriteRamRoles.get(name2));
            }
        }
        // Intersecting with each known list leaves only roles shared by all mapped positions. If
        // one position maps to two roles and another to just one of them, only that one remains.
        // Positions with no entry are ignored, and if none are mapped the result is empty.
        for (IRAMPosition ramPosition3 : readsRam) {
            String name3 = ramPosition3.getName();
            readRamNames.add(name3);
            if (inReadRamRoles.containsKey(name3)) {
                readRoles.retainAll(inReadRamRoles.get(ramPosition3.getName()));
            }
        }
        for (IRAMPosition ramPosition4 : writesRam) {
            String name4 = ramPosition4.getName();
            writeRamNames.add(name4);
            if (inWriteRamRoles.containsKey(name4)) {
                writeRoles.retainAll(inWriteRamRoles.get(ramPosition4.getName()));
            }
        }
        // Copies the sets into new lists, so later changes to the maps' lists don't touch the
        // local sets.
        if (outReadRam != null) {
            outReadRam.put(parameterName, new ArrayList(readRamNames));
        }
        if (outWriteRam != null) {
            outWriteRam.put(parameterName, new ArrayList(writeRamNames));
        }
        if (outReadRoles != null) {
            outReadRoles.put(parameterName, new ArrayList(readRoles));
        }
        if (outWriteRoles != null) {
            outWriteRoles.put(parameterName, new ArrayList(writeRoles));
        }
    }
}
