/*
 * Sets up EMF once through a singleton. It makes sure a context class loader exists, forces the
 * UI, RAM and device model packages to initialise, and keeps a single ResourceSet for every model
 * it loads. A model is found on the classpath from the module's package name, trying the plain
 * file first and then an .aes variant. The .aes variant is read by an encrypting resource factory
 * built with a key derived from that package name. applyDeviceModel attaches the first root object
 * of the loaded resource, a new command stack and a new editing domain to the bean; loadModels
 * preloads several modules and logs any missing files.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDevice;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelFactoryImpl;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelPackageImpl;
import com.bridetra.metering.izar.device.module.framework.factory.DeviceDataEncryptingResourceFactoryImpl;
import com.bridetra.metering.izar.device.module.framework.factory.DeviceDataUnencryptedResourceFactoryImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceModelFileMissingException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamFactoryImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.impl.RamPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.UiFactoryImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.impl.UiPackageImpl;

import java.net.URL;
import java.util.Map;

import lombok.NonNull;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads a device model. Each DeviceModelLoader holds a resource set which
 * eventually holds its models.
 *
 */
public class DeviceModelLoader {
    private static final Logger log = LoggerFactory.getLogger(DeviceModelLoader.class);

    public static final DeviceModelLoader INSTANCE = new DeviceModelLoader();

    /**
     * Shared by all loads; getResource with an already loaded URI returns the existing resource
     * instead of reading the file again.
     */
    private final ResourceSet resourceSet;

    /**
     * Registers the packages
     */
    private DeviceModelLoader() {
        // The current thread's context loader is replaced only when it is null, falling back first
        // to the system loader and then to this class's loader.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        log.trace("Context class loader is {}", cl);
        ClassLoader clClass = this.getClass().getClassLoader();
        log.trace("ClazzLoader is {}", clClass);
        ClassLoader clSystem = ClassLoader.getSystemClassLoader();
        log.trace("System Classloader is {}", clSystem);

        if (cl == null) {
            log.warn("No ContextClassLoader set. This can happen when called from JNI.");
            if (clSystem == null) {
                log.warn("System classloader is not set.");
                if (clClass == null) {
                    log.error("Clazzloader is also not set. Cannot set any classloader but this is required by EMF.");
                } else {
                    log.trace("Set classes ClassLoader as ContextClassLoader");
                    Thread.currentThread().setContextClassLoader(clClass);
                }
            } else {
                log.trace("Set System ClassLoader as ContextClassLoader");
                Thread.currentThread().setContextClassLoader(clSystem);
            }
        }

        // Each receiver eINSTANCE is evaluated when the method reference is created, before
        // loadWithRetry runs, so the static initialisation of these classes happens outside its
        // try blocks; the runnable itself only calls eClass.
        loadWithRetry("UiFactoryImpl", UiFactoryImpl.eINSTANCE::eClass);
        loadWithRetry("UiPackageImpl", UiPackageImpl.eINSTANCE::eClass);
        loadWithRetry("RamFactoryImpl", RamFactoryImpl.eINSTANCE::eClass);
        loadWithRetry("RamPackageImpl", RamPackageImpl.eINSTANCE::eClass);
        loadWithRetry("DeviceModelFactoryImpl", DeviceModelFactoryImpl.eINSTANCE::eClass);
        loadWithRetry("DeviceModelPackageImpl", DeviceModelPackageImpl.eINSTANCE::eClass);

        // Plain .devicemodel files always use the unencrypted factory; the factory for the aes
        // extension is registered later, per load, in loadResource.
        resourceSet = new ResourceSetImpl();
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put("devicemodel", new DeviceDataUnencryptedResourceFactoryImpl());
    }

    /**
     * Makes at most two attempts, returning after the first success; if the second attempt also
     * fails the exception is only logged, so construction continues.
     */
    private static void loadWithRetry(final String name, final Runnable runnable) {
        try {
            checkRegistry2();
            log.trace("Try to load {}.", name);
            runnable.run();
            return;
        } catch (final Exception ex) {
            log.error("Error loading {}. Try again.", name, ex);
        }

        try {
            checkRegistry2();
            log.trace("Second try to load {}.", name);
            runnable.run();
        } catch (final Exception ex) {
            log.error("Second try also failed.", ex);
        }
    }

    /**
     * Tries the plain path, then the same path with .aes appended, for example
     * /x/y/model/model.devicemodel then /x/y/model/model.devicemodel.aes; the thrown exception
     * names the .aes path.
     */
    private URL findModelUrl(String path) throws DeviceModelFileMissingException {
        final Class<?> clazz = getClass();
        URL loadedUrl = clazz.getResource(path);
        if (loadedUrl == null) {
            path = path + ".aes";
            loadedUrl = clazz.getResource(path);
        }

        if (loadedUrl == null) {
            log.error("Unable to load {}", path);
            throw new DeviceModelFileMissingException(path);
        }
        return loadedUrl;
    }

