/*
 * Renders the progress tracking screen in its phone layout with fixed sample data, passing a
 * NoOpActionDispatcher in place of real actions.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapSettings
import com.norvezo.syvivik.activity.DefaultValueSupplier
import org.joda.time.DateTime

/**
 * Both dates come from DateTime.now() on each composition, so dateRequired is always two days
 * after dateIssued and both shift with the clock. robId 1 is passed both to the screen and inside
 * the required information. remember keeps the map settings state and the value supplier across
 * recompositions.
 */
@Composable
fun ProgressTrackingScreenPreview() = ProgressTrackingScreen.RenderProgressTrackingScreen(
    robId = 1,
    requiredInformation = RequiredProgressLoggingInformation(
        robId = 1,
        meterSerial = "Serial12345",
        dateIssued = DateTime.now(),
        dateRequired = DateTime.now().plusDays(2),
        meterType = "Generic Purpose",
        meterSerialWithDashes = "ABC123",
        meterGps = LatLon(72.5654,-.581),
        requestComment = "super preview, bravo!",
        propertyRef = "Property Address1\nProperty Address2",
        customerRef = "12345678 or 23456789",
        meterComment = "Meter comment",

        prevRead1 = "sdf sodifj osidf saodf aosidf asoid HERE faosidjf oasidjBEFORE THE  LINE BREAK ??? fpoaisjdfo ijasdofi jasodijf aosidjf oasidj foaisjd",
        prevRead2 = "E91 W822",
        prevRead3 = "01 Jul - 31st Jul",
        meterNote = "Extra Information of the rather long kind that goes on forever and ever",
        visitDetails = "Request comment",
    ),
    actionsDispatcher = NoOpActionDispatcher(),
    isTablet = false,
    mapSettings = remember { mutableStateOf(MapSettings("test")) },
    valueSupplier = remember { DefaultValueSupplier(1) },
)
