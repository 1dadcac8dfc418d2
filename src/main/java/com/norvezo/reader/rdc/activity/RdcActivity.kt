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
import com.norvezo.reader.rdc.viewmodel.ViewState
import com.norvezo.reader.rdc.viewmodel.CancelIntention
import com.norvezo.reader.rdc.viewmodel.SaveSurveyIntention
import com.norvezo.reader.rdc.viewmodel.FailureWithErrorAcknowledgementIntention
import com.norvezo.reader.rdc.viewmodel.RdcUserIntention
import com.norvezo.reader.rdc.activity.ui.theme.RdcActivityTheme
import com.norvezo.reader.R
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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

   /**
    * Shows the survey: a top bar with the survey title, "go back" (asks the model to cancel, which
    * raises the exit warning when there are changes) and the check button that saves; below it the
    * root group's fields, whose updates reach the model through a FieldMutationSender. While the
    * model's warning flag is set, the exit warning is shown over the form.
    */
   fun setSurveyContent(viewModel: RdcViewModel, state: ViewState.ContentState) {
      setContent {
         RdcActivityTheme(false) {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
               val sender = remember(viewModel) { FieldMutationSender(viewModel) }
               val warning by state.warning.collectAsState()
               Scaffold(
                  topBar = {
                     TopAppBar(
                        title = { Text(state.surveyTitle) },
                        actions = {
                           TextButton(onClick = { viewModel.broadcast(CancelIntention) }) {
                              Text(stringResource(R.string.go_back))
                           }
                           IconButton(onClick = { viewModel.broadcast(SaveSurveyIntention) }) {
                              Image(
                                 painterResource(R.drawable.ic_check_white_24dp),
                                 "Check",
                                 contentScale = ContentScale.FillHeight,
                              )
                           }
                        },
                     )
                  },
               ) { padding ->
                  Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                     RenderGroup(state.root, sender)
                  }
               }
               if (warning) {
                  WarningDialog { leave ->
                     viewModel.broadcast(
                        if (leave) RdcUserIntention.CancellationDecision.exitTaskAndObliterateChanges()
                        else RdcUserIntention.CancellationDecision.continueWithTask(),
                     )
                  }
               }
            }
         }
      }
   }

   /**
    * Shows an internal error (the survey could not be set up): the error text and an OK button
    * that acknowledges the failure, as back does while this screen is shown.
    */
   fun setInternalErrorContent(state: ViewState.ErrorState, viewModel: RdcViewModel) {
      setContent {
         RdcActivityTheme(false) {
            Surface {
               Column(Modifier.padding(24.dp)) {
                  Text(stringResource(R.string.error_init_rdc_act))
                  state.t?.message?.let { Text(it) }
                  TextButton(onClick = { viewModel.broadcast(FailureWithErrorAcknowledgementIntention) }) {
                     Text(stringResource(R.string.ok))
                  }
               }
            }
         }
      }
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

      /** Back on the survey screen asks the model to cancel (it warns first when there are changes). */
      @JvmStatic
      fun handleBackPressed(activity: RdcActivity, callback: OnBackPressedCallback) {
         activity.viewModel.broadcast(CancelIntention)
      }
      @Composable internal fun RenderGroup(groupState: FieldState.GroupState, pipeline: EventSender<FieldUpdate>) {
         AnimatedVisibility(
            visible = groupState.observeExpandedAsState().expanded(),
            enter = expandVertically(), exit = shrinkVertically()) {
            FieldStateRenderer(groupState, mutationSender = pipeline)(this)
         }
      }
   }
}
