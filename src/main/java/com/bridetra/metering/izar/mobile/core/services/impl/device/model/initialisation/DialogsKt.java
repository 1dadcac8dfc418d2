/*
 * Loads EMF device models from the classpath into one shared resource set held by a singleton. The
 * constructor first makes sure the thread has a context class loader, then forces the
 * initialisation of the UI, RAM and device-model EMF factories and packages, each with one retry.
 * Only after that does it create the resource set, which handles the "devicemodel" extension
 * without encryption. Every later load goes through loadResource: it finds the plain or ".aes"
 * file and registers an encrypting factory under "aes" with a key derived from the module's
 * package name. loadModels preloads resources, and loadDeviceModel reads the first root object and
 * attaches editing support to the model.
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
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the EMF device models and keeps the shared resource set.
 */
public class DialogsKt {

    private static final Logger logger = LoggerFactory.getLogger(DialogsKt.class);

    public static final DialogsKt INSTANCE = new DialogsKt();

    /**
     * Shared by all loads. EMF's getResource returns a resource already present in the set for the
     * same URI, so models preloaded by loadModels are reused by loadDeviceModel.
     */
    private final ResourceSet resourceSet;

    /**
     * Runs the logic at most twice. A second failure is only logged, so construction continues
     * even if an EMF class could not be initialised.
     */
    private static void loadWithRetry(String name, Runnable logic) {
        try {
            checkRegistry();
            logger.trace("Try to load {}.", name);
            logic.run();
        } catch (Exception t) {
            logger.error("Error loading {}. Try again.", name, t);
            try {
                checkRegistry();
                logger.trace("Second try to load {}.", name);
                logic.run();
            } catch (Exception uncatched) {
                logger.error("Second try also failed.", uncatched);

            }
        }
    }

    private static void checkRegistry() {
        logger.trace("checkRegistry() called");
        EPackage.Registry registry = EPackage.Registry.INSTANCE;
        logger.trace("Registry instance={}", registry);
        // The registry is only walked when trace logging is enabled; otherwise this method only
        // logs two trace lines.
        if (logger.isTraceEnabled() && registry != null) {
            try {
                for (Map.Entry<String, Object> entry : registry.entrySet()) {
                    logger.trace("\tRegistry entry {}={}", entry.getKey(), entry.getValue());
                }
            } catch (NullPointerException e) {
                logger.trace("Registry's entrySet() is null", e);
            }
        }
    }

    private DialogsKt() {
        final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        logger.trace("Context class loader is {}", contextClassLoader);

        final ClassLoader clazzLoader = this.getClass().getClassLoader();
        logger.trace("ClazzLoader is {}", clazzLoader);

        final ClassLoader systemClassloader = ClassLoader.getSystemClassLoader();
        logger.trace("System Classloader is {}", systemClassloader);

        // A context class loader is only installed when none is set. The system loader is
        // preferred and this class's loader is used as fallback; if both are missing, the thread
        // stays without one.
        if (contextClassLoader == null) {
            logger.warn("No ContextClassLoader set. This can happen when called from JNI.");

            if (systemClassloader == null) {
                logger.warn("System classloader is not set.");

                if (clazzLoader == null) {
                    logger.error("Clazzloader is also not set. Cannot set any classloader but this is required by EMF.");
                } else {
                    logger.trace("Set classes ClassLoader as ContextClassLoader");
                    Thread.currentThread().setContextClassLoader(clazzLoader);
                }
            } else {
                logger.trace("Set System ClassLoader as ContextClassLoader");
                Thread.currentThread().setContextClassLoader(systemClassloader);
            }
        }

        loadWithRetry("UiFactoryImpl", new Runnable() {
            @Override
            public void run() {
                // Accessing eINSTANCE forces static initialisation of the generated EMF class. The
                // six loads run in this fixed order, before the resource set is created.
                UiFactoryImpl.eINSTANCE.eClass();
            }
        });

        loadWithRetry("UiPackageImpl", new Runnable() {
            @Override
            public void run() {
                UiPackageImpl.eINSTANCE.eClass();
            }
        });

        loadWithRetry("RamFactoryImpl", new Runnable() {
            @Override
            public void run() {
                RamFactoryImpl.eINSTANCE.eClass();
            }
        });

        loadWithRetry("RamPackageImpl", new Runnable() {
            @Override
            public void run() {
                RamPackageImpl.eINSTANCE.eClass();
            }
        });

        loadWithRetry("DeviceModelFactoryImpl", new Runnable() {
            @Override
            public void run() {
                DeviceModelFactoryImpl.eINSTANCE.eClass();
            }
        });

        loadWithRetry("DeviceModelPackageImpl", new Runnable() {
            @Override
            public void run() {
                DeviceModelPackageImpl.eINSTANCE.eClass();
            }
        });

        resourceSet = new ResourceSetImpl();
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
                .put("devicemodel", new DeviceDataUnencryptedResourceFactoryImpl());
    }

