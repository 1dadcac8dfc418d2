/*
 * Holds the lists of data export and data import definitions read from or written to a
 * DmConfigG4DataManagement element. Both lists are inline and optional. Each getter creates an
 * empty list on first use, so callers never get null back and can add entries in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigG4DataManagement")
@Order(elements = { "dataExports", "dataImports" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigG4DataManagement {

    // Inline, with entry equal to the field name: each export is a repeated dataExports element
    // directly under the root, and @Order writes all exports before any import.
    @ElementList(name = "dataExports", entry = "dataExports", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmG4DataExport> dataExports;

    @ElementList(name = "dataImports", entry = "dataImports", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmG4DataImport> dataImports;

    public List<DmG4DataExport> getDataExports() {
        if (dataExports == null) {
            dataExports = new ArrayList<>();
        }
        return dataExports;
    }

    public List<DmG4DataImport> getDataImports() {
        if (dataImports == null) {
            dataImports = new ArrayList<>();
        }
        return dataImports;
    }

    public void setDataExports(List<DmG4DataExport> dataExports) {
        this.dataExports = dataExports;
    }

    public void setDataImports(List<DmG4DataImport> dataImports) {
        this.dataImports = dataImports;
    }
}
