/*
 * Maps the DmActionExecTestUpload element, which can hold an FTP, an SFTP and an MQTT test upload
 * child, each optional and independent of the others. A missing child leaves its field null, and
 * null fields are omitted on write. @Order writes ftp, then sftp, then mqtt, which differs from
 * the field declaration order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "ftpTestUpload", "sftpTestUpload", "mqttTestUpload" }, attributes = {})
@Root(name = "DmActionExecTestUpload")
public class DmActionExecTestUpload
{

    // Nothing here makes the three children exclusive: all, some or none may be set at once.
    @Element(name = "ftpTestUpload", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFtpTestUpload  ftpTestUpload;
    @Element(name = "mqttTestUpload", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmMqttTestUpload mqttTestUpload;
    @Element(name = "sftpTestUpload", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmSftpTestUpload sftpTestUpload;

    // Returns null when the element had no ftpTestUpload child.
    public DmFtpTestUpload getFtpTestUpload()
    {
        return ftpTestUpload;
    }

    public DmMqttTestUpload getMqttTestUpload()
    {
        return mqttTestUpload;
    }

    public DmSftpTestUpload getSftpTestUpload()
    {
        return sftpTestUpload;
    }

    public void setFtpTestUpload(
            DmFtpTestUpload ftpTestUpload)
    {
        this.ftpTestUpload = ftpTestUpload;
    }

    public void setMqttTestUpload(
            DmMqttTestUpload mqttTestUpload)
    {
        this.mqttTestUpload = mqttTestUpload;
    }

    public void setSftpTestUpload(
            DmSftpTestUpload sftpTestUpload)
    {
        this.sftpTestUpload = sftpTestUpload;
    }

}
