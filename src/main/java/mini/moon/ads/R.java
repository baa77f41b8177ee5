package mini.moon.ads;

public final class R {
    private R() {}

    public static final class attr {
        public static final int ad_size = 2130968624;

    }

    public static final class color {
        public static final int bg_reward_ads_error_activity = 2131099726;

        public static final int bg_reward_ads_main_activity = 2131099727;

        public static final int bg_reward_ads_success_activity = 2131099728;

        public static final int bg_reward_ads_suggestion_dialog = 2131099729;

        public static final int black = 2131099731;

        public static final int blue_400 = 2131099736;

        public static final int common_color_text_content = 2131099765;

        public static final int common_gray = 2131099777;

        public static final int common_grey_100 = 2131099778;

        public static final int common_grey_400 = 2131099779;

        public static final int green_300 = 2131099850;

        public static final int primary = 2131100440;

        public static final int white = 2131100538;

    }

    public static final class dimen {
        public static final int banner_height = 2131165991;

        public static final int button_normal_radius = 2131165998;

        public static final int common_margin_normal = 2131166004;

        public static final int margin_12 = 2131166408;

        public static final int margin_2 = 2131166410;

        public static final int margin_8 = 2131166414;

        public static final int margin_small = 2131166416;

        public static final int native_ad_choice_height = 2131166785;

        public static final int native_ad_choise_width = 2131166786;

        public static final int padding_huge = 2131166805;

    }

    public static final class drawable {
        public static final int bg_ad_choise = 2131230977;

        public static final int bg_confirm_exit = 2131230986;

        public static final int bg_confirm_exit_button = 2131230987;

        public static final int bg_native_ad_button = 2131230998;

        public static final int bg_outline = 2131230999;

        public static final int bg_rewarded_ads_suggestion = 2131231006;

        public static final int ic_rewarded_ads = 2131231349;

    }

    public static final class font {
        public static final int poppins_bold = 2131296266;

        public static final int poppins_italic = 2131296267;

        public static final int poppins_medium = 2131296268;

        public static final int poppins_regular = 2131296269;

    }

    public static final class id {
        public static final int ad_notification_view = 2131361874;

        public static final int background = 2131361976;

        public static final int body = 2131362003;

        public static final int btnCancel = 2131362020;

        public static final int btnContinue = 2131362021;

        public static final int btnDone = 2131362022;

        public static final int btnRemoveAds = 2131362030;

        public static final int btnWatch = 2131362035;

        public static final int clContent = 2131362077;

        public static final int content = 2131362102;

        public static final int cta = 2131362111;

        public static final int cvNativeAd = 2131362119;

        public static final int guideline = 2131362287;

        public static final int headline = 2131362290;

        public static final int icon = 2131362327;

        public static final int ivAdGallery = 2131362434;

        public static final int ivClose = 2131362436;

        public static final int ivReward = 2131362443;

        public static final int ivStar1 = 2131362445;

        public static final int ivStar2 = 2131362446;

        public static final int ivStar3 = 2131362447;

        public static final int konfettiView = 2131362459;

        public static final int media_view = 2131362696;

        public static final int medium = 2131362697;

        public static final int nativeAdView = 2131362738;

        public static final int native_ad_view = 2131362739;

        public static final int primary = 2131362809;

        public static final int progressBar = 2131362812;

        public static final int rating_bar = 2131362819;

        public static final int row_two = 2131362851;

        public static final int secondary = 2131362874;

        public static final int small = 2131362896;

        public static final int textCancel = 2131362977;

        public static final int textConfirm = 2131362978;

        public static final int textTitle = 2131362988;

        public static final int tvMessage = 2131363052;

        public static final int tvTitle = 2131363062;

    }

    public static final class layout {
        public static final int admob_native_ad_view = 2131558432;

        public static final int admob_native_ad_view_small = 2131558433;

        public static final int app_confirm_exit_dialog = 2131558436;

        public static final int appodeal_native_ad_view = 2131558450;

        public static final int appodeal_native_ad_view_small = 2131558451;

        public static final int common_ad_list_item = 2131558526;

        public static final int common_load_more = 2131558529;

        public static final int max_native_ad_view = 2131558631;

        public static final int max_native_ad_view_small = 2131558632;

        public static final int mini_rewarded_ads_main_fragment = 2131558686;

        public static final int mini_rewarded_ads_result_activity = 2131558687;

        public static final int mini_rewarded_ads_suggestion_dialog_fragment = 2131558688;

        public static final int startio_native_ad_view = 2131558762;

    }

    public static final class raw {
        public static final int keep = 2131820549;

    }

    public static final class string {
        public static final int common_action_no = 2131886243;

        public static final int common_action_yes = 2131886246;

        public static final int common_gdpr_feature_message = 2131886273;

        public static final int common_title_confirm_exit = 2131886371;

        public static final int title_ad_choce = 2131886751;

    }

    public static final class style {
        public static final int Theme_MiniRewardAdsErrorActivity = 2131952318;

        public static final int Theme_MiniRewardAdsMainActivity = 2131952319;

        public static final int Theme_MiniRewardAdsSuccessActivity = 2131952320;

    }

    public static final class styleable {
        public static final int NativeAdView_adAttributionViewId = 0;

        public static final int NativeAdView_adChoicePosition = 1;

        public static final int NativeAdView_ad_size = 2;

        public static final int NativeAdView_callToActionViewId = 3;

        public static final int NativeAdView_descriptionViewId = 4;

        public static final int NativeAdView_iconViewId = 5;

        public static final int NativeAdView_mediaViewId = 6;

        public static final int NativeAdView_ratingViewId = 7;

        public static final int NativeAdView_titleViewId = 8;

        public static final int[] NativeAdView = { 2130968617, 2130968618, 2130968624, 2130968768, 2130968979, 2130969160, 2130969373, 2130969512, 2130969793 };
    }

    public static final class xml {
        public static final int network_security_config = 2132082693;

    }
}
