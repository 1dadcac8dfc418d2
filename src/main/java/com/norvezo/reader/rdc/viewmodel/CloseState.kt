/*
 * Stateless singleton ViewState subtype that carries no data of its own.
 */
package com.norvezo.reader.rdc.viewmodel

object CloseState : ViewState()
