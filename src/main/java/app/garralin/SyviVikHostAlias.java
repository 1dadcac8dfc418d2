/*
 * HostBase subtype that declares no members of its own.
 */
package app.garralin;

public interface SyviVikHostAlias extends HostBase {
}
