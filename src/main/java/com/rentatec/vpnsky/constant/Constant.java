/*
 * Application-wide shared state: a few mutable selections, the service host and app id, request
 * URLs built from them, and many plain text keys. Every field is public static and not final, so
 * any code can reassign it and all readers see the change. The URL fields are concatenated once,
 * when the class is initialized, in declaration order, so they capture the values the other fields
 * hold at that moment.
 */
package com.rentatec.vpnsky.constant;

public class Constant {

    //已选位置
    public static int index = -1;

    //已选区域
    public static String Area = "";

    /**
     * The login URL GET_USER is built from this initial text, so its query contains name=name.
     */
    public static String name = "name";

    public static String user = "";

    /**
     * ID and url are read by the URL fields below during class initialization; reassigning them
     * afterwards leaves those URL strings unchanged.
     */
    public static String ID = "YOUR_APP_ID";

    public static String url = "www.service-host.example";

    public static String stop_Time = "stop_Time";

    public static String present_Time = "present_Time";

    public static String ALLLINES = "AllLines";

    public static String COMMENTS = "Comments";

    public static String Domain_url = "Domain_url";

    public static String HELP = "http://www.help-host.example/help/index.html";

    /**
     * These three defaults, each "1.0", share their names with the fields of the Version bean.
     */
    public static String LinkVersion = "1.0";

    public static String AdVersion = "1.0";

    public static String lineVersion = "1.0";

    /**
     * Only the mark parameter comes from another field; style and type are fixed in the text.
     */
    public static String VPN_ANDROID_ADD_LIST = "http://" + url + "/api/server_list.php?style=multiple&type=1&mark=" + ID;

    /**
     * This and the high-speed variant below take Area as it stood at class initialization;
     * assigning Area later does not rebuild them.
     */
    public static String GET_ANDROID_ADD_VPN_IP = "http://" + url + "/api/server_ip.php?type=area&area=" + Area;

    public static String GET_ANDROID_ADD_VPN_IP_HIGH = "http://" + url + "/api/server_ip.php?type=highspeedarea&area=" + Area;

    public static String GET_ANDROID_ADD_ONE_IP = "http://" + url + "/api/server_ip.php?type=random";

    public static String GetAndroidComment = "http://" + url + "/api/praise_list.php";

    public static String UM = "http://" + url + "/api/app_ad_info.php?bundleId=" + ID;

    /**
     * Built with user as it stood at initialization, so a user assigned later is not part of this
     * URL.
     */
    public static String ADD_TIME = "http://" + url + "/api/ad_award.php?uid=" + user + "&bundleId=" + ID;

    //登录
    public static String GET_USER = "http://" + url + "/api/user_login.php?name=" + name + "&source=" + ID;

    //域名
    public static String GetLinkvp = "http://" + url + "/api/links.php";

    //版本
    public static String GetVersion = "http://" + url + "/api/urls_version.php";

    /**
     * Each of these holds its field name as text (the two interstitial keys keep their stored
     * spelling). Renaming the Java field is harmless, but editing the text changes the key, and
     * anything stored under the old text no longer matches.
     */
    public static String YMStatistics = "YMStatistics";
    public static String ChannelId = "ChannelId";
    public static String GoogleApplyID = "GoogleApplyID";
    /*Google插屏开关字段*/
    public static String Google_first_Interstitial_key = "Google_first_Stringerstitial_key";
    public static String Google_awake_Interstitial_key = "Google_awake_Stringerstitial_key";
    /*强更类型*/
    public static String StrongSwitch = "StrongSwitch";
    public static String StrongType = "StrongType";
    public static String UrlString = "UrlString";
    public static String ShareUrl = "ShareUrl";

    public static String Ndays = "Ndays";

    public static String Strongimg = "Strongimg";
    public static String StrongLink = "StrongLink";

    public static String ENStrongimg = "ENStrongimg";
    public static String ENStrongLink = "ENStrongLink";


    public static String NdaysPackageName = "NdaysPackageName";
    public static String MorePackageName = "MorePackageName";


    public static String ENStrongTitle = "ENStrongTitle";
    //多少天后显示强更
    public static String NdaysCN = "NdaysCN";


    /*主界面文字广告地址*/
    public static String MainViewTextAddress = "MainViewTextAddress";
    public static String EnMainViewText = "EnMainViewText";


    /*牌匾广告*/
    public static String TablePlaqueSwitch = "TablePlaqueSwitch";

    /*唤醒广告*/
    public static String AwakeSwitch = "AwakeSwitch";

    /*插屏广告*/
    public static String interstitialSwitch = "interstitialSwitch";


    //断线重连
    public static String DisconnectSwitch = "DisconnectSwitch";

    //去除仅限区域
    public static String ChooseRoadSwitch = "ChooseRoadSwitch";


    /*国内高速*/
    public static String CnHighSpecification = "CnHighSpecification";

    /*国外高速*/
    public static String EnHighSpecification = "EnHighSpecification";

    /*分享信息*/

    /*国内高速*/
    public static String CnHighShare = "CnHighShare";

    /*国外高速*/
    public static String EnHighShare = "EnHighShare";

    /*国内高速*/
    public static String CnHighvoid = "CnHighvoid";

    /*国外高速*/
    public static String EnHighvoid = "EnHighvoid";


    //高速评论点击跳转相应的页面
    public static String HighPraisepage = "HighPraisepage";

    //分享表头
    public static String Highshare = "Highshare";

    //设置新增所有弹框广告的具体方法
    public static String HighSetup = "HighSetup";

    //设置高速限制弹框广告具体点击的方法
    public static String PopViewSwitch = "PopViewSwitch";

    /**
     * Two separate keys; the trailing 1 makes the second a distinct text.
     */
    public static String UpdateAdd = "UpdateAdd";
    public static String UpdateAdd1 = "UpdateAdd1";


}
