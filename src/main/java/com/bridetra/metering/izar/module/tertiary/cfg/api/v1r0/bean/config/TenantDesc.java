/*
 * Describes one tenant by uid, node count, icon data, its connection and its list of data sources.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data.DataSource;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data.TertiaryConnection;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TenantDesc
    {
    private String uid;
    private int nodeCount;
    private String iconData;
    private TertiaryConnection connection;
    /**
     * Final and initialized empty, so there is no setter; data sources are added through the
     * getter, and this list is never null.
     */
    private final List<DataSource> dataSources = new LinkedList<>();

    }
