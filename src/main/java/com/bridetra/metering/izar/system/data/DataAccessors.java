/*
 * Builds one read-only access object for each kind of metering definition: units, semantics,
 * device types and devices. All of them are created together in the constructor from the
 * definition sets passed in, and each is then exposed through its own getter. The dictionary feeds
 * two consumers: the semantic accessor and a DictionaryHolder. That holder is constructed but
 * never stored here.
 */
package com.bridetra.metering.izar.system.data;

import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinitions;
import com.bridetra.metering.izar.system.data.dictionary.impl.DictionaryHolder;
import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;
import com.bridetra.metering.izar.system.data.semantic.lookup.SemanticAccessor;
import com.bridetra.metering.izar.system.data.unit.entity.UnitDefinitions;
import com.bridetra.metering.izar.system.data.unit.index.UnitIndex;
import com.bridetra.metering.izar.system.data.devicetype.lookup.DeviceTypeIndex;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceIndex;

/**
 * Collection class for the data access objects.
 */
public final class DataAccessors {

    /**
     * Each accessor is created once in the constructor and never replaced, so every getter call
     * returns the same instance.
     */
    private final UnitIndex unitAccessor;
    private final SemanticAccessor semanticAccessor;
    private final DeviceTypeIndex deviceTypeAccessor;
    private final DeviceIndex deviceAccessor;

    /**
     * Constructor.
     * @param dictionary dictionary
     * @param unitDefinitions unit definitions
     * @param deviceTypeDefinitions device type definitions
     * @param deviceDefinitions device definitions
     */
    public DataAccessors(final Dictionary dictionary, final UnitDefinitions unitDefinitions, final DeviceTypeDefinitions deviceTypeDefinitions, final DeviceDefinitions deviceDefinitions) {
        // The order of construction is fixed, and no accessor here receives another accessor as
        // input. Each one is built only from its own definitions argument.
        this.unitAccessor = new UnitIndex(unitDefinitions);
        this.semanticAccessor = new SemanticAccessor(dictionary);
        // The new object is not assigned to anything, so only its constructor's effects on the
        // dictionary matter here.
        new DictionaryHolder(dictionary);
        this.deviceTypeAccessor = new DeviceTypeIndex(deviceTypeDefinitions);
        this.deviceAccessor = new DeviceIndex(deviceDefinitions);
    }

    /**
     * The device definitions are only reachable through this index built in the constructor.
     */
    public final DeviceIndex getDeviceAccessor() {
        return deviceAccessor;
    }

    public final DeviceTypeIndex getDeviceTypeAccessor() {
        return deviceTypeAccessor;
    }

    public final UnitIndex getUnitAccessor() {
        return unitAccessor;
    }

    public final SemanticAccessor getSemanticAccessor() {
        return semanticAccessor;
    }
}
