/*
 * Supplies a default value for each kind index. The values are fresh Compose states (null, false
 * or empty string), serializers for the leak assessment status and for leak line lists, the
 * current filtered meters state, the default shared preferences, or a new single-thread coroutine
 * dispatcher. Most kinds simply return Unit.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.mutableStateOf
import androidx.preference.PreferenceManager
import com.norvezo.common.ReaderApplication
import com.norvezo.reader.tortetix.runtime.ReadingThreadFactory
import com.norvezo.reader.screens.leakmonitor.LeakAssessment
import com.norvezo.reader.screens.leakmonitor.LeakLineSerializer
import com.norvezo.reader.screens.meterlist.FilteredMetersStateHolder
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

internal class DriveByDefaultsLambda(private val kind:Int):Function0<Any>{
public override fun invoke():Any=when(kind){
0->{
Unit
}
1->{
Unit
}
2->{
Unit
}
3->{
mutableStateOf<Any?>(null)
}
4->{
Unit
}
5->{
mutableStateOf(false)
}
6->{
mutableStateOf("")
}
7->{
mutableStateOf("")
}
8->{
mutableStateOf(false)
}
9->{
serializer<LeakAssessment.LeakAssessmentStatus>()
}
10->{
Unit
}
11->{
Unit
}
12->{
ListSerializer(LeakLineSerializer)
}
13->{
// Reads the holder's value at call time, so a later change is not seen by this result.
FilteredMetersStateHolder.filteredMetersState.value
}
14->{
Unit
}
15->{
PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getAppContext())
}
16->{
// Kind 16 restarts the application as a side effect before returning Unit.
ReaderApplication.restartApplication()
Unit
}
17->{
Unit
}
18->{
Unit
}
19->{
Unit
}
20->{
Unit
}
21->{
Unit
}
22->{
Unit
}
23->{
Unit
}
24->{
Unit
}
25->{
Unit
}
26->{
// Each invocation builds a new executor and dispatcher. Kind 26 and the fallback differ only in
// the argument given to ReadingThreadFactory.
Executors.newSingleThreadExecutor(ReadingThreadFactory(1)).asCoroutineDispatcher()
}
27->{
Unit
}
28->{
Unit
}
else->{
Executors.newSingleThreadExecutor(ReadingThreadFactory(2)).asCoroutineDispatcher()
}
}
}
