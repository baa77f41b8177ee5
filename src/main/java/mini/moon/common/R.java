package mini.moon.common;

public final class R
{
  private R()
  {
  }

  public static final class attr
  {
    public static final int esv_button = 2130969043;
    public static final int esv_buttonTextColor = 2130969044;
    public static final int esv_description = 2130969045;
    public static final int esv_descriptionTextColor = 2130969046;
    public static final int esv_imageSrc = 2130969047;
    public static final int esv_title = 2130969048;
    public static final int esv_titleTextColor = 2130969049;

    public attr()
    {
    }
  }

  public static final class color
  {
    public static final int black = 2131099731;
    public static final int blue1 = 2131099733;
    public static final int blue2 = 2131099734;
    public static final int blue_40 = 2131099735;
    public static final int blue_500 = 2131099737;
    public static final int gray = 2131099849;
    public static final int primary = 2131100440;
    public static final int white = 2131100538;
    public static final int white_87 = 2131100539;

    public color()
    {
    }
  }

  public static final class dimen
  {
    public static final int button_size_normal = 2131165999;
    public static final int margin_20dp = 2131166411;

    public dimen()
    {
    }
  }

  public static final class drawable
  {
    public static final int bg_button_empty_state = 2131230979;
    public static final int bg_common_secondary_button = 2131230984;
    public static final int bg_common_white_rounded_10 = 2131230985;
    public static final int bg_download_info = 2131230989;
    public static final int bg_emoji_item = 2131230990;
    public static final int bg_rate_app_dark_mode = 2131231003;
    public static final int bg_rate_button = 2131231004;
    public static final int bg_start_selector = 2131231009;
    public static final int bg_white_rounded_16 = 2131231016;
    public static final int ic_arrow_right_corner = 2131231250;
    public static final int ic_common_no_internet = 2131231263;
    public static final int ic_diamond = 2131231265;
    public static final int ic_emoj_1 = 2131231267;
    public static final int ic_emoj_2 = 2131231268;
    public static final int ic_emoj_3 = 2131231269;
    public static final int ic_emoj_4 = 2131231270;
    public static final int ic_emoj_5 = 2131231271;
    public static final int ic_premium_ad = 2131231343;
    public static final int ic_star_normal = 2131231352;
    public static final int ic_star_selected = 2131231354;
    public static final int ic_suggest_rate = 2131231355;
    public static final int image_like = 2131231356;
    public static final int inset_16dp = 2131231357;
    public static final int inset_24dp = 2131231358;

    public drawable()
    {
    }
  }

  public static final class font
  {
    public static final int pacifico = 2131296265;
    public static final int poppins_bold = 2131296266;
    public static final int poppins_italic = 2131296267;
    public static final int poppins_medium = 2131296268;
    public static final int poppins_regular = 2131296269;
    public static final int roboto_medium = 2131296270;

    public font()
    {
    }
  }

  public static final class id
  {
    public static final int btnAction = 2131362019;
    public static final int btnPrimary = 2131362029;
    public static final int btnSecondary = 2131362032;
    public static final int buttonEmptyState = 2131362047;
    public static final int buttonNoThanks = 2131362048;
    public static final int buttonRateApp = 2131362050;
    public static final int editText = 2131362179;
    public static final int imageEmpty = 2131362351;
    public static final int ivClose = 2131362436;
    public static final int ivIcon = 2131362439;
    public static final int ivLike = 2131362440;
    public static final int llCustomRating = 2131362484;
    public static final int ratingBar = 2131362818;
    public static final int textAppName = 2131362975;
    public static final int textDes = 2131362979;
    public static final int textTitle = 2131362988;
    public static final int toolbar = 2131363013;
    public static final int tvMessage = 2131363052;
    public static final int tvPrice = 2131363054;
    public static final int tvTitle = 2131363062;

    public id()
    {
    }
  }

  public static final class layout
  {
    public static final int advanced_feature_dialog = 2131558434;
    public static final int bottom_sheet_fragment_rate_app = 2131558520;
    public static final int common_edit_text_activity = 2131558527;
    public static final int common_error_dialog_fragment = 2131558528;
    public static final int emoj_rate_group = 2131558563;
    public static final int empty_state_view = 2131558564;
    public static final int fragment_rate_app = 2131558579;
    public static final int rate_app_dialog = 2131558755;
    public static final int star_group = 2131558761;

    public layout()
    {
    }
  }

  public static final class string
  {
    public static final int advanced_feature_dialog_message = 2131886114;
    public static final int advanced_feature_dialog_success = 2131886115;
    public static final int advanced_feature_dialog_title = 2131886116;
    public static final int common_action_cancel = 2131886242;
    public static final int common_action_rate_app = 2131886244;
    public static final int common_action_rate_app_short = 2131886245;
    public static final int common_empty_state_description = 2131886269;
    public static final int common_empty_state_title = 2131886270;
    public static final int common_network_error_message = 2131886341;
    public static final int common_not_now = 2131886345;
    public static final int common_open_google_play = 2131886348;
    public static final int common_rate_message = 2131886355;
    public static final int common_rate_title = 2131886356;
    public static final int common_retry = 2131886358;
    public static final int common_send_feedback = 2131886361;
    public static final int common_watch = 2131886379;
    public static final int rate_app_title = 2131886712;
    public static final int rate_app_title_app_name = 2131886713;
    public static final int thanks_for_rating = 2131886750;
    public static final int title_do_you_like_our_app = 2131886752;
    public static final int title_the_best_we_can_get = 2131886754;

    public string()
    {
    }
  }

  public static final class style
  {
    public static final int App_Button_T14 = 2131951624;
    public static final int App_Button_T14_OutlineButton = 2131951625;
    public static final int Theme_CommonEditTextActivity = 2131952233;

    public style()
    {
    }
  }

  public static final class styleable
  {
    public static final int[] EmptyStateView;
    public static final int EmptyStateView_esv_button;
    public static final int EmptyStateView_esv_buttonTextColor;
    public static final int EmptyStateView_esv_description;
    public static final int EmptyStateView_esv_descriptionTextColor;
    public static final int EmptyStateView_esv_imageSrc;
    public static final int EmptyStateView_esv_title;
    public static final int EmptyStateView_esv_titleTextColor;

    static
    {
      int[] attrs = new int[7];
      attrs[0] = R.attr.esv_button;
      attrs[1] = R.attr.esv_buttonTextColor;
      attrs[2] = R.attr.esv_description;
      attrs[3] = R.attr.esv_descriptionTextColor;
      attrs[4] = R.attr.esv_imageSrc;
      attrs[5] = R.attr.esv_title;
      attrs[6] = R.attr.esv_titleTextColor;
      EmptyStateView = attrs;
      EmptyStateView_esv_button = 0;
      EmptyStateView_esv_buttonTextColor = 1;
      EmptyStateView_esv_description = 2;
      EmptyStateView_esv_descriptionTextColor = 3;
      EmptyStateView_esv_imageSrc = 4;
      EmptyStateView_esv_title = 5;
      EmptyStateView_esv_titleTextColor = 6;
    }

    public styleable()
    {
    }
  }
}
