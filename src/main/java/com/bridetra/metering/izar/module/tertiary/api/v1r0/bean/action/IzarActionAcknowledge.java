/*
 * Acknowledge package that answers an action. It carries the action and a status, two growing
 * lists of log and info lines, and a string options map. Its package type is always AAP. The add
 * methods append to the current lists. The set methods replace each list with a fresh copy.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acknowledge messages are technical answers to a request or action start.
 */

public final class IzarActionAcknowledge extends IzarDataPackage {
    private EnumIzarAction action;
    private EnumIzarStatus status;
    /**
     * Starts as an ArrayList, but setLogs swaps in a new LinkedList, so code must not rely on the
     * concrete list type.
     */
    private List<String> logs = new ArrayList<>();
    private List<String> infos = new ArrayList<>();
    /**
     * Final and handed out directly by getOptions, so callers fill or change options on the
     * returned map itself.
     */
    private final Map<String,String>                options     = new HashMap<>();

    public IzarActionAcknowledge(IzarDataPackageInfo headerInfo) {
        super(headerInfo);
    }
    public final void addInfo (String info) {
        this.infos.add(info);
    }

    /**
     * ArrayList.addAll throws NullPointerException for a null argument, unlike setInfos which
     * treats null as empty.
     */
    public final void addInfos (List<String> infos) {
        this.infos.addAll(infos);
    }

    public final void addLog (String log) {
        this.logs.add(log);
    }

    public final void addLogs (List<String> logs) {
        this.logs.addAll(logs);
    }

    public final EnumIzarAction getAction() {
        return action;
    }

    /**
     * Read-only view of the current list; it shows later addInfo calls, but after setInfos an
     * earlier view still shows the old list.
     */
    public final List<String> getInfos() {
        return Collections.unmodifiableList(this.infos);
    }

    public final List<String> getLogs() {
        return Collections.unmodifiableList(this.logs);
    }

    public final Map<String,String> getOptions() {
        return options;
    }



    public final EnumIzarStatus getStatus() {
        return status;
    }

    @Override
    public final EnumHyTertiaryType getType() {
        // Constant type tag, independent of the header's content type.
        return EnumHyTertiaryType.AAP;
    }
    public final void setAction(EnumIzarAction action) {
        this.action = action;
    }

    /**
     * Copies the given elements into a new list, so later changes to the caller's list are not
     * seen; null gives an empty list.
     */
    public final void setInfos (List<String> infos) {
        LinkedList<String> newList = new LinkedList<>();
        if (null != infos) {
            newList.addAll(infos);
        }
        this.infos = newList;
    }

    public final void setLogs (List<String> logs) {
        LinkedList<String> newList = new LinkedList<>();
        if (null != logs) {
            newList.addAll(logs);
        }
        this.logs = newList;
    }


    public final void setStatus(EnumIzarStatus status) {
        this.status = status;
    }

}
