package android.support.v7.appcompat;

public final class R
{
  /**
   * Holds int constants with consecutive values, one per name. As static final compile-time
   * constants they are copied into any class that reads them, so a changed value only reaches that
   * class once it is recompiled.
   */
  public static final class string
  {
    public static final int abc_action_bar_home_description = 2131492873;
    public static final int abc_action_bar_home_description_format = 2131492874;
    public static final int abc_action_bar_home_subtitle_description_format = 2131492875;
    public static final int abc_action_bar_up_description = 2131492876;
    public static final int abc_action_menu_overflow_description = 2131492877;
    public static final int abc_action_mode_done = 2131492878;
    public static final int abc_activity_chooser_view_see_all = 2131492879;
    public static final int abc_activitychooserview_choose_application = 2131492880;
    public static final int abc_searchview_description_clear = 2131492881;
    public static final int abc_searchview_description_query = 2131492882;
    public static final int abc_searchview_description_search = 2131492883;
    public static final int abc_searchview_description_submit = 2131492884;
    public static final int abc_searchview_description_voice = 2131492885;
    public static final int abc_shareactionprovider_share_with = 2131492886;
    public static final int abc_shareactionprovider_share_with_application = 2131492887;
    public static final int abc_toolbar_collapse_description = 2131492888;
  }
}
