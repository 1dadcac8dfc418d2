/*
 * Receives the host's plugin callbacks over Binder and turns each meter, menu or save event into a
 * task carrying that callback's arguments. It posts the task to the owning service's handler, so
 * the work runs on that service's background looper thread rather than on the Binder thread.
 * Initialisation does nothing.
 */
package com.norvezo.readerapi;

import android.net.Uri;
import android.os.RemoteException;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.Skip;
import com.norvezo.readerapi.model.Transponder;

public final class PluginBinder extends IReaderPlugin.Stub {
	public final ReaderPluginService service;

	@Override
	public void onInitialise(IPluginHost pluginHost, Uri uri) throws RemoteException {
		// Nothing to set up when the host initialises the plugin.
	}

	@Override
	public void onMeterDisplayed(final Meter meter, final Read read, final Transponder transponder) throws RemoteException {
		this.service.handler.post(new MeterDisplayedTask(this, meter, read, transponder));
	}

	@Override
	public void onMeterMenuItemClick(final int menuId, final Meter meter, final Transponder transponder) throws RemoteException {
		this.service.handler.post(new MeterMenuItemClickTask(this, menuId, meter, transponder));
	}

	@Override
	public void onReadSaved(final Meter meter, final Read read) throws RemoteException {
		this.service.handler.post(new ReadSavedTask(this, meter, read));
	}

	@Override
	public void onSkipSaved(final Meter meter, final Skip skip) throws RemoteException {
		this.service.handler.post(new SkipSavedTask(this, meter, skip));
	}

	/**
	 * Built by the service's field initialiser, before onCreate sets up the handler that the
	 * callbacks post to.
	 */
	public PluginBinder(ReaderPluginService readerPluginService) {
		this.service = readerPluginService;
	}

}
