package com.norvezo.reader.rdc.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.activity.utils.expanded
import com.norvezo.reader.rdc.viewmodel.TaskContext
import org.slf4j.LoggerFactory

@dagger.hilt.android.AndroidEntryPoint
class RdcActivity : Hilt_RdcActivity() {
   val viewModel: RdcViewModel by viewModels()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // The model comes from Hilt's view-model factory (RdcViewModel is a @HiltViewModel with
      // injected collaborators).
      val model = viewModel

      // The model is only initialised when the launching intent carries extras.
      intent.extras?.let {
         model.initialise { TaskContext.fromBundle(it) }
      }
      
      // Tied to the activity lifecycle, so the screen only redraws while started and collection
      // stops on destroy.
      lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.STARTED) {
            model.liveState.collect(RdcEffectCollector(this@RdcActivity))
         }
      }

      // Back presses go to the model instead of finishing the activity directly.
      onBackPressedDispatcher.addCallback(this, onBackPressed = ViewModelActionHandler(model, 0))
   }

   @Composable
   fun WarningDialog(onResult: (Boolean) -> Unit) {
      // Dismissing the dialog counts as declining; only the button reports true.
      Dialog(onDismissRequest = { onResult(false) }) {
         TextButton(onClick = { onResult(true) }) {
            with(LeaveButtonLabel) { invoke() }
         }
      }
   }

   companion object {
      private val log = LoggerFactory.getLogger(RdcActivity::class.java)
      @Composable internal fun RenderGroup(groupState: FieldState.GroupState, pipeline: EventSender<FieldUpdate>) {
         AnimatedVisibility(
            visible = groupState.observeExpandedAsState().expanded(),
            enter = expandVertically(), exit = shrinkVertically()) {
            FieldStateRenderer(groupState, mutationSender = pipeline)(this)
         }
      }
   }
}
