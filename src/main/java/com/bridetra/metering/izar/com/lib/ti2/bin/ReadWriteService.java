/*
 * Entry points that run InterpreterBinFiles over a binary tertiary file, each with a different
 * IBinData sink. The two readHyTertiaryFromStream overloads feed a SectionCallable through a
 * BinDataCallback: one parses the stream as is, the other first applies the context's decryption
 * and gunzip. readMeterData and readRawMeterData first check the license and the binary-file
 * feature, then collect meter data or raw messages and return that collection. Instances come only
 * from the shared INSTANCE, since the constructor is private.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseException;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.iface.ISynchroneReadService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class ReadWriteService implements ISynchroneReadService {


    /*****************************************************
     * Members
     *****************************************************/
    public static final ReadWriteService INSTANCE = new ReadWriteService();

    /*****************************************************
     * Code
     *****************************************************/
    /**
     * Ctor
     */
    private ReadWriteService() {
        super();
    }

    /*****************************************************
     * Implementation
     *****************************************************/
    public void readHyTertiaryFromStream(
        final InputStream in,
        final SectionCallable writeDataFunction) throws IOException {

        // This overload does no license check and no decryption or gunzip; the stream must already
        // be the plain binary file.
        final BinDataCallback binData = new BinDataCallback(writeDataFunction);

        final InterpreterBinFiles interpreter = new InterpreterBinFiles(binData);
        interpreter.parse(in);
    }

    public void readHyTertiaryFromStream(
        final InputStream in,
        final ImportExportContext context,
        final SectionCallable writeDataFunction) throws IOException {

        final BinDataCallback binData = new BinDataCallback(writeDataFunction);

        final InterpreterBinFiles interpreter = new InterpreterBinFiles(binData);
        interpreter.parseExt(in, context);

    }

    @Override
    public Collection<IzarMeterData> readMeterData(
        final ImportExportContext context,
        final InputStream in) throws IOException {
        LicenseService licenseService = LicenseService.getInstance();
        // An invalid license or a missing binary-file feature is reported as an IOException that
        // wraps a LicenseException, before any byte is read.
        if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_BINFILE)) {
            throw new IOException(new LicenseException("No Tertiary BIN parsing!"));
        }
        final BinDataHeadInterpret binaryData = new BinDataHeadInterpret();
        final InterpreterBinFiles interpreterBinFiles = new InterpreterBinFiles(binaryData);
        interpreterBinFiles.parseExt(in, context);
        // Because an invalid file stops parsing without an exception, the collection can hold only
        // the messages read before the failure.
        return binaryData.getMessages();
    }

    @Override
    public Collection<RawMessage> readRawMeterData(
        final ImportExportContext context,
        final InputStream in) throws IOException {
        LicenseService licenseService = LicenseService.getInstance();
        if (!licenseService.validate() || !licenseService.hasFeature(Feature.TERTIARY_COM_BINFILE)) {
            throw new IOException(new LicenseException("No Tertiary BIN parsing!"));
        }
        final BinDataRaw rawData = new BinDataRaw();
        final InterpreterBinFiles interpreterBinFiles = new InterpreterBinFiles(rawData);
        interpreterBinFiles.parseExt(in, context);
        return rawData.getMessages();
    }

}
