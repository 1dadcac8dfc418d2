/*
 * Base for physical writer/readers that keeps the communication settings callers set and
 * subclasses read. It also gives subclasses a close helper that logs a failed close instead of
 * throwing it.
 */
package com.bridetra.metering.izar.module.osintegration.pc;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;

import java.io.Closeable;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPhysicalWriterReader implements IPhysicalWriterReader
{
    private static final Logger LOG = LoggerFactory.getLogger(AbstractPhysicalWriterReader.class);

    /**
     * Null until setCommunicationSettings is called; closeCloseAble reads its physical layer only
     * when a close fails.
     */
    protected ConfigurationCommunicationSettings communicationSettings;

    /**
     * Closes the given resource, logging any failure.
     *
     * @param closeAble the resource to close, may be null
     */
    public void closeCloseAble(Closeable closeAble)
    {
        if (closeAble != null)
        {
            try
            {
                closeAble.close();
            }
            catch (IOException e)
            {
                // The exception is the last argument, so SLF4J logs its stack trace while the
                // physical layer fills the placeholder.
                LOG.error("Couldn't close {}", communicationSettings.getPhysicalLayer(), e);
            }
        }
    }

    @Override
    public ConfigurationCommunicationSettings getCommunicationSettings()
    {
        return communicationSettings;
    }

    /** {@inheritDoc} */
    @Override
    public void setCommunicationSettings(ConfigurationCommunicationSettings modifedCommunicationSettings)
    {
        communicationSettings = modifedCommunicationSettings;
    }

}
