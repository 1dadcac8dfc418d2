/*
 * Discovers plugin services by asking the package manager, with metadata, for services answering
 * each of two intent actions, and returns one descriptor per match, results for the common action
 * first. A service declared for both actions appears twice; those descriptors are equal, so
 * PluginHost keeps a single instance for them. An empty list means no service matched either
 * action.
 */
package com.norvezo.common.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class PluginManager
{
    public static final String SERVICE_INTENT = "com.norvezo.common.plugin";
    public static final String SERVICE_READER_INTENT = "com.norvezo.reader.plugin";
    private Context applicationContext;

    public PluginManager(Application application) {
        applicationContext = application;
    }

    public List<PluginDescriptor> findPlugins()
    {
        List<PluginDescriptor> plugins = new ArrayList<PluginDescriptor>();
        PackageManager packageManager = applicationContext.getPackageManager();
        Intent serviceIntent = new Intent(SERVICE_INTENT);

        // GET_META_DATA fills serviceInfo.metaData; without it every descriptor would have a null
        // description and protocol version 0.
        List<ResolveInfo> pas = packageManager.queryIntentServices(serviceIntent, PackageManager.GET_META_DATA);
        for (ResolveInfo info : pas) {
            ServiceInfo serviceInfo = info.serviceInfo;
            PluginDescriptor pluginType = new PluginDescriptor(serviceInfo);
            plugins.add(pluginType);
        }

        // The reader action is queried separately and its results are appended after the first
        // list.
        Intent readerServiceIntent = new Intent(SERVICE_READER_INTENT);

        List<ResolveInfo> rpas = packageManager.queryIntentServices(readerServiceIntent, PackageManager.GET_META_DATA);
        for (ResolveInfo info : rpas) {
            ServiceInfo serviceInfo = info.serviceInfo;
            PluginDescriptor readerPluginType = new PluginDescriptor(serviceInfo);
            plugins.add(readerPluginType);
        }

        return plugins;
    }
}
