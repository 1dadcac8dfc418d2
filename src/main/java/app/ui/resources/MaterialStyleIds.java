/*
 * Groups fixed integer identifiers for named styles as public constants, so callers pass a style
 * by name instead of a bare number. The class is abstract so it is not created directly, and it
 * holds nothing but these constants.
 */
package app.ui.resources;

public abstract class MaterialStyleIds {
    /**
     * Each value is a compile-time constant, so Java copies it into any class that reads it; a
     * changed value here only reaches those classes once they are compiled again.
     */
    public static final int Animation_Material3_SideSheetDialog_Left = 2131886095;
    public static final int Animation_Material3_SideSheetDialog_Right = 2131886096;
    /**
     * The constants are ordered by name, not by value, which is why this one sits below the higher
     * side sheet values above it and above the caption style.
     */
    public static final int CardView = 2131886381;
    public static final int TextAppearance_AppCompat_Caption = 2131886582;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131886724;
    public static final int Theme_Material3_Light_SideSheetDialog = 2131886755;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886932;
    public static final int Widget_Design_AppBarLayout = 2131886997;
    public static final int Widget_Design_BottomSheet_Modal = 2131886999;
    public static final int Widget_Design_FloatingActionButton = 2131887001;
    public static final int Widget_Design_TextInputEditText = 2131887006;
    public static final int Widget_Design_TextInputLayout = 2131887007;
    /**
     * SearchBar and SearchView are two apart, 2131887143 and 2131887145, so values here are not a
     * gapless sequence and no identifier can be derived from its neighbour.
     */
    public static final int Widget_Material3_SearchBar = 2131887143;
    public static final int Widget_Material3_SearchView = 2131887145;
    public static final int Widget_Material3_SideSheet = 2131887148;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131887189;
    public static final int Widget_MaterialComponents_Button = 2131887197;
    public static final int Widget_MaterialComponents_CardView = 2131887209;
    public static final int Widget_MaterialComponents_ChipGroup = 2131887215;
    /**
     * Chip_Action is 2131887211, lower than ChipGroup's 2131887215 on the line above, because the
     * underscore sorts after the letter G in the names.
     */
    public static final int Widget_MaterialComponents_Chip_Action = 2131887211;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131887213;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131887221;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131887222;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131887223;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131887225;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131887229;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131887230;
    public static final int Widget_MaterialComponents_TimePicker = 2131887287;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131887289;
    /**
     * The last constant in name order, not the one with the highest value.
     */
    public static final int Widget_MaterialComponents_Toolbar = 2131887297;
}
