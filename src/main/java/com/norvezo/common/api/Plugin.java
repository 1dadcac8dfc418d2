/*
 * Builds a plugin record from a service's manifest entry: its component name always, and its
 * description, protocol version and hook type when metadata is present.
 */
package com.norvezo.common.api;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;

public class Plugin
{
    private ComponentName componentName;
    private String description;
    private int hookType;
    private int protocolVersion;

    public Plugin(ServiceInfo info)
    {
        componentName = new ComponentName(info.packageName, info.name);
        BaseBundle metaData = info.metaData;
        // Without metadata the description stays null and both ints stay 0.
        if (metaData != null) {
            description = metaData.getString("description");
            protocolVersion = metaData.getInt("protocolVersion");
            hookType = metaData.getInt("hookType");
        }
    }
}
