/*
 * Builds application-layer protocol objects for a requested interface type and keeps the latest
 * one of each kind, so status listeners can be moved from an old instance to its replacement.
 * createAppLayer first resolves a physical writer-reader: the one passed in, or one from the
 * platform's physical connection factory. It then replaces the stored layer of that kind and
 * re-attaches the matching listener set. Next it wraps the physical reader in a writer-reader
 * chosen by the communication layer and applies the settings. registerListener and
 * unregisterListener only edit the listener sets, which are attached when a layer is created, so a
 * layer that already exists does not see later changes. The delete methods shut a stored layer
 * down, detach its listeners and clear the field, and getFirmwareVersion builds settings from a
 * primary module and queries it through the same pieces.
 */
package com.bridetra.metering.izar.module.internal.protocol.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumCommunicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerEmpty;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerRdcMotion;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.IApplicationLayerMBus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.IApplicationLayerMBusCenter;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc.IApplicationlayerMdc;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.IApplicationLayerSitp;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.EnumPrimaryModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.IPrimaryModuleMngService;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.PrimaryModule;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IPhysicalConnectionFactoryService;
import com.bridetra.metering.izar.module.internal.protocol.ApplicationLayerEmpty;
import com.bridetra.metering.izar.module.internal.protocol.applayer.BtrApplicationLayer;
import com.bridetra.metering.izar.module.internal.protocol.btr.DelegatingWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.btr.MdcApplicationLayer;
import com.bridetra.metering.izar.module.internal.protocol.bluetooth.FlushingWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.bluetooth.HydrometerOpener;
import com.bridetra.metering.izar.module.internal.protocol.applayer.RdcMotionApplicationLayer;
import com.bridetra.metering.izar.module.internal.protocol.escape.FrameEscapeWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.mbus.MBusApplicationLayer;
import com.bridetra.metering.izar.module.internal.protocol.mbus.MBusCenterProtocol;
import com.bridetra.metering.izar.module.internal.protocol.modem.ModemCommunicationWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.optical.ApplicationLayerHygroupIrda;
import com.bridetra.metering.izar.module.internal.protocol.optical.ApplicationLayerPrios;
import com.bridetra.metering.izar.module.internal.protocol.sitp.SitpApplicationLayer;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connection factory service
 */
public class ConnectionFactoryService implements IPrimaryModuleMngService, IConnectionFactoryService {
    private static final Logger logger = LoggerFactory.getLogger(ConnectionFactoryService.class);
    /**
     * Hold the most recently created layer of each kind; IrDA, Prios, BTR and RDC motion are
     * released or shut down before being replaced, while MDC and M-Bus are simply overwritten and
     * the center layer may be reused.
     */
    private IApplicationHygroupIrda hygroupIrdaLayer;
    private IApplicationPrios priosLayer;
    private IApplicationLayerMBus mbusLayer;
    /**
     * Holds an MBusCenterProtocol; its own settings are read back to decide whether it can be
     * reused.
     */
    private IApplicationLayerMBus mbusCenterLayer;
    private IApplicationLayerBtr btrLayer;
    private IApplicationLayerRdcMotion rdcMotionLayer;
    private IApplicationlayerMdc mdcLayer;
    /**
     * optoListeners is shared by the Hygroup IrDA and Prios layers, so both receive every opto
     * listener; the sets are HashSets, so a listener appears at most once.
     */
    private final Set<IApplicationLayerStatusListener> optoListeners = new HashSet<>();
    private final Set<IApplicationLayerStatusListener> mbusListeners = new HashSet<>();
    private final Set<IApplicationLayerStatusListener> btrListeners = new HashSet<>();
    private final Set<IApplicationLayerStatusListener> rdcMotionListeners = new HashSet<>();
    private final Set<IApplicationLayerStatusListener> mdcListeners = new HashSet<>();

    /**
     * Uses release, whereas deleteBtrService uses shutDown, and clears the field even when it was
     * already null.
     */
    private void releaseBtrLayer() {
        if (btrLayer != null) {
            btrLayer.release();
            removeListeners(btrLayer, btrListeners);
        }
        btrLayer = null;
    }

