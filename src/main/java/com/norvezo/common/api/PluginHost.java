/*
 * Binds to each discovered plugin service, keeps one PluginInstance per descriptor, and relays
 * reader events to connected plugins through their IReaderPlugin binders. createAndStartAll stores
 * the attachment URI, gets descriptors from PluginManager and starts each; on connection the
 * instance is marked connected and started and handed to the plugin through onInitialise as its
 * callback host. Calls the plugin makes on that host are forwarded to the PluginService's
 * pluginCallbacks. A disconnected plugin whose started flag is still set is bound again, while
 * stopAll clears the flag, unbinds and empties the map. Packages matching the two fixed ids are
 * never started and never sent events.
 */
package com.norvezo.common.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.readerapi.IPluginHost;
import com.norvezo.readerapi.IReaderPlugin;
import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.PluginData;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;
import com.norvezo.readerapi.ReaderPluginService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginHost
{
    private static final String OLD_RDC_PACKAGE_ID = "com.norvezo.rdc";
    private static final String NEWER_RDC_PACKAGE_ID = "com.norvezo.rdcplugin";
    private static final Logger log = LoggerFactory.getLogger(PluginHost.class);
    /**
     * Set by createAndStartAll and read when each connection arrives, so it must be assigned
     * before any plugin is bound.
     */
    private Uri attachmentPath;

    /**
     * The host-side binder passed to a plugin; its methods run when the plugin calls back, and
     * menu registrations are tagged with this plugin's component name.
     */
    public static class PluginInstance extends IPluginHost.Stub
    {
        IReaderPlugin binder;
        ServiceConnection conn;
        PluginDescriptor descriptor;
        /**
         * connected is true from onServiceConnected until onServiceDisconnected; started is set on
         * connect and cleared only by stopPlugin, and it decides whether a disconnect leads to a
         * rebind; both are volatile so writes from connection callbacks are visible to other
         * threads.
         */
        volatile boolean connected;
        volatile boolean started;
        PluginService context;

        public PluginInstance(PluginService context, PluginDescriptor descriptor) {
            this.descriptor = descriptor;
            this.context = context;
        }

        public void openIntent(Intent intent)
                throws RemoteException {
            context.pluginCallbacks.openIntent(intent);
        }

        public void publishResult(PluginData data)
                throws RemoteException {
            log.debug("Got data " + data);
            context.pluginCallbacks.publishResult(data);
        }

        public void registerMeterMenuIntent(String title, Intent intent)
                throws RemoteException {
            // The component name string identifies which plugin owns the menu entry.
            context.pluginCallbacks.registerMeterMenuIntent(title, descriptor.getComponentName().toString(), intent);
        }

        public void registerMeterMenuItem(String title, int itemId)
                throws RemoteException {
            context.pluginCallbacks.registerMeterMenuItem(title, descriptor.getComponentName().toString(), itemId);
        }

        public void registerOnReadSavedIntent(Intent intent)
                throws RemoteException {
            context.pluginCallbacks.registerOnReadSavedIntent(intent);
        }
    }


    private PluginService context;
    /**
     * Keyed by descriptor equality (component name plus protocol version), so a descriptor
     * discovered twice maps to one instance.
     */
    private Map<PluginDescriptor, PluginInstance> plugins = new HashMap();

    public PluginHost(PluginService context) {
        super();
        this.context = context;
    }

    private void bindPluginInstance(PluginDescriptor plugin, PluginInstance instance) {
        Intent i = new Intent().setComponent(plugin.getComponentName());
        // BIND_AUTO_CREATE creates the service if it is not running; the same connection object is
        // reused for every bind of this instance.
        context.bindService(i, instance.conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns true unless the descriptor's package is on the blacklist; a missing descriptor or
     * component counts as allowed, and a null package name is turned into an empty string before
     * the check.
     */
    private boolean isPluginInstanceAllowed(PluginInstance pluginInstance) {
        PluginDescriptor descriptor = pluginInstance.descriptor;
        ComponentName componentName;
        if (descriptor == null)
            componentName = null;
        else
            componentName = descriptor.getComponentName();

        boolean isAllowed = true;
        if (componentName != null) {
            String packageName = StringUtils2.nullToEmpty(componentName.getPackageName());
            if (isBlackListed(packageName)) {
                isAllowed = false;
            }
        }

        return isAllowed;
    }

    /**
     * Called from onServiceDisconnected; rebinds each entry whose component matches and whose
     * started flag is still set, so a plugin that was not stopped through stopPlugin is
     * reconnected.
     */
    private void restartPluginIfStillStarted(ComponentName componentName) {
        if ((this.plugins == null) || (this.plugins.size() == 0))
            return;

        for (Map.Entry keyValue : this.plugins.entrySet())
            if ((componentName.equals(((PluginDescriptor) keyValue.getKey()).getComponentName())) &&
                    (((PluginInstance) keyValue.getValue()).started)) {
                log.debug("Restart plugin " + ((PluginDescriptor) keyValue.getKey()).getComponentName());
                bindPluginInstance((PluginDescriptor) keyValue.getKey(), (PluginInstance) keyValue.getValue());
            }
    }

    /**
     * A blacklisted package returns at once; an unknown descriptor gets a new instance and
     * connection put in the map before binding; a known but disconnected one is bound again with
     * its existing connection; a connected one is left alone.
     */
    private void startPlugin(final PluginDescriptor plugin) {
        if (isBlackListed(plugin.getComponentName().getPackageName())) {
            return;
        }
        log.debug("Starting plugin " + plugin);

        PluginInstance instance = plugins.get(plugin);
        if (instance == null) {
            instance = new PluginInstance(context, plugin);
            final PluginInstance inst = instance;

            instance.conn = new ServiceConnection() {
                public void onServiceConnected(ComponentName className, IBinder service) {
                    log.debug("Connected to " + className);
                    inst.connected = true;
                    inst.started = true;
                    inst.binder = IReaderPlugin.Stub.asInterface(service);
                    try {
                        // The instance itself is passed as the IPluginHost, so the plugin's
                        // callbacks arrive at its methods; a RemoteException is only logged and
                        // the instance stays marked connected.
                        inst.binder.onInitialise(inst, attachmentPath);
                    } catch (RemoteException e) {
                        log.error("Couldn't call onInitialise for " + plugin, e);
                    }
                }

                public void onServiceDisconnected(ComponentName className) {
                    log.debug("Disconnected from " + className);
                    // Only connected is cleared; started is kept so the restart check below can
                    // rebind.
                    inst.connected = false;
                    restartPluginIfStillStarted(className);
                }
            };
            plugins.put(plugin, instance);
        } else if (instance.connected) {
            log.debug("Already connected");
            return;
        }

        bindPluginInstance(plugin, instance);
    }

    private void stopPlugin(PluginDescriptor plugin) {
        log.debug("Stopping plugin " + plugin);
        PluginInstance plugininstance = plugins.get(plugin);
        if (plugininstance != null) {
            plugininstance.started = false;
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered, such as a plugin that never bound; that case is logged and ignored.
                context.unbindService(plugininstance.conn);
            } catch (IllegalArgumentException e) {
                log.debug("Plugin was not bound " + plugin);
            }
        }
    }

    /**
     * The path is stored before any plugin starts because every later connection reads it.
     */
    public void createAndStartAll(Uri attachmentPath)
    {
        this.attachmentPath = attachmentPath;
        PluginManager manager = new PluginManager(context.getApplication());
        List<PluginDescriptor> plugins = manager.findPlugins();
        for (PluginDescriptor plugin : plugins) {
            startPlugin(plugin);
        }
    }

    /**
     * Counts every instance in the map, including ones not yet or no longer connected.
     */
    public int getBoundHostCount() {
        return this.plugins.size();
    }

    public boolean isBlackListed(String pluginId)
    {
        // Exact, case-sensitive match against the two package ids; null is never blacklisted.
        return (pluginId != null && ((pluginId.equals(NEWER_RDC_PACKAGE_ID) || (pluginId.equals(OLD_RDC_PACKAGE_ID)))));
    }

    /**
     * The same objects go to each connected, allowed plugin, with their protocol version rewritten
     * before each call to the value coerceAtMostCurrentProtocolVersion returns for that plugin's
     * declared version; after the loop they carry the last plugin's version, and a RemoteException
     * from one plugin ends the loop so later plugins miss the event.
     */
    public void onMeterDisplayed(Meter meter, Read read, Transponder transponder)
            throws RemoteException {
        for (PluginInstance pluginInstance : this.plugins.values())
            if (pluginInstance.connected && isPluginInstanceAllowed(pluginInstance)) {
                int coercedProtocolVersion = ReaderPluginService.coerceAtMostCurrentProtocolVersion(pluginInstance.descriptor.getProtocolVersion());

                if (meter != null) {
                    meter.setProtocolVersion(coercedProtocolVersion);
                }

                if (read != null) {
                    read.setProtocolVersion(coercedProtocolVersion);
                }

                if (transponder != null) {
                    transponder.setProtocolVersion(coercedProtocolVersion);
                }

                pluginInstance.binder.onMeterDisplayed(meter, read, transponder);
            }
    }

    /**
     * Same per-plugin pattern; the menu item id goes to every connected plugin, not only the one
     * that registered it.
     */
    public void onMeterMenuItemClick(int menuItemId, Meter meter, Transponder transponder)
            throws RemoteException {
        for (PluginInstance pluginInstance : this.plugins.values())
            if (pluginInstance.connected && isPluginInstanceAllowed(pluginInstance)) {

                int coercedProtocolVersion = ReaderPluginService.coerceAtMostCurrentProtocolVersion(pluginInstance.descriptor.getProtocolVersion());

                if (meter != null) {
                    meter.setProtocolVersion(coercedProtocolVersion);
                }

                if (transponder != null) {
                    transponder.setProtocolVersion(coercedProtocolVersion);
                }

                pluginInstance.binder.onMeterMenuItemClick(menuItemId, meter, transponder);
            }
    }

    /**
     * Same per-plugin pattern, versioning the meter and the saved read.
     */
    public void onReadSaved(Meter meter, Read read)
            throws RemoteException {
        for (PluginInstance pluginInstance : this.plugins.values())
            if (pluginInstance.connected && isPluginInstanceAllowed(pluginInstance)) {

                int coercedProtocolVersion = ReaderPluginService.coerceAtMostCurrentProtocolVersion(pluginInstance.descriptor.getProtocolVersion());

                if (meter != null) {
                    meter.setProtocolVersion(coercedProtocolVersion);
                }

                if (read != null) {
                    read.setProtocolVersion(coercedProtocolVersion);
                }

                pluginInstance.binder.onReadSaved(meter, read);
            }
    }

    /**
     * Same per-plugin pattern, versioning the meter and the skip.
     */
    public void onSkipSaved(Meter meter, Skip skip)
            throws RemoteException {
        for (PluginInstance pluginInstance : this.plugins.values())
            if (pluginInstance.connected && isPluginInstanceAllowed(pluginInstance)) {

                int coercedProtocolVersion = ReaderPluginService.coerceAtMostCurrentProtocolVersion(pluginInstance.descriptor.getProtocolVersion());

                if (meter != null) {
                    meter.setProtocolVersion(coercedProtocolVersion);
                }

                if (skip != null) {
                    skip.setProtocolVersion(coercedProtocolVersion);
                }

                pluginInstance.binder.onSkipSaved(meter, skip);
            }
    }

    /**
     * Afterwards getBoundHostCount is 0 and a later createAndStartAll builds fresh instances and
     * connections.
     */
    public void stopAll() {
        for (PluginDescriptor plugin : plugins.keySet()) {
            stopPlugin(plugin);
        }
        plugins.clear();
    }
}
