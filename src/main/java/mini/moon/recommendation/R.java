package mini.moon.recommendation;

public final class R {
  private R() {}

  public static final class color {
    public static final int color_back_ground = 2131099762;

    public static final int color_text_common = 2131099763;

    public static final int color_text_content = 2131099764;

    public static final int green_400 = 2131099851;

    public static final int grey_100 = 2131099852;

    public static final int grey_400 = 2131099855;

    public static final int primary = 2131100440;

    public static final int white = 2131100538;
  }

  public static final class dimen {
    public static final int btn_download_size = 2131165997;

    public static final int icon_height_16 = 2131166234;

    public static final int image_avatar_size = 2131166243;

    public static final int image_corner_radius = 2131166244;

    public static final int layout_corner_radius = 2131166248;

    public static final int layout_recommendation_app_width = 2131166249;

    public static final int layout_video_review_height = 2131166250;

    public static final int margin_1 = 2131166407;

    public static final int margin_12 = 2131166408;

    public static final int margin_16 = 2131166409;

    public static final int margin_2 = 2131166410;

    public static final int margin_3 = 2131166412;

    public static final int margin_6 = 2131166413;

    public static final int margin_8 = 2131166414;

    public static final int margin_normal = 2131166415;

    public static final int text_size_12 = 2131166830;

    public static final int text_size_14 = 2131166831;

    public static final int text_size_16 = 2131166832;

    public static final int text_view_height_16 = 2131166833;

    public static final int text_view_height_24 = 2131166834;
  }

  public static final class drawable {
    public static final int bg_ad_choice_a = 2131230976;

    public static final int bg_white_corner = 2131231013;

    public static final int ic_arrow_square_down = 2131231251;

    public static final int ic_button_download = 2131231256;

    public static final int ic_common_arrow_down_white_16dp = 2131231260;

    public static final int ic_common_close_black_24dp = 2131231261;

    public static final int ic_common_download_blue_24dp = 2131231262;

    public static final int ic_common_star_filled_24dp = 2131231264;

    public static final int ic_error_image = 2131231273;

    public static final int ic_star = 2131231351;

    public static final int margin_inset_16dp = 2131231367;
  }

  public static final class font {
    public static final int poppins_medium = 2131296268;

    public static final int poppins_regular = 2131296269;
  }

  public static final class id {
    public static final int buttonDownload = 2131362046;

    public static final int cardCover = 2131362056;

    public static final int cb_show_again = 2131362059;

    public static final int clContent = 2131362077;

    public static final int emptyStateView = 2131362184;

    public static final int imageAvatar = 2131362348;

    public static final int imageCover = 2131362349;

    public static final int imageDownload = 2131362350;

    public static final int imageView3 = 2131362353;

    public static final int imageView4 = 2131362354;

    public static final int ivClose = 2131362436;

    public static final int recycleViewRecommendedApp = 2131362828;

    public static final int rlDownload = 2131362847;

    public static final int textAdBadge = 2131362974;

    public static final int textAppTitle = 2131362976;

    public static final int textDescription = 2131362980;

    public static final int textMoreApp = 2131362982;

    public static final int textRate = 2131362983;

    public static final int textSize = 2131362984;

    public static final int tvAd = 2131363041;

    public static final int viewMoreApp = 2131363099;
  }

  public static final class layout {
    public static final int bottom_sheet_recomendation = 2131558521;

    public static final int dialog_recomendation = 2131558560;

    public static final int fragment_recommendation_app = 2131558580;

    public static final int fragment_recommendation_list = 2131558581;

    public static final int item_recommended_app = 2131558599;

    public static final int item_recommended_app_vertical = 2131558600;
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689472;
  }

  public static final class string {
    public static final int action_download = 2131886110;

    public static final int common_install = 2131886295;

    public static final int dont_show_app_again = 2131886400;

    public static final int error_message = 2131886423;

    public static final int title_more_app = 2131886753;
  }

  public static final class style {
    public static final int ShapeAppearanceOverlay_App_CornerPercent20 = 2131952060;
  }
}