    /**
     * Returns null when no physical connection factory is registered; callers pass that null on to
     * the writer-readers they build.
     */
    private static IPhysicalWriterReader createPhysicalReader(ConfigurationCommunicationSettings communicationSettings) {
        final IPhysicalWriterReader reader;

        final IPhysicalConnectionFactoryService physicalConnectionFactoryService =
                PrimaryModuleService.INSTANCE.getPhysicalConnectionFactoryService();

        if (physicalConnectionFactoryService != null) {
            reader = physicalConnectionFactoryService.createPhysicalService(communicationSettings);
        } else {
            reader = null;
        }

        return reader;
    }

    /**
     * Detaches each listener in the set from the layer so the instance being discarded stops
     * notifying them.
     */
    private static void removeListeners(final IApplicationLayer layer,
                                        final Set<IApplicationLayerStatusListener> listenerSet) {
        for (final IApplicationLayerStatusListener listener : listenerSet) {
            layer.removeListener(listener);
        }
    }

    /**
     * For an interface class matched by none of the branches, the result is null; an exception
     * during creation is logged and the layer is returned without a writer-reader, while an
     * exception during wiring is logged and the layer is returned as far as it was configured.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IApplicationLayer> T createAppLayer(final Class<T> appLayer,
                                                          final IPhysicalWriterReader writerReader,
                                                          final ConfigurationCommunicationSettings communicationSettings) {
        // A caller-supplied writer-reader takes precedence; only when it is null is one built from
        // the settings, and that may itself be null.
        final IPhysicalWriterReader reader = writerReader == null ? createPhysicalReader(communicationSettings)
                : writerReader;
        IApplicationLayer createdAppLayer = null;
        try {

            // Classes are compared with equals, so only these exact interface types match, not
            // subtypes or implementation classes.
            if (appLayer.equals(IApplicationHygroupIrda.class)) {
                // Releasing and detaching the old instance first means only one IrDA layer holds
                // the opto listeners at a time.
                if (hygroupIrdaLayer != null) {
                    hygroupIrdaLayer.release();
                    removeListeners(hygroupIrdaLayer, optoListeners);
                }

                hygroupIrdaLayer = null;

                createdAppLayer = new ApplicationLayerHygroupIrda();
                this.hygroupIrdaLayer = (IApplicationHygroupIrda) createdAppLayer;

                for (final IApplicationLayerStatusListener listener : optoListeners) {
                    this.hygroupIrdaLayer.addListener(listener);
                }
            } else if (appLayer.equals(IApplicationPrios.class)) {
                // Prios calls shutDown rather than release on the old instance.
                if (priosLayer != null) {
                    priosLayer.shutDown();
                    removeListeners(priosLayer, optoListeners);
                }

                priosLayer = null;

                createdAppLayer = new ApplicationLayerPrios();
                priosLayer = (IApplicationPrios) createdAppLayer;

                for (final IApplicationLayerStatusListener listener : optoListeners) {
                    priosLayer.addListener(listener);
                }

            } else if (appLayer.equals(IApplicationLayerBtr.class)) {
                releaseBtrLayer();
                createdAppLayer = new BtrApplicationLayer();
                this.btrLayer = (IApplicationLayerBtr) createdAppLayer;

                for (final IApplicationLayerStatusListener listener : btrListeners) {
                    btrLayer.addListener(listener);
                }
            } else if (appLayer.equals(IApplicationLayerRdcMotion.class)) {
                if (rdcMotionLayer != null) {
                    rdcMotionLayer.shutDown();
                    removeListeners(rdcMotionLayer, rdcMotionListeners);
                }
                rdcMotionLayer = null;
                createdAppLayer = new RdcMotionApplicationLayer();
                this.rdcMotionLayer = (IApplicationLayerRdcMotion) createdAppLayer;

                for (final IApplicationLayerStatusListener listener : rdcMotionListeners) {
                    rdcMotionLayer.addListener(listener);
                }
            } else if (appLayer.equals(IApplicationlayerMdc.class)) {
                // Unlike the branches above, the previous MDC layer is not shut down or detached
                // before being replaced.
                createdAppLayer = new MdcApplicationLayer();
                mdcLayer = (IApplicationlayerMdc) createdAppLayer;

                for (final IApplicationLayerStatusListener listener : mdcListeners) {
                    mdcLayer.addListener(listener);
                }
            } else if (appLayer.equals(IApplicationLayerMBus.class)) {
                // Both M-Bus layer kinds are built with the wired M-Bus interpreter of the default
                // readout interpretation.
                createdAppLayer = new MBusApplicationLayer(IzarInterpretationService.INSTANCE
                        .getDefaultReadoutInterpret()
                        .getInterpretMBusWired());
                this.mbusLayer = (IApplicationLayerMBus) createdAppLayer;

                for (final IApplicationLayerStatusListener listener : mbusListeners) {
                    mbusLayer.addListener(listener);
                }
            } else if (appLayer.equals(IApplicationLayerEmpty.class)) {
                // The empty layer is not stored and gets no listeners, but it still receives a
                // writer-reader and settings below.
                createdAppLayer = new ApplicationLayerEmpty();
            } else if (appLayer.equals(IApplicationLayerMBusCenter.class)) {
                // Reuse needs an existing center layer and SERIAL_MODEM over MODEM in both the new
                // settings and the stored layer's own settings; e.g. stored SERIAL_MODEM/MODEM
                // with requested SERIAL_MODEM/MODEM is reused, while requested SERIAL/MODEM builds
                // a new layer.
                final boolean reuseExisted =
                        mbusCenterLayer != null && communicationSettings.getPhysicalLayer() == EnumPhysicalLayer.SERIAL_MODEM
                                && communicationSettings.getCommunicationLayer() == EnumCommunicationLayer.MODEM
                                && mbusCenterLayer.getParams().getPhysicalLayer() == EnumPhysicalLayer.SERIAL_MODEM
                                && mbusCenterLayer.getParams().getCommunicationLayer() == EnumCommunicationLayer.MODEM;
                if (reuseExisted) {
                    // The reused layer only gets the new settings and keeps its existing
                    // writer-reader; the reader resolved above is not attached to it.
                    mbusCenterLayer.setParams(communicationSettings);
                    return (T) mbusCenterLayer;
                } else {
                    // A replaced center layer is not shut down, and center layers get no
                    // listeners.
                    createdAppLayer = new MBusCenterProtocol(IzarInterpretationService.INSTANCE
                            .getDefaultReadoutInterpret()
                            .getInterpretMBusWired());
                    this.mbusCenterLayer = (IApplicationLayerMBus) createdAppLayer;
                }
            }
        } catch (final Exception e) {
            // Returns whatever was created so far, possibly null, without a writer-reader or
            // settings.
            logger.error(e.getMessage(), e);
            return (T) createdAppLayer;
        }

        try {
            // createdAppLayer is null here only when appLayer matched no branch above.
            if (createdAppLayer != null) {
                // Null settings throw here; the exception is caught below, so the layer is
                // returned without a writer-reader or settings.
                final EnumCommunicationLayer communicationLayer = communicationSettings.getCommunicationLayer();
                // The communication layer chooses the writer-reader placed between the application
                // layer and the physical reader: a hydrometer opener for HYD_OPTO_HEAD, frame
                // escaping for TECHEM, modem handling for MODEM, flushing for WIRED_OPTO_HEAD, and
                // a plain delegating one for anything else, including NONE.
                if (communicationLayer == EnumCommunicationLayer.HYD_OPTO_HEAD) {
                    final DelegatingWriterReader communicationWriterReader = new HydrometerOpener();
                    communicationWriterReader.setPhysicalWriterReader(reader);
                    createdAppLayer.setCommunicationWriterReader(communicationWriterReader);
                } else if (communicationLayer == EnumCommunicationLayer.TECHEM) {
                    final DelegatingWriterReader communicationWriterReader = new FrameEscapeWriterReader();
                    communicationWriterReader.setPhysicalWriterReader(reader);
                    createdAppLayer.setCommunicationWriterReader(communicationWriterReader);
                } else if (communicationLayer == EnumCommunicationLayer.MODEM) {
                    final ModemCommunicationWriterReader communicationWriterReader = new ModemCommunicationWriterReader();
                    communicationWriterReader.setPhysicalWriterReader(reader);
                    createdAppLayer.setCommunicationWriterReader(communicationWriterReader);
                } else if (communicationLayer == EnumCommunicationLayer.WIRED_OPTO_HEAD) {
                    final DelegatingWriterReader communicationWriterReader = new FlushingWriterReader();
                    communicationWriterReader.setPhysicalWriterReader(reader);
                    createdAppLayer.setCommunicationWriterReader(communicationWriterReader);
                } else {
                    final DelegatingWriterReader communicationWriterReader = new DelegatingWriterReader();
                    communicationWriterReader.setPhysicalWriterReader(reader);
                    createdAppLayer.setCommunicationWriterReader(communicationWriterReader);

                }

                // Settings are applied only after the writer-reader is attached.
                createdAppLayer.setParams(communicationSettings);
            }
        } catch (final Exception e) {
            logger.error(e.getMessage(), e);
        }

        return (T) createdAppLayer;
    }

    /**
     * Builds only an SITP layer, and only on top of an M-Bus or Hygroup IrDA layer passed as
     * writerReader; any other combination returns null. The lower application layer serves as the
     * transport instead of a physical writer-reader, and settings are applied only when non-null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IApplicationLayer> T createAppLayerOnTop(final Class<T> appLayer,
                                                               final IApplicationLayer writerReader,
                                                               final ConfigurationCommunicationSettings communicationSettings) {
        final IApplicationLayer createdAppLayer;

        if (writerReader != null
                && appLayer.equals(IApplicationLayerSitp.class)
                && (writerReader instanceof IApplicationLayerMBus || writerReader instanceof IApplicationHygroupIrda)) {

            createdAppLayer = new SitpApplicationLayer(writerReader);
        } else {
            createdAppLayer = null;
        }

        if (createdAppLayer != null && communicationSettings != null) {
            createdAppLayer.setParams(communicationSettings);
        }

        return (T) createdAppLayer;
    }

    /**
     * Creates BTR service.
     *
     * @return BTR service
     */
    @Override
    public final IApplicationLayerBtr createBTRService() {
        // Creates a BTR layer only when none is stored; otherwise it returns the stored one, even
        // if createAppLayer built it. Settings are never applied here, and the physical reader
        // comes from the factory's BTR-specific method or stays unset when no factory is
        // registered.
        if (btrLayer == null) {
            btrLayer = new BtrApplicationLayer();

            final DelegatingWriterReader communicationWriterReader = new DelegatingWriterReader();

            if (PrimaryModuleService.INSTANCE.getPhysicalConnectionFactoryService() != null) {
                communicationWriterReader.setPhysicalWriterReader(PrimaryModuleService.INSTANCE
                        .getPhysicalConnectionFactoryService()
                        .createPhysicalBtrService());
            }

            btrLayer.setCommunicationWriterReader(communicationWriterReader);

            for (final IApplicationLayerStatusListener listener : btrListeners) {
                btrLayer.addListener(listener);
            }
        }
        return btrLayer;
    }

