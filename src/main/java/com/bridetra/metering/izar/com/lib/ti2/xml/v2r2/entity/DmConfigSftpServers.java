/*
 * Wraps a repeatable list of sftpServer elements for the Simple XML framework. Because the list is
 * inline, each DmSftpServer is written directly under DmConfigSftpServers with no enclosing list
 * element, and zero entries are allowed.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "sftpServer"
})
@Root(name = "DmConfigSftpServers")
public class DmConfigSftpServers {

    @ElementList(entry = "sftpServer", name = "sftpServer", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmSftpServer> sftpServer;

    public DmConfigSftpServers() {
        super();
    }

    // On first call with no list set, creates an empty one, then returns the live list so callers
    // add servers through it.
    public List<DmSftpServer> getSftpServer() {
        if (sftpServer == null) {
            sftpServer = new ArrayList<>();
        }
        return this.sftpServer;
    }

    public void setSftpServer(List<DmSftpServer> value) {
        this.sftpServer = value;
    }
}
