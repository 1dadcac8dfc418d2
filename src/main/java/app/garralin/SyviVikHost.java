/*
 * HostBase that also exposes a ConfigurationForm through getForm.
 */
package app.garralin;

import com.norvezo.syvivik.viewmodel.syvivik.ConfigurationForm;

public interface SyviVikHost extends HostBase {
    ConfigurationForm getForm();
}