    /**
     * After this call, the next createBTRService builds a fresh layer.
     */
    @Override
    public final void deleteBtrService() {
        if (btrLayer != null) {
            btrLayer.shutDown();
            removeListeners(btrLayer, btrListeners);
        }

        btrLayer = null;
    }

    @Override
    public final void deleteHygroupIrdaService() {
        if (this.hygroupIrdaLayer != null) {
            this.hygroupIrdaLayer.shutDown();
            removeListeners(this.hygroupIrdaLayer, optoListeners);
        }

        hygroupIrdaLayer = null;
    }

    @Override
    public final void deleteMBusService() {
        // The wired M-Bus layer is closed before it is shut down; the MBus center layer is not
        // affected.
        if (mbusLayer != null) {
            mbusLayer.close();
            mbusLayer.shutDown();
            removeListeners(this.mbusLayer, mbusListeners);
        }
        mbusLayer = null;
    }

    @Override
    public final void deletePriosService() {
        if (priosLayer != null) {
            priosLayer.shutDown();
            removeListeners(priosLayer, optoListeners);
        }
        priosLayer = null;
    }

    /**
     * A SERIAL module uses its address as the COM port at 2400 baud, and any other physical layer
     * is treated as Bluetooth. CONFIG_DM_BTOH modules read their device identity over
     * HYD_OPTO_HEAD, BTR receivers read firmware over a raw connection, and RDC motion receivers
     * are queried through a new RDC motion layer; other types return null.
     */
    @Override
    public String getFirmwareVersion(final PrimaryModule primaryModule) throws IOException {
        final String address = primaryModule.getAddress();
        final ConfigurationCommunicationSettings serviceSettings = new ConfigurationCommunicationSettings();
        serviceSettings.setPhysicalAddress(address);

        switch (primaryModule.getPhysicalLayer()) {
            case SERIAL:
                serviceSettings.setPhysicalLayer(EnumPhysicalLayer.SERIAL);
                serviceSettings.setSerialComPort(address);
                serviceSettings.setSerialBaudRate(2400);
                break;
            default:
                serviceSettings.setPhysicalLayer(EnumPhysicalLayer.BLUETOOTH);
                break;
        }

        final String version;
        if (EnumPrimaryModuleType.CONFIG_DM_BTOH == primaryModule.getType()) {
            serviceSettings.setCommunicationLayer(EnumCommunicationLayer.HYD_OPTO_HEAD);
            version = DeviceQueryUtil.readDeviceIdentity(serviceSettings,
                    createPhysicalReader(serviceSettings));
        } else if (EnumPrimaryModuleType.RECEIVER_DM_BTR == primaryModule.getType()) {
            serviceSettings.setProtocolLayer(EnumProtocolLayer.BTR);
            serviceSettings.setCommunicationLayer(EnumCommunicationLayer.NONE);
            version = DeviceQueryUtil
                    .readFirmwareVersion(serviceSettings, createPhysicalReader(serviceSettings));
        } else if (EnumPrimaryModuleType.RECEIVER_DM_RDC_MOTION == primaryModule.getType()) {
            serviceSettings.setProtocolLayer(EnumProtocolLayer.BTR_RDC_MOTION);
            serviceSettings.setCommunicationLayer(EnumCommunicationLayer.NONE);
            // Going through createAppLayer shuts down any stored RDC motion layer and moves its
            // listeners onto the new one.
            version = DeviceQueryUtil.INSTANCE
                    .queryFirmwareVersion(
                            serviceSettings,
                            createAppLayer(
                                    IApplicationLayerRdcMotion.class,
                                    createPhysicalReader(serviceSettings),
                                    serviceSettings));
        } else {
            version = null;
        }

        return version;
    }

