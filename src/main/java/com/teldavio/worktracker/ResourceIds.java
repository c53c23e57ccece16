/*
 * Declares a table of 309 named int constants in the nested class ViewIds, running from 2131361792
 * to 2131362100 with no gaps and no repeats. The fields are declared in ASCII order of their
 * names, uppercase names first, and their values rise by one in that same order. Most fields carry
 * their value in the declaration and are therefore compile-time constants. The rest are blank
 * finals that the static initializer at the end of ViewIds fills in, each in the one slot left
 * between its neighbours.
 */
package com.teldavio.worktracker;

/**
 * The outer class declares no fields or methods of its own and only qualifies the nested class, so
 * callers write ResourceIds.ViewIds.NAME; being final, it cannot be subclassed.
 */
public final class ResourceIds {
  /**
   * Static nested class, so its fields are reached without any ResourceIds instance. Its static
   * initializer runs the first time one of its blank finals is read, whereas a read of an
   * initialized constant is replaced at compile time by the literal and does not initialize the
   * class.
   */
  public static final class ViewIds {
    /**
     * The sequence starts here: ALT is 2131361792 and each later field, in declaration order, is
     * exactly one higher, so BreakdownListHeader is 2131361793 and TrolleyCompleteHeader, the
     * tenth field, is 2131361801.
     */
    public static final int ALT = 2131361792;

    public static final int BreakdownListHeader = 2131361793;

    /**
     * Uppercase names sort before lowercase ones in this ordering, which is why CTRL precedes
     * CompanyLoginHeader: at the second character, T (84) compares below o (111).
     */
    public static final int CTRL = 2131361794;

    public static final int CompanyLoginHeader = 2131361795;

    public static final int FUNCTION = 2131361796;

    public static final int LoginHeader = 2131361797;

    public static final int META = 2131361798;

    public static final int SHIFT = 2131361799;

    public static final int SYM = 2131361800;

    public static final int TrolleyCompleteHeader = 2131361801;

    /**
     * A blank final that the static initializer sets to 2131361802, one above
     * TrolleyCompleteHeader, keeping the sequence unbroken. Because it is not a constant
     * expression, it cannot serve as a switch case label or annotation argument, unlike the fields
     * initialized in place.
     */
    public static final int accept_room_trolley;

    public static final int accept_trolley;

    public static final int accident_report_btn;

    /**
     * action0 comes before action_bar because the digit 0 (48) sorts below the underscore (95).
     * Its value 2131361805 follows the three blank finals above, which hold 2131361802 to
     * 2131361804.
     */
    public static final int action0 = 2131361805;

    public static final int action_bar = 2131361806;

    public static final int action_bar_activity_content = 2131361807;

    public static final int action_bar_container = 2131361808;

    public static final int action_bar_root = 2131361809;

    public static final int action_bar_spinner = 2131361810;

    public static final int action_bar_subtitle = 2131361811;

    public static final int action_bar_title = 2131361812;

    public static final int action_container = 2131361813;

    public static final int action_context_bar = 2131361814;

    public static final int action_divider = 2131361815;

    public static final int action_image = 2131361816;

    public static final int action_menu_divider = 2131361817;

    public static final int action_menu_presenter = 2131361818;

    public static final int action_mode_bar = 2131361819;

    public static final int action_mode_bar_stub = 2131361820;

    public static final int action_mode_close_button = 2131361821;

    public static final int action_text = 2131361822;

    public static final int actions = 2131361823;

    public static final int activity_chooser_view_content = 2131361824;

    public static final int add = 2131361825;

    public static final int alertTitle = 2131361826;

    public static final int all = 2131361827;

    public static final int always = 2131361828;

    /**
     * Another blank final; android_app_version and api_progress take the consecutive slots
     * 2131361829 and 2131361830, between always (2131361828) and async (2131361831).
     */
    public static final int android_app_version;

    public static final int api_progress;

    public static final int async = 2131361831;

    public static final int auth_progress;

    public static final int auto = 2131361833;

    public static final int barrier = 2131361834;

    public static final int beginning = 2131361835;

