/*
 * Carries one feature's active and configurable state, and setting the feature also copies its
 * getDescription2 text into description.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class DeviceFeature
    {
    private boolean active;
    private boolean configurable;
    private String description;
    private FeatureDescriptor feature;

    public interface FeatureDescriptor
        {
        String getKey();

        String getDescription2();

        Enum<?> getFeatureEnum();
        }

    /**
     * Lombok skips the setter it would generate because this method exists. Passing null clears
     * both fields, and a later setDescription call can still replace the copied text.
     */
    public final void setFeature( FeatureDescriptor feature )
        {
        this.feature = feature;
        this.description = feature == null ? null : feature.getDescription2();
        }
    }
