package com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Model internal structure of runtime model.
 *
 * Cache of RAM values, looked up by enum, name and offset.
 *
 */
public interface IRamCache extends EObject {

    public List<IRAMValue> getRAMValues();

    public Map<IEnumParameters, IRAMValue> getEnumCache();

    public Map<String, IRAMValue> getNameCache();

    /**
     * Keys are Integer, so a long RAM value offset must be narrowed to int and boxed before
     * lookup, or the lookup misses.
     */
    public Map<Integer, IRAMByteValue> getOffsetRAMByteValueCache();

    /**
     * Role lists are keyed by RAM value name, with write and read access kept in two separate
     * maps.
     */
    public Map<String, List<EnumUserRole>> getNameToRolesWrite();

    public Map<String, List<EnumUserRole>> getNameToRolesRead();

    public List<String> getLoadedDeviceDataNames();

}