    public static final int blocking = 2131361836;

    public static final int bottom = 2131361837;

    public static final int break_progress;

    /**
     * The capital M (77) sorts ahead of the underscore, so breakdownMessageHeader precedes
     * breakdown_list, and their values 2131361839 and 2131361840 follow that order.
     */
    public static final int breakdownMessageHeader = 2131361839;

    public static final int breakdown_list = 2131361840;

    public static final int breakdown_toolbar = 2131361841;

    public static final int btnRoomList;

    public static final int buttonPanel = 2131361843;

    public static final int cameraView;

    public static final int cancel_action = 2131361845;

    public static final int capture;

    public static final int center = 2131361847;

    public static final int center_horizontal = 2131361848;

    public static final int center_vertical = 2131361849;

    public static final int chains = 2131361850;

    public static final int checkbox = 2131361851;

    public static final int chronometer = 2131361852;

    public static final int clip_horizontal = 2131361853;

    public static final int clip_vertical = 2131361854;

    /**
     * Because consecutive fields differ by exactly one, no unused value lies between any two
     * neighbours. close_room_btn, for instance, fills 2131361855 between clip_vertical
     * (2131361854) and collapseActionView (2131361856), so the ordering leaves no free value for a
     * name inserted between them.
     */
    public static final int close_room_btn;

    public static final int collapseActionView = 2131361856;

    public static final int company_auth_form = 2131361857;

    public static final int company_login_form = 2131361858;

    public static final int company_name;

    public static final int company_sign_in_button;

    public static final int confirmShiftBtn = 2131361861;

    public static final int confirm_end_toolbar = 2131361862;

    public static final int confirmation_text = 2131361863;

    public static final int container = 2131361864;

    public static final int content = 2131361865;

    public static final int contentPanel = 2131361866;

    public static final int content_frame = 2131361867;

    public static final int coordinator = 2131361868;

    public static final int createdDate = 2131361869;

    public static final int creatorField = 2131361870;

    public static final int custom = 2131361871;

    public static final int customPanel = 2131361872;

    public static final int dataBinding = 2131361873;

    public static final int decor_content_parent = 2131361874;

    public static final int default_activity_button = 2131361875;

    public static final int design_bottom_sheet = 2131361876;

    public static final int design_menu_item_action_area = 2131361877;

    public static final int design_menu_item_action_area_stub = 2131361878;

    public static final int design_menu_item_text = 2131361879;

    public static final int design_navigation_view = 2131361880;

    public static final int deviceUidNotActivated = 2131361881;

    /**
     * deviceUidValue and device_uid_data are both blank finals, set to 2131361882 and 2131361883
     * right after deviceUidNotActivated (2131361881); the uppercase U sorts before the underscore,
     * which fixes this order.
     */
    public static final int deviceUidValue;

    public static final int device_uid_data;

    public static final int dimensions = 2131361884;

    public static final int direct = 2131361885;

    public static final int disableHome = 2131361886;

    public static final int edit_query = 2131361887;

    public static final int email_sign_in_button;

    public static final int end = 2131361889;

    public static final int end_padder = 2131361890;

    public static final int enterAlways = 2131361891;

    public static final int enterAlwaysCollapsed = 2131361892;

    public static final int exitUntilCollapsed = 2131361893;

    public static final int expand_activities_button = 2131361894;

    public static final int expanded_menu = 2131361895;

    public static final int fill = 2131361896;

    public static final int fill_horizontal = 2131361897;

    public static final int fill_vertical = 2131361898;

    public static final int filled = 2131361899;

    public static final int fixed = 2131361900;

    public static final int floor_name = 2131361901;

    public static final int floor_view = 2131361902;

    public static final int focusView;

    public static final int forever = 2131361904;

    public static final int ghost_view = 2131361905;

    public static final int gone = 2131361906;

    public static final int group_divider = 2131361907;

    public static final int groups = 2131361908;

    public static final int home = 2131361909;

    public static final int homeAsUp = 2131361910;

    public static final int icon = 2131361911;

    public static final int icon_frame = 2131361912;

