/*
 * Discovers service-provider plugins of the type a subclass names, using ServiceLoader with the
 * thread context class loader, as soon as an instance is constructed. Each provider found is
 * handed to the subclass's registerPlugin, which chooses the string keys it is stored under in a
 * scratch map. Those entries are then copied into the shared plugins map, which subclasses look up
 * by key.
 */
package com.bridetra.metering.izar.module.readout.impl.plugin;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPluginRegistry<T extends AbstractFrameDesc,U extends ISemanticValue,V extends IDevicePluginSPI<T, U>>{

	private static final Logger log = LoggerFactory.getLogger(AbstractPluginRegistry.class);
	
	protected final Map<String,V> plugins= new HashMap<>();
	
	
	public AbstractPluginRegistry() {
		// This runs from the base constructor, so overrides of getServiceType and registerPlugin
		// execute before subclass fields are initialised and must not rely on them.
		loadPlugins();
	}
	
	public abstract void registerPlugin(final V pluginSPI,final Map<String,V> pluginMap);

	public abstract Class<V> getServiceType();
	
	private void loadPlugins(){
		final ClassLoader classl = Thread.currentThread().getContextClassLoader();
		final Map<String,V> found= new HashMap<>();
		
		for(final V spi :  ServiceLoader.load(getServiceType(), classl)){
			registerPlugin(spi, found);
		}

		for (final Map.Entry<String,V> e : found.entrySet()){
			log.info("Adding bundled plugin {} with key {}", e.getValue().getClass().getSimpleName(),e.getKey());
			if(plugins.put(e.getKey(), e.getValue()) != null){
				log.warn("Overwriting plugin {} with key {}", e.getValue().getClass().getSimpleName(),e.getKey());
			}
		}
		
	}
	
}
