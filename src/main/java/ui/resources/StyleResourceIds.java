/*
 * Gives 29 int style identifiers names, each declared as a compile-time constant.
 */
package ui.resources;

/**
 * Abstract with only static members, so it cannot be instantiated with new and serves only as a
 * holder. Because the fields are static final with constant values, Java inlines them into any
 * code that reads them, so changing one here requires that code to be recompiled.
 */
public abstract class StyleResourceIds {
    public static final int Animation_Material3_SideSheetDialog_Left = 0x7f12000f;
    public static final int Animation_Material3_SideSheetDialog_Right = 0x7f120010;
    public static final int CardView = 0x7f12012d;
    public static final int TextAppearance_AppCompat_Caption = 0x7f1201f6;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f120284;
    public static final int Theme_Material3_Light_SideSheetDialog = 0x7f1202a3;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f120354;
    public static final int Widget_Design_AppBarLayout = 0x7f120395;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f120397;
    public static final int Widget_Design_FloatingActionButton = 0x7f120399;
    public static final int Widget_Design_TextInputEditText = 0x7f12039e;
    public static final int Widget_Design_TextInputLayout = 0x7f12039f;
    public static final int Widget_Material3_SearchBar = 0x7f120427;
    public static final int Widget_Material3_SearchView = 0x7f120429;
    public static final int Widget_Material3_SideSheet = 0x7f12042c;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x7f120455;
    public static final int Widget_MaterialComponents_Button = 0x7f12045d;
    public static final int Widget_MaterialComponents_CardView = 0x7f120469;
    /**
     * Declaration order follows the names rather than the values: ChipGroup, at 0x7f12046f, comes
     * before Chip_Action and Chip_Entry, which are lower. Nothing here depends on order, and no
     * two constants share a value.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 0x7f12046f;
    public static final int Widget_MaterialComponents_Chip_Action = 0x7f12046b;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x7f12046d;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f120475;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f120476;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f120479;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f12047d;
    public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f12047e;
    public static final int Widget_MaterialComponents_TimePicker = 0x7f1204b7;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f1204b9;
    public static final int Widget_MaterialComponents_Toolbar = 0x7f1204c1;
}
