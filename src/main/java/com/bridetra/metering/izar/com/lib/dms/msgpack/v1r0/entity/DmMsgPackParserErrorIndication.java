/*
 * Carries a single required error message as an XML errorMessage child element, with no
 * transaction identifier to tie it to a request.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMsgPackParserErrorIndication")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"errorMessage"})
public class DmMsgPackParserErrorIndication {

    //Mandatory

    /**The error message.
    */
    @Element(name = "errorMessage", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String errorMessage;

    // Returns the text as set or read; it is null until one of those happens.
    public String getErrorMessage(){
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }
}