    public static String getModelPath(@NonNull final EnumDeviceModule deviceModule) {
        // Turns the package name into a classpath path. For example, package "a.b.c" gives
        // "/a/b/c/model/model.devicemodel".
        return "/" + deviceModule.getPackageName().replaceAll("[.]", "/") + "/model/model.devicemodel";
    }

    /**
     * Preloads the models of the given device modules.
     * 
     * @param deviceModules values iterable of {@link EnumDeviceModule}
     */
    public final void loadModels(EnumDeviceModule... deviceModules) {
        // A missing model file is logged and does not stop the remaining modules from loading.
        for (EnumDeviceModule deviceModule : deviceModules) {
            final String modelPath = getModelPath(deviceModule);
            try {
                loadResource(modelPath, deviceModule);
            } catch (DeviceModelFileMissingException e) {
                logger.error(e.getMessage(), e);

            }
        }
    }

    public static void loadDeviceModel(final DeviceModelImpl dma, final String deviceDataModelPath)
            throws DeviceModelFileMissingException {
        // Throws DeviceModelFileMissingException when neither the plain nor the ".aes" file
        // exists. The resource's first root must be an IDevice, or the cast throws a
        // ClassCastException.
        final Resource deviceDataResource = INSTANCE.loadResource(deviceDataModelPath, dma.getDeviceModule());
        final IDevice f =
                IDevice.class.cast(deviceDataResource.getContents().get(0));

        // setup command stack and editing domain
        final BasicCommandStack commandStack = new BasicCommandStack();
        final AdapterFactoryEditingDomain ed =
                new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), commandStack);

        // Each call creates a new command stack and editing domain and stores them, together with
        // the static model, on the given model bean.
        dma.setStaticDeviceModel(f);
        dma.getObjectCache().setCommandStack(commandStack);
        dma.getObjectCache().setEditingDomain(ed);
    }


    /**
     * Derives the key for the encrypted model resource from the given name.
     * 
     * @param name word(s) to calculate to a key
     * @return resulting key
     */
    private static String deriveKey(final String name) {
        final StringBuilder sb = new StringBuilder();

        // An empty name makes the modulo below divide by zero, which throws an
        // ArithmeticException.
        final int wordlength = name.length();

        final int keySizeForAes = 47;
        // Repeats the name cyclically up to 47 characters. For example, "ab" gives "abab…a" with
        // 24 a's and 23 b's, before the fixed suffix is appended.
        for (int i = 0; i < keySizeForAes; i++) {
            // repeat the name cyclically
            sb.append(name.charAt(i % wordlength));
        }
        sb.append("1739149458052352");
        return sb.toString();
    }

    private Resource loadResource(final String deviceDataModelPath, final EnumDeviceModule deviceModule)
            throws DeviceModelFileMissingException {
        // A null module is only logged. Loading continues, and the key is derived from "default"
        // instead of a package name.
        if (deviceModule == null) {
            logger.error("Empty device module given");
        } else {
            logger.info("Loading EMF model for device {} from model path: {}", deviceModule, deviceDataModelPath);
        }

        URL asUrl = findModelUrl(deviceDataModelPath);

        logger.info("Load model file from {}", asUrl);
        URI createURI = URI.createURI(asUrl.toString());


        final String key = deriveKey(deviceModule == null ? "default" : deviceModule.getPackageName()); //$NON-NLS-1$
        final DeviceDataEncryptingResourceFactoryImpl fact = new DeviceDataEncryptingResourceFactoryImpl(key);

        logger.trace("Created factory {}", fact);

        // The "aes" factory is replaced on every load, so the registration always carries the key
        // of the most recently loaded module.
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("aes", fact);

        return resourceSet.getResource(createURI, true);
    }

    /**
     * Finds the model resource, falling back to the encrypted variant with the ".aes" extension.
     */
    private URL findModelUrl(String deviceDataModelPath) throws DeviceModelFileMissingException {
        // The path is resolved through this class's getResource, so the leading "/" makes it
        // absolute on the classpath.
        URL asUrl = getClass().getResource(deviceDataModelPath);

        if (asUrl == null) {
            // try with extension
            deviceDataModelPath += ".aes";

            asUrl = getClass().getResource(deviceDataModelPath);
        }

        // If both lookups fail, the exception message names the ".aes" path, because the plain
        // path has already been extended.
        if (asUrl == null) {
            logger.error("Unable to load {}", deviceDataModelPath); //$NON-NLS-1$
            throw new DeviceModelFileMissingException(deviceDataModelPath);
        }

        return asUrl;
    }
}
