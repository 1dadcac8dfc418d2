/*
 * Holds memory counters for one memory utilization item and maps them to XML child elements, all
 * required: the two block counts as Integer and the three event counters as Long.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order is assigned, total, allocs, badAllocs, destroys, set here rather than by field
 * declaration order, so moving fields around does not change the XML.
 */
@Root(name = "DmMemoryDetails")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"assigned", "total", "allocs", "badAllocs", "destroys"})
public class DmMemoryDetails {

    /**Count of number of allocations performed
    */
    @Element(name = "allocs", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long allocs;

    /**Number of blocks of memory currently assigned.
    */
    @Element(name = "assigned", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer assigned;

    /**Count of number of failed allocations
    */
    @Element(name = "badAllocs", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long badAllocs;

    /**Count of number of times code referred to memory subsystem
    */
    @Element(name = "destroys", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long destroys;

    /**Total number of blocks of memory available.
    */
    @Element(name = "total", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer total;

    // Getters return the boxed value as stored; before a set or a read from XML it is null, and
    // unboxing it into a primitive throws NullPointerException.
    public Long getAllocs(){
        return allocs;
    }

    public Integer getAssigned(){
        return assigned;
    }

    public Long getBadAllocs(){
        return badAllocs;
    }

    public Long getDestroys(){
        return destroys;
    }

    public Integer getTotal(){
        return total;
    }

    // Any value is accepted; nothing here checks that counts are non-negative or that assigned
    // stays within total.
    public void setAllocs(Long allocs){
        this.allocs = allocs;
    }

    public void setAssigned(Integer assigned){
        this.assigned = assigned;
    }

    public void setBadAllocs(Long badAllocs){
        this.badAllocs = badAllocs;
    }

    public void setDestroys(Long destroys){
        this.destroys = destroys;
    }

    public void setTotal(Integer total){
        this.total = total;
    }
}
