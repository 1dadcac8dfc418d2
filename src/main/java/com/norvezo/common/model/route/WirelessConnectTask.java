/*
 * Holds a kind and four untyped arguments so that one object can serve either as a route XML parse
 * callback or as a background job. Parse uses kind to send an element to the photo parser or the
 * meter note parser, with the same processor, entity and parser arguments. Run ignores kind and
 * reconnects the wireless reader for a collection method. It records the reader's driver version
 * in a shared holder and reports each step through the view model's status text.
 */
package com.norvezo.common.model.route;

import app.db.dao.ReadMidEntity;

import android.content.Context;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.dao.MeterNoteDao;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.model.CollectionMethod;

import wireless.WirelessReaderViewModel;

import org.xmlpull.v1.XmlPullParser;

public final class WirelessConnectTask implements ProcessSaveRouteXmlToDatabase.ParseCallback, BackgroundTask.RunnableWithExceptions {
	/**
	 * Read only by parse: 0 selects photo parsing and any other value selects meter note parsing.
	 */
	public final int kind;
	public final Object first;
	/**
	 * In parse this is cast to the read entity, and in run to the collection method.
	 */
	public final Comparable second;
	public final Object third;
	/**
	 * In parse this is the DAO matching the chosen kind, photo or meter note; in run it is the
	 * context used for status strings.
	 */
	public final Object fourth;

	public WirelessConnectTask(Object first, Comparable second, Object third, Object fourth, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public void parse(int n, XmlPullParser xmlPullParser, String s) {
		int i = this.kind;
		Object parser = this.third;
		Object entity = this.second;
		Object processor = this.first;
		switch (i) {
		case 0:
			ProcessSaveRouteXmlToDatabase.parsePhoto((ProcessSaveRouteXmlToDatabase) processor,
											(ReadMidEntity) entity, (XmlPullParser) parser,
											(PhotoDao) this.fourth, n, xmlPullParser,
											s);
			break;
		default:
			ProcessSaveRouteXmlToDatabase.parseMeterNote((ProcessSaveRouteXmlToDatabase) processor,
											(ReadMidEntity) entity, (XmlPullParser) parser,
											(MeterNoteDao) this.fourth, n, xmlPullParser,
											s);
			break;
		}
	}

	@Override
	public void run() throws Exception {
		WirelessReaderViewModel viewModel = (WirelessReaderViewModel) this.first;
		CollectionMethod collectionmethod = (CollectionMethod) this.second;
		VolatileHolder volatileholder = (VolatileHolder) this.third;
		Context context = (Context) this.fourth;
		WirelessReader wirelessreader = SelnoTecManager.getInstance().readerFor(collectionmethod);
		// The version is stored in the shared holder so that code outside this task can read it
		// after run; when it is null, no version line is appended.
		volatileholder.value = wirelessreader.getCurrentDriverVersion();
		if (volatileholder.value != null) {
			viewModel.appendStatus(context.getString(2131821136) + " " + volatileholder.value);
		}
		// An existing connection is closed before reconnecting. A failure to close is logged and
		// shown as status, and the reconnect still goes ahead.
		if (wirelessreader.getStatus() == WirelessReaderStatus.Connected)
			try {
				wirelessreader.closeBluetoothConnection();
				viewModel.appendStatus(context.getString(2131820903));
			} catch (Exception exception) {
				WirelessReaderViewModel.logger.error("Did not manage to disconnect", exception);
				viewModel.appendStatus(exception.getMessage());
			}
		// The status of the same reader is checked again after the connect attempt to decide which
		// result message to append.
		viewModel.connectWirelessReader(collectionmethod);
		if (wirelessreader.getStatus() == WirelessReaderStatus.Connected) {
			viewModel.appendStatus(context.getString(2131822262));
			SelnoTecManager.getInstance().readerFor(collectionmethod);
			viewModel.appendStatus(context.getString(2131822286));
		} else {
			viewModel.appendStatus(context.getString(2131821378));
		}
	}
}
