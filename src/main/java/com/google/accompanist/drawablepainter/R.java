package com.google.accompanist.drawablepainter;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public final class R {
  private R() {
  }

  public static final class color {
    @ColorRes
    public static final int vector_tint_color=2131100491;

    @ColorRes
    public static final int vector_tint_theme_color=2131100492;

    private color() {
    }
  }

  public static final class id {
    @IdRes
    public static final int accessibility_custom_action_0=2131361878;

    @IdRes
    public static final int accessibility_custom_action_1=2131361879;

    @IdRes
    public static final int accessibility_custom_action_10=2131361880;

    @IdRes
    public static final int accessibility_custom_action_11=2131361881;

    @IdRes
    public static final int accessibility_custom_action_12=2131361882;

    @IdRes
    public static final int accessibility_custom_action_13=2131361883;

    @IdRes
    public static final int accessibility_custom_action_14=2131361884;

    @IdRes
    public static final int accessibility_custom_action_15=2131361885;

    @IdRes
    public static final int accessibility_custom_action_16=2131361886;

    @IdRes
    public static final int accessibility_custom_action_17=2131361887;

    @IdRes
    public static final int accessibility_custom_action_18=2131361888;

    @IdRes
    public static final int accessibility_custom_action_19=2131361889;

    @IdRes
    public static final int accessibility_custom_action_2=2131361890;

    @IdRes
    public static final int accessibility_custom_action_20=2131361891;

    @IdRes
    public static final int accessibility_custom_action_21=2131361892;

    @IdRes
    public static final int accessibility_custom_action_22=2131361893;

    @IdRes
    public static final int accessibility_custom_action_23=2131361894;

    @IdRes
    public static final int accessibility_custom_action_24=2131361895;

    @IdRes
    public static final int accessibility_custom_action_25=2131361896;

    @IdRes
    public static final int accessibility_custom_action_26=2131361897;

    @IdRes
    public static final int accessibility_custom_action_27=2131361898;

    @IdRes
    public static final int accessibility_custom_action_28=2131361899;

    @IdRes
    public static final int accessibility_custom_action_29=2131361900;

    @IdRes
    public static final int accessibility_custom_action_3=2131361901;

    @IdRes
    public static final int accessibility_custom_action_30=2131361902;

    @IdRes
    public static final int accessibility_custom_action_31=2131361903;

    @IdRes
    public static final int accessibility_custom_action_4=2131361904;

    @IdRes
    public static final int accessibility_custom_action_5=2131361905;

    @IdRes
    public static final int accessibility_custom_action_6=2131361906;

    @IdRes
    public static final int accessibility_custom_action_7=2131361907;

    @IdRes
    public static final int accessibility_custom_action_8=2131361908;

    @IdRes
    public static final int accessibility_custom_action_9=2131361909;

    @IdRes
    public static final int androidx_compose_ui_view_composition_context=2131362103;

    @IdRes
    public static final int compose_view_saveable_id_tag=2131362468;

    @IdRes
    public static final int consume_window_insets_tag=2131362480;

    @IdRes
    public static final int hide_in_inspector_tag=2131362797;

    @IdRes
    public static final int inspection_slot_table_set=2131362864;

    @IdRes
    public static final int wrapped_composition_tag=2131364202;

    private id() {
    }
  }

  public static final class string {
    @StringRes
    public static final int close_drawer=2131952016;

    @StringRes
    public static final int close_sheet=2131952028;

    @StringRes
    public static final int default_error_message=2131952194;

    @StringRes
    public static final int default_popup_window_title=2131952197;

    @StringRes
    public static final int dropdown_menu=2131952269;

    @StringRes
    public static final int in_progress=2131952469;

    @StringRes
    public static final int indeterminate=2131952470;

    @StringRes
    public static final int navigation_menu=2131952718;

    @StringRes
    public static final int not_selected=2131952724;

    @StringRes
    public static final int off=2131952734;

    @StringRes
    public static final int on=2131952735;

    @StringRes
    public static final int range_end=2131953008;

    @StringRes
    public static final int range_start=2131953009;

    @StringRes
    public static final int selected=2131953026;

    @StringRes
    public static final int switch_role=2131953128;

    @StringRes
    public static final int tab=2131953133;

    @StringRes
    public static final int template_percent=2131953246;

    private string() {
    }
  }

  public static final class style {
    @StyleRes
    public static final int DialogWindowTheme=2132017599;

    @StyleRes
    public static final int FloatingDialogTheme=2132017601;

    @StyleRes
    public static final int FloatingDialogWindowTheme=2132017602;

    private style() {
    }
  }
}
