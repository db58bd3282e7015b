package androidx.core;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * <p>May be a floating point value, such as "<code>1.2</code>".
     */
    public static final int alpha = 0x7f030027;
    /**
     * <p>May be a string value, such as "<code>sans-serif</code>".
     */
    public static final int font = 0x7f0300d3;
    /**
     * <p>May be a string value, such as "<code>sans-serif</code>".
     */
    public static final int fontProviderAuthority = 0x7f0300d5;
    /**
     * <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     */
    public static final int fontProviderCerts = 0x7f0300d6;
    /**
     * <p>May be a string value, such as "<code>sans-serif</code>".
     */
    public static final int fontProviderFetchStrategy = 0x7f0300d7;
    /**
     * <p>May be an integer value, such as "<code>100</code>".
     */
    public static final int fontProviderFetchTimeout = 0x7f0300d8;
    /**
     * <p>May be a string value, such as "<code>sans-serif</code>".
     */
    public static final int fontProviderPackage = 0x7f0300d9;
    /**
     * <p>May be a string value, such as "<code>sans-serif</code>".
     */
    public static final int fontProviderQuery = 0x7f0300da;
    /**
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <thead>
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * </thead>
     * <tr><td><code>normal</code></td><td>0</td><td></td></tr>
     * <tr><td><code>italic</code></td><td>1</td><td></td></tr>
     * </table>
     */
    public static final int fontStyle = 0x7f0300db;
    /**
     * <p>May be a string value, such as "<code>sans-serif</code>".
     */
    public static final int fontVariationSettings = 0x7f0300dc;
    /**
     * <p>May be an integer value, such as "<code>100</code>".
     */
    public static final int fontWeight = 0x7f0300dd;
    /**
     * <p>May be an integer value, such as "<code>100</code>".
     */
    public static final int ttcIndex = 0x7f0301d6;

    private attr() {}
  }
  public static final class color {
    public static final int notification_action_color_filter = 0x7f050081;
    public static final int notification_icon_bg_color = 0x7f050082;
    public static final int ripple_material_light = 0x7f05008d;
    public static final int secondary_text_default_material_light = 0x7f05008f;

    private color() {}
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f060050;
    public static final int compat_button_inset_vertical_material = 0x7f060051;
    public static final int compat_button_padding_horizontal_material = 0x7f060052;
    public static final int compat_button_padding_vertical_material = 0x7f060053;
    public static final int compat_control_corner_material = 0x7f060054;
    public static final int compat_notification_large_icon_max_height = 0x7f060055;
    public static final int compat_notification_large_icon_max_width = 0x7f060056;
    public static final int notification_action_icon_size = 0x7f0600c2;
    public static final int notification_action_text_size = 0x7f0600c3;
    public static final int notification_big_circle_margin = 0x7f0600c4;
    public static final int notification_content_margin_start = 0x7f0600c5;
    public static final int notification_large_icon_height = 0x7f0600c6;
    public static final int notification_large_icon_width = 0x7f0600c7;
    public static final int notification_main_column_padding_top = 0x7f0600c8;
    public static final int notification_media_narrow_margin = 0x7f0600c9;
    public static final int notification_right_icon_size = 0x7f0600ca;
    public static final int notification_right_side_padding_top = 0x7f0600cb;
    public static final int notification_small_icon_background_padding = 0x7f0600cc;
    public static final int notification_small_icon_size_as_large = 0x7f0600cd;
    public static final int notification_subtext_size = 0x7f0600ce;
    public static final int notification_top_pad = 0x7f0600cf;
    public static final int notification_top_pad_large_text = 0x7f0600d0;

    private dimen() {}
  }
  public static final class drawable {
    public static final int notification_action_background = 0x7f0700bb;
    public static final int notification_bg = 0x7f0700bc;
    public static final int notification_bg_low = 0x7f0700bd;
    public static final int notification_bg_low_normal = 0x7f0700be;
    public static final int notification_bg_low_pressed = 0x7f0700bf;
    public static final int notification_bg_normal = 0x7f0700c0;
    public static final int notification_bg_normal_pressed = 0x7f0700c1;
    public static final int notification_icon_background = 0x7f0700c2;
    public static final int notification_template_icon_bg = 0x7f0700c3;
    public static final int notification_template_icon_low_bg = 0x7f0700c4;
    public static final int notification_tile_bg = 0x7f0700c5;
    public static final int notify_panel_notification_icon_bg = 0x7f0700c6;

    private drawable() {}
  }
  public static final class id {
    public static final int action_container = 0x7f080049;
    public static final int action_divider = 0x7f08004b;
    public static final int action_image = 0x7f08004c;
    public static final int action_text = 0x7f080052;
    public static final int actions = 0x7f080053;
    public static final int async = 0x7f08005b;
    public static final int blocking = 0x7f08005e;
    public static final int chronometer = 0x7f080068;
    public static final int forever = 0x7f08009d;
    public static final int icon = 0x7f0800a4;
    public static final int icon_group = 0x7f0800a5;
    public static final int info = 0x7f0800b0;
    public static final int italic = 0x7f0800b1;
    public static final int line1 = 0x7f0800bd;
    public static final int line3 = 0x7f0800be;
    public static final int normal = 0x7f0800e6;
    public static final int notification_background = 0x7f0800e7;
    public static final int notification_main_column = 0x7f0800e8;
    public static final int notification_main_column_container = 0x7f0800e9;
    public static final int right_icon = 0x7f0800fa;
    public static final int right_side = 0x7f0800fb;
    public static final int tag_transition_group = 0x7f080136;
    public static final int tag_unhandled_key_event_manager = 0x7f080137;
    public static final int tag_unhandled_key_listeners = 0x7f080138;
    public static final int text = 0x7f080139;
    public static final int text2 = 0x7f08013a;
    public static final int time = 0x7f080144;
    public static final int title = 0x7f080145;

    private id() {}
  }
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f09000f;

    private integer() {}
  }
  public static final class layout {
    public static final int notification_action = 0x7f0b0043;
    public static final int notification_action_tombstone = 0x7f0b0044;
    public static final int notification_template_custom_big = 0x7f0b004b;
    public static final int notification_template_icon_group = 0x7f0b004c;
    public static final int notification_template_part_chronometer = 0x7f0b0050;
    public static final int notification_template_part_time = 0x7f0b0051;

    private layout() {}
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f0d0080;

    private string() {}
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0e0115;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0e0116;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e0118;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0e011b;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0e011d;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0e01c6;
    public static final int Widget_Compat_NotificationActionText = 0x7f0e01c7;

    private style() {}
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a ColorStateListItem.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ColorStateListItem_alpha androidx.core:alpha}</code></td><td><p>The alpha value of this item.</p>
     * <p>May be a floating point value, such as "<code>1.2</code>".
     * </td></tr>
     * <tr><td><code>{@link #ColorStateListItem_android_alpha android:alpha}</code></td><td><p>The alpha value of this item.</p>
     * </td></tr>
     * <tr><td><code>{@link #ColorStateListItem_android_color android:color}</code></td><td></td></tr>
     * </table>
     * @see #ColorStateListItem_alpha
     * @see #ColorStateListItem_android_alpha
     * @see #ColorStateListItem_android_color
     */
    public static final int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x7f030027
    };
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#alpha}</code>
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     *
     * @attr name androidx.core:alpha
     */
    public static final int ColorStateListItem_alpha = 2;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#alpha}</code>
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     *
     * @attr name android:alpha
     */
    public static final int ColorStateListItem_android_alpha = 1;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#color}</code>
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     *
     * @attr name android:color
     */
    public static final int ColorStateListItem_android_color = 0;
    /**
     * Attributes that can be used with a FontFamilyFont.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td></td></tr>
     * <tr><td><code>{@link #FontFamilyFont_font androidx.core:font}</code></td><td><p>The file named as the value of this attribute.</p>
     * <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontStyle androidx.core:fontStyle}</code></td><td><p>The style of this font, such as normal or italic.</p>
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <thead>
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * </thead>
     * <tr><td><code>normal</code></td><td>0</td><td></td></tr>
     * <tr><td><code>italic</code></td><td>1</td><td></td></tr>
     * </table>
     * </td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontVariationSettings androidx.core:fontVariationSettings}</code></td><td><p>The variation settings of this font.</p>
     * <p>May be a string value, such as "<code>sans-serif</code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamilyFont_fontWeight androidx.core:fontWeight}</code></td><td><p>The weight of this font.</p>
     * <p>May be an integer value, such as "<code>100</code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamilyFont_ttcIndex androidx.core:ttcIndex}</code></td><td><p>The TTC index of this font.</p>
     * <p>May be an integer value, such as "<code>100</code>".
     * </td></tr>
     * </table>
     * @see #FontFamilyFont_android_font
     * @see #FontFamilyFont_android_fontStyle
     * @see #FontFamilyFont_android_fontVariationSettings
     * @see #FontFamilyFont_android_fontWeight
     * @see #FontFamilyFont_android_ttcIndex
     * @see #FontFamilyFont_font
     * @see #FontFamilyFont_fontStyle
     * @see #FontFamilyFont_fontVariationSettings
     * @see #FontFamilyFont_fontWeight
     * @see #FontFamilyFont_ttcIndex
     */
    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300d3,
      0x7f0300db, 0x7f0300dc, 0x7f0300dd, 0x7f0301d6
    };
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#font}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name android:font
     */
    public static final int FontFamilyFont_android_font = 0;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#fontStyle}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name android:fontStyle
     */
    public static final int FontFamilyFont_android_fontStyle = 2;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#fontVariationSettings}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name android:fontVariationSettings
     */
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#fontWeight}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name android:fontWeight
     */
    public static final int FontFamilyFont_android_fontWeight = 1;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#ttcIndex}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name android:ttcIndex
     */
    public static final int FontFamilyFont_android_ttcIndex = 3;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#font}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name androidx.core:font
     */
    public static final int FontFamilyFont_font = 5;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontStyle}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name androidx.core:fontStyle
     */
    public static final int FontFamilyFont_fontStyle = 6;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontVariationSettings}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name androidx.core:fontVariationSettings
     */
    public static final int FontFamilyFont_fontVariationSettings = 7;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontWeight}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name androidx.core:fontWeight
     */
    public static final int FontFamilyFont_fontWeight = 8;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#ttcIndex}</code>
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * @attr name androidx.core:ttcIndex
     */
    public static final int FontFamilyFont_ttcIndex = 9;
    /**
     * Attributes that can be used with a FontFamily.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderAuthority androidx.core:fontProviderAuthority}</code></td><td><p>The authority of the Font Provider to be used for the request.</p>
     * <p>May be a string value, such as "<code>sans-serif</code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderCerts androidx.core:fontProviderCerts}</code></td><td><p>The sets of hashes for the certificates the provider should be signed with.</p>
     * <p>May be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
     * or a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy androidx.core:fontProviderFetchStrategy}</code></td><td><p>How the client would like to query the provider.</p>
     * <p>May be a string value, such as "<code>sans-serif</code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout androidx.core:fontProviderFetchTimeout}</code></td><td><p>The time Java will allow the provider to continue to try to receive results.</p>
     * <p>May be an integer value, such as "<code>100</code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderPackage androidx.core:fontProviderPackage}</code></td><td><p>The package for the provider to be used for the request.</p>
     * <p>May be a string value, such as "<code>sans-serif</code>".
     * </td></tr>
     * <tr><td><code>{@link #FontFamily_fontProviderQuery androidx.core:fontProviderQuery}</code></td><td><p>The query to be sent over to the provider.</p>
     * <p>May be a string value, such as "<code>sans-serif</code>".
     * </td></tr>
     * </table>
     * @see #FontFamily_fontProviderAuthority
     * @see #FontFamily_fontProviderCerts
     * @see #FontFamily_fontProviderFetchStrategy
     * @see #FontFamily_fontProviderFetchTimeout
     * @see #FontFamily_fontProviderPackage
     * @see #FontFamily_fontProviderQuery
     */
    public static final int[] FontFamily = {
      0x7f0300d5, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8, 0x7f0300d9, 0x7f0300da
    };
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontProviderAuthority}</code>
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     *
     * @attr name androidx.core:fontProviderAuthority
     */
    public static final int FontFamily_fontProviderAuthority = 0;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontProviderCerts}</code>
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     *
     * @attr name androidx.core:fontProviderCerts
     */
    public static final int FontFamily_fontProviderCerts = 1;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontProviderFetchStrategy}</code>
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     *
     * @attr name androidx.core:fontProviderFetchStrategy
     */
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontProviderFetchTimeout}</code>
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     *
     * @attr name androidx.core:fontProviderFetchTimeout
     */
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontProviderPackage}</code>
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     *
     * @attr name androidx.core:fontProviderPackage
     */
    public static final int FontFamily_fontProviderPackage = 4;
    /**
     * <p>This symbol is the offset where the <code>{@link androidx.core.R.attr#fontProviderQuery}</code>
     * attribute's value can be found in the {@link #FontFamily} array.
     *
     *
     * @attr name androidx.core:fontProviderQuery
     */
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Attributes that can be used with a GradientColorItem.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColorItem_android_color android:color}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColorItem_android_offset android:offset}</code></td><td></td></tr>
     * </table>
     * @see #GradientColorItem_android_color
     * @see #GradientColorItem_android_offset
     */
    public static final int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#color}</code>
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     *
     * @attr name android:color
     */
    public static final int GradientColorItem_android_color = 0;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#offset}</code>
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     *
     * @attr name android:offset
     */
    public static final int GradientColorItem_android_offset = 1;
    /**
     * Attributes that can be used with a GradientColor.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColor_android_centerColor android:centerColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerX android:centerX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_centerY android:centerY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endColor android:endColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endX android:endX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_endY android:endY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_gradientRadius android:gradientRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startColor android:startColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startX android:startX}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_startY android:startY}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_tileMode android:tileMode}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColor_android_type android:type}</code></td><td></td></tr>
     * </table>
     * @see #GradientColor_android_centerColor
     * @see #GradientColor_android_centerX
     * @see #GradientColor_android_centerY
     * @see #GradientColor_android_endColor
     * @see #GradientColor_android_endX
     * @see #GradientColor_android_endY
     * @see #GradientColor_android_gradientRadius
     * @see #GradientColor_android_startColor
     * @see #GradientColor_android_startX
     * @see #GradientColor_android_startY
     * @see #GradientColor_android_tileMode
     * @see #GradientColor_android_type
     */
    public static final int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
      0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#centerColor}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:centerColor
     */
    public static final int GradientColor_android_centerColor = 7;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#centerX}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:centerX
     */
    public static final int GradientColor_android_centerX = 3;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#centerY}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:centerY
     */
    public static final int GradientColor_android_centerY = 4;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#endColor}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:endColor
     */
    public static final int GradientColor_android_endColor = 1;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#endX}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:endX
     */
    public static final int GradientColor_android_endX = 10;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#endY}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:endY
     */
    public static final int GradientColor_android_endY = 11;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#gradientRadius}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:gradientRadius
     */
    public static final int GradientColor_android_gradientRadius = 5;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#startColor}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:startColor
     */
    public static final int GradientColor_android_startColor = 0;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#startX}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:startX
     */
    public static final int GradientColor_android_startX = 8;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#startY}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:startY
     */
    public static final int GradientColor_android_startY = 9;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#tileMode}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:tileMode
     */
    public static final int GradientColor_android_tileMode = 6;
    /**
     * <p>This symbol is the offset where the <code>{@link android.R.attr#type}</code>
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * @attr name android:type
     */
    public static final int GradientColor_android_type = 2;

    private styleable() {}
  }
}
