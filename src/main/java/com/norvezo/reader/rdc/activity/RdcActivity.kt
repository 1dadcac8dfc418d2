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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.queries.LazyDispatchAction
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import pipeline.expanded
import org.slf4j.LoggerFactory

@dagger.hilt.android.AndroidEntryPoint
class RdcActivity : Hilt_RdcActivity() {
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Creates the model through its first declared constructor with the application context, so
      // that constructor must take exactly one context argument.
      val factory = object : ViewModelProvider.Factory {
         override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            @Suppress("UNCHECKED_CAST")
            return modelClass.constructors.first().newInstance(applicationContext) as T
         }
      }
      val model = androidx.lifecycle.ViewModelProvider(this, factory)[RdcViewModel::class.java]

      // The model is only initialised when the launching intent carries extras.
      intent.extras?.let {
         model.initialise(LazyDispatchAction(it, 20))
      }
      
      val screenScope = this
      with(model) {
         // Tied to the activity lifecycle, so the screen only redraws while started and the
         // observer is dropped on destroy.
         liveState.observe(this@RdcActivity) { screenState ->
            screenScope.setScreenContent(screenState)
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
            FieldStateRenderer(groupState, pipeline = pipeline)
         }
      }
   }
}
