/*
 * Holds the objects that make up one device module: its annotations, bootstrap, EMF editing domain
 * and command stack, model info, model and parameter enum classes, three untyped context slots,
 * and a map of services keyed by class. Lombok generates getters for every field and setters for
 * all but the service map.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh.DeviceModelInfo;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Container for the objects belonging to a device module.
 */
@Getter
public final class DeviceModuleContext {
    @Setter
    private IDeviceAnnotations annotations;
    @Setter
    private AbstractBootstrap bootstrap;
    @Setter
    private EditingDomain editingDomain;
    @Setter
    private CommandStack commandStack;
    @Setter
    private DeviceModelInfo deviceModelInfo;
    @Setter
    private Class<?> modelClass;
    @Setter
    private Class<? extends IEnumParameters> enumParametersClass;
    @Setter
    private Class<? extends IEnumParameters> otherEnumParametersClass;
    /**
     * The three context slots are plain Object, so readers must cast them to whatever type the
     * writer stored.
     */
    @Setter
    private Object primaryContext;
    @Setter
    private Object secondaryContext;
    @Setter
    private Object tertiaryContext;

    /**
     * Final with only a getter, so callers register services by mutating the returned map;
     * ConcurrentHashMap rejects null keys and values.
     */
    private final Map<Class<?>, Object> servicesByClass = new ConcurrentHashMap<>();

    /**
     * Instantiates a new device module context.
     */
    public DeviceModuleContext() {
        // Every setter-backed field stays null until its setter is called.
        super();
    }
}
