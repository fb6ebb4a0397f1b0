package hu.dorraren.arfolyamkukker;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int pulse = 2130772014;
    }

    public static final class array {
        private array() {
        }

        public static final int reply_entries = 2130903040;
        public static final int reply_values = 2130903041;
    }

    public static final class color {
        private color() {
        }

        public static final int CustomColor1 = 2131099648;
        public static final int black = 2131099682;
        public static final int ic_launcher_background = 2131099758;
        public static final int md_theme_dark_background = 2131100224;
        public static final int md_theme_dark_error = 2131100225;
        public static final int md_theme_dark_errorContainer = 2131100226;
        public static final int md_theme_dark_inverseOnSurface = 2131100227;
        public static final int md_theme_dark_inversePrimary = 2131100228;
        public static final int md_theme_dark_inverseSurface = 2131100229;
        public static final int md_theme_dark_onBackground = 2131100230;
        public static final int md_theme_dark_onError = 2131100231;
        public static final int md_theme_dark_onErrorContainer = 2131100232;
        public static final int md_theme_dark_onPrimary = 2131100233;
        public static final int md_theme_dark_onPrimaryContainer = 2131100234;
        public static final int md_theme_dark_onSecondary = 2131100235;
        public static final int md_theme_dark_onSecondaryContainer = 2131100236;
        public static final int md_theme_dark_onSurface = 2131100237;
        public static final int md_theme_dark_onSurfaceVariant = 2131100238;
        public static final int md_theme_dark_onTertiary = 2131100239;
        public static final int md_theme_dark_onTertiaryContainer = 2131100240;
        public static final int md_theme_dark_outline = 2131100241;
        public static final int md_theme_dark_outlineVariant = 2131100242;
        public static final int md_theme_dark_primary = 2131100243;
        public static final int md_theme_dark_primaryContainer = 2131100244;
        public static final int md_theme_dark_scrim = 2131100245;
        public static final int md_theme_dark_secondary = 2131100246;
        public static final int md_theme_dark_secondaryContainer = 2131100247;
        public static final int md_theme_dark_shadow = 2131100248;
        public static final int md_theme_dark_surface = 2131100249;
        public static final int md_theme_dark_surfaceTint = 2131100250;
        public static final int md_theme_dark_surfaceVariant = 2131100251;
        public static final int md_theme_dark_tertiary = 2131100252;
        public static final int md_theme_dark_tertiaryContainer = 2131100253;
        public static final int md_theme_light_background = 2131100254;
        public static final int md_theme_light_error = 2131100255;
        public static final int md_theme_light_errorContainer = 2131100256;
        public static final int md_theme_light_inverseOnSurface = 2131100257;
        public static final int md_theme_light_inversePrimary = 2131100258;
        public static final int md_theme_light_inverseSurface = 2131100259;
        public static final int md_theme_light_onBackground = 2131100260;
        public static final int md_theme_light_onError = 2131100261;
        public static final int md_theme_light_onErrorContainer = 2131100262;
        public static final int md_theme_light_onPrimary = 2131100263;
        public static final int md_theme_light_onPrimaryContainer = 2131100264;
        public static final int md_theme_light_onSecondary = 2131100265;
        public static final int md_theme_light_onSecondaryContainer = 2131100266;
        public static final int md_theme_light_onSurface = 2131100267;
        public static final int md_theme_light_onSurfaceVariant = 2131100268;
        public static final int md_theme_light_onTertiary = 2131100269;
        public static final int md_theme_light_onTertiaryContainer = 2131100270;
        public static final int md_theme_light_outline = 2131100271;
        public static final int md_theme_light_outlineVariant = 2131100272;
        public static final int md_theme_light_primary = 2131100273;
        public static final int md_theme_light_primaryContainer = 2131100274;
        public static final int md_theme_light_scrim = 2131100275;
        public static final int md_theme_light_secondary = 2131100276;
        public static final int md_theme_light_secondaryContainer = 2131100277;
        public static final int md_theme_light_shadow = 2131100278;
        public static final int md_theme_light_surface = 2131100279;
        public static final int md_theme_light_surfaceTint = 2131100280;
        public static final int md_theme_light_surfaceVariant = 2131100281;
        public static final int md_theme_light_tertiary = 2131100282;
        public static final int md_theme_light_tertiaryContainer = 2131100283;
        public static final int purple_200 = 2131100351;
        public static final int purple_500 = 2131100352;
        public static final int purple_700 = 2131100353;
        public static final int seed = 2131100360;
        public static final int teal_200 = 2131100367;
        public static final int teal_700 = 2131100368;
        public static final int white = 2131100371;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int fab_margin = 2131165330;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_add = 2131230877;
        public static final int ic_clean = 2131230880;
        public static final int ic_download = 2131230883;
        public static final int ic_kukkericon = 2131230885;
        public static final int ic_refresh = 2131230893;
        public static final int ic_remadd = 2131230894;
        public static final int ic_remove = 2131230895;
        public static final int ic_settings = 2131230897;
        public static final int ic_swap = 2131230898;
        public static final int logo = 2131230899;
    }

    public static final class font {
        private font() {
        }

        public static final int outfit_light = 2131296256;
        public static final int outfit_regular = 2131296257;
        public static final int outfit_semibold = 2131296258;
    }

    public static final class id {
        private id() {
        }

        public static final int action_addPairsFragment_to_currencySelectionListFragment = 2131361844;
        public static final int action_addPairsFragment_to_mainFragment = 2131361845;
        public static final int action_currencySelectionListFragment_to_addPairsFragment = 2131361855;
        public static final int action_detailsFragment_to_mainFragment = 2131361856;
        public static final int action_loadingFragment_to_mainFragment = 2131361859;
        public static final int action_mainFragment_to_detailsFragment = 2131361860;
        public static final int action_mainFragment_to_loadingFragment = 2131361861;
        public static final int action_mainFragment_to_settingsFragment = 2131361862;
        public static final int action_playStoreFragment_to_mainFragment = 2131361868;
        public static final int action_playStoreFragment_to_settingsFragment = 2131361869;
        public static final int action_refresh = 2131361870;
        public static final int action_settings = 2131361871;
        public static final int action_settingsFragment_to_addPairsFragment = 2131361872;
        public static final int action_settingsFragment_to_mainFragment = 2131361873;
        public static final int action_settingsFragment_to_playStoreFragment = 2131361874;
        public static final int action_settingsFragment_to_removePairFragment = 2131361875;
        public static final int adView = 2131361879;
        public static final int adView_large = 2131361880;
        public static final int addPairsFragment = 2131361882;
        public static final int add_pair_button = 2131361883;
        public static final int addpairbutton = 2131361884;
        public static final int appbar = 2131361897;
        public static final int bar_refres = 2131361905;
        public static final int change = 2131361936;
        public static final int change_perc = 2131361937;
        public static final int clean_button = 2131361942;
        public static final int clean_button_text = 2131361943;
        public static final int constraint = 2131361952;
        public static final int copyright_text = 2131361959;
        public static final int currencyListView = 2131361963;
        public static final int currencySelectionListFragment = 2131361964;
        public static final int currency_card = 2131361965;
        public static final int currency_description = 2131361966;
        public static final int currency_id = 2131361967;
        public static final int currselections = 2131361969;
        public static final int description = 2131361982;
        public static final int destination_desc = 2131361988;
        public static final int destination_spinner = 2131361989;
        public static final int destination_text = 2131361990;
        public static final int detailsFragment = 2131361991;
        public static final int download_all_button_text = 2131362000;
        public static final int download_button = 2131362001;
        public static final int graph_recycler = 2131362047;
        public static final int graph_surface = 2131362048;
        public static final int imageView = 2131362067;
        public static final int layout_1 = 2131362080;
        public static final int layout_2 = 2131362081;
        public static final int loadingFragment = 2131362091;
        public static final int mainFragment = 2131362095;
        public static final int nav_graph = 2131362157;
        public static final int nav_host_fragment = 2131362158;
        public static final int nav_host_fragment_content_main = 2131362160;
        public static final int notification_detail_switch = 2131362177;
        public static final int notification_detail_switch_text = 2131362178;
        public static final int notification_switch = 2131362181;
        public static final int notification_switch_text = 2131362182;
        public static final int pair_id = 2131362192;
        public static final int playStoreFragment = 2131362204;
        public static final int preparetext = 2131362210;
        public static final int rate = 2131362215;
        public static final int rateListView = 2131362216;
        public static final int removeListView = 2131362220;
        public static final int removePairFragment = 2131362221;
        public static final int remove_ads_button = 2131362222;
        public static final int remove_ads_divider = 2131362223;
        public static final int remove_pair_button = 2131362224;
        public static final int settingsFragment = 2131362272;
        public static final int source_desc = 2131362289;
        public static final int source_spinner = 2131362290;
        public static final int source_text = 2131362291;
        public static final int swap_button = 2131362318;
        public static final int symbol = 2131362320;
        public static final int tabLayout = 2131362321;
        public static final int testText = 2131362336;
        public static final int toolbar = 2131362359;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_main = 2131558428;
        public static final int content_main = 2131558432;
        public static final int currency_item = 2131558433;
        public static final int element_exchange = 2131558450;
        public static final int fragment_add_pairs = 2131558452;
        public static final int fragment_currency_selection_list = 2131558453;
        public static final int fragment_details = 2131558454;
        public static final int fragment_loading = 2131558455;
        public static final int fragment_main = 2131558456;
        public static final int fragment_remove_pair = 2131558457;
        public static final int fragment_settings = 2131558458;
        public static final int item_graph = 2131558460;
        public static final int item_rate = 2131558461;
        public static final int item_spinner = 2131558462;
    }

    public static final class menu {
        private menu() {
        }

        public static final int menu_main = 2131689472;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int nav_graph = 2131820544;
    }

    public static final class raw {
        private raw() {
        }

        public static final int beep = 2131951616;
        public static final int pet = 2131951618;
        public static final int symbols = 2131951619;
        public static final int unnepnapok = 2131951620;
    }

    public static final class string {
        private string() {
        }

        public static final int _1_month = 2132017152;
        public static final int _1_week = 2132017153;
        public static final int _1_year = 2132017154;
        public static final int action_settings = 2132017182;
        public static final int add_currency_pair = 2132017183;
        public static final int ads_removal_available = 2132017184;
        public static final int ads_removal_canceled = 2132017185;
        public static final int ads_removal_complete = 2132017186;
        public static final int ads_removal_not_available = 2132017187;
        public static final int already_removed = 2132017188;
        public static final int app_name = 2132017190;
        public static final int are_you_sure = 2132017192;
        public static final int cancel = 2132017199;
        public static final int clean_database = 2132017203;
        public static final int clean_database_decription = 2132017204;
        public static final int connected_to_play_store = 2132017224;
        public static final int connection_to_play_stor_falied = 2132017225;
        public static final int connection_to_play_store_lost = 2132017226;
        public static final int default_web_client_id = 2132017229;
        public static final int details_welcome_speech = 2132017230;
        public static final int download_all_data = 2132017231;
        public static final int download_all_data_description = 2132017232;
        public static final int error_connecting_server = 2132017234;
        public static final int error_removing_ads = 2132017236;
        public static final int exit = 2132017237;
        public static final int fresh_rates_available = 2132017245;
        public static final int gcm_defaultSenderId = 2132017246;
        public static final int google_api_key = 2132017247;
        public static final int google_app_id = 2132017248;
        public static final int google_crash_reporting_api_key = 2132017249;
        public static final int google_storage_bucket = 2132017250;
        public static final int got_it = 2132017251;
        public static final int include_fresh_rates = 2132017254;
        public static final int include_fresh_rates_in_notification_availble_in_ad_free_version = 2132017255;
        public static final int last_update = 2132017257;
        public static final int notification = 2132017359;
        public static final int notification_channel_description = 2132017360;
        public static final int notifiction_channel_name = 2132017361;
        public static final int notify_when_fresh_rates_available = 2132017362;
        public static final int ok = 2132017370;
        public static final int please_select_diff_currency = 2132017376;
        public static final int preparing = 2132017378;
        public static final int project_id = 2132017379;
        public static final int removal_in_progress = 2132017380;
        public static final int remove_ads = 2132017381;
        public static final int remove_currency_pair = 2132017382;
        public static final int retry = 2132017383;
        public static final int select_currencies = 2132017395;
        public static final int select_currency = 2132017396;
        public static final int swap = 2132017401;
        public static final int version = 2132017404;
        public static final int welcome_speech = 2132017405;
        public static final int welcome_to_details = 2132017406;
        public static final int welcome_to_kukker = 2132017407;
        public static final int yes = 2132017408;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_Theme_Arfolyamkukker = 2132082775;
        public static final int Theme_Arfolyamkukker = 2132083256;
        public static final int Theme_Arfolyamkukker_Appbar = 2132083257;
        public static final int Theme_Arfolyamkukker_BigRateText = 2132083258;
        public static final int Theme_Arfolyamkukker_PrimaryContainer = 2132083259;
        public static final int Theme_Arfolyamkukker_RateText = 2132083260;
        public static final int Theme_Arfolyamkukker_RateTextOnPrimaryContainer = 2132083261;
        public static final int Theme_Arfolyamkukker_RateTextOnSecondaryContainer = 2132083262;
        public static final int Theme_Arfolyamkukker_RateTextOnSurface = 2132083263;
        public static final int Theme_Arfolyamkukker_RateTextOnTablayout = 2132083264;
        public static final int Theme_Arfolyamkukker_SecondaryContainer = 2132083265;
        public static final int Theme_Arfolyamkukker_SettingsButton = 2132083266;
        public static final int Theme_Arfolyamkukker_Settingstext = 2132083267;
        public static final int Theme_Arfolyamkukker_SmallRateText = 2132083268;
        public static final int Theme_Arfolyamkukker_SurfaceContainer = 2132083269;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;
        public static final int network_security_config = 2132213763;
    }
}
