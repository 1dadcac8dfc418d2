/*
 * Binds to an external driver service over AIDL through a ServiceBinder, sends it JSON command
 * strings and turns the JSON status callbacks it pushes back into CommandResponse objects. One
 * shared instance holds the bound service interface in a field that is set when a binding arrives
 * and cleared when it is lost. On each new binding, a license file is read from app resources and
 * pushed with a synchronous update command. Synchronous sends block the caller on a latch until a
 * final response, a send-time error code or a callback failure arrives, and they pass interim
 * responses to an optional callback. Asynchronous sends hand every response to the caller's
 * callback and return as soon as the send is accepted.
 */
package com.norvezo.common.masters.rfmaster;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.reflect.TypeToken;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.itron.wh.androiddriver.driverservice.aidl.IItronServiceApi;
import com.itron.wh.androiddriver.driverservice.aidl.IItronServiceCallback;
import com.norvezo.common.AppResources;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback;
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense;
import com.norvezo.common.masters.itronwmbusdriver.License;
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest;
import com.norvezo.common.masters.rfmaster.enums.ItronError;
import com.norvezo.common.reading.core.IServiceConnection;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode;
import com.norvezo.common.utils.LogUtilsKt;
import com.norvezo.common.utils.Version;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for interacting with Itron's Radian service via AIDL.
 */
public class ItronRadianDriverServiceConnection implements IServiceConnection {


    /**
     * Together with the action below, these identify the service that the ServiceBinder binds to.
     */
    public static final String SERVICE_PACKAGE_NAME = "com.itron.wh.androiddriver.driverservice";
    public static final String SERVICE_NAME = "com.itron.wh.androiddriver.driverservice.services.ItronDriverService";

    public static final String FRIENDLY_SERVICE_NAME = ResourceUtils.getString(AppResources.string.itron_driver_service);

    /**
     * Eagerly created single instance; the constructor is private, so all callers share this
     * binding and its service field.
     */
    public static final ItronRadianDriverServiceConnection instance = new ItronRadianDriverServiceConnection();

    public static final String NORVEZO_READER_GUID = "2b8788b7-1c22-4ac7-9c1e-ad925501a2dc";

    /**
     * Sent with every send and cancel call to identify this app to the service; it is read during
     * class initialisation, so the application instance must already exist by then.
     */
    private static final String APP_ID = ReaderApplication.getInstance().getApplicationId();

    static Logger log = LoggerFactory.getLogger(ItronRadianDriverServiceConnection.class);

    /**
     * ITRON_DRIVER_ACTION is a compile-time constant, so referencing it here, before its
     * declaration further down, still yields its value.
     */
    private ServiceBinder itronRadianServiceBinder = new ServiceBinder(this, SERVICE_PACKAGE_NAME, SERVICE_NAME, ITRON_DRIVER_ACTION, FRIENDLY_SERVICE_NAME);

    /**
     * The binder the activity binds to
     */
    private IItronServiceApi service;
    /**
     * When true, a binding does not replace the service that was set for tests, and
     * ensureServiceIsBound does nothing.
     */
    private boolean useFakeItronServiceApi;

    private ItronRadianDriverServiceConnection() {

    }

    @Override
    public ServiceBinder getServiceBinder(){
        return itronRadianServiceBinder;
    }

    @Override
    public void onServiceBinding(IBinder serviceBinder) {
        // The license is sent on every binding, so a rebind pushes it again; sendLicense only logs
        // failures, so a failed license update does not stop the binding.
        if (!useFakeItronServiceApi) { service = IItronServiceApi.Stub.asInterface(serviceBinder); }
        sendLicense();
    }

    @Override
    public void onServiceBound() {

    }

    @Override
    public void onServiceUnbinding() {

    }

    @Override
    public void onServiceUnbound() {
        // Once this is null, both send methods throw a ReaderException with ReconnectDriverBinding
        // until a new binding arrives.
        service = null;
    }

    @Override
    public Version expectedDriverVersion() { return new Version(3,0,14); }

    @Override
    public Logger getLogger() { return log; }

    public void ensureServiceIsBound() throws ReaderException {
        if (!useFakeItronServiceApi) itronRadianServiceBinder.ensureServiceIsBound();
    }

