/*
 * Creates XMI resources whose stored bytes are encrypted. Each resource made by this factory gets
 * one AesGcmCipherImpl, built from the factory's password, in both its default load and save
 * options, together with the same line-delimiter and UTF-8 encoding settings. EMF passes the
 * resource's bytes through that cipher on every read and write, so a file saved by one of these
 * resources can be read back by a resource from a factory holding the same password.
 */
package com.bridetra.metering.izar.device.module.framework.factory;

import com.bridetra.metering.izar.device.module.framework.security.AesGcmCipherImpl;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public final class DeviceDataEncryptingResourceFactoryImpl extends XMIResourceFactoryImpl {
    private final String secDdEncrPw;

    public DeviceDataEncryptingResourceFactoryImpl() {
        // Without an argument the factory uses a fixed built-in password, so all factories built
        // this way write and read files with the same key.
        this("<PROFILE_SNAPSHOT_ENCRYPTION_PASSWORD>");
    }

    public DeviceDataEncryptingResourceFactoryImpl(final String secDdEncrPw) {
        this.secDdEncrPw = secDdEncrPw;
    }

    @Override
    public final Resource createResource(final URI uri) {
        final XMIResource resource = (XMIResource) super.createResource(uri);

        // One cipher object per resource, shared by loading and saving; it keeps only the password
        // and derives the key again on each encrypt or decrypt call.
        final AesGcmCipherImpl cipher = new AesGcmCipherImpl(secDdEncrPw);
        final Map<Object, Object> defaultLoadOptions = resource.getDefaultLoadOptions();
        defaultLoadOptions.put(XMLResource.OPTION_CIPHER, cipher);
        defaultLoadOptions.put(XMLResource.OPTION_LINE_DELIMITER, "");
        defaultLoadOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");

        final Map<Object, Object> defaultSaveOptions = resource.getDefaultSaveOptions();
        defaultSaveOptions.put(XMLResource.OPTION_CIPHER, cipher);
        defaultSaveOptions.put(XMLResource.OPTION_LINE_DELIMITER, "");
        defaultSaveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");

        return resource;
    }
}
