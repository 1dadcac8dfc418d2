/*
 * Carries a nested DmResultStatus plus text and count fields of an upgrade result, mapped to XML
 * by Simple XML annotations and to JSON by toJson and fromJson. toJson writes the fields in the
 * XML element order, each under a numeric id from the FieldIdWriter. fromJson reads ids back in
 * any order through a switch sorted by id and hands status and the count to Gson adapters. Times
 * and versions are kept as plain strings, and nothing here parses or checks their format.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Only status, upgradeTime and oldVersion are required by the XML mapping; the other four elements
 * may be missing.
 */
@Root(name = "DmResultUpgradeFirmware")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {
	"status",
	"upgradeTime",
	"oldVersion",
	"newVersion",
	"sourceFile",
	"fwUpgradeCount",
	"lastUpgradeTime"
})
public class DmResultUpgradeFirmware
{
    // A nested object, written and read through the Gson adapter for DmResultStatus rather than as
    // text.
    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStatus status;
    @Element(name = "upgradeTime", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String upgradeTime;
    @Element(name = "oldVersion", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String oldVersion;
    @Element(name = "newVersion", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String newVersion;
    @Element(name = "sourceFile", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String sourceFile;
    // Boxed so that a missing or null count stays null instead of reading as 0.
    @Element(name = "fwUpgradeCount", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer fwUpgradeCount;
    @Element(name = "lastUpgradeTime", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String lastUpgradeTime;
    
    
    // The id beside each field must match its case in fromJson; for example oldVersion is written
    // as 60 and read back by case 60. A null field is not skipped here: its id is still written
    // and the null is passed on to the writer or adapter.
    public final void toJson( Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter ) throws IOException
    {
        writer.beginObject();
        // Like Gson's reflective adapter, a field that refers back to this object is not written.
        if ((Object) this != this.status)
        {
            fieldIdWriter.writeName( writer, 185 );
            TypeAdapterLookup.adapterFor( gson, DmResultStatus.class, this.status ).write( writer, this.status );
        }
        if ((Object) this != this.upgradeTime)
        {
            fieldIdWriter.writeName( writer, 154 );
            writer.value( this.upgradeTime );
        }
        if ((Object) this != this.oldVersion)
        {
            fieldIdWriter.writeName( writer, 60 );
            writer.value( this.oldVersion );
        }
        if ((Object) this != this.newVersion)
        {
            fieldIdWriter.writeName( writer, 494 );
            writer.value( this.newVersion );
        }
        if ((Object) this != this.sourceFile)
        {
            fieldIdWriter.writeName( writer, 222 );
            writer.value( this.sourceFile );
        }
        if ((Object) this != this.fwUpgradeCount)
        {
            fieldIdWriter.writeName( writer, 311 );
            // The count goes through an Integer adapter rather than writer.value, with
            // TypeAdapterLookup given both the declared type and the current value.
            TypeAdapterLookup.adapterFor( gson, Integer.class, this.fwUpgradeCount ).write( writer, this.fwUpgradeCount );
        }
        if ((Object) this != this.lastUpgradeTime)
        {
            fieldIdWriter.writeName( writer, 424 );
            writer.value( this.lastUpgradeTime );
        }
        writer.endObject();
    }
    
    
    // Populates this instance in place; fields whose ids do not appear keep their prior values, so
    // reusing one object for a second read can mix data from both inputs.
    public final void fromJson( Gson gson, JsonReader reader, FieldIdReader fieldIdReader ) throws IOException
    {
        reader.beginObject();
        while (reader.hasNext())
        {
            // The cases below are sorted by id, not by field order; adding a field needs both a
            // new case here and a matching writeName in toJson.
            int fieldId = fieldIdReader.readId( reader );
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId)
            {
                case 60:
                    if (present)
                    {
                        // Text fields accept a JSON boolean and store its text, so false becomes
                        // "false"; a nested object or array makes nextString throw.
                        this.oldVersion = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.oldVersion = null;
                        reader.nextNull();
                    }
                    break;
                case 154:
                    if (present)
                    {
                        this.upgradeTime = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.upgradeTime = null;
                        reader.nextNull();
                    }
                    break;
                case 185:
                    if (present)
                    {
                        // The whole nested object is read by the DmResultStatus adapter, which
                        // must consume exactly that value so the loop resumes at the next name.
                        this.status = gson.getAdapter( DmResultStatus.class ).read( reader );
                    }
                    else
                    {
                        this.status = null;
                        reader.nextNull();
                    }
                    break;
                case 222:
                    if (present)
                    {
                        this.sourceFile = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.sourceFile = null;
                        reader.nextNull();
                    }
                    break;
                case 311:
                    if (present)
                    {
                        // Gson's Integer adapter reads the number; a fractional value or one that
                        // does not fit an int makes it throw instead of truncating.
                        this.fwUpgradeCount = gson.getAdapter( Integer.class ).read( reader );
                    }
                    else
                    {
                        this.fwUpgradeCount = null;
                        reader.nextNull();
                    }
                    break;
                case 424:
                    if (present)
                    {
                        this.lastUpgradeTime = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.lastUpgradeTime = null;
                        reader.nextNull();
                    }
                    break;
                case 494:
                    if (present)
                    {
                        this.newVersion = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                                : Boolean.toString( reader.nextBoolean() );
                    }
                    else
                    {
                        this.newVersion = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // Unknown ids are skipped with their full value, keeping the reader aligned on
                    // the next name.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }
    
    
    public Integer getFwUpgradeCount()
    {
        return this.fwUpgradeCount;
    }
    
    
    public String getLastUpgradeTime()
    {
        return this.lastUpgradeTime;
    }
    
    
    public String getNewVersion()
    {
        return this.newVersion;
    }
    
    
    public String getOldVersion()
    {
        return this.oldVersion;
    }
    
    
    public String getSourceFile()
    {
        return this.sourceFile;
    }
    
    
    public DmResultStatus getStatus()
    {
        return this.status;
    }
    
    
    public String getUpgradeTime()
    {
        return this.upgradeTime;
    }
    
    
    // Setters store the given reference as is; null clears the field, and toJson then still emits
    // its id with a null value.
    public void setFwUpgradeCount( Integer fwUpgradeCount )
    {
        this.fwUpgradeCount = fwUpgradeCount;
    }
    
    
    public void setLastUpgradeTime( String lastUpgradeTime )
    {
        this.lastUpgradeTime = lastUpgradeTime;
    }
    
    
    public void setNewVersion( String newVersion )
    {
        this.newVersion = newVersion;
    }
    
    
    public void setOldVersion( String oldVersion )
    {
        this.oldVersion = oldVersion;
    }
    
    
    public void setSourceFile( String sourceFile )
    {
        this.sourceFile = sourceFile;
    }
    
    
    public void setStatus( DmResultStatus status )
    {
        this.status = status;
    }
    
    
    public void setUpgradeTime( String upgradeTime )
    {
        this.upgradeTime = upgradeTime;
    }
}
