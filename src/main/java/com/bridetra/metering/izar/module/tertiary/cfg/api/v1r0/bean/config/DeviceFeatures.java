package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * This bean class holds the feature definitions of a device.
 * By default, a device configuration will not have any features.
 */
public final class DeviceFeatures
{
    /**
     * This map holds the {@link DeviceFeature} activation states for the device.
     */
    @Getter
    @Setter
    private Map<String, DeviceFeature> features = new HashMap<>();

    /**
     * This method returns the feature description for the given feature id.
     * 
     * @param c is the feature id.
     * @return the feature description is returned or {@code null}. If the feature has not been announced, then {@code null}
     *         is returned.
     */
    public final <T extends Enum<T>> DeviceFeature getFeature(final T c)
    {
        // Enum ids are looked up by name(), so the map keys must equal the enum constant names. A
        // null map or a null id gives null.
        return (this.features != null && c != null)?this.features.get(c.name()):null;
    }

    /**
     * This method returns {@code true} when the given feature id is announced as active for the device.
     * 
     * @param c is the feature id.
     * @return {@code true} is returned when the feature id is announced and flagged as {@code true} as well.
     */
    public final <T extends Enum<T>> boolean hasFeature(final T c)
    {
        // A null map or a null id means not active, never an exception.
        if (features == null || c == null) return false;

        final DeviceFeature feature = features.get(c.name());

        if (feature == null) return false;

        return feature.isActive();
    }

    /**
     * This method returns the feature description for the given feature id.
     * 
     * @param c is the feature id.
     * @return the feature description is returned or {@code null}. If the feature has not been announced, then {@code null}
     *         is returned.
     */
    public final DeviceFeature getFeature(final String c)
    {
        // Unlike the enum variant, the id is passed to the map unchecked.
        return (this.features == null)?null:this.features.get(c);
    }

    /**
     * This method returns {@code true} when the given feature id is announced as active for the device.
     * 
     * @param c is the feature id.
     * @return {@code true} is returned when the feature id is announced and flagged as {@code true} as well.
     */
    public final boolean hasFeature(final String c)
    {
        if (features == null) return false;

        final DeviceFeature feature = features.get(c);

        if (feature == null) return false;

        return feature.isActive();
    }

    /**
     * This method returns the set of those features which hold an internal feature flag as {@code true}.
     * 
     * @return the set of internal feature ids is returned or an empty set.
     */
    public final Set<String> getActiveFeatures()
    {
        // A new set is built on every call, so callers may modify it. It is empty when the map is
        // null or no feature is active.
        final Set<String> ids = new HashSet<>();

        if (this.features != null)
        {
            for (Map.Entry<String, DeviceFeature> entry : this.features.entrySet())
            {
                final DeviceFeature feature = entry.getValue();

                if (feature != null && feature.isActive() && feature.getFeature() != null
                        && feature.getFeature().getFeatureEnum() != null)
                {
                    // Reports the enum name taken from the feature's own id, not the map key it is
                    // stored under.
                    ids.add(feature.getFeature().getFeatureEnum().name());
                }
            }
        }

        return ids;
    }

    /**
     * This method will reset all feature descriptions using the collection data set; all features
     * with an id will be part of this.
     * 
     * @param list is the collection of features which shall be installed
     */
    public final void setAllFeatures(final Collection<DeviceFeature> list)
    {
        if (list != null)
        {
            // A null list keeps the current features. Any other list replaces the whole map, so an
            // empty list removes every feature.
            this.features = new HashMap<>();

            for (DeviceFeature feature : list)
            {
                final DeviceFeature.FeatureDescriptor id = feature.getFeature();

                // Features without an id are dropped. For a repeated key, the feature that comes
                // later in the list wins.
                if (id != null)
                {
                    this.features.put(id.getKey(), feature);
                }
            }
        }
    }
}