    public static final int icon_group = 2131361913;

    public static final int ifRoom = 2131361914;

    public static final int image = 2131361915;

    public static final int image_breakdown = 2131361916;

    public static final int info = 2131361917;

    public static final int invisible = 2131361918;

    public static final int italic = 2131361919;

    public static final int item_touch_helper_previous_elevation = 2131361920;

    public static final int labeled = 2131361921;

    public static final int largeLabel = 2131361922;

    public static final int left = 2131361923;

    public static final int line1 = 2131361924;

    public static final int line3 = 2131361925;

    public static final int list = 2131361926;

    public static final int listMode = 2131361927;

    public static final int list_item = 2131361928;

    public static final int lock_icon;

    public static final int login_form = 2131361930;

    /**
     * login_form_container and login_progress are blank finals occupying 2131361931 and
     * 2131361932, between login_form and logout_button. Code in other classes reads them from
     * ViewIds at run time rather than from an inlined literal.
     */
    public static final int login_form_container;

    public static final int login_progress;

    public static final int logout_button = 2131361933;

    public static final int masked = 2131361934;

    public static final int media_actions = 2131361935;

    public static final int message = 2131361936;

    public static final int messageBody = 2131361937;

    public static final int messageRoomHead = 2131361938;

    public static final int message_breakdown;

    public static final int message_dialog_element = 2131361940;

    public static final int message_room;

    public static final int middle = 2131361942;

    public static final int mini = 2131361943;

    public static final int msg_progress;

    public static final int mtrl_child_content_container = 2131361945;

    public static final int mtrl_internal_children_alpha_tag = 2131361946;

    public static final int multiply = 2131361947;

    public static final int navigation_header_container = 2131361948;

    public static final int never = 2131361949;

    public static final int none = 2131361950;

    public static final int normal = 2131361951;

    public static final int notification_background = 2131361952;

    public static final int notification_main_column = 2131361953;

    public static final int notification_main_column_container = 2131361954;

    public static final int onAttachStateChangeListener = 2131361955;

    public static final int onDateChanged = 2131361956;

    public static final int optionalImageHeader = 2131361957;

    public static final int outline = 2131361958;

    public static final int packed = 2131361959;

    public static final int parallax = 2131361960;

    public static final int parent = 2131361961;

    public static final int parentPanel = 2131361962;

    public static final int parent_matrix = 2131361963;

    public static final int percent = 2131361964;

    public static final int photo_api_progress;

    public static final int photo_btn;

    public static final int photo_toolbar = 2131361967;

    /**
     * pin is a blank final (2131361968), while pinLabel directly after it is a constant
     * (2131361969). Whether a field is initialized in place or in the static block has no effect
     * on its position in the sequence.
     */
    public static final int pin;

    public static final int pinLabel = 2131361969;

    public static final int pin_login_form = 2131361970;

    public static final int profile_image = 2131361971;

    public static final int progress_circular = 2131361972;

    public static final int progress_horizontal = 2131361973;

    public static final int radio = 2131361974;

    public static final int refresh_room_list_button = 2131361975;

    public static final int remaining_rooms;

    public static final int right = 2131361977;

    public static final int right_icon = 2131361978;

    public static final int right_side = 2131361979;

    public static final int roomDialogName = 2131361980;

    public static final int room_block;

    public static final int room_button = 2131361982;

    public static final int room_dialog_element = 2131361983;

    public static final int room_list = 2131361984;

    public static final int room_list_info_btn = 2131361985;

    public static final int room_list_progress;

    public static final int room_list_toolbar = 2131361987;

    public static final int room_message_btn;

    public static final int room_message_toolbar = 2131361989;

    public static final int room_toolbar = 2131361990;

    public static final int room_trolley_list = 2131361991;

    public static final int room_trolley_toolbar = 2131361992;

    public static final int row_checkbox = 2131361993;

    public static final int row_name = 2131361994;

    public static final int save_image_matrix = 2131361995;

    public static final int save_non_transition_alpha = 2131361996;

    public static final int save_scale_type = 2131361997;

