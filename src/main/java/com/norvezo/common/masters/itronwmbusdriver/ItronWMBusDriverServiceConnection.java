/*
 * Keeps one shared connection to an external wireless M-Bus driver service over Android AIDL,
 * sending JSON commands and receiving replies as JSON status strings through callbacks. Every send
 * first asks the ServiceBinder to ensure the service is bound. When binding completes, the
 * driver's installed licenses are compared with the bundled one, and an update is pushed if they
 * differ. openBluetoothConnection opens the RF Master link, stores the returned connection data,
 * runs the key exchange and then uploads the route's manufacturer keys, in that order. A test hook
 * swaps in a fake service and bypasses binding.
 */
package com.norvezo.common.masters.itronwmbusdriver;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.itron.wh.universaldriver.androiddriverservice.aidl.IItronServiceApi;
import com.itron.wh.universaldriver.androiddriverservice.aidl.IItronServiceCallback;
import com.norvezo.common.R;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey;
import com.norvezo.common.masters.rfmaster.enums.ItronError;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.IServiceConnection;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode;
import com.norvezo.common.reading.core.readerInterfaces.ISpyReaderKt;
import com.norvezo.common.reading.core.readerInterfaces.SpyCallbacks;
import com.norvezo.common.reading.core.readerInterfaces.SpyLine;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.LogUtilsKt;
import com.norvezo.common.utils.Version;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.model.MBusMiu;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItronWMBusDriverServiceConnection implements IServiceConnection {
    public static final String SERVICE_NAME = "com.itron.wh.universaldriver.androiddriverservice.services.ItronUniversalDriverService";
    public static final String SERVICE_PACKAGE_NAME = "com.itron.wh.universaldriver.androiddriverservice";
    public static final String ITRON_DRIVER_ACTION = "com.itron.wh.universaldriver.androiddriverservice.intent.action.BIND";
    public static final String FRIENDLY_SERVICE_NAME = ResourceUtils.getString(R.string.itron_wm_bus_driver_service);
    public static final int ITRON_ITW_MANUFACTURER_ID = 9879;
    public static final int ITRON_INTELIS_WMBUS_PRODUCT_CODE = 65;

    /**
     * Read once at class initialisation, so the application instance must already exist when this
     * class is first loaded; it is passed as the caller id on every send.
     */
    private static final String APP_ID = ReaderApplication.getInstance().getApplicationId();

    private static Logger log = LoggerFactory.getLogger(ItronWMBusDriverServiceConnection.class);

    /**
     * Created eagerly at class load with a private constructor, so the key exchange and binder
     * below exist before any caller can reach the instance.
     */
    public static final ItronWMBusDriverServiceConnection instance = new ItronWMBusDriverServiceConnection();
    private final ServiceBinder itronWmbusServiceBinder;
    /**
     * Set only by openBluetoothConnection after a successful connect; sendManufacturerKeys reads
     * its connection id, so it must not run before a connection has been opened.
     */
    private ConnectionData connectionData;
    private WmbusDriverKeyExchange keyExchange;
    /**
     * UPPER_CAMEL_CASE maps a Java field such as connectionId to the JSON key "ConnectionId", and
     * serializeNulls writes null fields instead of dropping them.
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE).serializeNulls().create();

    /**
     * Null until onServiceBinding runs or the test hook sets it, and cleared again in
     * onServiceUnbound.
     */
    private IItronServiceApi service;
    /**
     * Once true, binding is skipped, availability is reported as true and onServiceBinding no
     * longer replaces the injected service.
     */
    private boolean useFakeItronServiceApi;


    private ItronWMBusDriverServiceConnection() {
        keyExchange = new WmbusDriverKeyExchange(this);
        // The binder receives this object as its callback target, along with the package, service
        // class, bind action and display name used to reach the driver.
        itronWmbusServiceBinder = new ServiceBinder(
                this,
                ItronWMBusDriverServiceConnection.SERVICE_PACKAGE_NAME,
                ItronWMBusDriverServiceConnection.SERVICE_NAME,
                ItronWMBusDriverServiceConnection.ITRON_DRIVER_ACTION,
                FRIENDLY_SERVICE_NAME
        );
    }


    private void LogDriverRequest(CommandRequest request, boolean asyncRequest, String connectionId) {
        _LogDriverRequestOrResponse(request, asyncRequest, false, connectionId, null);
    }
    private void LogDriverResponse(CommandRequest request, boolean asyncRequest, CommandResponse response) {
        _LogDriverRequestOrResponse(request, asyncRequest, true, response.toString(), response.getMBusMiu());
    }

    /**
     * The connectionId parameter actually carries the whole JSON text: the request JSON for
     * requests, or response.toString() for responses.
     */
    private void _LogDriverRequestOrResponse(CommandRequest request, boolean asyncRequest, boolean isResponse, String connectionId, MBusMiu miu) {
        if (request.shouldLog) {
            //Recognised GUIDs in any JSON Data and replace them with wild cards (Encryption keys and so on)
            String guidRegex = "\"Guid\":\".{36}\"";
            // A GUID in text form is 36 characters (32 hex digits plus 4 hyphens), so a fragment
            // like "Guid":"<36 chars>" becomes "Guid":"????" before logging.
            String filteredConnectionId = connectionId.replaceAll(guidRegex, "\"Guid\":\"????\"");
            // For a synchronous request the line reads "WMBusDriver <command> Request <json>"; for
            // an asynchronous response it reads "WMBusDriver <command> AsyncResponse <json>", with
            // no space between the two words.
            String logLine = "WMBusDriver " + request.command + " " + (asyncRequest ? "Async" : "") + (isResponse ? "Response" : "Request") + " " + filteredConnectionId;
            LogUtilsKt.logWithLocation(ItronWMBusDriverServiceConnection.log, logLine);
        }
        // The spy view is fed regardless of shouldLog and receives the unfiltered text; miu is
        // null for requests.
        SpyCallbacks spy = ISpyReaderKt.activeSpyActivity;
        if (spy != null) {
            spy.logLine(SpyLine.fromMiu(miu, connectionId));
        }
    }

    /**
     * Does nothing when no bundled license name is found. Otherwise it returns early if any
     * installed license file name ends with the bundled name; if not, it sends UpdateLicense with
     * the bundled file's bytes and turns a driver error into a ReaderException.
     */
    private void checkLicense() throws ReaderException {
        Context appContext = ReaderApplication.getAppContext();
        String latestSupportedLicense = ItronLicense.getLatestLicense(appContext, "wmbuslicense");
        if (latestSupportedLicense != null) {
            List<License> supportedLicenses = listLicenses(appContext);
            if (supportedLicenses.size() > 0) {
                // Its return value is discarded; the call only logs what the driver reports as the
                // current license.
                getCurrentLicense();
                for (License license : supportedLicenses) {
                    // A suffix match, so an installed name such as dir/abc.lic counts as a match
                    // for a bundled name abc.lic.
                    if (license.fileName.endsWith(latestSupportedLicense)) {
                        ItronWMBusDriverServiceConnection.log.debug("License up to date");
                        return;
                    }
                }
            }
            // Also reached when the driver reports no licenses at all.
            ItronWMBusDriverServiceConnection.log.debug("Latest license not installed, updating");
            WMBusRequestBuilder builder = new WMBusRequestBuilder();
            builder.updateLicense(ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "wmbuslicense"));
            CommandResponse response = sendCommandSynchronous(builder.build());
            if (response.isError()) {
                throw response.asReaderException();
            }
        }
    }

    /**
     * Returns an empty string whatever the driver answers; the reply data is only written to the
     * log, and only when the reply type is AsyncDataResponse.
     */
    private String getCurrentLicense() throws ReaderException {
        CommandResponse response = sendCommandSynchronous(new WMBusRequestBuilder().getCurrentLicense().build());
        if (response.getType() == CommandResponse.ResponseType.AsyncDataResponse) {
            JsonElement element = response.getData();
            LogUtilsKt.largeLog(ItronWMBusDriverServiceConnection.log, element.toString());
        }
        return "";
    }

    public static ItronWMBusDriverServiceConnection getInstance() {
        return instance;
    }

    /**
     * Accepts the license array under either "LicenseInformation" or "LicenseInformations"; if
     * both keys are missing the result is an empty list, which makes checkLicense push an update.
     */
    private List<License> listLicenses(Context context) throws ReaderException {
        ArrayList<License> result = new ArrayList<>();
        CommandResponse response = sendCommandSynchronous(new WMBusRequestBuilder().listLicenses().build());
        if (response.isError()) {
            throw response.asReaderException();
        } else {
            JsonObject object = response.getData();
            JsonArray licenseInformation = object.getAsJsonArray("LicenseInformation");
            if (licenseInformation == null) {
                licenseInformation = object.getAsJsonArray("LicenseInformations");
            }
            if (licenseInformation != null) {
                // Same naming and null settings as the static gson, so PascalCase JSON keys map
                // onto the License fields.
                Gson gson = new GsonBuilder().setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE).serializeNulls().create();
                Type listType = new TypeToken<List<License>>() {
                }.getType();
                result.addAll(gson.fromJson(licenseInformation, listType));
            }
        }
        return result;
    }

    /**
     * Builds one product key for each route key that is not null and sends them all in one
     * AddProductsKeys command; if all three are null, nothing is sent.
     */
    private void sendManufacturerKeys() throws ReaderException {
        //Send any keys we have stored for an RF Master 5 in this route
        Route route = Route.getInstance();
        List<ProductKey> productKeys = new ArrayList<>();
        String norriviaKey = route.getNorriviaWMBusKey();
        String hydrometerKey = route.getBridetraWMBusKey();
        String badgerKey = route.getBadgerWMBusKey();

        if (norriviaKey != null) {
            ProductKey key = ProductKey.Companion.newNorrivia(norriviaKey);
            productKeys.add(key);
        }
        if (hydrometerKey != null) {
            ProductKey key = ProductKey.Companion.newHydrometer(hydrometerKey);
            productKeys.add(key);
        }
        if (badgerKey != null) {
            ProductKey key = ProductKey.Companion.newBadger(badgerKey);
            productKeys.add(key);
        }
        if (productKeys.size() > 0) {
            sendCommandAddProductsKeys(productKeys, connectionData.getConnectionId());
        }
    }

    public void checkKeyEchanged(ProgressReporter progressReporter) {
        keyExchange.checkKeyEchanged(progressReporter);
    }

    public void clearKeyExchanged() {
        keyExchange.clearKeyExchanged();
    }

    public void ensureServiceIsBound() throws ReaderException {
        // With the fake API injected there is nothing to bind, so the binder is bypassed.
        if (!useFakeItronServiceApi) {
            itronWmbusServiceBinder.ensureServiceIsBound();
        }
    }

    @Override
    public Version expectedDriverVersion() {
        return new Version(3, 0, 20);
    }

    public WmbusDriverKeyExchange getKeyExchange() {
        return keyExchange;
    }

    @Override
    public Logger getLogger() {
        return log;
    }

    @Override
    public ServiceBinder getServiceBinder() {
        return itronWmbusServiceBinder;
    }

    public boolean isServiceAvailable() {
        if (useFakeItronServiceApi) {
            return true;
        }
        return itronWmbusServiceBinder.isBound();
    }

    @Override
    public void onServiceBinding(IBinder iBinder) {
        if (!useFakeItronServiceApi) {
            // Wraps the raw binder in the generated AIDL proxy that every send goes through.
            service = IItronServiceApi.Stub.asInterface(iBinder);
        }
    }

    @Override
    public void onServiceBound() throws ReaderException {
        // Runs the license check right after binding, so a failed list or update surfaces as a
        // ReaderException from the bind step.
        checkLicense();
    }

    @Override
    public void onServiceUnbinding() {

    }

    @Override
    public void onServiceUnbound() {
        service = null;
    }

    /**
     * Throws at once when no RF Master transponder is given. A failed first connect is followed by
     * CloseAllConnections (its result ignored), a reset of the key exchange and exactly one retry;
     * a second failure is thrown.
     */
    public ConnectionData openBluetoothConnection(Transponder rfMaster5Transponder, String passphrase, ProgressReporter progressReporter) throws ReaderException {
        if (rfMaster5Transponder == null) {
            throw new ReaderException(ResourceUtils.getString(R.string.no_rf_master5_available));
        }
        WMBusRequestBuilder builder = new WMBusRequestBuilder();
        builder.connectWMbusMasterBluetooth(rfMaster5Transponder.getMacaddress(), passphrase);
        CommandResponse response = sendCommandSynchronous(builder.build());
        ConnectionData connectionData;
        if (response.isError()) {
            WMBusRequestBuilder closeRequest = builder.closeAllConnections();
            sendCommandSynchronous(closeRequest.build());
            keyExchange.clearKeyExchanged();
            builder.connectWMbusMasterBluetooth(rfMaster5Transponder.getMacaddress(), passphrase);
            response = sendCommandSynchronous(builder.build());
            if (response.isError()) {
                throw response.asReaderException();
            } else {
                JsonObject data = response.getData();
                connectionData = gson.fromJson(data, ConnectionData.class);
            }
        } else {
            JsonObject data = response.getData();
            connectionData = gson.fromJson(data, ConnectionData.class);
        }
        // Gson returns null for a null data element, in which case no state is stored, no keys are
        // sent and null is returned.
        if (connectionData != null) {
            connectionData.setMacAddress(rfMaster5Transponder.getMacaddress());
            this.connectionData = connectionData;
            // The key exchange has to run first, because sendCommandAddProductsKeys takes its
            // cipher from the key exchange's crypto provider.
            checkKeyEchanged(progressReporter);
            sendManufacturerKeys();
        }
        return connectionData;
    }

    /**
     * On a driver error the exchanged key is cleared so a later connect starts a fresh exchange,
     * and the thrown exception requests the ReconnectDriverBinding recovery mode.
     */
    public CommandResponse sendCommandAddProductsKeys(List<ProductKey> keys, int connectionId) throws ReaderException {
        Cipher cipher = keyExchange.getCryptoProvider().getCipher();

        WMBusRequestBuilder builder = new WMBusRequestBuilder();
        builder.addProductsKeys(keys, cipher).withConnectionId(connectionId);

        CommandResponse response = sendCommandSynchronous(builder.build(false));
        if (response.isError()) {
            ItronWMBusDriverServiceConnection.log.error("Adding key " + response.getErrorMessage());
            keyExchange.clearKeyExchanged();

            throw response.asReaderException(ReaderRecoveryMode.ReconnectDriverBinding);
        }
        return response;
    }

    /**
     * Returns as soon as the driver accepts the command. Every later status string, including
     * intermediate ones, is parsed, logged and passed to the callback, while a non-None result
     * code from send is thrown as a ReaderException asking for a driver rebind.
     */
    public void sendCommandAsync(final CommandRequest command, final CommandResponseCallback callback) throws ReaderException {
        ensureServiceIsBound();

        String json = command.toJsonString();
        LogDriverRequest(command, true, json);

        try {
            ItronError error = ItronError.fromCode(service.send(APP_ID, json, new IItronServiceCallback.Stub() {
                @Override
                public void onStatusUpdated(String status) {
                    CommandResponse response = CommandResponse.fromJsonString(command, status);
                    LogDriverResponse(command, true, response);
                    callback.receivedResponse(response);
                }
            }));

            if (error != ItronError.None) {
                throw new ReaderException(error.getDescription(), ReaderRecoveryMode.ReconnectDriverBinding);
            }
        } catch (RemoteException ex) {
            throw ReaderException.fromException(ex);
        }
    }

    /**
     * Blocks until a final reply arrives. The latch starts at 1 and the first final reply or send
     * error releases it; later countDown calls have no effect, and the value is read once after
     * the wait.
     */
    public CommandResponse sendCommandSynchronous(final CommandRequest command) throws ReaderException {
        ensureServiceIsBound();

        final CountDownLatch asyncLatch = new CountDownLatch(1);
        // Holds the reply written inside the callback so the waiting thread can read it after the
        // latch opens.
        final VolatileHolder<CommandResponse> voaltileResponse = new VolatileHolder<>();

        String json = command.toJsonString();

        LogDriverRequest(command, false, json);

        CommandResponse result;
        try {
            ItronError error = ItronError.fromCode(service.send(APP_ID, json, new IItronServiceCallback.Stub() {
                @Override
                public void onStatusUpdated(String status) {
                    try {
                        CommandResponse response = CommandResponse.fromJsonString(command, status);
                        // Only a reply type other than these two ends the wait; progress and data
                        // events keep the caller blocked.
                        switch (response.getType()) {
                            // For synchronous command we ignore intermediate info and async responses
                            case InformationResponse:
                            case AsyncDataResponse:
                                return;
                        }
                        LogDriverResponse(command, false, response);
                        voaltileResponse.value = response;
                        asyncLatch.countDown();
                    } catch (Exception e) {
                        ItronWMBusDriverServiceConnection.log.error("Error processing synchronous command", e);
                        // The latch is released so the waiting caller returns at once instead of
                        // timing out. The value is not set in this path, so the caller gets
                        // whatever was stored before, or an error if nothing was.
                        asyncLatch.countDown();
                        throw e;
                    }
                }
            }));

            // When the driver rejects the command outright no callback is expected, so a synthetic
            // error reply is stored and the latch released here.
            if (error != ItronError.None) {
                ItronWMBusDriverServiceConnection.log.error("WMBusDriver errored");
                CommandResponse response = CommandResponse.fromError(command, error);
                voaltileResponse.value = response;
                asyncLatch.countDown();
            }
            // Waits at most 30 seconds; the timeout, like any other failure in this block, is
            // converted to a ReaderException by the catch below.
            if (!asyncLatch.await(30, TimeUnit.SECONDS)) {
                throw new TimeoutException("Driver did not reply to " + command.command);
            }

            result = voaltileResponse.value;
            // Covers the callback failure path, in which the latch opens without a reply being
            // stored.
            if (result == null) {
                throw new IllegalStateException("Driver reply to " + command.command + " could not be processed");
            }
        } catch (Exception ex) {
            ItronWMBusDriverServiceConnection.log.error("Error processing synchronous command", ex);
            throw ReaderException.fromException(ex);
        }
        return result;
    }

    /**
     * Every failure, whether binding, timeout or a driver error, is caught and only logged as a
     * warning, so callers get no sign that stopping failed.
     */
    public void sendStopReadingCommand(int connectionId) {

        try {
            ensureServiceIsBound();
            CommandResponse response = sendCommandSynchronous(
                    new WMBusRequestBuilder()
                            .stopReading()
                            .withConnectionId(connectionId)
                            .build()
            );
            if (response.isError()) {
                throw response.asReaderException();
            }
        } catch (Exception ex) {
            log.warn("Problem stopping reads", ex);
        }
    }

    /**
     * Sets the fake flag together with the service so that later binding callbacks cannot replace
     * the injected object.
     */
    public void setItronServiceApiForTests(IItronServiceApi service) {
        this.service = service;
        this.useFakeItronServiceApi = true;
    }
}