    /**
     * Registers listener, which will be notified in case of status changes.
     */
    @Override
    public final void registerListener(final IApplicationLayerStatusListener listener,
                                       final EnumListenerType type) {
        // Any type other than OPTO and BTR goes into the M-Bus set. A new listener is attached
        // only when the next layer of that kind is created, not to a layer that already exists.
        if (type == EnumListenerType.OPTO) {
            if (optoListeners.contains(listener)) {
                logger.warn("registerListener(): already registered listener will not be added");
            } else {
                optoListeners.add(listener);
            }
        } else if (type == EnumListenerType.BTR) {
            if (btrListeners.contains(listener)) {
                logger.warn("registerListener(): already registered listener will not be added");
            } else {
                btrListeners.add(listener);
            }
        } else {
            if (mbusListeners.contains(listener)) {
                logger.warn("registerListener(): already registered listener will not be added");
            } else {
                mbusListeners.add(listener);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContext(final Object context) {
        // Forwards the context to the physical connection factory when one is registered;
        // otherwise the call has no effect.
        final IPhysicalConnectionFactoryService service =
                PrimaryModuleService.INSTANCE.getPhysicalConnectionFactoryService();
        if (service != null) {
            service.setContext(context);
        }
    }

    /**
     * Removes previously registered listener
     */
    @Override
    public final void unregisterListener(final IApplicationLayerStatusListener listener, final EnumListenerType type) {
        // Only the set is edited: a listener already attached to a live layer is not detached from
        // it here. As in registration, any type other than OPTO and BTR maps to the M-Bus set.
        final boolean removed;

        if (type == EnumListenerType.OPTO) {
            removed = optoListeners.remove(listener);
        } else if (type == EnumListenerType.BTR) {
            removed = btrListeners.remove(listener);
        } else {
            removed = mbusListeners.remove(listener);
        }

        if (!removed) {
            logger.warn("unregisterListener(): Listener was not removed because it was not added");
        }
    }
}
