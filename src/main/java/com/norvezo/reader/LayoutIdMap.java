/*
 * Maps data binding layout tags to layout resource ids through a static table that is filled once
 * when the class is initialized. Each key is a resource folder plus a layout name with a "_0"
 * suffix, such as "layout/activity_sync_0", and its value is the matching R.layout id. Landscape
 * tags under "layout-land/" map to the same id as their default tag. The table holds 98 entries
 * and is reached only through its static field.
 */
package com.norvezo.reader;

import java.util.HashMap;

/**
 * The class is abstract, so the table is used through the class and never through an instance. The
 * 98 passed to the HashMap is only an initial capacity, not a limit on entries.
 */
public abstract class LayoutIdMap {

    // Data binding layout tags mapped to their layout resource ids
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(98);

    static {
        // Entries are grouped by name prefix (activity_, fragment_, meter_detail_, step_ and so
        // on). The order of the puts does not affect HashMap lookups, and a repeated key would
        // replace the earlier id.
        layoutIds.put("layout/activity_add_or_replace_miu_0", R.layout.activity_add_or_replace_miu);
        layoutIds.put("layout/activity_adhoc_0", R.layout.activity_adhoc);
        layoutIds.put("layout/activity_birdz_g3_configure_0", R.layout.activity_birdz_g3_configure);
        layoutIds.put("layout/activity_cyble5_configure_0", R.layout.activity_cyble5_configure);
        layoutIds.put("layout/activity_db_view_0", R.layout.activity_db_view);
        layoutIds.put("layout/activity_norrivia_configure_0", R.layout.activity_norrivia_configure);
        layoutIds.put("layout/activity_homerider_lpwan_configure_0", R.layout.activity_homerider_lpwan_configure);
        layoutIds.put("layout/activity_key_request_0", R.layout.activity_key_request);
        // The login layout id is boxed once into a local so that the portrait and landscape tags
        // below share the same Integer.
        Integer loginLayout = R.layout.activity_login;
        // A layout-land/ tag names the landscape variant of a layout. Both orientations resolve to
        // one R.layout id, and Android picks the folder by the current orientation when it
        // inflates that id.
        layoutIds.put("layout-land/activity_login_0", loginLayout);
        layoutIds.put("layout/activity_login_0", loginLayout);
        layoutIds.put("layout/activity_meter_resequence_list_0", R.layout.activity_meter_resequence_list);
        layoutIds.put("layout/activity_new_meter_0", R.layout.activity_new_meter);
        layoutIds.put("layout/activity_offline_manager_0", R.layout.activity_offline_manager);
        layoutIds.put("layout/activity_replace_meter_0", R.layout.activity_replace_meter);
        layoutIds.put("layout/activity_review_photo_0", R.layout.activity_review_photo);
        layoutIds.put("layout/activity_sync_0", R.layout.activity_sync);
        layoutIds.put("layout/activity_transponder_list_0", R.layout.activity_transponder_list);
        layoutIds.put("layout/activity_transponder_wizard_0", R.layout.activity_transponder_wizard);
        // Small reusable view layouts, such as aligned_text and renvitia_item, are registered with
        // the same single default tag as the screen layouts.
        layoutIds.put("layout/aligned_text_0", R.layout.aligned_text);
        layoutIds.put("layout/renvitia_item_0", R.layout.renvitia_item);
        layoutIds.put("layout/data_info_0", R.layout.data_info);
        // get returns null for a tag not in this table. A caller that unboxes the result to an int
        // must check for null first.
        layoutIds.put("layout/fragment_arad_adhoc_miu_0", R.layout.fragment_arad_adhoc_miu);
        layoutIds.put("layout/fragment_asset_management_form_0", R.layout.fragment_asset_management_form);
        layoutIds.put("layout/fragment_async_task_dialog_0", R.layout.fragment_async_task_dialog);
        layoutIds.put("layout/fragment_cyble5_miu_0", R.layout.fragment_cyble5_miu);
        layoutIds.put("layout/fragment_bridetra_miu_0", R.layout.fragment_bridetra_miu);
        layoutIds.put("layout/fragment_drive_by_panel_0", R.layout.fragment_drive_by_panel);
        layoutIds.put("layout/fragment_norrivia_miu_0", R.layout.fragment_norrivia_miu);
        layoutIds.put("layout/fragment_fixednetwork_adhoc_miu_0", R.layout.fragment_fixednetwork_adhoc_miu);
        // This is the layout that HomeriderCybleIotSnFragment inflates in onCreateView. The key
        // and the value both follow the layout's name, so renaming the layout means updating both.
        layoutIds.put("layout/fragment_homerider_miu_0", R.layout.fragment_homerider_miu);
        layoutIds.put("layout/fragment_imr_adhoc_0", R.layout.fragment_imr_adhoc);
        layoutIds.put("layout/fragment_intelisv2_miu_0", R.layout.fragment_intelisv2_miu);
        layoutIds.put("layout/fragment_itron_configure_0", R.layout.fragment_itron_configure);
        layoutIds.put("layout/fragment_itron_miu_0", R.layout.fragment_itron_miu);
        layoutIds.put("layout/fragment_manual_adhoc_0", R.layout.fragment_manual_adhoc);
        layoutIds.put("layout/fragment_map_box_0", R.layout.fragment_map_box);
        layoutIds.put("layout/fragment_meter_detail_0", R.layout.fragment_meter_detail);
        layoutIds.put("layout/fragment_meter_list_0", R.layout.fragment_meter_list);
        layoutIds.put("layout/fragment_meter_map_0", R.layout.fragment_meter_map);
        layoutIds.put("layout/fragment_tamper_reset_0", R.layout.fragment_tamper_reset);
        layoutIds.put("layout/fragment_transponder_detail_0", R.layout.fragment_transponder_detail);
        layoutIds.put("layout/fragment_transponder_list_0", R.layout.fragment_transponder_list);
        layoutIds.put("layout/fragment_troublecode_categories_0", R.layout.fragment_troublecode_categories);
        layoutIds.put("layout/horizontal_rule_0", R.layout.horizontal_rule);
        layoutIds.put("layout/include_driveby_extradata_0", R.layout.include_driveby_extradata);
        layoutIds.put("layout/invalid_photos_0", R.layout.invalid_photos);
        // Like the login layout, the skip group map id is shared by a default and a landscape tag.
        // Here the default tag is put first, which makes no difference to the map.
        Integer skipGroupMapLayout = R.layout.layout_skip_group_map;
        layoutIds.put("layout/layout_skip_group_map_0", skipGroupMapLayout);
        layoutIds.put("layout-land/layout_skip_group_map_0", skipGroupMapLayout);
        // The remaining entries cover map overlays, meter detail blocks, list items, dialogs and
        // wizard steps, each with only a default-folder tag.
        layoutIds.put("layout/loading_frame_0", R.layout.loading_frame);
        layoutIds.put("layout/mapbox_info_window_0", R.layout.mapbox_info_window);
        layoutIds.put("layout/mapbox_read_group_mius_info_0", R.layout.mapbox_read_group_mius_info);
        layoutIds.put("layout/menu_item_0", R.layout.menu_item);
        layoutIds.put("layout/meter_actions_block_0", R.layout.meter_actions_block);
        // Each meter_detail_ tag names one block layout. The map does not group them, so each
        // block is looked up by its own tag.
        layoutIds.put("layout/meter_detail_account_block_0", R.layout.meter_detail_account_block);
        layoutIds.put("layout/meter_detail_alarms_block_0", R.layout.meter_detail_alarms_block);
        layoutIds.put("layout/meter_detail_configuration_block_0", R.layout.meter_detail_configuration_block);
        layoutIds.put("layout/meter_detail_historical_read_block_0", R.layout.meter_detail_historical_read_block);
        layoutIds.put("layout/meter_detail_location_block_0", R.layout.meter_detail_location_block);
        layoutIds.put("layout/meter_detail_metermiu_block_0", R.layout.meter_detail_metermiu_block);
        layoutIds.put("layout/meter_detail_phone_item_0", R.layout.meter_detail_phone_item);
        layoutIds.put("layout/meter_detail_photos_block_0", R.layout.meter_detail_photos_block);
        layoutIds.put("layout/meter_detail_provisioning_block_0", R.layout.meter_detail_provisioning_block);
        layoutIds.put("layout/meter_detail_schedule_block_0", R.layout.meter_detail_schedule_block);
        layoutIds.put("layout/meter_gps_field_0", R.layout.meter_gps_field);
        layoutIds.put("layout/meter_item_0", R.layout.meter_item);
        layoutIds.put("layout/meter_location_block_0", R.layout.meter_location_block);
        layoutIds.put("layout/miu_list_item_0", R.layout.miu_list_item);
        layoutIds.put("layout/photo_grid_0", R.layout.photo_grid);
        layoutIds.put("layout/read_info_0", R.layout.read_info);
        layoutIds.put("layout/readercomment_item_0", R.layout.readercomment_item);
        layoutIds.put("layout/register_view_0", R.layout.register_view);
        layoutIds.put("layout/replacements_signature_block_0", R.layout.replacements_signature_block);
        layoutIds.put("layout/safeguard_notice_edit_text_0", R.layout.safeguard_notice_edit_text);
        layoutIds.put("layout/safeguard_notice_select_dialog_0", R.layout.safeguard_notice_select_dialog);
        layoutIds.put("layout/special_instruction_dialog_0", R.layout.special_instruction_dialog);
        // Step tags carry the "_0" suffix like every other key, so a lookup must include it:
        // "layout/step_error_0" matches, but "layout/step_error" returns null.
        layoutIds.put("layout/step_add_photo_0", R.layout.step_add_photo);
        layoutIds.put("layout/step_changed_meter_details_0", R.layout.step_changed_meter_details);
        layoutIds.put("layout/step_confirm_index_0", R.layout.step_confirm_index);
        layoutIds.put("layout/step_confirm_serial_0", R.layout.step_confirm_serial);
        layoutIds.put("layout/step_count_black_rollers_0", R.layout.step_count_black_rollers);
        layoutIds.put("layout/step_enter_comments_0", R.layout.step_enter_comments);
        layoutIds.put("layout/step_enter_comments_when_misconfigured_0", R.layout.step_enter_comments_when_misconfigured);
        layoutIds.put("layout/step_enter_leak_rate_0", R.layout.step_enter_leak_rate);
        layoutIds.put("layout/step_enter_other_reason_0", R.layout.step_enter_other_reason);
        layoutIds.put("layout/step_enter_precise_index_0", R.layout.step_enter_precise_index);
        layoutIds.put("layout/step_enter_reading_for_fault_0", R.layout.step_enter_reading_for_fault);
        layoutIds.put("layout/step_error_0", R.layout.step_error);
        layoutIds.put("layout/step_message_0", R.layout.step_message);
        layoutIds.put("layout/step_message_and_radios_0", R.layout.step_message_and_radios);
        layoutIds.put("layout/step_notify_admin_0", R.layout.step_notify_admin);
        layoutIds.put("layout/step_select_reason_0", R.layout.step_select_reason);
        layoutIds.put("layout/title_value_item_0", R.layout.title_value_item);
        layoutIds.put("layout/transponder_item_0", R.layout.transponder_item);
        layoutIds.put("layout/turn_by_turn_stats_0", R.layout.turn_by_turn_stats);
        layoutIds.put("layout/txt_runtime_options_0", R.layout.txt_runtime_options);
        layoutIds.put("layout/update_date_time_action_0", R.layout.update_date_time_action);
        layoutIds.put("layout/workflow_wizard_0", R.layout.workflow_wizard);
        // This is the last of the 98 entries. Each layout here has one layout/ tag, plus a
        // layout-land/ tag where a landscape variant exists, as for login and skip group map.
        layoutIds.put("layout/yes_no_unable_to_verify_meter_action_0", R.layout.yes_no_unable_to_verify_meter_action);
    }
}
