/*
 * Four meter mediums; MeterModel.setMediums reads its flag string in this order.
 */
package com.norvezo.common.model;

public enum MeterMedium {
    Water,
    Gas,
    Heat,
    Electricity
}
