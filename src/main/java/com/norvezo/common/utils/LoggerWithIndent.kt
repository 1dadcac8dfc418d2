/*
 * Wraps an SLF4J logger so debug lines get two spaces per indent level, raised by indent() and
 * lowered by unindent().
 */
package com.norvezo.common.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LoggerWithIndent(clazz: Class<*>) {
    val log: Logger = LoggerFactory.getLogger(clazz)
    var indent = 0

    fun debug(s: String) = log.debug("  ".repeat(indent) + s)
    fun indent() {
        indent++
    }
    fun unindent() {
        indent--
    }
}
