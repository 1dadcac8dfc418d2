package com.norvezo.reader;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;

import java.util.HashMap;

/**
 * Lookup from data binding layout tag to layout resource id, filled once when the class is first
 * loaded. Tags take the form "layout/<name>_0"; landscape variants use "layout-land/" instead.
 */
public abstract class LayoutIdMap {

    // Data binding layout tags mapped to their layout resource ids
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(98);

    static {
        // Each call passes the map together with two layout ids and two tag strings, in the order
        // id, map, tag, id, tag.
        W0_2.u(R.layout.activity_add_or_replace_miu, layoutIds, "layout/activity_add_or_replace_miu_0", R.layout.activity_adhoc, "layout/activity_adhoc_0");
        W0_2.u(R.layout.activity_birdz_g3_configure, layoutIds, "layout/activity_birdz_g3_configure_0", R.layout.activity_cyble5_configure, "layout/activity_cyble5_configure_0");
        W0_2.u(R.layout.activity_db_view, layoutIds, "layout/activity_db_view_0", R.layout.activity_norrivia_configure, "layout/activity_norrivia_configure_0");
        W0_2.u(R.layout.activity_homerider_lpwan_configure, layoutIds, "layout/activity_homerider_lpwan_configure_0", R.layout.activity_key_request,
                "layout/activity_key_request_0");
        // The login screen has portrait and landscape files under one resource name, so both tags
        // resolve to the same id.
        Integer loginLayout = R.layout.activity_login;
        layoutIds.put("layout-land/activity_login_0", loginLayout);
        layoutIds.put("layout/activity_login_0", loginLayout);
        layoutIds.put("layout/activity_meter_resequence_list_0", R.layout.activity_meter_resequence_list);
        layoutIds.put("layout/activity_new_meter_0", R.layout.activity_new_meter);
        W0_2.u(R.layout.activity_offline_manager, layoutIds, "layout/activity_offline_manager_0", R.layout.activity_replace_meter, "layout/activity_replace_meter_0");
        W0_2.u(R.layout.activity_review_photo, layoutIds, "layout/activity_review_photo_0", R.layout.activity_sync, "layout/activity_sync_0");
        W0_2.u(R.layout.activity_transponder_list, layoutIds, "layout/activity_transponder_list_0", R.layout.activity_transponder_wizard, "layout/activity_transponder_wizard_0");
        W0_2.u(R.layout.aligned_text, layoutIds, "layout/aligned_text_0", R.layout.renvitia_item, "layout/renvitia_item_0");
        W0_2.u(R.layout.data_info, layoutIds, "layout/data_info_0", R.layout.fragment_arad_adhoc_miu, "layout/fragment_arad_adhoc_miu_0");
        W0_2.u(R.layout.fragment_asset_management_form, layoutIds, "layout/fragment_asset_management_form_0", R.layout.fragment_async_task_dialog,
                "layout/fragment_async_task_dialog_0");
        W0_2.u(R.layout.fragment_cyble5_miu, layoutIds, "layout/fragment_cyble5_miu_0", R.layout.fragment_bridetra_miu, "layout/fragment_bridetra_miu_0");
        W0_2.u(R.layout.fragment_drive_by_panel, layoutIds, "layout/fragment_drive_by_panel_0", R.layout.fragment_norrivia_miu, "layout/fragment_norrivia_miu_0");
        W0_2.u(R.layout.fragment_fixednetwork_adhoc_miu, layoutIds, "layout/fragment_fixednetwork_adhoc_miu_0", R.layout.fragment_homerider_miu, "layout/fragment_homerider_miu_0");
        W0_2.u(R.layout.fragment_imr_adhoc, layoutIds, "layout/fragment_imr_adhoc_0", R.layout.fragment_intelisv2_miu, "layout/fragment_intelisv2_miu_0");
        W0_2.u(R.layout.fragment_itron_configure, layoutIds, "layout/fragment_itron_configure_0", R.layout.fragment_itron_miu, "layout/fragment_itron_miu_0");
        W0_2.u(R.layout.fragment_manual_adhoc, layoutIds, "layout/fragment_manual_adhoc_0", R.layout.fragment_map_box, "layout/fragment_map_box_0");
        W0_2.u(R.layout.fragment_meter_detail, layoutIds, "layout/fragment_meter_detail_0", R.layout.fragment_meter_list, "layout/fragment_meter_list_0");
        W0_2.u(R.layout.fragment_meter_map, layoutIds, "layout/fragment_meter_map_0", R.layout.fragment_tamper_reset, "layout/fragment_tamper_reset_0");
        W0_2.u(R.layout.fragment_transponder_detail, layoutIds, "layout/fragment_transponder_detail_0", R.layout.fragment_transponder_list, "layout/fragment_transponder_list_0");
        W0_2.u(R.layout.fragment_troublecode_categories, layoutIds, "layout/fragment_troublecode_categories_0", R.layout.horizontal_rule, "layout/horizontal_rule_0");
        W0_2.u(R.layout.include_driveby_extradata, layoutIds, "layout/include_driveby_extradata_0", R.layout.invalid_photos, "layout/invalid_photos_0");
        // This layout follows the same pattern as login: two qualifier folders, one id. Without
        // the "layout-land/" entry, a lookup by that tag returns null.
        Integer skipGroupMapLayout = R.layout.layout_skip_group_map;
        layoutIds.put("layout/layout_skip_group_map_0", skipGroupMapLayout);
        layoutIds.put("layout-land/layout_skip_group_map_0", skipGroupMapLayout);
        layoutIds.put("layout/loading_frame_0", R.layout.loading_frame);
        layoutIds.put("layout/mapbox_info_window_0", R.layout.mapbox_info_window);
        W0_2.u(R.layout.mapbox_read_group_mius_info, layoutIds, "layout/mapbox_read_group_mius_info_0", R.layout.menu_item, "layout/menu_item_0");
        W0_2.u(R.layout.meter_actions_block, layoutIds, "layout/meter_actions_block_0", R.layout.meter_detail_account_block, "layout/meter_detail_account_block_0");
        W0_2.u(R.layout.meter_detail_alarms_block, layoutIds, "layout/meter_detail_alarms_block_0", R.layout.meter_detail_configuration_block,
                "layout/meter_detail_configuration_block_0");
        W0_2.u(R.layout.meter_detail_historical_read_block, layoutIds, "layout/meter_detail_historical_read_block_0", R.layout.meter_detail_location_block,
                "layout/meter_detail_location_block_0");
        W0_2.u(R.layout.meter_detail_metermiu_block, layoutIds, "layout/meter_detail_metermiu_block_0", R.layout.meter_detail_phone_item, "layout/meter_detail_phone_item_0");
        W0_2.u(R.layout.meter_detail_photos_block, layoutIds, "layout/meter_detail_photos_block_0", R.layout.meter_detail_provisioning_block,
                "layout/meter_detail_provisioning_block_0");
        W0_2.u(R.layout.meter_detail_schedule_block, layoutIds, "layout/meter_detail_schedule_block_0", R.layout.meter_gps_field, "layout/meter_gps_field_0");
        W0_2.u(R.layout.meter_item, layoutIds, "layout/meter_item_0", R.layout.meter_location_block, "layout/meter_location_block_0");
        W0_2.u(R.layout.miu_list_item, layoutIds, "layout/miu_list_item_0", R.layout.photo_grid, "layout/photo_grid_0");
        W0_2.u(R.layout.read_info, layoutIds, "layout/read_info_0", R.layout.readercomment_item, "layout/readercomment_item_0");
        W0_2.u(R.layout.register_view, layoutIds, "layout/register_view_0", R.layout.replacements_signature_block, "layout/replacements_signature_block_0");
        W0_2.u(R.layout.safeguard_notice_edit_text, layoutIds, "layout/safeguard_notice_edit_text_0", R.layout.safeguard_notice_select_dialog,
                "layout/safeguard_notice_select_dialog_0");
        W0_2.u(R.layout.special_instruction_dialog, layoutIds, "layout/special_instruction_dialog_0", R.layout.step_add_photo, "layout/step_add_photo_0");
        W0_2.u(R.layout.step_changed_meter_details, layoutIds, "layout/step_changed_meter_details_0", R.layout.step_confirm_index, "layout/step_confirm_index_0");
        W0_2.u(R.layout.step_confirm_serial, layoutIds, "layout/step_confirm_serial_0", R.layout.step_count_black_rollers, "layout/step_count_black_rollers_0");
        W0_2.u(R.layout.step_enter_comments, layoutIds, "layout/step_enter_comments_0", R.layout.step_enter_comments_when_misconfigured,
                "layout/step_enter_comments_when_misconfigured_0");
        W0_2.u(R.layout.step_enter_leak_rate, layoutIds, "layout/step_enter_leak_rate_0", R.layout.step_enter_other_reason, "layout/step_enter_other_reason_0");
        W0_2.u(R.layout.step_enter_precise_index, layoutIds, "layout/step_enter_precise_index_0", R.layout.step_enter_reading_for_fault, "layout/step_enter_reading_for_fault_0");
        W0_2.u(R.layout.step_error, layoutIds, "layout/step_error_0", R.layout.step_message, "layout/step_message_0");
        W0_2.u(R.layout.step_message_and_radios, layoutIds, "layout/step_message_and_radios_0", R.layout.step_notify_admin, "layout/step_notify_admin_0");
        W0_2.u(R.layout.step_select_reason, layoutIds, "layout/step_select_reason_0", R.layout.title_value_item, "layout/title_value_item_0");
        W0_2.u(R.layout.transponder_item, layoutIds, "layout/transponder_item_0", R.layout.turn_by_turn_stats, "layout/turn_by_turn_stats_0");
        W0_2.u(R.layout.txt_runtime_options, layoutIds, "layout/txt_runtime_options_0", R.layout.update_date_time_action, "layout/update_date_time_action_0");
        W0_2.u(R.layout.workflow_wizard, layoutIds, "layout/workflow_wizard_0", R.layout.yes_no_unable_to_verify_meter_action, "layout/yes_no_unable_to_verify_meter_action_0");
    }
}
