/*
 * Contract for API model objects that accept a protocol version number after creation.
 */
package com.norvezo.readerapi.model;

public interface BaseApiObject {
    void setProtocolVersion(int protocolVersion);
}
