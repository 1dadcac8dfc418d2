/*
 * Turns a numeric sync-screen action id into the work it starts when invoked as a no-argument
 * function. Ids 0, 3 and 6 start an upload through the view model, and id 1 opens the photos page.
 * Id 5 uploads, then checks the networks before signalling a route switch, and id 2 runs an
 * embedded sample telegram through MIU extraction and route lookup. Results and failures go back
 * to the screen by postValue on the view model's actionDisplayError and actionSwitchRoute, or
 * through displayMessage.
 */
package com.norvezo.reader.screens.sync

import android.app.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.Authentication
import com.norvezo.common.Log
import com.norvezo.common.masters.michaelrac.MichaelRacReader
import com.norvezo.common.miu.GenericMbusMiu
import com.norvezo.common.miu.OtherMiu
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ErrorMessage
import com.norvezo.common.utils.NetworkConnectivityHelper
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils
import routing.RouteItem

/**
 * The id is fixed at construction, so every call to invoke runs the same branch, and one class can
 * serve every entry on the sync screen.
 */
class SyncAction(private val viewModel: SyncViewModel, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                Log.user("User clicked Upload Reads")
                // The two flags choose what runUpload sends, and ids 0, 3 and 6 differ only in
                // these booleans.
                viewModel.runUpload(wantReads = true, wantPhotos = false)
            }

            // This entry only navigates: nothing is logged and no upload starts.
            1 -> viewModel.goToPhotosPageActivity()

            3 -> {
                Log.user("User clicked Upload Photos")
                viewModel.runUpload(wantReads = false, wantPhotos = true)
            }

            6 -> {
                Log.user("User clicked Upload All")
                viewModel.runUpload(wantReads = true, wantPhotos = true)
            }

            // No action for this entry
            4 -> {}

            5 -> {
                // These are short aliases for the error channel and the shared logger in the view
                // model's companion, used throughout this branch.
                val l = viewModel.actionDisplayError
                val t = SyncViewModel.log4
                Log.user("User clicked Switch Route")

                try {
                    // The network is checked first, so an offline device gets a clear no-internet
                    // message instead of a failure inside the upload.
                    if (!NetworkConnectivityHelper.isNetworkAvailable()) {
                        t.debug("No network access")
                        l.postValue(ErrorMessage.fromResource(R.string.cloud_route_assistant, R.string.no_internet))
                    } else {
                        // Reads are always uploaded before a switch, and photos go along only when
                        // uploadPhotosWithSwitchRoute returns true. If runUpload returns false,
                        // the branch ends here without posting anything.
                        val uploadOk = viewModel.runUpload(true, Route.getInstance().uploadPhotosWithSwitchRoute())
                        if (uploadOk) {
                            val bleedingEdgeAuthentication = Authentication.getInstance(viewModel.getApplication<Application>())
                            // The returned list decides the outcome: an empty list blocks the
                            // switch, and any other list lets it go ahead.
                            val networks = bleedingEdgeAuthentication.getNetworksSynch(viewModel.getApplication<Application>(), false)
                            if (networks.isEmpty()) {
                                t.debug("No networks received on switch route")
                                val noNetworksError = ErrorMessage.fromResource(R.string.switching_route, R.string.no_internet)
                                // The only action of the callback is to dismiss the dialog, so the
                                // user stays on this screen.
                                noNetworksError.setCallback { dialog, _ -> dialog.dismiss() }
                                l.postValue(noNetworksError)
                            } else {
                                t.debug("Switching route")
                                // The value 2 is posted to actionSwitchRoute exactly as it is, and
                                // this is the only path in this branch that posts to it.
                                viewModel.actionSwitchRoute.postValue(2)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the network check, the upload or the network fetch ends
                    // up here. The shown text falls back to toString when the exception carries no
                    // message.
                    t.error("switchRouteAction", e)
                    l.postValue(ErrorMessage.fromText(e.message ?: e.toString()))
                }
            }

            2 -> {
                // This is a sample decoded telegram in JSON form, fed through the same extraction
                // and route lookup steps as received data.
                val testTransponderSerial = "{\n" +
                        "    \"BridetraHydrusData\":\n" +
                        "    {\n" +
                        "        \"Volume\":\n" +
                        "        {\n" +
                        "            \"Value\": 2057.969,\n" +
                        "            \"Unit\": \"CubicMeter\"\n" +
                        "        },\n" +
                        "        \"CurrentFlow\":\n" +
                        "        {\n" +
                        "            \"Value\":\n" +
                        "            {\n" +
                        "                \"Value\": 0.023,\n" +
                        "                \"BaseUnit\": \"CubicMeter\",\n" +
                        "                \"TimeUnit\": \"Hour\"\n" +
                        "            },\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"AmbientTemperature\":\n" +
                        "        {\n" +
                        "            \"Value\":\n" +
                        "            {\n" +
                        "                \"Value\": 26.4,\n" +
                        "                \"Unit\": \"Celcius\"\n" +
                        "            },\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"RadioTelegramCounter\": 97,\n" +
                        "        \"MediumTemperature\":\n" +
                        "        {\n" +
                        "            \"Value\":\n" +
                        "            {\n" +
                        "                \"Value\": 31.3,\n" +
                        "                \"Unit\": \"Celcius\"\n" +
                        "            },\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"TotalVolumeKeyDate\":\n" +
                        "        {\n" +
                        "            \"Value\":\n" +
                        "            {\n" +
                        "                \"Value\": 1621.670,\n" +
                        "                \"Unit\": \"CubicMeter\"\n" +
                        "            },\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"ForwardVolumeKeyDate\":\n" +
                        "        {\n" +
                        "            \"Value\":\n" +
                        "            {\n" +
                        "                \"Value\": 1621.670,\n" +
                        "                \"Unit\": \"CubicMeter\"\n" +
                        "            },\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"ReturnVolumeKeyDate\":\n" +
                        "        {\n" +
                        "            \"Value\":\n" +
                        "            {\n" +
                        "                \"Value\": 0.000,\n" +
                        "                \"Unit\": \"CubicMeter\"\n" +
                        "            },\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"ReadingDate\":\n" +
                        "        {\n" +
                        "            \"Value\": \"2022-12-31T00:00:00\",\n" +
                        "            \"Valid\": true\n" +
                        "        },\n" +
                        "        \"RemainingBatteryLifeTimeInDays\": 2104,\n" +
                        "        \"FlashLog0\":\n" +
                        "        {\n" +
                        "            \"Volume\":\n" +
                        "            {\n" +
                        "                \"Value\":\n" +
                        "                {\n" +
                        "                    \"Value\": 2035.613,\n" +
                        "                    \"Unit\": \"CubicMeter\"\n" +
                        "                },\n" +
                        "                \"Valid\": true\n" +
                        "            },\n" +
                        "            \"FlowRateInErrorState\": false,\n" +
                        "            \"DateAndTime\":\n" +
                        "            {\n" +
                        "                \"Value\": \"2023-11-30T23:59:00\",\n" +
                        "                \"Valid\": true\n" +
                        "            }\n" +
                        "        }\n" +
                        "    },\n" +
                        "    \"DeviceId\": 58548140,\n" +
                        "    \"EncryptionStatus\": \"Decrypted\",\n" +
                        "    \"RadioFrame\": \"XkQkI0CBVFgkB3r7kFAFtBmZdOh/2jPzkvRldEmay4+bkCRFeYslBYO29JsYcO6uo3JQD/fVPGv39uQ3EqgKsimOswZYTQyc0HqBPZ0iqa6UjLDRmZFd5SlbE6nU/fI=\",\n" +
                        "    \"FrameFormat\": \"WithoutCrc\",\n" +
                        "    \"ReceptionTime\": \"2023-12-19T15:06:09.175782+03:00\",\n" +
                        "    \"ReadTimeShiftInSecondes\": 0.0,\n" +
                        "    \"Rssi\": 50,\n" +
                        "    \"RssiType\": \"InPercent\",\n" +
                        "    \"AuthenticationStatus\": \"NotSigned\"\n" +
                        "}"

                val testTransponderJson = JsonParser.parseString(testTransponderSerial)
                // Extraction can return null, which is handled below. The cast assumes the parsed
                // root is a JSON object and would throw ClassCastException otherwise.
                var miu = MichaelRacReader.extractMiuSerialNumber(testTransponderJson as JsonObject)

                var miuString: String?

                val route = Route.getInstance()
                var routeItem: RouteItem? = null
                // miuString stays empty when no MIU is extracted, and in that case only the "could
                // not extract" message is logged.
                miuString = ""

                if (miu != null) {
                    miuString = miu.miuString
                    // The search covers the unfiltered route items, so a meter hidden by the
                    // current filter can still match.
                    routeItem = route.unfilteredRouteItems.getByMiuObject(miu)
                }

                // When a generic M-Bus MIU finds no route item, it is rebuilt as an OtherMiu with
                // collection method WMBus from its miuseq, and the lookup runs again. This is why
                // miu is a var.
                if (routeItem == null) {
                    if (miu is GenericMbusMiu) {
                        miu = OtherMiu(CollectionMethod.WMBus, miu.miuseq.toString())
                        miuString = miu.miuString
                        routeItem = route.unfilteredRouteItems.getByMiuObject(miu)
                    }
                }

                // Two failures are logged apart: no MIU at all, or an MIU with no matching route
                // item. By this point miu may be the OtherMiu from the fallback, so the logged
                // miuString is the one from the last lookup tried.
                if (miu == null) {
                    SyncViewModel.log4.info("Could not extract miuSerialNumber from JSON data.")
                } else if (routeItem == null) {
                    SyncViewModel.log4.info("Received MBus data for unknown meter {}", miuString)
                }
            }
            else -> {
                // This branch is reached only for ids outside 0 to 6. It shows a fixed error
                // through displayMessage instead of posting to actionDisplayError.
                val title = ResourceUtils.getString(R.string.fucking_broken)
                val description = ResourceUtils.getString(R.string.a_bug_which_should_not_occur)
                viewModel.displayMessage(ErrorMessage.fromTitleAndText(title, description))
            }
        }
    }
}