    /**
     * scan_button takes 2131361998. The underscore (95) sorts before n (110), so all scan_ names
     * precede scanner_toolbar (2131362001).
     */
    public static final int scan_button;

    public static final int scan_room_list_button = 2131361999;

    public static final int scan_work_button = 2131362000;

    public static final int scanner_toolbar = 2131362001;

    public static final int screen = 2131362002;

    public static final int scroll = 2131362003;

    public static final int scrollIndicatorDown = 2131362004;

    public static final int scrollIndicatorUp = 2131362005;

    public static final int scrollView = 2131362006;

    public static final int scrollable = 2131362007;

    public static final int search_badge = 2131362008;

    public static final int search_bar = 2131362009;

    public static final int search_button = 2131362010;

    public static final int search_close_btn = 2131362011;

    public static final int search_edit_frame = 2131362012;

    public static final int search_go_btn = 2131362013;

    public static final int search_mag_icon = 2131362014;

    public static final int search_plate = 2131362015;

    public static final int search_src_text = 2131362016;

    public static final int search_voice_btn = 2131362017;

    public static final int seekbar = 2131362018;

    public static final int seekbar_value = 2131362019;

    public static final int select_dialog_listview = 2131362020;

    /**
     * selected (2131362021) comes after select_dialog_listview (2131362020) because, at the
     * seventh character, the underscore sorts below e.
     */
    public static final int selected = 2131362021;

    public static final int send_break_btn;

    public static final int send_msg_btn;

    public static final int settings_bottom_container = 2131362024;

    public static final int settings_button = 2131362025;

    public static final int settings_container = 2131362026;

    public static final int settings_toolbar = 2131362027;

    public static final int shortcut = 2131362028;

    public static final int showCustom = 2131362029;

    public static final int showHome = 2131362030;

    public static final int showTitle = 2131362031;

    public static final int smallLabel = 2131362032;

    public static final int snackbar_action = 2131362033;

    public static final int snackbar_text = 2131362034;

    public static final int snap = 2131362035;

    public static final int snapMargins = 2131362036;

    public static final int spacer = 2131362037;

    public static final int spinner = 2131362038;

    public static final int split_action_bar = 2131362039;

    public static final int spread = 2131362040;

    public static final int spread_inside = 2131362041;

    public static final int src_atop = 2131362042;

    public static final int src_in = 2131362043;

    public static final int src_over = 2131362044;

    public static final int standard = 2131362045;

    public static final int start = 2131362046;

    public static final int status_bar_latest_event_content = 2131362047;

    public static final int stretch = 2131362048;

    public static final int submenuarrow = 2131362049;

    public static final int submit_area = 2131362050;

    public static final int switchFlash;

    public static final int switchWidget = 2131362052;

    public static final int tabMode = 2131362053;

    public static final int tag_transition_group = 2131362054;

    public static final int tag_unhandled_key_event_manager = 2131362055;

    public static final int tag_unhandled_key_listeners = 2131362056;

    public static final int task_list = 2131362057;

    /**
     * Among the text names, digits sort before uppercase letters and uppercase before the
     * underscore and lowercase. This gives text, text2, the textSpacer pair, textStart, textView,
     * textWatcher, text_input_password_toggle and then the textinput_ names, at 2131362058 through
     * 2131362068.
     */
    public static final int text = 2131362058;

    public static final int text2 = 2131362059;

    public static final int textSpacerNoButtons = 2131362060;

    public static final int textSpacerNoTitle = 2131362061;

    public static final int textStart = 2131362062;

    public static final int textView = 2131362063;

    public static final int textWatcher = 2131362064;

    public static final int text_input_password_toggle = 2131362065;

    public static final int textinput_counter = 2131362066;

    public static final int textinput_error = 2131362067;

    public static final int textinput_helper_text = 2131362068;

    public static final int time = 2131362069;

    public static final int title = 2131362070;

    public static final int titleDividerNoCustom = 2131362071;

    public static final int title_template = 2131362072;

    public static final int top = 2131362073;

    public static final int topPanel = 2131362074;

