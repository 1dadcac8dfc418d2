/*
 * Holds the shared state for one device model: its annotations, bootstrap, EMF editing domain and
 * command stack, editing state, and the model and parameter enum classes. It also has three
 * untyped object slots. All of these are plain mutable fields set through Lombok setters, with no
 * checks. The only exception is the instance registry, which is created once and never replaced.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing.EditingState;
import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractBootstrap;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.edit.domain.EditingDomain;

public final class DeviceModelContext {

    @Getter
    @Setter
    private IDeviceAnnotations annotations;

    @Getter
    @Setter
    private AbstractBootstrap bootstrap;

    @Getter
    @Setter
    private EditingDomain editingDomain;

    @Getter
    @Setter
    private CommandStack commandStack;

    @Getter
    @Setter
    private EditingState editingState;

    @Getter
    @Setter
    private Class<?> modelClass;

    @Getter
    @Setter
    private Class<? extends IEnumParameters> enumClass;

    @Getter
    @Setter
    private Class<? extends IEnumParameters> secondEnumClass;

    @Getter
    @Setter
    private Object firstObject;

    @Getter
    @Setter
    private Object secondObject;

    @Getter
    @Setter
    private Object thirdObject;

    /**
     * This map is to register object instances by their class type.
     */
    @Getter
    private final Map<Class<?>, Object> instances;

    /**
     * Creates an empty registry, so getInstances() is never null; the other fields start as null
     * until set.
     */
    public DeviceModelContext() {
        // The registry is a ConcurrentHashMap, which allows concurrent puts and lookups but
        // rejects null keys and null values.
        instances = new ConcurrentHashMap<>();
    }

}
