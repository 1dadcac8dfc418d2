/*
 * A successful RfctResult that carries a payload of any type, which may be null.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class Success(val data: Any?): RfctResult