    /**
     * Both synchronous overloads lock the instance and hold the lock while waiting, so only one
     * synchronous command is in flight per connection at a time.
     */
    synchronized public CommandResponse sendCommandSynchronous(final CommandRequest command) throws ReaderException {
        return sendCommandSynchronous(command, null);
    }

    synchronized public CommandResponse sendCommandSynchronous(final CommandRequest command, final CommandResponseCallback responseCallback) throws ReaderException {
        // Unlike sendCommandAsync, this method does not try to bind first; an unbound service
        // fails at once.
        if (service == null) throw new ReaderException("Service not available", ReaderRecoveryMode.ReconnectDriverBinding);

        // The latch is released by a final response, a callback failure or a send-time error. The
        // holders carry results from the binder callback thread back to the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        final VolatileHolder<CommandResponse> response = new VolatileHolder<>();
        final VolatileHolder<Exception> failure = new VolatileHolder<>();

        String commandString = command.toJsonString();
        // Any Guid value of exactly 36 characters is masked before the command is logged.
        LogUtilsKt.logWithLocation(log,commandString.replaceAll("\"Guid\":\".{36}\"", "\"Guid\":\"????\""));

        try  {

            ItronError itronError = ItronError.fromCode(service.send(APP_ID, commandString, new IItronServiceCallback.Stub() {
                @Override
                public void onStatusUpdated(String jsonString) {
                    try {
                        DateTime commandFinishedTime = DateTime.now();
                        if (command.shouldLog) {
                            LogUtilsKt.logWithLocation(log,"Response: " + jsonString);
                        }
                        CommandResponse commandResponse = CommandResponse.fromJsonString(command, jsonString);

                        switch (commandResponse.getType()) {

                            // Give that to anyone listening, but then continue to wait for
                            // the next response
                            case InformationResponse:
                            // Interim responses return without counting down, so the caller keeps
                            // waiting; with no callback they are dropped.
                            case AsyncDataResponse:
                                if (responseCallback != null) {
                                    responseCallback.receivedResponse(commandResponse);
                                }
                                return;

                            // Give anything else to the caller and unblock the latch
                            default:
                                break;
                        }
                        // Any other response type is final; the value is stored before countDown
                        // so the waiting thread sees it after await returns.
                        response.value = commandResponse;
                        latch.countDown();
                    } catch (Exception e) {
                        // Stop the latch and re-throw
                        log.error("Error processing synchronous command", e);
                        // The failure is recorded and the caller released, then the exception is
                        // rethrown on the binder thread.
                        failure.value = e;
                        latch.countDown();
                        throw e;
                    }
                }
            }));

            // A code other than None at send time is turned into an error response here and
            // releases the latch.
            if (itronError != ItronError.None) {
                response.value = CommandResponse.fromError(command, itronError);
                latch.countDown();
            }

            // There is no timeout, so the caller stays blocked until one of those three events
            // happens.
            latch.await();

            // A stored response takes precedence; the failure is thrown only if no response was
            // recorded.
            if (response.value == null && failure.value != null) {
                throw ReaderException.fromException(failure.value);
            }

        } catch (RemoteException | InterruptedException e) {
            throw ReaderException.fromException(e);
        }

        // The result may itself be an error response, so callers check isError, as listLicenses
        // and updateLicense do.
        return response.value;
    }

