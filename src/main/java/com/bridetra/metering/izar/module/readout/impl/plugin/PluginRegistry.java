package com.bridetra.metering.izar.module.readout.impl.plugin;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registry to handle bundled plugins. The plugins are loaded by the thread
 * context class loader.
 *
 */
public abstract class PluginRegistry<T extends AbstractFrameDesc, U extends ISemanticValue, V extends IDevicePluginSPI<T, U>> {

	/** The class specific logger. */
	private static final Logger logger = LoggerFactory.getLogger(PluginRegistry.class);

	/** The registered plugins by key. */
	protected final Map<String, V> plugins = new HashMap<>();

	/** The default constructor. */
	public PluginRegistry() {
		// This runs from the base constructor, so getPluginClass and registerPlugin execute before
		// any subclass fields are initialized. They must not depend on subclass state.
		loadBundledPlugins();
	}

	/** Method to handle bundled plugins. */
	private void loadBundledPlugins() {
		// The context class loader of the thread that builds the registry decides which plugins
		// are found.
		final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

		// collect all bundled plugins found by their key
		final Map<String, V> prioBundledPlugins = new HashMap<>();
		final ServiceLoader<V> bundledPlugins = ServiceLoader.load(getPluginClass(), classLoader);
		for (V plugin : bundledPlugins) {
			// registerPlugin chooses the key and which plugin wins for a key. This loop only hands
			// over the map.
			registerPlugin(plugin, prioBundledPlugins);
		}

		// now register the collected bundled plugins
		for (Map.Entry<String, V> entry : prioBundledPlugins.entrySet()) {
			V plugin = entry.getValue();
			logger.info("Adding bundled plugin {} with key {}", plugin.getClass().getSimpleName(), entry.getKey());
			// HashMap iteration gives no fixed order, so the order of registration and logging is
			// unspecified.
			if (plugins.put(entry.getKey(), plugin) != null) {
				logger.warn("Overwriting plugin {} with key {}", plugin.getClass().getSimpleName(), entry.getKey());
			}
		}
	}

	/**
	 * Gets the plugin class.
	 *
	 * @return the class
	 */
	public abstract Class<V> getPluginClass();

	/**
	 * Registers the plugin.
	 *
	 * @param plugin
	 *            the plugin to be registered
	 * @param prioritizedPlugins
	 *            the plugins by key to be put into
	 */
	public abstract void registerPlugin(V plugin, Map<String, V> prioritizedPlugins);

}
