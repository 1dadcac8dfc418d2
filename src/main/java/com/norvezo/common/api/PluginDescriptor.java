/*
 * Describes one plugin service found in the package manager, built from its ServiceInfo, and
 * serves as the map key PluginHost uses for each plugin's running instance.
 */
package com.norvezo.common.api;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;

public class PluginDescriptor
{
    private ComponentName componentName;
    private String description;
    private int protocolVersion;

    public PluginDescriptor(ServiceInfo info)
    {
        componentName = new ComponentName(info.packageName, info.name);
        BaseBundle metaData = info.metaData;
        // A service with no metadata gets a null description and protocol version 0.
        if (metaData != null) {
            description = metaData.getString("description");
            protocolVersion = metaData.getInt("protocolVersion");
        }
    }

    /**
     * Equality uses only the component name and protocol version, so descriptors that differ only
     * in description are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PluginDescriptor type = (PluginDescriptor) obj;
        return protocolVersion == type.protocolVersion
                && componentName.equals(type.componentName);
    }


    public ComponentName getComponentName() {
        return componentName;
    }

    public String getDescription() {
        return description;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Combines the same two fields as equals, keeping hashing consistent with it for use as a
     * HashMap key.
     */
    public int hashCode()
    {
        int result = componentName.hashCode();
        result = 31 * result + protocolVersion;
        return result;
    }

    public String toString() {
        return componentName.toString() + " (" + protocolVersion + ") - " + description;
    }
}
