package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The reading tour's table layout: its columns, as repeated column elements with no wrapper.
 */
@Root(name = "layout")
public class Layout {

    @ElementList(entry = "column", inline = true, required = false)
    private List<Column> column;

    public List<Column> getColumn() {
        if (column == null) {
            column = new ArrayList<Column>();
        }
        return column;
    }

    public void setColumn(final List<Column> column) {
        this.column = column;
    }
}
