package mini.moon.iapv4;

public final class R {
  private R() {}

  public static final class anim {
    public static final int animation_slide_from_right = 2130771980;

    public static final int animation_slide_to_left = 2130771981;

    public static final int nothing = 2130772006;

    public static final int slide_down = 2130772007;

    public static final int slide_in_left = 2130772008;

    public static final int slide_out_right = 2130772009;

    public static final int slide_up = 2130772010;
  }

  public static final class drawable {
    public static final int background_best_value = 2131230959;

    public static final int background_button_purchase = 2131230960;

    public static final int background_plan_selected = 2131230961;

    public static final int background_plan_unselect = 2131230962;

    public static final int baseline_arrow_back_24 = 2131230963;

    public static final int circle_black_alpha = 2131231095;

    public static final int ic_banner_purchase_one_time = 2131231252;

    public static final int ic_premium_purchase = 2131231344;

    public static final int ic_purchase_baseline_close_24 = 2131231347;

    public static final int ic_purchase_feature_checked = 2131231348;
  }

  public static final class id {
    public static final int bt_close = 2131362016;

    public static final int bt_plan = 2131362017;

    public static final int bt_remove_ads = 2131362018;

    public static final int btnDone = 2131362022;

    public static final int rv_feature_unlock = 2131362852;

    public static final int rv_plan = 2131362853;

    public static final int tvCancelPurchase = 2131363044;

    public static final int tv_best_value = 2131363066;

    public static final int tv_price = 2131363075;

    public static final int tv_unlock = 2131363079;

    public static final int tv_value_price = 2131363080;

    public static final int tv_value_time = 2131363081;
  }

  public static final class layout {
    public static final int activity_purchase = 2131558430;

    public static final int dialog_purchase = 2131558559;

    public static final int item_feature_unlock_view = 2131558597;

    public static final int item_purchase_value_view = 2131558598;

    public static final int upgrade_premium_success_dialog = 2131558780;
  }

  public static final class string {
    public static final int common_cancel_purchase = 2131886251;

    public static final int common_one_time_payment = 2131886347;

    public static final int common_price_not_found = 2131886352;

    public static final int common_purchase = 2131886354;

    public static final int common_subscription_monthly = 2131886367;

    public static final int common_subscription_weekly = 2131886368;

    public static final int common_subscription_yearly = 2131886369;

    public static final int common_tnc_subscription_message = 2131886372;

    public static final int common_tnc_subscription_title = 2131886373;

    public static final int common_upgrade = 2131886376;

    public static final int one_time_purchase = 2131886686;

    public static final int purchase_best_value = 2131886706;

    public static final int purchase_choose_plan = 2131886707;

    public static final int purchase_continue = 2131886708;

    public static final int purchase_des = 2131886709;

    public static final int purchase_restore_purchase = 2131886710;

    public static final int purchase_title = 2131886711;

    public static final int remove_ads = 2131886720;

    public static final int remove_ads_des = 2131886721;

    public static final int unlock_feature_default_1 = 2131886910;

    public static final int unlock_feature_default_2 = 2131886911;

    public static final int unlock_feature_default_3 = 2131886912;

    public static final int upgrade_premium_success_done = 2131886914;

    public static final int upgrade_premium_success_message = 2131886915;

    public static final int upgrade_premium_success_title = 2131886916;

    public static final int upgrade_to_premium_account = 2131886917;
  }
}
