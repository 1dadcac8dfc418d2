/*
 * Pairs a reference name with its DmMemoryDetails metrics and maps both to required XML child
 * elements.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Writes name before data regardless of field order; both elements must be present on read and
 * non-null on write.
 */
@Root(name = "DmMemoryUtilization")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"name", "data"})
public class DmMemoryUtilization {

    /**Contains memory utilization metrics
    */
    @Element(name = "data", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMemoryDetails data;

    /**Reference name to the specific memory utilization item
    */
    @Element(name = "name", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;

    // Returns the same details object that was set, not a copy, so changes made through it affect
    // this item.
    public DmMemoryDetails getData(){
        return data;
    }

    public String getName(){
        return name;
    }

    public void setData(DmMemoryDetails data){
        this.data = data;
    }

    public void setName(String name){
        this.name = name;
    }
}
