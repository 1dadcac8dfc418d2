/*
 * Mutable header bean that describes one data package: where it came from (source uid, type,
 * description, name, serial number, hardware and software versions), where it goes (target uid),
 * which message it belongs to (message uid, timestamp), and how to read its payload (content type,
 * data schema, parseable flag). Every field is set only through its setter and read back unchanged
 * by its getter. No setter checks or converts its value. Fields start as null, and the flag starts
 * as false. The parser callbacks receive an instance as their sender argument, and package beans
 * take one in their constructor.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

public final class IzarDataPackageInfo  {

    private  EnumHyTertiaryType     contentType;

    /**
     * Wildcard schema type, so any IDataSchema parameterisation can be stored; callers that need
     * the element type must cast.
     */
    private  IDataSchema<?> dataSchema;

    private  String                 messageUid;

    /**
     * Stays false until setParseable(true) is called, so a freshly built header reports a
     * non-parseable payload.
     */
    private  boolean                parseable;

    private  String                  sourceName;

    private  String                  sourceSn;

    private  String                  sourceType;

    private  String                  sourceTypeDesc;

    private  String                  sourceUid;

    private  String                 sourceVersionHw;
    /**
     * Optional free text field, additional Software version identifier (e.g. Build identifier, Git commit hash, Tag, JAR filename, etc.)
     */

    private  String                 sourceVersionSw;

    private  String                 targetUid;

    /**
     * Kept as a plain String; this class imposes no format, so parsing or ordering by time is up
     * to the caller.
     */
    private  String                 timestamp;

    private  String                 wayOfLife;


    public final EnumHyTertiaryType getContentType() {
        return contentType;
    }


    public final IDataSchema<?> getDataSchema() {
        return dataSchema;
    }

    public final String getMessageUid() {
        return messageUid;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final String getSourceSn() {
        return sourceSn;
    }

    public final String getSourceType() {
        return sourceType;
    }

    public final String getSourceTypeDesc() {
        return sourceTypeDesc;
    }

    public final String getSourceUid() {
        return sourceUid;
    }

    public final String getSourceVersionHw() {
        return sourceVersionHw;
    }

    public final String getSourceVersionSw() {
        return sourceVersionSw;
    }

    public final String getTargetUid() {
        return targetUid;
    }


    public final String getWayOfLife() {
        return wayOfLife;
    }


    /**
     * Tells whether the payload of the message should be an Izar toplevel package or not
     */
    public final boolean isParseable() {
        return parseable;
    }


    public final String getTimestamp() {
        return timestamp;
    }

    /**
     * Like the other setters, this stores the argument as given, null included, and overwrites any
     * earlier value.
     */
    public final void setContentType(EnumHyTertiaryType contentType) {
        this.contentType = contentType;
    }

    public final void setDataSchema(IDataSchema<?> dataSchema) {
        this.dataSchema = dataSchema;
    }
    public final void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public final void setParseable(boolean parseable) {
        this.parseable = parseable;
    }

    public final void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public final void setSourceSn(String sourceSn) {
        this.sourceSn = sourceSn;
    }

    public final void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public final void setSourceTypeDesc(String sourceTypeDesc) {
        this.sourceTypeDesc = sourceTypeDesc;
    }

    public final void setSourceUid(String sourceUid) {
        this.sourceUid = sourceUid;
    }

    public final void setSourceVersionHw(String sourceVersionHw) {
        this.sourceVersionHw = sourceVersionHw;
    }

    public final void setSourceVersionSw(String sourceVersionSw) {
        this.sourceVersionSw = sourceVersionSw;
    }

    public final void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setWayOfLife(String wayOfLife) {
        this.wayOfLife = wayOfLife;
    }

    /**
     * ****************************
     * Generic Methods            *
     * ****************************
     */

    @Override
    public final String toString() {
        // Built by string concatenation, so null fields print as "null" and dataSchema and
        // contentType appear through their own toString.
        return "HyTertiaryInfo{" +
                "dataSchema=" + dataSchema +
                ", sourceUid=" + sourceUid +
                ", sourceType=" + sourceType +
                ", sourceTypeDesc=" + sourceTypeDesc +
                ", sourceName=" + sourceName +
                ", sourceVersionHw=" + sourceVersionHw +
                ", sourceVersionSw=" + sourceVersionSw +
                ", sourceSn=" + sourceSn +
                ", targetUid=" + targetUid +
                ", timestamp=" + timestamp +
                ", messageUid=" + messageUid +
                ", parseable=" + parseable +
                ", contentType=" + contentType +
                '}';
    }
}
