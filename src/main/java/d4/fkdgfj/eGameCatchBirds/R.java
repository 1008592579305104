package d4.fkdgfj.eGameCatchBirds;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130771968;
        public static final int backgroundTransparent = 2130771970;
        public static final int keywords = 2130771973;
        public static final int primaryTextColor = 2130771972;
        public static final int refreshInterval = 2130771975;
        public static final int selectedColor = 2130771971;
        public static final int spots = 2130771974;
        public static final int textColor = 2130771969;
    }

    public static final class drawable {
        public static final int appchina = 2130837504;
        public static final int background1 = 2130837505;
        public static final int background3 = 2130837506;
        public static final int background31 = 2130837507;
        public static final int barrier1 = 2130837508;
        public static final int bird1 = 2130837509;
        public static final int bird2 = 2130837510;
        public static final int birdstop = 2130837511;
        public static final int buttion = 2130837512;
        public static final int buttor_ui = 2130837513;
        public static final int cloud = 2130837514;
        public static final int cord = 2130837515;
        public static final int finish = 2130837516;
        public static final int gfan = 2130837517;
        public static final int goapk = 2130837518;
        public static final int google = 2130837519;
        public static final int google1 = 2130837520;
        public static final int help = 2130837521;
        public static final int hiapk = 2130837522;
        public static final int icon = 2130837523;
        public static final int main_1 = 2130837524;
        public static final int message = 2130837525;
        public static final int out = 2130837526;
        public static final int restrat = 2130837527;
        public static final int rimwall = 2130837528;
        public static final int rimwall_1 = 2130837529;
        public static final int speed_off = 2130837530;
        public static final int speed_on = 2130837531;
        public static final int tab_1 = 2130837532;
        public static final int tab_2_1 = 2130837533;
        public static final int tab_2_2 = 2130837534;
        public static final int tab_2_3 = 2130837535;
        public static final int tab_help = 2130837536;
        public static final int tab_lock = 2130837537;
        public static final int welcome = 2130837538;
    }

    public static final class id {
        public static final int ad = 2131099673;
        public static final int button1 = 2131099650;
        public static final int button2 = 2131099669;
        public static final int button3 = 2131099671;
        public static final int button4 = 2131099674;
        public static final int button5 = 2131099675;
        public static final int button6 = 2131099668;
        public static final int checkBox1 = 2131099660;
        public static final int content_text = 2131099666;
        public static final int imageView1 = 2131099659;
        public static final int layout1 = 2131099667;
        public static final int linearLayout1 = 2131099648;
        public static final int linearLayout2 = 2131099658;
        public static final int notify_image = 2131099663;
        public static final int notify_layout = 2131099661;
        public static final int notify_text = 2131099664;
        public static final int notify_textupdate = 2131099665;
        public static final int play_1 = 2131099676;
        public static final int play_2 = 2131099677;
        public static final int play_3 = 2131099679;
        public static final int play_4 = 2131099680;
        public static final int play_5 = 2131099678;
        public static final int relative = 2131099662;
        public static final int tableLayout1 = 2131099651;
        public static final int tableLayout2 = 2131099670;
        public static final int tableLayout3 = 2131099672;
        public static final int tableRow1 = 2131099652;
        public static final int tableRow2 = 2131099653;
        public static final int tableRow3 = 2131099655;
        public static final int textView1 = 2131099649;
        public static final int textView2 = 2131099654;
        public static final int textView3 = 2131099656;
        public static final int textView4 = 2131099657;
    }

    public static final class layout {
        public static final int ad = 2130903040;
        public static final int finishview = 2130903041;
        public static final int help = 2130903042;
        public static final int main = 2130903043;
        public static final int push_layout = 2130903044;
        public static final int welcome = 2130903045;
        public static final int welcome1 = 2130903046;
    }

    public static final class raw {
        public static final int b_dong = 2130968576;
        public static final int b_guang = 2130968577;
        public static final int sess = 2130968578;
        public static final int vanish = 2130968579;
    }

    public static final class string {
        public static final int app_name = 2131034113;
        public static final int hello = 2131034112;
        public static final int mm = 2131034114;
    }

    public static final class styleable {
        public static final int cn_domob_android_ads_DomobAdView_keywords = 1;
        public static final int cn_domob_android_ads_DomobAdView_primaryTextColor = 0;
        public static final int cn_domob_android_ads_DomobAdView_refreshInterval = 3;
        public static final int cn_domob_android_ads_DomobAdView_spots = 2;
        public static final int com_adpooh_adscast_banner_AdkBannerView_backgroundColor = 0;
        public static final int com_adpooh_adscast_banner_AdkBannerView_backgroundTransparent = 2;
        public static final int com_adpooh_adscast_banner_AdkBannerView_selectedColor = 3;
        public static final int com_adpooh_adscast_banner_AdkBannerView_textColor = 1;
        public static final int[] cn_domob_android_ads_DomobAdView = {2130771972, 2130771973, 2130771974, 2130771975};
        public static final int[] com_adpooh_adscast_banner_AdkBannerView = {2130771968, 2130771969, 2130771970, 2130771971};
    }
}
