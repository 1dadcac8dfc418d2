/*
 * Connects a ConfigurationPurposeBlock to a MeterConfigViewModel. Button clicks are forwarded to
 * the view model as ConfigIntention values, and each ConfigState it emits is rendered onto the
 * block. build is the only way to create the presenter: it wires the three click listeners and
 * then observes the live config step state. render picks the strings, colour and icon for each
 * ConfigStep and delegates to showState, which also chooses between the add/replace button pair
 * and the configure button.
 */
package com.norvezo.reader.ui.views

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.viewmodel.MeterConfigViewModel
import com.norvezo.reader.viewmodel.MeterConfigViewModel.ConfigState

class ConfigurationPurposePresenter private constructor(
    private val block: ConfigurationPurposeBlock
) {

    companion object {
        fun build(
            lifecycleOwner: LifecycleOwner,
            configurationPurposeBlock: ConfigurationPurposeBlock,
            configurationViewModel: MeterConfigViewModel
        ): ConfigurationPurposePresenter {
            val presenter = ConfigurationPurposePresenter(configurationPurposeBlock)

            configurationPurposeBlock.setOnConfigureListener  {
                configurationViewModel.onIntention(ConfigIntention.Configure)
            }

            configurationPurposeBlock.setOnAddMiuListener  {
                configurationViewModel.onIntention(ConfigIntention.AddMiu)
            }

            configurationPurposeBlock.setOnReplaceMeterListener  {
                configurationViewModel.onIntention(ConfigIntention.ReplaceMeter)
            }

            // Each emitted state is rendered as it arrives. The observer is registered against
            // lifecycleOwner, so its lifetime follows that owner.
            configurationViewModel.getLiveConfigStepState().observe(lifecycleOwner) { state ->
                presenter.render(state)
            }

            return presenter
        }
    }

    /**
     * promptAddMiu switches between two mutually exclusive button sets: add MIU and replace meter
     * together, or configure alone. The block is made visible first because the Hidden step sets
     * it to GONE.
     */
    private fun showState(@ColorRes textBackgroundColour: Int, title: String,
                          @DrawableRes iconResId: Int, body: String, promptAddMiu: Boolean) {
        block.visibility = View.VISIBLE
        block.setTextBackground(textBackgroundColour)
        block.setStatusIcon(iconResId)
        block.setTitleText(title)
        block.setBodyText(body)

        if (promptAddMiu) {
            block.showAddMiuButton()
            block.showReplaceMeterButton()
            block.hideConfigureButton()
        } else {
            block.hideAddMiuButton()
            block.hideReplaceMeterButton()
            block.showConfigureButton()
        }
    }

    fun render(configState: ConfigState) {
        when (configState.step) {
            // Hidden only hides the block and leaves its previous text and buttons unchanged. The
            // next visible step must therefore set everything again, which showState does.
            ConfigStep.Hidden -> {
                block.visibility = View.GONE
            }

            ConfigStep.PromptAddMiu -> {
                val title = ResourceUtils.getString(R.string.provisioning_prompt)
                val body = ResourceUtils.getString(R.string.provisioning_add_miu_tap_meter)

                showState(R.color.provisioningConfigurationPrompt,
                    title, R.drawable.provisioning_prompt_icon, body, true)
            }

            ConfigStep.PromptConfigure -> {
                val title = ResourceUtils.getString(R.string.provisioning_prompt)
                val body = ResourceUtils.getString(R.string.provisioning_add_miu_no_tap_meter)

                showState(R.color.provisioningConfigurationPrompt,
                    title, R.drawable.provisioning_prompt_icon, body, false)
            }

            ConfigStep.WarnConfigurationMissing -> {
                val title = ResourceUtils.getString(R.string.provisioning_warning)
                val body = ResourceUtils.getString(R.string.provisioning_will_not_be_replaced)

                showState(R.color.provisioningNotReplaced,
                    title, R.drawable.provisioning_warning_icon, body, false)
            }

            ConfigStep.Success -> {
                val title = ResourceUtils.getString(R.string.provisioning_success)
                val body = ResourceUtils.getString(R.string.provisioning_will_be_replaced)

                // After Success or Failed, the add/replace buttons appear only when
                // hasValidProfiles is false. For example, Failed with hasValidProfiles true shows
                // just the configure button.
                showState(R.color.provisioningSuccess,
                    title, R.drawable.provisioning_success_icon, body, !configState.hasValidProfiles)
            }

            ConfigStep.Failed -> {
                val title = ResourceUtils.getString(R.string.provisioning_failed)
                val body = ResourceUtils.getString(R.string.provisioning_config_failed)

                showState(R.color.provisioningFailed,
                    title, R.drawable.provisioning_failed_icon, body, !configState.hasValidProfiles)
            }
        }
    }
}
