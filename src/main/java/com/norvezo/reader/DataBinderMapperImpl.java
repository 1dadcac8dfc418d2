/*
 * Resolves an inflated layout to the binding class that drives it. A static table turns each
 * R.layout id into a small local id. getDataBinder switches on that local id, checks the root
 * view's tag string, and builds the matching binding. It handles one root view, or an array of
 * root views for six layouts. The same tag check picks between the portrait and layout-land
 * variants of activity_login and layout_skip_group_map. getLayoutId maps a tag string back to a
 * layout id through LayoutIdMap, convertBrIdToString maps a numeric binding id to its name through
 * DataBindingMapper, and collectDependencies supplies four more mappers for layouts and ids that
 * live in other modules.
 */
package com.norvezo.reader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.databinding.ActivityAddOrReplaceMiuBindingImpl;
import com.norvezo.reader.databinding.ActivityAdhocBindingImpl;
import com.norvezo.reader.databinding.ActivityBirdzG3ConfigureBindingImpl;
import com.norvezo.reader.databinding.ActivityCyble5ConfigureBindingImpl;
import com.norvezo.reader.databinding.ActivityDbViewBindingImpl;
import com.norvezo.reader.databinding.ActivityNorriviaConfigureBindingImpl;
import com.norvezo.reader.databinding.ActivityHomeriderLpwanConfigureBindingImpl;
import com.norvezo.reader.databinding.ActivityKeyRequestBindingImpl;
import com.norvezo.reader.databinding.ActivityLoginBindingImpl;
import com.norvezo.reader.databinding.ActivityLoginBindingLandImpl;
import com.norvezo.reader.databinding.ActivityMeterResequenceListBindingImpl;
import com.norvezo.reader.databinding.ActivityNewMeterBindingImpl;
import com.norvezo.reader.databinding.ActivityOfflineManagerBindingImpl;
import com.norvezo.reader.databinding.ActivityReplaceMeterBindingImpl;
import com.norvezo.reader.databinding.ActivityReviewPhotoBindingImpl;
import com.norvezo.reader.databinding.ActivitySyncBindingImpl;
import com.norvezo.reader.databinding.ActivityTransponderListBindingImpl;
import com.norvezo.reader.databinding.ActivityTransponderWizardBindingImpl;
import com.norvezo.reader.databinding.AlignedTextBindingImpl;
import com.norvezo.reader.databinding.RenvitiaItemBindingImpl;
import com.norvezo.reader.databinding.DataInfoBindingImpl;
import com.norvezo.reader.databinding.FragmentAradAdhocMiuBindingImpl;
import com.norvezo.reader.databinding.FragmentAssetManagementFormBindingImpl;
import com.norvezo.reader.databinding.FragmentAsyncTaskDialogBindingImpl;
import com.norvezo.reader.databinding.FragmentCyble5MiuBindingImpl;
import com.norvezo.reader.databinding.FragmentBridetraMiuBindingImpl;
import com.norvezo.reader.databinding.FragmentDriveByPanelBindingImpl;
import com.norvezo.reader.databinding.FragmentNorriviaMiuBindingImpl;
import com.norvezo.reader.databinding.FragmentFixednetworkAdhocMiuBindingImpl;
import com.norvezo.reader.databinding.FragmentHomeriderMiuBindingImpl;
import com.norvezo.reader.databinding.FragmentImrAdhocBindingImpl;
import com.norvezo.reader.databinding.FragmentIntelisv2MiuBindingImpl;
import com.norvezo.reader.databinding.FragmentItronConfigureBindingImpl;
import com.norvezo.reader.databinding.FragmentItronMiuBindingImpl;
import com.norvezo.reader.databinding.FragmentManualAdhocBindingImpl;
import com.norvezo.reader.databinding.FragmentMapBoxBindingImpl;
import com.norvezo.reader.databinding.FragmentGarsaRelBindingImpl;
import com.norvezo.reader.databinding.FragmentMeterListBindingImpl;
import com.norvezo.reader.databinding.FragmentMeterMapBindingImpl;
import com.norvezo.reader.databinding.FragmentLorsaRelBindingImpl;
import com.norvezo.reader.databinding.FragmentTransponderDetailBindingImpl;
import com.norvezo.reader.databinding.FragmentTransponderListBindingImpl;
import com.norvezo.reader.databinding.FragmentTroublecodeCategoriesBindingImpl;
import com.norvezo.reader.databinding.HorizontalRuleBindingImpl;
import com.norvezo.reader.databinding.IncludeDrivebyExtradataBindingImpl;
import com.norvezo.reader.databinding.InvalidPhotosBindingImpl;
import com.norvezo.reader.databinding.LayoutSkipGroupMapBindingImpl;
import com.norvezo.reader.databinding.LayoutSkipGroupMapBindingLandImpl;
import com.norvezo.reader.databinding.LoadingFrameBindingImpl;
import com.norvezo.reader.databinding.MapboxInfoWindowBindingImpl;
import com.norvezo.reader.databinding.MapboxReadGroupMiusInfoBindingImpl;
import com.norvezo.reader.databinding.MenuItemBindingImpl;
import com.norvezo.reader.databinding.MeterActionsBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelAccountBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelAlarmsBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelConfigurationBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelHistoricalReadBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelLocationBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelMetermiuBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelPhoneItemBindingImpl;
import com.norvezo.reader.databinding.GarsaRelPhotosBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelProvisioningBlockBindingImpl;
import com.norvezo.reader.databinding.GarsaRelScheduleBlockBindingImpl;
import com.norvezo.reader.databinding.MeterGpsFieldBindingImpl;
import com.norvezo.reader.databinding.MeterItemBindingImpl;
import com.norvezo.reader.databinding.MeterLocationBlockBindingImpl;
import com.norvezo.reader.databinding.MiuListItemBindingImpl;
import com.norvezo.reader.databinding.PhotoGridBindingImpl;
import com.norvezo.reader.databinding.ReadInfoBindingImpl;
import com.norvezo.reader.databinding.ReadercommentItemBindingImpl;
import com.norvezo.reader.databinding.RegisterViewBindingImpl;
import com.norvezo.reader.databinding.ReplacementsSignatureBlockBindingImpl;
import com.norvezo.reader.databinding.SafeguardNoticeEditTextBindingImpl;
import com.norvezo.reader.databinding.SafeguardNoticeSelectDialogBindingImpl;
import com.norvezo.reader.databinding.SpecialInstructionDialogBindingImpl;
import com.norvezo.reader.databinding.StepAddPhotoBindingImpl;
import com.norvezo.reader.databinding.StepChangedMeterDetailsBindingImpl;
import com.norvezo.reader.databinding.StepConfirmIndexBindingImpl;
import com.norvezo.reader.databinding.StepConfirmSerialBindingImpl;
import com.norvezo.reader.databinding.StepCountBlackRollersBindingImpl;
import com.norvezo.reader.databinding.StepEnterCommentsBindingImpl;
import com.norvezo.reader.databinding.StepEnterCommentsWhenMisconfiguredBindingImpl;
import com.norvezo.reader.databinding.StepEnterLeakRateBindingImpl;
import com.norvezo.reader.databinding.StepEnterOtherReasonBindingImpl;
import com.norvezo.reader.databinding.StepEnterPreciseIndexBindingImpl;
import com.norvezo.reader.databinding.StepEnterReadingForFaultBindingImpl;
import com.norvezo.reader.databinding.StepErrorBindingImpl;
import com.norvezo.reader.databinding.StepMessageAndRadiosBindingImpl;
import com.norvezo.reader.databinding.StepMessageBindingImpl;
import com.norvezo.reader.databinding.StepNotifyAdminBindingImpl;
import com.norvezo.reader.databinding.StepSelectReasonBindingImpl;
import com.norvezo.reader.databinding.TitleValueItemBindingImpl;
import com.norvezo.reader.databinding.TransponderItemBindingImpl;
import com.norvezo.reader.databinding.TurnByTurnStatsBindingImpl;
import com.norvezo.reader.databinding.TxtRuntimeOptionsBindingImpl;
import com.norvezo.reader.databinding.UpdateDateTimeActionBindingImpl;
import com.norvezo.reader.databinding.WorkflowWizardBindingImpl;
import com.norvezo.reader.databinding.YesNoUnableToVerifyMeterActionBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Single dispatch point for this module's layouts. Callers pass an R.layout id and the root view
 * or views. They get back one of three results: a concrete ViewDataBinding; null when the layout
 * id is not in this module's table; or an exception when the layout is known but the root view's
 * tag does not match any accepted string. No instance state is kept, so every instance behaves the
 * same and shares the static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 96 with no gaps, and they must stay above zero. SparseIntArray.get
   * returns 0 for a missing key, and both getDataBinder overloads treat a result that is not above
   * zero as a layout from elsewhere. Adding a layout takes three steps: a fresh number here, a put
   * in the static block, and a case in each switch that should build it. Reusing a number would
   * send two layouts into the same case, and one of them would always fail the tag check.
   */
  private static final int LAYOUT_ACTIVITYADDORREPLACEMIU = 1;
  private static final int LAYOUT_ACTIVITYADHOC = 2;
  private static final int LAYOUT_ACTIVITYBIRDZG3CONFIGURE = 3;
  private static final int LAYOUT_ACTIVITYCYBLE5CONFIGURE = 4;
  private static final int LAYOUT_ACTIVITYDBVIEW = 5;
  /**
   * Used as the key for R.layout.activity_norrivia_configure. The static block stores it for that
   * layout, and its switch case builds ActivityNorriviaConfigureBindingImpl. Search for the
   * constant, not the layout name, when tracing that screen.
   */
  private static final int LAYOUT_ACTIVITYELSTERCONFIGURE = 6;
  private static final int LAYOUT_ACTIVITYHOMERIDERLPWANCONFIGURE = 7;
  private static final int LAYOUT_ACTIVITYKEYREQUEST = 8;
  /**
   * Shared by the portrait and layout-land forms of activity_login. They have one R.layout id, so
   * there is one entry in the table; the tag string decides which binding class is built.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYMETERRESEQUENCELIST = 10;
  private static final int LAYOUT_ACTIVITYNEWMETER = 11;
  private static final int LAYOUT_ACTIVITYOFFLINEMANAGER = 12;
  private static final int LAYOUT_ACTIVITYREPLACEMETER = 13;
  private static final int LAYOUT_ACTIVITYREVIEWPHOTO = 14;
  private static final int LAYOUT_ACTIVITYSYNC = 15;
  private static final int LAYOUT_ACTIVITYTRANSPONDERLIST = 16;
  private static final int LAYOUT_ACTIVITYTRANSPONDERWIZARD = 17;
  /**
   * The values keep the same order in the constant list, in the static block and in the
   * single-view switch. A layout missing from any of the three shows up as a gap when they are
   * read side by side.
   */
  private static final int LAYOUT_ALIGNEDTEXT = 18;
  /**
   * Used as the key for R.layout.renvitia_item. Its switch case builds RenvitiaItemBindingImpl.
   */
  private static final int LAYOUT_AMRGROUPITEM = 19;
  /**
   * One of six layouts whose binding constructor takes a View array. Both getDataBinder overloads
   * have a case for it.
   */
  private static final int LAYOUT_DATAINFO = 20;
  private static final int LAYOUT_FRAGMENTARADADHOCMIU = 21;
  private static final int LAYOUT_FRAGMENTASSETMANAGEMENTFORM = 22;
  private static final int LAYOUT_FRAGMENTASYNCTASKDIALOG = 23;
  private static final int LAYOUT_FRAGMENTCYBLE5MIU = 24;
  /**
   * Used as the key for R.layout.fragment_bridetra_miu. Its switch case builds
   * FragmentBridetraMiuBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTDIEHLMIU = 25;
  private static final int LAYOUT_FRAGMENTDRIVEBYPANEL = 26;
  /**
   * Used as the key for R.layout.fragment_norrivia_miu. Its switch case builds
   * FragmentNorriviaMiuBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTELSTERMIU = 27;
  private static final int LAYOUT_FRAGMENTFIXEDNETWORKADHOCMIU = 28;
  private static final int LAYOUT_FRAGMENTHOMERIDERMIU = 29;
  private static final int LAYOUT_FRAGMENTIMRADHOC = 30;
  private static final int LAYOUT_FRAGMENTINTELISV2MIU = 31;
  private static final int LAYOUT_FRAGMENTITRONCONFIGURE = 32;
  private static final int LAYOUT_FRAGMENTITRONMIU = 33;
  private static final int LAYOUT_FRAGMENTMANUALADHOC = 34;
  private static final int LAYOUT_FRAGMENTMAPBOX = 35;
  /**
   * Used as the key for R.layout.fragment_meter_detail. Its switch case builds
   * FragmentGarsaRelBindingImpl, a class name that shares no word with the layout name.
   */
  private static final int LAYOUT_FRAGMENTMETERDETAIL = 36;
  private static final int LAYOUT_FRAGMENTMETERLIST = 37;
  private static final int LAYOUT_FRAGMENTMETERMAP = 38;
  /**
   * Used as the key for R.layout.fragment_tamper_reset. Its switch case builds
   * FragmentLorsaRelBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTTAMPERRESET = 39;
  private static final int LAYOUT_FRAGMENTTRANSPONDERDETAIL = 40;
  private static final int LAYOUT_FRAGMENTTRANSPONDERLIST = 41;
  private static final int LAYOUT_FRAGMENTTROUBLECODECATEGORIES = 42;
  private static final int LAYOUT_HORIZONTALRULE = 43;
  private static final int LAYOUT_INCLUDEDRIVEBYEXTRADATA = 44;
  private static final int LAYOUT_INVALIDPHOTOS = 45;
  /**
   * Like activity_login, this layout has a portrait and a layout-land form under one R.layout id,
   * and the tag selects the binding class.
   */
  private static final int LAYOUT_LAYOUTSKIPGROUPMAP = 46;
  private static final int LAYOUT_LOADINGFRAME = 47;
  private static final int LAYOUT_MAPBOXINFOWINDOW = 48;
  private static final int LAYOUT_MAPBOXREADGROUPMIUSINFO = 49;
  private static final int LAYOUT_MENUITEM = 50;
  private static final int LAYOUT_METERACTIONSBLOCK = 51;
  /**
   * The ten constants from 52 to 61 key the meter_detail_* layouts. Their switch cases build the
   * GarsaRel*BindingImpl classes: account, alarms, configuration, historical read, location,
   * metermiu, phone item, photos, provisioning and schedule, in that order.
   */
  private static final int LAYOUT_METERDETAILACCOUNTBLOCK = 52;
  private static final int LAYOUT_METERDETAILALARMSBLOCK = 53;
  /**
   * The configuration block takes a View array in its binding constructor, so it also appears in
   * the array overload of getDataBinder.
   */
  private static final int LAYOUT_METERDETAILCONFIGURATIONBLOCK = 54;
  private static final int LAYOUT_METERDETAILHISTORICALREADBLOCK = 55;
  private static final int LAYOUT_METERDETAILLOCATIONBLOCK = 56;
  private static final int LAYOUT_METERDETAILMETERMIUBLOCK = 57;
  private static final int LAYOUT_METERDETAILPHONEITEM = 58;
  private static final int LAYOUT_METERDETAILPHOTOSBLOCK = 59;
  private static final int LAYOUT_METERDETAILPROVISIONINGBLOCK = 60;
  private static final int LAYOUT_METERDETAILSCHEDULEBLOCK = 61;
  /**
   * meter_gps_field takes a View array in its binding constructor and is handled by both
   * getDataBinder overloads.
   */
  private static final int LAYOUT_METERGPSFIELD = 62;
  private static final int LAYOUT_METERITEM = 63;
  private static final int LAYOUT_METERLOCATIONBLOCK = 64;
  private static final int LAYOUT_MIULISTITEM = 65;
  private static final int LAYOUT_PHOTOGRID = 66;
  private static final int LAYOUT_READINFO = 67;
  private static final int LAYOUT_READERCOMMENTITEM = 68;
  /**
   * register_view and replacements_signature_block, the next constant, both take a View array.
   * With data_info, horizontal_rule, the configuration block and meter_gps_field, they make up the
   * six layouts the array overload accepts.
   */
  private static final int LAYOUT_REGISTERVIEW = 69;
  private static final int LAYOUT_REPLACEMENTSSIGNATUREBLOCK = 70;
  private static final int LAYOUT_SAFEGUARDNOTICEEDITTEXT = 71;
  private static final int LAYOUT_SAFEGUARDNOTICESELECTDIALOG = 72;
  private static final int LAYOUT_SPECIALINSTRUCTIONDIALOG = 73;
  private static final int LAYOUT_STEPADDPHOTO = 74;
  private static final int LAYOUT_STEPCHANGEDMETERDETAILS = 75;
  private static final int LAYOUT_STEPCONFIRMINDEX = 76;
  private static final int LAYOUT_STEPCONFIRMSERIAL = 77;
  private static final int LAYOUT_STEPCOUNTBLACKROLLERS = 78;
  private static final int LAYOUT_STEPENTERCOMMENTS = 79;
  private static final int LAYOUT_STEPENTERCOMMENTSWHENMISCONFIGURED = 80;
  private static final int LAYOUT_STEPENTERLEAKRATE = 81;
  private static final int LAYOUT_STEPENTEROTHERREASON = 82;
  private static final int LAYOUT_STEPENTERPRECISEINDEX = 83;
  private static final int LAYOUT_STEPENTERREADINGFORFAULT = 84;
  private static final int LAYOUT_STEPERROR = 85;
  private static final int LAYOUT_STEPMESSAGE = 86;
  private static final int LAYOUT_STEPMESSAGEANDRADIOS = 87;
  private static final int LAYOUT_STEPNOTIFYADMIN = 88;
  private static final int LAYOUT_STEPSELECTREASON = 89;
  private static final int LAYOUT_TITLEVALUEITEM = 90;
  private static final int LAYOUT_TRANSPONDERITEM = 91;
  private static final int LAYOUT_TURNBYTURNSTATS = 92;
  private static final int LAYOUT_TXTRUNTIMEOPTIONS = 93;
  private static final int LAYOUT_UPDATEDATETIMEACTION = 94;
  private static final int LAYOUT_WORKFLOWWIZARD = 95;
  /**
   * The highest local id. It equals the initial capacity given to layoutIds below, because each of
   * the 96 constants is put exactly once.
   */
  private static final int LAYOUT_YESNOUNABLETOVERIFYMETERACTION = 96;

  /**
   * Maps each R.layout id to its local id. The capacity of 96 matches the number of puts, so
   * filling the table needs no growth. The field is public and static, so every instance of this
   * mapper shares it. A key that was never put reads back as 0, which is how getDataBinder
   * recognises layouts from other modules.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(96);

  static {
    // Runs once, when the class is loaded and before any getDataBinder call can read the table.
    // Each layout gets one put, even where a layout-land variant exists, because both variants
    // share one R.layout id. A second put with the same key would silently replace the first
    // value, and the earlier layout would then reach the wrong case.
    layoutIds.put(R.layout.activity_add_or_replace_miu, LAYOUT_ACTIVITYADDORREPLACEMIU);
    layoutIds.put(R.layout.activity_adhoc, LAYOUT_ACTIVITYADHOC);
    layoutIds.put(R.layout.activity_birdz_g3_configure, LAYOUT_ACTIVITYBIRDZG3CONFIGURE);
    layoutIds.put(R.layout.activity_cyble5_configure, LAYOUT_ACTIVITYCYBLE5CONFIGURE);
    layoutIds.put(R.layout.activity_db_view, LAYOUT_ACTIVITYDBVIEW);
    // Pairs the activity_norrivia_configure layout with local id 6. The constant name and the
    // layout name differ, so a search for either one alone will not find this line.
    layoutIds.put(R.layout.activity_norrivia_configure, LAYOUT_ACTIVITYELSTERCONFIGURE);
    layoutIds.put(R.layout.activity_homerider_lpwan_configure, LAYOUT_ACTIVITYHOMERIDERLPWANCONFIGURE);
    layoutIds.put(R.layout.activity_key_request, LAYOUT_ACTIVITYKEYREQUEST);
    // Only one entry for activity_login. The LAYOUT_ACTIVITYLOGIN case later chooses
    // ActivityLoginBindingLandImpl or ActivityLoginBindingImpl by comparing the tag.
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_meter_resequence_list, LAYOUT_ACTIVITYMETERRESEQUENCELIST);
    layoutIds.put(R.layout.activity_new_meter, LAYOUT_ACTIVITYNEWMETER);
    layoutIds.put(R.layout.activity_offline_manager, LAYOUT_ACTIVITYOFFLINEMANAGER);
    layoutIds.put(R.layout.activity_replace_meter, LAYOUT_ACTIVITYREPLACEMETER);
    layoutIds.put(R.layout.activity_review_photo, LAYOUT_ACTIVITYREVIEWPHOTO);
    layoutIds.put(R.layout.activity_sync, LAYOUT_ACTIVITYSYNC);
    layoutIds.put(R.layout.activity_transponder_list, LAYOUT_ACTIVITYTRANSPONDERLIST);
    layoutIds.put(R.layout.activity_transponder_wizard, LAYOUT_ACTIVITYTRANSPONDERWIZARD);
    layoutIds.put(R.layout.aligned_text, LAYOUT_ALIGNEDTEXT);
    layoutIds.put(R.layout.renvitia_item, LAYOUT_AMRGROUPITEM);
    layoutIds.put(R.layout.data_info, LAYOUT_DATAINFO);
    layoutIds.put(R.layout.fragment_arad_adhoc_miu, LAYOUT_FRAGMENTARADADHOCMIU);
    layoutIds.put(R.layout.fragment_asset_management_form, LAYOUT_FRAGMENTASSETMANAGEMENTFORM);
    layoutIds.put(R.layout.fragment_async_task_dialog, LAYOUT_FRAGMENTASYNCTASKDIALOG);
    layoutIds.put(R.layout.fragment_cyble5_miu, LAYOUT_FRAGMENTCYBLE5MIU);
    layoutIds.put(R.layout.fragment_bridetra_miu, LAYOUT_FRAGMENTDIEHLMIU);
    layoutIds.put(R.layout.fragment_drive_by_panel, LAYOUT_FRAGMENTDRIVEBYPANEL);
    layoutIds.put(R.layout.fragment_norrivia_miu, LAYOUT_FRAGMENTELSTERMIU);
    layoutIds.put(R.layout.fragment_fixednetwork_adhoc_miu, LAYOUT_FRAGMENTFIXEDNETWORKADHOCMIU);
    layoutIds.put(R.layout.fragment_homerider_miu, LAYOUT_FRAGMENTHOMERIDERMIU);
    layoutIds.put(R.layout.fragment_imr_adhoc, LAYOUT_FRAGMENTIMRADHOC);
    layoutIds.put(R.layout.fragment_intelisv2_miu, LAYOUT_FRAGMENTINTELISV2MIU);
    layoutIds.put(R.layout.fragment_itron_configure, LAYOUT_FRAGMENTITRONCONFIGURE);
    layoutIds.put(R.layout.fragment_itron_miu, LAYOUT_FRAGMENTITRONMIU);
    layoutIds.put(R.layout.fragment_manual_adhoc, LAYOUT_FRAGMENTMANUALADHOC);
    layoutIds.put(R.layout.fragment_map_box, LAYOUT_FRAGMENTMAPBOX);
    // fragment_meter_detail, and the meter_detail_* blocks from the put for
    // meter_detail_account_block onward, are bound by GarsaRel-named classes. The table is the
    // only place where the layout names and those local ids meet.
    layoutIds.put(R.layout.fragment_meter_detail, LAYOUT_FRAGMENTMETERDETAIL);
    layoutIds.put(R.layout.fragment_meter_list, LAYOUT_FRAGMENTMETERLIST);
    layoutIds.put(R.layout.fragment_meter_map, LAYOUT_FRAGMENTMETERMAP);
    layoutIds.put(R.layout.fragment_tamper_reset, LAYOUT_FRAGMENTTAMPERRESET);
    layoutIds.put(R.layout.fragment_transponder_detail, LAYOUT_FRAGMENTTRANSPONDERDETAIL);
    layoutIds.put(R.layout.fragment_transponder_list, LAYOUT_FRAGMENTTRANSPONDERLIST);
    layoutIds.put(R.layout.fragment_troublecode_categories, LAYOUT_FRAGMENTTROUBLECODECATEGORIES);
    layoutIds.put(R.layout.horizontal_rule, LAYOUT_HORIZONTALRULE);
    layoutIds.put(R.layout.include_driveby_extradata, LAYOUT_INCLUDEDRIVEBYEXTRADATA);
    layoutIds.put(R.layout.invalid_photos, LAYOUT_INVALIDPHOTOS);
    // One entry serves both the plain and the layout-land layout_skip_group_map, because the
    // variants share this R.layout id.
    layoutIds.put(R.layout.layout_skip_group_map, LAYOUT_LAYOUTSKIPGROUPMAP);
    layoutIds.put(R.layout.loading_frame, LAYOUT_LOADINGFRAME);
    layoutIds.put(R.layout.mapbox_info_window, LAYOUT_MAPBOXINFOWINDOW);
    layoutIds.put(R.layout.mapbox_read_group_mius_info, LAYOUT_MAPBOXREADGROUPMIUSINFO);
    layoutIds.put(R.layout.menu_item, LAYOUT_MENUITEM);
    layoutIds.put(R.layout.meter_actions_block, LAYOUT_METERACTIONSBLOCK);
    layoutIds.put(R.layout.meter_detail_account_block, LAYOUT_METERDETAILACCOUNTBLOCK);
    layoutIds.put(R.layout.meter_detail_alarms_block, LAYOUT_METERDETAILALARMSBLOCK);
    layoutIds.put(R.layout.meter_detail_configuration_block, LAYOUT_METERDETAILCONFIGURATIONBLOCK);
    layoutIds.put(R.layout.meter_detail_historical_read_block, LAYOUT_METERDETAILHISTORICALREADBLOCK);
    layoutIds.put(R.layout.meter_detail_location_block, LAYOUT_METERDETAILLOCATIONBLOCK);
    layoutIds.put(R.layout.meter_detail_metermiu_block, LAYOUT_METERDETAILMETERMIUBLOCK);
    layoutIds.put(R.layout.meter_detail_phone_item, LAYOUT_METERDETAILPHONEITEM);
    layoutIds.put(R.layout.meter_detail_photos_block, LAYOUT_METERDETAILPHOTOSBLOCK);
    layoutIds.put(R.layout.meter_detail_provisioning_block, LAYOUT_METERDETAILPROVISIONINGBLOCK);
    layoutIds.put(R.layout.meter_detail_schedule_block, LAYOUT_METERDETAILSCHEDULEBLOCK);
    layoutIds.put(R.layout.meter_gps_field, LAYOUT_METERGPSFIELD);
    layoutIds.put(R.layout.meter_item, LAYOUT_METERITEM);
    layoutIds.put(R.layout.meter_location_block, LAYOUT_METERLOCATIONBLOCK);
    layoutIds.put(R.layout.miu_list_item, LAYOUT_MIULISTITEM);
    layoutIds.put(R.layout.photo_grid, LAYOUT_PHOTOGRID);
    layoutIds.put(R.layout.read_info, LAYOUT_READINFO);
    layoutIds.put(R.layout.readercomment_item, LAYOUT_READERCOMMENTITEM);
    layoutIds.put(R.layout.register_view, LAYOUT_REGISTERVIEW);
    layoutIds.put(R.layout.replacements_signature_block, LAYOUT_REPLACEMENTSSIGNATUREBLOCK);
    layoutIds.put(R.layout.safeguard_notice_edit_text, LAYOUT_SAFEGUARDNOTICEEDITTEXT);
    layoutIds.put(R.layout.safeguard_notice_select_dialog, LAYOUT_SAFEGUARDNOTICESELECTDIALOG);
    layoutIds.put(R.layout.special_instruction_dialog, LAYOUT_SPECIALINSTRUCTIONDIALOG);
    layoutIds.put(R.layout.step_add_photo, LAYOUT_STEPADDPHOTO);
    layoutIds.put(R.layout.step_changed_meter_details, LAYOUT_STEPCHANGEDMETERDETAILS);
    layoutIds.put(R.layout.step_confirm_index, LAYOUT_STEPCONFIRMINDEX);
    layoutIds.put(R.layout.step_confirm_serial, LAYOUT_STEPCONFIRMSERIAL);
    layoutIds.put(R.layout.step_count_black_rollers, LAYOUT_STEPCOUNTBLACKROLLERS);
    layoutIds.put(R.layout.step_enter_comments, LAYOUT_STEPENTERCOMMENTS);
    layoutIds.put(R.layout.step_enter_comments_when_misconfigured, LAYOUT_STEPENTERCOMMENTSWHENMISCONFIGURED);
    layoutIds.put(R.layout.step_enter_leak_rate, LAYOUT_STEPENTERLEAKRATE);
    layoutIds.put(R.layout.step_enter_other_reason, LAYOUT_STEPENTEROTHERREASON);
    layoutIds.put(R.layout.step_enter_precise_index, LAYOUT_STEPENTERPRECISEINDEX);
    layoutIds.put(R.layout.step_enter_reading_for_fault, LAYOUT_STEPENTERREADINGFORFAULT);
    layoutIds.put(R.layout.step_error, LAYOUT_STEPERROR);
    layoutIds.put(R.layout.step_message, LAYOUT_STEPMESSAGE);
    layoutIds.put(R.layout.step_message_and_radios, LAYOUT_STEPMESSAGEANDRADIOS);
    layoutIds.put(R.layout.step_notify_admin, LAYOUT_STEPNOTIFYADMIN);
    layoutIds.put(R.layout.step_select_reason, LAYOUT_STEPSELECTREASON);
    layoutIds.put(R.layout.title_value_item, LAYOUT_TITLEVALUEITEM);
    layoutIds.put(R.layout.transponder_item, LAYOUT_TRANSPONDERITEM);
    layoutIds.put(R.layout.turn_by_turn_stats, LAYOUT_TURNBYTURNSTATS);
    layoutIds.put(R.layout.txt_runtime_options, LAYOUT_TXTRUNTIMEOPTIONS);
    layoutIds.put(R.layout.update_date_time_action, LAYOUT_UPDATEDATETIMEACTION);
    layoutIds.put(R.layout.workflow_wizard, LAYOUT_WORKFLOWWIZARD);
    layoutIds.put(R.layout.yes_no_unable_to_verify_meter_action, LAYOUT_YESNOUNABLETOVERIFYMETERACTION);
  }

  /**
   * Single-view lookup. It looks up the local id, requires a non-null tag, then lets the switch
   * case compare the tag with the strings it accepts. Example: R.layout.step_error maps to 85.
   * Case LAYOUT_STEPERROR sees tag "layout/step_error_0" and returns a new StepErrorBindingImpl.
   * Any other tag, such as "layout-land/step_error_0", throws IllegalArgumentException. view must
   * be non-null, because getTag is called on it directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, or any unregistered int including 0, reads as 0 here.
    // Control then skips the whole block and reaches the final return null without the tag ever
    // being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this module's table. Views
      // inflated from other modules' layouts therefore do not have to carry a tag for this method
      // to return null.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding class. The
      // method fails at once with a RuntimeException instead of returning null, because null would
      // look like an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local id put in the static block has a case below, and each case either returns a
      // binding or throws. No registered layout falls through to the return null after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDORREPLACEMIU: {
          // The literal is the receiver of equals. A tag that is not a String, or a String that
          // differs in any character, is simply unequal and reaches the throw below rather than
          // causing a ClassCastException. Accepted tags have the form folder name, slash, layout
          // name, then _0.
          if("layout/activity_add_or_replace_miu_0".equals(tag)) {
            // The binding constructor receives the DataBindingComponent and the root view exactly
            // as passed in. This mapper keeps no reference to either one after returning.
            return new ActivityAddOrReplaceMiuBindingImpl(component, view);
          }
          // The message names both the layout and the tag actually received, so one log line shows
          // which layout met which unexpected tag.
          throw new IllegalArgumentException("The tag for activity_add_or_replace_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADHOC: {
          if("layout/activity_adhoc_0".equals(tag)) {
            return new ActivityAdhocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adhoc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRDZG3CONFIGURE: {
          if("layout/activity_birdz_g3_configure_0".equals(tag)) {
            return new ActivityBirdzG3ConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birdz_g3_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCYBLE5CONFIGURE: {
          if("layout/activity_cyble5_configure_0".equals(tag)) {
            return new ActivityCyble5ConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cyble5_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDBVIEW: {
          if("layout/activity_db_view_0".equals(tag)) {
            return new ActivityDbViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_db_view is invalid. Received: " + tag);
        }
        // Local id 6 reaches this case. The only tag it accepts belongs to
        // activity_norrivia_configure, which matches the put in the static block.
        case  LAYOUT_ACTIVITYELSTERCONFIGURE: {
          if("layout/activity_norrivia_configure_0".equals(tag)) {
            return new ActivityNorriviaConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_norrivia_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMERIDERLPWANCONFIGURE: {
          if("layout/activity_homerider_lpwan_configure_0".equals(tag)) {
            return new ActivityHomeriderLpwanConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homerider_lpwan_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYREQUEST: {
          if("layout/activity_key_request_0".equals(tag)) {
            return new ActivityKeyRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_request is invalid. Received: " + tag);
        }
        // Two tags are accepted for this layout id. The layout-land tag yields
        // ActivityLoginBindingLandImpl, and the plain layout tag yields ActivityLoginBindingImpl.
        // Both are returned as ViewDataBinding, so a caller that needs one concrete class must
        // check which one it got. The two strings can never both match, so the order of the checks
        // does not change the result.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout-land/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingLandImpl(component, view);
          }
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // A tag from any other resource folder is rejected here, even though the layout id
          // itself is registered. Supporting another variant needs another equals test in this
          // case.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETERRESEQUENCELIST: {
          if("layout/activity_meter_resequence_list_0".equals(tag)) {
            return new ActivityMeterResequenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meter_resequence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMETER: {
          if("layout/activity_new_meter_0".equals(tag)) {
            return new ActivityNewMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEMANAGER: {
          if("layout/activity_offline_manager_0".equals(tag)) {
            return new ActivityOfflineManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACEMETER: {
          if("layout/activity_replace_meter_0".equals(tag)) {
            return new ActivityReplaceMeterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_meter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWPHOTO: {
          if("layout/activity_review_photo_0".equals(tag)) {
            return new ActivityReviewPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYNC: {
          if("layout/activity_sync_0".equals(tag)) {
            return new ActivitySyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPONDERLIST: {
          if("layout/activity_transponder_list_0".equals(tag)) {
            return new ActivityTransponderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transponder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPONDERWIZARD: {
          if("layout/activity_transponder_wizard_0".equals(tag)) {
            return new ActivityTransponderWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transponder_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIGNEDTEXT: {
          if("layout/aligned_text_0".equals(tag)) {
            return new AlignedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aligned_text is invalid. Received: " + tag);
        }
        // Local id 19 reaches this case. It accepts only the renvitia_item tag, matching the put
        // in the static block.
        case  LAYOUT_AMRGROUPITEM: {
          if("layout/renvitia_item_0".equals(tag)) {
            return new RenvitiaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for renvitia_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAINFO: {
          if("layout/data_info_0".equals(tag)) {
            // data_info's binding constructor takes a View array. The single root is wrapped in a
            // one-element array, so this overload builds the binding the same way the array
            // overload does with several roots.
            return new DataInfoBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for data_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARADADHOCMIU: {
          if("layout/fragment_arad_adhoc_miu_0".equals(tag)) {
            return new FragmentAradAdhocMiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arad_adhoc_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETMANAGEMENTFORM: {
          if("layout/fragment_asset_management_form_0".equals(tag)) {
            return new FragmentAssetManagementFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_management_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASYNCTASKDIALOG: {
          if("layout/fragment_async_task_dialog_0".equals(tag)) {
            return new FragmentAsyncTaskDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_async_task_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCYBLE5MIU: {
          if("layout/fragment_cyble5_miu_0".equals(tag)) {
            return new FragmentCyble5MiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cyble5_miu is invalid. Received: " + tag);
        }
        // Local id 25 reaches this case. Only the fragment_bridetra_miu tag is accepted, and it
        // builds FragmentBridetraMiuBindingImpl.
        case  LAYOUT_FRAGMENTDIEHLMIU: {
          if("layout/fragment_bridetra_miu_0".equals(tag)) {
            return new FragmentBridetraMiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bridetra_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVEBYPANEL: {
          if("layout/fragment_drive_by_panel_0".equals(tag)) {
            return new FragmentDriveByPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drive_by_panel is invalid. Received: " + tag);
        }
        // Local id 27 reaches this case. Only the fragment_norrivia_miu tag is accepted.
        case  LAYOUT_FRAGMENTELSTERMIU: {
          if("layout/fragment_norrivia_miu_0".equals(tag)) {
            return new FragmentNorriviaMiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_norrivia_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIXEDNETWORKADHOCMIU: {
          if("layout/fragment_fixednetwork_adhoc_miu_0".equals(tag)) {
            return new FragmentFixednetworkAdhocMiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fixednetwork_adhoc_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERIDERMIU: {
          if("layout/fragment_homerider_miu_0".equals(tag)) {
            return new FragmentHomeriderMiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homerider_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMRADHOC: {
          if("layout/fragment_imr_adhoc_0".equals(tag)) {
            return new FragmentImrAdhocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_imr_adhoc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTELISV2MIU: {
          if("layout/fragment_intelisv2_miu_0".equals(tag)) {
            return new FragmentIntelisv2MiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intelisv2_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITRONCONFIGURE: {
          if("layout/fragment_itron_configure_0".equals(tag)) {
            return new FragmentItronConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itron_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITRONMIU: {
          if("layout/fragment_itron_miu_0".equals(tag)) {
            return new FragmentItronMiuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itron_miu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALADHOC: {
          if("layout/fragment_manual_adhoc_0".equals(tag)) {
            return new FragmentManualAdhocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_adhoc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPBOX: {
          if("layout/fragment_map_box_0".equals(tag)) {
            return new FragmentMapBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETERDETAIL: {
          if("layout/fragment_meter_detail_0".equals(tag)) {
            // fragment_meter_detail is bound by FragmentGarsaRelBindingImpl. A change to that
            // layout's variables is reflected in this class, not in one named after the layout.
            return new FragmentGarsaRelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETERLIST: {
          if("layout/fragment_meter_list_0".equals(tag)) {
            return new FragmentMeterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETERMAP: {
          if("layout/fragment_meter_map_0".equals(tag)) {
            return new FragmentMeterMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meter_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAMPERRESET: {
          if("layout/fragment_tamper_reset_0".equals(tag)) {
            // fragment_tamper_reset is bound by FragmentLorsaRelBindingImpl. The same name
            // mismatch applies when tracing this screen.
            return new FragmentLorsaRelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tamper_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPONDERDETAIL: {
          if("layout/fragment_transponder_detail_0".equals(tag)) {
            return new FragmentTransponderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transponder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPONDERLIST: {
          if("layout/fragment_transponder_list_0".equals(tag)) {
            return new FragmentTransponderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transponder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTROUBLECODECATEGORIES: {
          if("layout/fragment_troublecode_categories_0".equals(tag)) {
            return new FragmentTroublecodeCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_troublecode_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALRULE: {
          if("layout/horizontal_rule_0".equals(tag)) {
            // horizontal_rule is another View-array binding. The lone root is wrapped the same way
            // as data_info.
            return new HorizontalRuleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for horizontal_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDRIVEBYEXTRADATA: {
          if("layout/include_driveby_extradata_0".equals(tag)) {
            return new IncludeDrivebyExtradataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_driveby_extradata is invalid. Received: " + tag);
        }
        case  LAYOUT_INVALIDPHOTOS: {
          if("layout/invalid_photos_0".equals(tag)) {
            return new InvalidPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invalid_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKIPGROUPMAP: {
          // Here the plain layout tag is tested before the layout-land one, the reverse of the
          // activity_login case. The strings differ, so the outcome is the same in either order.
          if("layout/layout_skip_group_map_0".equals(tag)) {
            return new LayoutSkipGroupMapBindingImpl(component, view);
          }
          if("layout-land/layout_skip_group_map_0".equals(tag)) {
            // LayoutSkipGroupMapBindingLandImpl is returned only for the layout-land tag. Both
            // classes come back typed as ViewDataBinding.
            return new LayoutSkipGroupMapBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_skip_group_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFRAME: {
          if("layout/loading_frame_0".equals(tag)) {
            return new LoadingFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPBOXINFOWINDOW: {
          if("layout/mapbox_info_window_0".equals(tag)) {
            return new MapboxInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mapbox_info_window is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPBOXREADGROUPMIUSINFO: {
          if("layout/mapbox_read_group_mius_info_0".equals(tag)) {
            return new MapboxReadGroupMiusInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mapbox_read_group_mius_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if("layout/menu_item_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_METERACTIONSBLOCK: {
          if("layout/meter_actions_block_0".equals(tag)) {
            return new MeterActionsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_actions_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILACCOUNTBLOCK: {
          if("layout/meter_detail_account_block_0".equals(tag)) {
            // The meter_detail_* cases from here to the schedule block each accept one tag and
            // build the GarsaRel class of the same position in the list. Only the configuration
            // block uses the array constructor.
            return new GarsaRelAccountBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_account_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILALARMSBLOCK: {
          if("layout/meter_detail_alarms_block_0".equals(tag)) {
            return new GarsaRelAlarmsBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_alarms_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILCONFIGURATIONBLOCK: {
          if("layout/meter_detail_configuration_block_0".equals(tag)) {
            // The configuration block's binding takes a View array, so its single root is wrapped
            // the same way as data_info and horizontal_rule.
            return new GarsaRelConfigurationBlockBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for meter_detail_configuration_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILHISTORICALREADBLOCK: {
          if("layout/meter_detail_historical_read_block_0".equals(tag)) {
            return new GarsaRelHistoricalReadBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_historical_read_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILLOCATIONBLOCK: {
          if("layout/meter_detail_location_block_0".equals(tag)) {
            return new GarsaRelLocationBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_location_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILMETERMIUBLOCK: {
          if("layout/meter_detail_metermiu_block_0".equals(tag)) {
            return new GarsaRelMetermiuBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_metermiu_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILPHONEITEM: {
          if("layout/meter_detail_phone_item_0".equals(tag)) {
            return new GarsaRelPhoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_phone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILPHOTOSBLOCK: {
          if("layout/meter_detail_photos_block_0".equals(tag)) {
            return new GarsaRelPhotosBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_photos_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILPROVISIONINGBLOCK: {
          if("layout/meter_detail_provisioning_block_0".equals(tag)) {
            return new GarsaRelProvisioningBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_provisioning_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILSCHEDULEBLOCK: {
          if("layout/meter_detail_schedule_block_0".equals(tag)) {
            return new GarsaRelScheduleBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_detail_schedule_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERGPSFIELD: {
          if("layout/meter_gps_field_0".equals(tag)) {
            // meter_gps_field wraps its single root in a one-element array for its View-array
            // constructor.
            return new MeterGpsFieldBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for meter_gps_field is invalid. Received: " + tag);
        }
        case  LAYOUT_METERITEM: {
          if("layout/meter_item_0".equals(tag)) {
            return new MeterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_METERLOCATIONBLOCK: {
          if("layout/meter_location_block_0".equals(tag)) {
            return new MeterLocationBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meter_location_block is invalid. Received: " + tag);
        }
        case  LAYOUT_MIULISTITEM: {
          if("layout/miu_list_item_0".equals(tag)) {
            return new MiuListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for miu_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOGRID: {
          if("layout/photo_grid_0".equals(tag)) {
            return new PhotoGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_READINFO: {
          if("layout/read_info_0".equals(tag)) {
            return new ReadInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_info is invalid. Received: " + tag);
        }
        case  LAYOUT_READERCOMMENTITEM: {
          if("layout/readercomment_item_0".equals(tag)) {
            return new ReadercommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for readercomment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERVIEW: {
          if("layout/register_view_0".equals(tag)) {
            // register_view wraps its single root in a one-element array for its View-array
            // constructor.
            return new RegisterViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for register_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLACEMENTSSIGNATUREBLOCK: {
          if("layout/replacements_signature_block_0".equals(tag)) {
            // replacements_signature_block is the last of the six layouts wrapped this way. All
            // six have a matching case in the array overload.
            return new ReplacementsSignatureBlockBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for replacements_signature_block is invalid. Received: " + tag);
        }
        case  LAYOUT_SAFEGUARDNOTICEEDITTEXT: {
          if("layout/safeguard_notice_edit_text_0".equals(tag)) {
            return new SafeguardNoticeEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for safeguard_notice_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SAFEGUARDNOTICESELECTDIALOG: {
          if("layout/safeguard_notice_select_dialog_0".equals(tag)) {
            return new SafeguardNoticeSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for safeguard_notice_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALINSTRUCTIONDIALOG: {
          if("layout/special_instruction_dialog_0".equals(tag)) {
            return new SpecialInstructionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_instruction_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPADDPHOTO: {
          if("layout/step_add_photo_0".equals(tag)) {
            return new StepAddPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPCHANGEDMETERDETAILS: {
          if("layout/step_changed_meter_details_0".equals(tag)) {
            return new StepChangedMeterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_changed_meter_details is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPCONFIRMINDEX: {
          if("layout/step_confirm_index_0".equals(tag)) {
            return new StepConfirmIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_confirm_index is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPCONFIRMSERIAL: {
          if("layout/step_confirm_serial_0".equals(tag)) {
            return new StepConfirmSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_confirm_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPCOUNTBLACKROLLERS: {
          if("layout/step_count_black_rollers_0".equals(tag)) {
            return new StepCountBlackRollersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_count_black_rollers is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPENTERCOMMENTS: {
          if("layout/step_enter_comments_0".equals(tag)) {
            return new StepEnterCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_enter_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPENTERCOMMENTSWHENMISCONFIGURED: {
          if("layout/step_enter_comments_when_misconfigured_0".equals(tag)) {
            return new StepEnterCommentsWhenMisconfiguredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_enter_comments_when_misconfigured is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPENTERLEAKRATE: {
          if("layout/step_enter_leak_rate_0".equals(tag)) {
            return new StepEnterLeakRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_enter_leak_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPENTEROTHERREASON: {
          if("layout/step_enter_other_reason_0".equals(tag)) {
            return new StepEnterOtherReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_enter_other_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPENTERPRECISEINDEX: {
          if("layout/step_enter_precise_index_0".equals(tag)) {
            return new StepEnterPreciseIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_enter_precise_index is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPENTERREADINGFORFAULT: {
          if("layout/step_enter_reading_for_fault_0".equals(tag)) {
            return new StepEnterReadingForFaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_enter_reading_for_fault is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPERROR: {
          if("layout/step_error_0".equals(tag)) {
            return new StepErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_error is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPMESSAGE: {
          if("layout/step_message_0".equals(tag)) {
            return new StepMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_message is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPMESSAGEANDRADIOS: {
          if("layout/step_message_and_radios_0".equals(tag)) {
            return new StepMessageAndRadiosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_message_and_radios is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPNOTIFYADMIN: {
          if("layout/step_notify_admin_0".equals(tag)) {
            return new StepNotifyAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_notify_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPSELECTREASON: {
          if("layout/step_select_reason_0".equals(tag)) {
            return new StepSelectReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_select_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEVALUEITEM: {
          if("layout/title_value_item_0".equals(tag)) {
            return new TitleValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSPONDERITEM: {
          if("layout/transponder_item_0".equals(tag)) {
            return new TransponderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transponder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNBYTURNSTATS: {
          if("layout/turn_by_turn_stats_0".equals(tag)) {
            return new TurnByTurnStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for turn_by_turn_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_TXTRUNTIMEOPTIONS: {
          if("layout/txt_runtime_options_0".equals(tag)) {
            return new TxtRuntimeOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txt_runtime_options is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDATETIMEACTION: {
          if("layout/update_date_time_action_0".equals(tag)) {
            return new UpdateDateTimeActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_date_time_action is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKFLOWWIZARD: {
          if("layout/workflow_wizard_0".equals(tag)) {
            return new WorkflowWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workflow_wizard is invalid. Received: " + tag);
        }
        // The final case, for local id 96. There is no default branch, and none is needed, because
        // every value the table can yield has a case.
        case  LAYOUT_YESNOUNABLETOVERIFYMETERACTION: {
          if("layout/yes_no_unable_to_verify_meter_action_0".equals(tag)) {
            return new YesNoUnableToVerifyMeterActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yes_no_unable_to_verify_meter_action is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that were never put into layoutIds. Returning null rather than
    // throwing marks the layout as belonging elsewhere, such as one of the mappers from
    // collectDependencies.
    return null;
  }

  /**
   * Multi-root lookup. It serves only the six layouts whose single-view cases above wrap the view
   * in an array. Any other layout id returns null here, even one registered in layoutIds, because
   * this switch has no case for it. The lookup and tag rules otherwise match the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is consulted. Because of this check,
    // views[0] below always has an index to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unregistered id reads as 0 and skips to the
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are never read, and the
      // whole array goes to the binding constructor unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout with an untagged first view fails here, even when the layout is not
        // one of the six handled below.
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.register_view maps to 69. With views[0] tagged "layout/register_view_0",
      // a RegisterViewBindingImpl is built over all the views. R.layout.step_error maps to 85,
      // which has no case here, so the method returns null even when the tag is valid.
      switch(localizedLayoutId) {
        case  LAYOUT_DATAINFO: {
          if("layout/data_info_0".equals(tag)) {
            // The caller's array itself is handed to the constructor, with no wrapping or copying
            // by this method.
            return new DataInfoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for data_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALRULE: {
          if("layout/horizontal_rule_0".equals(tag)) {
            return new HorizontalRuleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for horizontal_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_METERDETAILCONFIGURATIONBLOCK: {
          if("layout/meter_detail_configuration_block_0".equals(tag)) {
            return new GarsaRelConfigurationBlockBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for meter_detail_configuration_block is invalid. Received: " + tag);
        }
        case  LAYOUT_METERGPSFIELD: {
          if("layout/meter_gps_field_0".equals(tag)) {
            return new MeterGpsFieldBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for meter_gps_field is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERVIEW: {
          if("layout/register_view_0".equals(tag)) {
            return new RegisterViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for register_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLACEMENTSSIGNATUREBLOCK: {
          if("layout/replacements_signature_block_0".equals(tag)) {
            return new ReplacementsSignatureBlockBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for replacements_signature_block is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for unregistered ids and for registered layouts outside the six array-capable
    // ones. A null result alone does not show which of the two occurred.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to an R.layout id through LayoutIdMap.layoutIds.
   * A null tag and a tag absent from that map both give 0, the same not-found value that layoutIds
   * yields above.
   */
  @Override
  public int getLayoutId(String tag) {
    // Without this guard, a null tag would go straight into the map lookup.
    if(tag == null) {
      return 0;
    }
    // The map value is an Integer, so a missing key gives null. The null test below avoids the
    // NullPointerException that unboxing a null Integer to int would throw.
    Integer tmpVal = com.norvezo.reader.LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding id back to its name through DataBindingMapper.idToNameMap. It
   * returns the map's value as is, with no fallback and no validation of localId.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String id = com.norvezo.reader.DataBindingMapper.idToNameMap.get(localId);
    return id;
  }

  /**
   * Returns four other mappers, one from the androidx base adapters library and three from
   * com.norvezo modules. Layouts and binding ids declared in those modules can then be resolved
   * alongside this module's. A new list and new mapper instances are created on every call, and
   * the initial capacity of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The order of the adds is the order of the returned list. A module whose layouts must be
    // resolvable needs its own add here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norvezo.common.DataBinderMapperImpl());
    result.add(new com.norvezo.reader.db.DataBinderMapperImpl());
    result.add(new com.norvezo.reader.resources.DataBinderMapperImpl());
    return result;
  }
}