    /**
     * Binds first if needed, then returns once the send is accepted. The callback receives every
     * response type, interim and final, on the binder thread.
     */
    public void sendCommandAsync(final CommandRequest command, final CommandResponseCallback commandResponseCallback) throws ReaderException {
        ensureServiceIsBound();
        if (service == null) throw new ReaderException("Service not available", ReaderRecoveryMode.ReconnectDriverBinding);

        String commandString = command.toJsonString();
        LogUtilsKt.logWithLocation(log,commandString.replaceAll("\"Guid\":\".{36}\"", "\"Guid\":\"????\""));

        try {

            ItronError itronError = ItronError.fromCode(service.send(APP_ID, commandString, new IItronServiceCallback.Stub() {
                @Override
                public void onStatusUpdated(String jsonString) {
                    try {
                        DateTime commandFinishedTime = DateTime.now();
                        if (command.shouldLog) {
                            LogUtilsKt.logWithLocation(log,"Response: " + jsonString);
                        }
                        CommandResponse commandResponse = CommandResponse.fromJsonString(command, jsonString);
                        commandResponseCallback.receivedResponse(commandResponse);

                    } catch (Exception e) {
                        // Any exception is a fatal problem for our async model. Re-throw
                        log.error("Error processing asynchronous command", e);
                        throw e;
                    }
                }
            }));

            if (itronError != ItronError.None) {
                // A send-time error is thrown to the caller, and no callback is expected for it.
                throw CommandResponse.fromError(command, itronError).asReaderException();
            }

        } catch (RemoteException e) {
            throw ReaderException.fromException(e);
        }
    }

    public void cancel() throws RemoteException{
        // When no service is bound, cancel does nothing instead of failing.
        if (service != null) {
            service.cancel(APP_ID);
        }
    }

    public static final String ITRON_DRIVER_ACTION = "com.itron.wh.androiddriver.driverservice.intent.action.EXECUTE";

    public void sendLicense(){

        try {
            // Any failure, including an error response thrown by updateLicense, is only logged
            // here.
            updateLicense(ItronLicense.getLicenseFileAsBytes(ReaderApplication.getAppContext(), "itronlicense"));
        } catch (Exception e) {
            log.error("Couldn't update license",e);
        }
    }

    private void getCurrentLicense() throws Exception {
        sendCommandSynchronous(
                new RadianRequestBuilder()
                        .getCurrentLicense()
                        .build(),
                ItronRadianDriverServiceConnection::logCurrentLicenseResponse);
    }

    private static void logCurrentLicenseResponse(CommandResponse commandResponse){
        // Only the data of AsyncDataResponse is logged; that case falls through into the empty
        // default.
        switch (commandResponse.getType()) {
            case AsyncDataResponse:
                JsonElement data = commandResponse.getData();
                LogUtilsKt.largeLog(log,data.toString());
            default:
                // Ignore everything else
        }
    }

    private void addLicensesFromResponse(List<License> allLicenses, CommandResponse commandResponse){
        switch (commandResponse.getType()) {
            case AsyncDataResponse:
                // Each AsyncDataResponse may carry a Licenses array, so the list can grow across
                // several interim responses. A response without the array adds nothing.
                JsonArray jsonArray = commandResponse.getData().getAsJsonArray("Licenses");
                if (jsonArray != null){
                    // UPPER_CAMEL_CASE maps a Java field such as licenseName to the JSON key
                    // LicenseName.
                    Gson gson = new GsonBuilder()
                            .setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                            .serializeNulls()
                            .create();
                    List<License> licenses = gson.fromJson(jsonArray, new TypeToken<List<License>>(){}.getType());
                    allLicenses.addAll(licenses);
                }
            default:
                // Ignore everything else
        }
    }
    private List<License> listLicenses() throws Exception {
        final List<License> allLicenses = new ArrayList<>();

        // The lambda fills allLicenses from interim responses while this call blocks; the final
        // response only signals completion or an error.
        CommandResponse response = sendCommandSynchronous(
                new RadianRequestBuilder()
                        .listLicenses()
                        .build(),
                (CommandResponseCallback) commandResponse -> addLicensesFromResponse(allLicenses, commandResponse));

        if (response.isError()) throw response.asReaderException();

        return allLicenses;
    }

    private void updateLicense(byte[] licenseBytes) throws Exception {
        RadianRequestBuilder builder = new RadianRequestBuilder();
        builder.updateLicense(licenseBytes);
        // No callback is given, so any interim responses to the update are discarded.
        CommandResponse response = sendCommandSynchronous(builder.build());

        if (response.isError()) throw response.asReaderException();
    }

    // unit test stuff
    public void setItronServiceApiForTests(IItronServiceApi service) {
        // Setting the flag keeps later bindings from replacing this service, but onServiceUnbound
        // still clears it.
        this.service = service;
        this.useFakeItronServiceApi = true;
    }

}
