package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * This class holds all properties in order to control the limitation of the capabilities for creating new data source connection
 * entries by a user.
 */
public class UserAuthorizationEditDataSrc implements Serializable
{
    /**
     * This property defines how many entries of data source providers are allowed for a user configuration.
     */
    @Getter
    @Setter
    private int capacity;

    /**
     * This property defines how many entries of filter entries per provider are allowed for a user configuration.
     */
    @Getter
    @Setter
    private int filterCapacityPerSource;

    /**
     * Keep this value unchanged while the serialized form stays compatible, or stored or
     * transferred instances can no longer be read.
     */
    private static final long serialVersionUID = -1562701095692137833L;

    /**
     * Default constructor.
     */
    public UserAuthorizationEditDataSrc()
    {
        // Both capacities start at 0.
        super();
    }

    /**
     * This copy constructor will duplicate the given object.
     *
     * @param obj is the object which shall be duplicated.
     */
    public UserAuthorizationEditDataSrc(final UserAuthorizationEditDataSrc obj)
    {
        super();

        if (obj != null)
        {
            // Both limits are plain ints copied by value, with no range check, so negative values
            // are copied as given. New fields must be added here too.
            this.capacity = obj.capacity;
            this.filterCapacityPerSource = obj.filterCapacityPerSource;
        }
    }
}