    /**
     * Only logs the EMF package registry and changes nothing; entries are listed only when trace
     * logging is enabled.
     */
    private static void checkRegistry2() {
        log.trace("checkRegistry() called");
        final Map<String, Object> map = EPackage.Registry.INSTANCE;
        log.trace("Registry instance={}", map);
        if (log.isTraceEnabled() && map != null) {
            try {
                for (final Map.Entry<String, Object> e : map.entrySet()) {
                    log.trace("\tRegistry entry {}={}", e.getKey(), e.getValue());
                }
            } catch (final NullPointerException e) {
                log.trace("Registry's entrySet() is null", e);
            }
        }
    }

    /**
     * Apply the model engineered with the EMF EDIT model designer to the wrapping
     * DeviceModel bean thereby injecting all dependencies.
     *
     * @param deviceModel The bean for the device model, containing the annotations and
     *                    possible cached objects.
     * @param path        The path to the model
     * @throws DeviceModelFileMissingException
     */
    public static void applyDeviceModel(final DeviceModelImpl deviceModel, final String path)
            throws DeviceModelFileMissingException {
        final Resource resource = INSTANCE.loadResource(path, deviceModel.getDeviceModule());
        // Takes the first root object of the resource as the device; an empty resource makes
        // get(0) throw.
        final IDevice deviceModelAPI = IDevice.class.cast(resource.getContents().get(0));

        // Each bean receives its own command stack and editing domain; the composed adapter
        // factory is created with no factories added here.
        final BasicCommandStack cs = new BasicCommandStack();
        final AdapterFactoryEditingDomain editingDomain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), cs);

        deviceModel.setStaticDeviceModel(deviceModelAPI);
        deviceModel.getObjectCache().setCommandStack(cs);
        deviceModel.getObjectCache().setEditingDomain(editingDomain);

    }

    /**
     * Repeats the device name cyclically until 47 characters, then appends the fixed digit suffix.
     * For example, "a.bc" gives "a.bca.bc..." up to 47 characters and 63 in total. The name must
     * be non-empty, because each index is taken modulo its length.
     */
    private static final String deriveKey(final String device) {
        final StringBuilder result = new StringBuilder();

        final String myDevice = device;
        final int keyLength = 47;
        final int length = myDevice.length();
        for (int i = 0; i < keyLength; ++i) {
            final int index = i % length;
            final char endChar = myDevice.charAt(index);
            result.append(endChar);

        }
        result.append("1739149458052352");
        return result.toString();
    }

    /**
     * @param deviceModule Device type
     * @return full path to the model for this device
     */
    public static String getModelPath(@NonNull final EnumDeviceModule deviceModule) {
        // The character class matches a literal dot, so package x.y.z becomes
        // /x/y/z/model/model.devicemodel.
        return "/" + deviceModule.getPackageName().replaceAll("[.]", "/") + "/model/model.devicemodel";
    }

    /**
     * Load models. The loaded resources become part of the resource set.
     *
     */
    public final void loadModels(final EnumDeviceModule... deviceModules) {
        // Each module is loaded on its own; a missing file is logged and the loop goes on, but
        // other exceptions from loading still propagate.
        for (final EnumDeviceModule module : deviceModules) {
            final String path = getModelPath(module);
            try {
                loadResource(path, module);
            } catch (final DeviceModelFileMissingException ex) {
                log.error(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Loads the device model from the given path
     *
     * @param path         Path of the model
     * @param deviceModule Device Type
     * @throws DeviceModelFileMissingException
     */
    private Resource loadResource(final String path, final EnumDeviceModule deviceModule)
            throws DeviceModelFileMissingException {
        // A null module is only logged; loading continues and the key is derived from "default".
        if (deviceModule == null) {
            log.error("Empty device module given");
        } else {
            log.info("Loading EMF model for device {} from model path: {}", deviceModule, path);
        }

        final URL loadedUrl = findModelUrl(path);
        log.info("Load model file from {}", loadedUrl);
        final org.eclipse.emf.common.util.URI modelURI = org.eclipse.emf.common.util.URI.createURI(loadedUrl.toString());
        final String key = deriveKey(deviceModule == null ? "default" : deviceModule.getPackageName());
        final DeviceDataEncryptingResourceFactoryImpl factory = new DeviceDataEncryptingResourceFactoryImpl(key);
        log.trace("Created factory {}", factory);
        // Replaces the shared aes mapping on every load, so it must come before getResource to
        // make sure this module's key decrypts this file. A URL ending in .devicemodel still uses
        // the unencrypted factory.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("aes", factory);
        // The true flag loads the resource on demand if the resource set does not already hold it.
        return resourceSet.getResource(modelURI, true);
    }

}
