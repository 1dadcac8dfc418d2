/*
 * Defines the dotted text keys under which a device's static properties are stored or looked up.
 * Each constant carries its key string, and Lombok generates the constructor and the getKey()
 * accessor that reads it. To find a constant from a property name, compare against getKey() and
 * not against the constant name, because the two do not always match.
 */
package com.bridetra.metering.izar.module.internal.iface.device.identification;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum EnumStaticDataPropertyKeys {
    DEVICE_IDENTIFIER("device.identifier"),
    DEVICE_NAME_KEY("device.name"),
    DEVICE_PACKAGE_NAME_KEY("device.package.name"),
    DEVICE_TYPE_KEY("device.type"),
    DEVICE_VERSION_KEY("device.version"),
    DEVICE_MANUFACTURER("device.manufacturer"),
    HYGROUP_IRDA_GENERATION("hygroup.irda.generation"),
    HYGROUP_IRDA_MANUFACTURER("hygroup.irda.manufacturer"),
    HYGROUP_IRDA_VERSION_MAIN("hygroup.irda.version.main"),
    HYGROUP_IRDA_VERSION_PATCH("hygroup.irda.version.patch"),
    HYGROUP_IRDA_VERSION_SUB("hygroup.irda.version.sub"),
    HYGROUP_IRDA_IGNORE("hygroup.irda.ignore"),
    /**
     * The PRIOS_IRDA_* constants and PRIOS_IGNORE map to keys in the prios.opto namespace, not
     * prios.irda.
     */
    PRIOS_IRDA_MANUFACTURER("prios.opto.manufacturer"),
    PRIOS_IRDA_RADIOMODULETYPE("prios.opto.radiomoduletype"),
    PRIOS_IRDA_VERSION_MAIN("prios.opto.version.main"),
    PRIOS_IRDA_VERSION_PATCH("prios.opto.version.patch"),
    PRIOS_IRDA_VERSION_SUB("prios.opto.version.sub"),
    PRIOS_IGNORE("prios.opto.ignore"),
    /**
     * The key text is mbus.configurable, although the constant is named MBUS_SUPPORTED.
     */
    MBUS_SUPPORTED("mbus.configurable"),
    UI_SCREEN_PREFIX("ui.screen.prefix"),
    TEST_LAB_FEATURE("test.lab.feature"),
    RAM_DATA_NAME("ram.data.name"),
    ROLE_CONCEPT_SUPPORTED("role.concept.supported"),
    RESTRICTED_TO_INDIVIDUAL_KEYS("restricted.to.individual.keys");

    private final String key;
}