    /**
     * torchSwitch (2131362075) sits between topPanel and touch_outside. Like every field without
     * an initializer, its value is set once, in the static block below; Java rejects a blank
     * static final that is left unassigned or assigned twice.
     */
    public static final int torchSwitch;

    public static final int touch_outside = 2131362076;

    public static final int transition_current_scene = 2131362077;

    public static final int transition_layout_save = 2131362078;

    public static final int transition_position = 2131362079;

    public static final int transition_scene_layoutid_cache = 2131362080;

    public static final int transition_transform = 2131362081;

    public static final int trolley_btn;

    public static final int trolley_list = 2131362083;

    public static final int trolley_progress;

    public static final int trolley_row_count = 2131362085;

    public static final int trolley_row_name = 2131362086;

    public static final int trolley_toolbar = 2131362087;

    public static final int uniform = 2131362088;

    public static final int unlabeled = 2131362089;

    public static final int up = 2131362090;

    public static final int useLogo = 2131362091;

    public static final int userName = 2131362092;

    public static final int view_offset_helper = 2131362093;

    public static final int visible = 2131362094;

    /**
     * welcomeHeader is a blank final holding 2131362095, between visible (2131362094) and withText
     * (2131362096).
     */
    public static final int welcomeHeader;

    public static final int withText = 2131362096;

    public static final int work_progress;

    public static final int work_room_list_button;

    public static final int wrap = 2131362099;

    /**
     * wrap_content ends the sequence at 2131362100. Since ALT starts it at 2131361792, the table
     * spans 2131362100 − 2131361792 + 1 = 309 values, one per field.
     */
    public static final int wrap_content = 2131362100;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
      // Each assignment here fills the single value left open between its field's neighbours
      // above, so this block completes the unbroken sequence. For example, accept_room_trolley,
      // accept_trolley and accident_report_btn take 2131361802 to 2131361804, between
      // TrolleyCompleteHeader (2131361801) and action0 (2131361805).
      accept_room_trolley = 2131361802;
      accept_trolley = 2131361803;
      accident_report_btn = 2131361804;
      android_app_version = 2131361829;
      api_progress = 2131361830;
      auth_progress = 2131361832;
      break_progress = 2131361838;
      btnRoomList = 2131361842;
      cameraView = 2131361844;
      capture = 2131361846;
      close_room_btn = 2131361855;
      company_name = 2131361859;
      company_sign_in_button = 2131361860;
      deviceUidValue = 2131361882;
      device_uid_data = 2131361883;
      email_sign_in_button = 2131361888;
      focusView = 2131361903;
      // lock_icon lands on 2131361929 between list_item and login_form, while login_form_container
      // and login_progress on the next lines are separated from it by login_form's constant
      // 2131361930.
      lock_icon = 2131361929;
      login_form_container = 2131361931;
      login_progress = 2131361932;
      message_breakdown = 2131361939;
      message_room = 2131361941;
      msg_progress = 2131361944;
      photo_api_progress = 2131361965;
      photo_btn = 2131361966;
      // pin gets 2131361968 here even though pinLabel, declared right after it, already carries
      // 2131361969 as a constant. Together, the field initializers and this block cover each slot
      // exactly once.
      pin = 2131361968;
      remaining_rooms = 2131361976;
      room_block = 2131361981;
      room_list_progress = 2131361986;
      room_message_btn = 2131361988;
      scan_button = 2131361998;
      send_break_btn = 2131362022;
      send_msg_btn = 2131362023;
      // switchFlash and torchSwitch are assigned 2131362051 and 2131362075, matching their places
      // between submit_area and switchWidget and between topPanel and touch_outside.
      switchFlash = 2131362051;
      torchSwitch = 2131362075;
      trolley_btn = 2131362082;
      trolley_progress = 2131362084;
      welcomeHeader = 2131362095;
      work_progress = 2131362097;
      // work_room_list_button (2131362098) is the last blank final, directly before wrap
      // (2131362099). The assignments in this block follow declaration order, though no value
      // depends on that order.
      work_room_list_button = 2131362098;
    }
  }
}
