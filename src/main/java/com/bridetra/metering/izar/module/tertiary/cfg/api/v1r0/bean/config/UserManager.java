/*
 * Holds user descriptions keyed by string, plus a list of possible events of any type.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth.UserDesc;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class UserManager
    {
    private List<Object> possibleEvents = new LinkedList<>();
    /**
     * A TreeMap keeps its keys sorted, so iteration runs in key order, and it rejects null keys.
     * The setter can still replace it with any Map.
     */
    private Map<String, UserDesc> users = new TreeMap<>();

    }
