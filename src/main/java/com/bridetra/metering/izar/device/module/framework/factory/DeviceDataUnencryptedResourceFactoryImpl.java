/*
 * Builds XMI resources for device data whose default load and save options both use UTF-8 encoding
 * and an empty line delimiter. The superclass creates the resource, and this override only adjusts
 * its default option maps before returning it.
 */
package com.bridetra.metering.izar.device.module.framework.factory;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class DeviceDataUnencryptedResourceFactoryImpl extends XMIResourceFactoryImpl {
    @Override // org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl, org.eclipse.emf.ecore.resource.Resource.Factory
    public Resource createResource(URI uri) {
        // The cast assumes the superclass always returns an XMI resource; any other type would
        // throw ClassCastException here.
        XMLResource createResource = (XMIResource) super.createResource(uri);
        Map<Object, Object> defaultLoadOptions = createResource.getDefaultLoadOptions();
        // These keys match EMF's XMLResource option names, so the settings apply to every load and
        // save that passes no overriding options.
        defaultLoadOptions.put("LINE_DELIMITER", "");
        defaultLoadOptions.put("ENCODING", "UTF-8");
        Map<Object, Object> defaultSaveOptions = createResource.getDefaultSaveOptions();
        defaultSaveOptions.put("LINE_DELIMITER", "");
        defaultSaveOptions.put("ENCODING", "UTF-8");
        return createResource;
    }
}
