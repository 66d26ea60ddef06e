/*
 * Holds a flat record of named settings with no behavior of its own. Nearly all values are text,
 * plus two int values and three untyped Object slots, each reached through a plain getter and
 * setter. Callers fill the record through the setters and read it back through the getters, and
 * nothing is derived, checked, converted or cached in between. No String field has an initializer
 * and the int fields start at 0, so until a setter runs, a reader sees null or 0 and must treat
 * that as "not supplied" rather than as off or empty. The object is mutable and unsynchronized, so
 * if one instance is shared between threads, there is no guarantee when one thread sees a value
 * another thread stored.
 */
package com.rentatec.vpnsky.bean;

//配置开关
public class Switch extends BaseBean {

    /**
     * ID is a primitive int, so an instance whose setID was never called reports 0, and a caller
     * cannot tell that apart from a stored 0 without tracking the call elsewhere.
     */
    private int ID;
    /**
     * None of the String fields in this class has an initializer, so each reads as null until its
     * setter runs. Code written as getBaidu_app_id().equals(x) then throws NullPointerException,
     * whereas x.equals(getBaidu_app_id()) with a non-null x just yields false.
     */
    private String baidu_app_id;
    /**
     * The baidu_*_interstitial_key fields, together with baidu_stop_interstitial_key declared
     * further down, are independent slots. Setting one never fills or clears another, so a reader
     * that falls back from one to another must do so itself.
     */
    private String baidu_interstitial_key;
    private String baidu_first_interstitial_key;
    private String baidu_awake_interstitial_key;
    private String baidu_button_interstitial_key;
    /**
     * Rewardtime is the only int besides ID. setRewardtime stores any int, zero or negative
     * included, without a range check, and the getter can never return null, so 0 doubles as the
     * unset value.
     */
    private int Rewardtime;
    /**
     * Ndays is held as text, and turning it into a number is left to the caller. That caller must
     * handle null, since Integer.parseInt(null) throws NumberFormatException, and non-numeric text
     * such as "abc", which throws the same exception.
     */
    private String Ndays;
    /**
     * NativeKey and NativeSwitch are stored separately with nothing here linking them. A key can
     * be present while the switch is null, and the reverse, so readers should check each one they
     * rely on.
     */
    private String NativeKey;
    private String NativeSwitch;
    /**
     * Values named *Switch, such as VungleSwitch, are plain Strings rather than booleans. Whatever
     * text is set comes back unchanged, and deciding which text means on or off happens wherever
     * the getter's result is compared.
     */
    private String VungleSwitch;
    /**
     * alternate, changeAd and awakeAd hold free text with no enumeration or validation in this
     * class, so an unexpected value is stored and returned just as readily as an expected one.
     */
    private String alternate;
    private String changeAd;
    private String awakeAd;
    /**
     * AllAdsSwitch and PopViewSwitch sit beside many per-placement switches, but this class gives
     * none of them precedence over the others. Any rule that one overrides another lives in the
     * code that reads them.
     */
    private String AllAdsSwitch;
    private String PopViewSwitch;
    private String ChangeGoogleAd;
    /**
     * The ChooseRoad Key, Ad and Switch fields, like the other Key/Ad/Switch groups below, are
     * three unrelated fields at the language level. Changing one through its setter leaves the
     * other two untouched.
     */
    private String ChooseRoadKey;
    private String ChooseRoadAd;
    private String ChooseRoadSwitch;

    /**
     * BaiduSplashKey, MainViewImageAddress and MainViewTextAddress are text like the rest. Nothing
     * checks that an address field holds a well-formed URL, so parsing it may fail at the point of
     * use.
     */
    private String BaiduSplashKey;
    private String MainViewImageAddress;
    private String MainViewTextAddress;
    /**
     * UpdateAdd and UpdateAdd1 are declared as Object, so they accept a value of any type. A
     * reader must cast to whatever type was stored, and a mismatch shows up only at that cast as a
     * ClassCastException.
     */
    private Object UpdateAdd;
    private Object UpdateAdd1;
    /**
     * ConcernMessage, AddTime and complementTime are Strings. AddTime and complementTime are not
     * parsed or compared here, so any time arithmetic depends on the reader and the writer
     * agreeing on a format.
     */
    private String ConcernMessage;
    private String AddTime;
    private String complementTime;
    /**
     * BottomViewSwitch and the BottomNative Switch, Ad and Key fields form one placement group by
     * name. BottomNativeAd's accessors sit much lower than the rest, which has no effect on
     * behavior.
     */
    private String BottomViewSwitch;
    private String BottomNativeSwitch;
    private String BottomNativeAd;
    private String BottomNativeKey;
    private String VungleKey;
    /**
     * The google_*_interstitial_key fields mirror the baidu_* ones by name only. No code here
     * copies one family into the other, so each must be filled on its own.
     */
    private String google_interstitial_key;
    private String google_awake_interstitial_key;
    /**
     * ChooseNative and MiddleNative each have Switch, Ad and Key fields. MiddleNative also has
     * MiddleNativeKeyB declared further down, which is a separate field that setMiddleNativeKey
     * does not touch.
     */
    private String ChooseNativeSwitch;
    private String ChooseNativeAd;
    private String ChooseNativeKey;
    private String MiddleNativeSwitch;
    private String MiddleNativeAd;
    private String MiddleNativeKey;
    private String RecommendSwitch;
    private String RecommendKey;
    private String google_button_interstitial_key;
    private String google_stop_interstitial_key;
    private String google_first_interstitial_key;
    /**
     * chartboost_interstitial_id and chartboost_interstitial_key are two strings that the class
     * does not require to be set together, so a reader can find one present and the other null.
     */
    private String chartboost_interstitial_id;
    private String chartboost_interstitial_key;
    /**
     * custom_Content is an Object, unlike the custom_image, custom_link and custom_position*
     * Strings declared between the methods. Each is its own field with its own accessor pair, so
     * none of them feeds another.
     */
    private Object custom_Content;
    /**
     * awake_time is text, not a number. Any comparison with a clock value requires parsing by the
     * caller, and the getter yields null when nothing was ever set.
     */
    private String awake_time;
    /**
     * peacockAdsSwitch, peacockAdsAd and peacockAdsNativeKey, and the TablePlaque Switch and Ad,
     * are declared apart from their image and link fields below. They are still read and written
     * only through their own accessors.
     */
    private String peacockAdsSwitch;
    private String TablePlaqueSwitch;
    private String TablePlaqueAd;
    private String peacockAdsAd;
    /**
     * HomeCharge and HomePush are standalone Strings with no related Ad, Key or image fields in
     * this class.
     */
    private String HomeCharge;
    private String HomePush;
    private String RecommendAd;
    private String HelpNativeAd;
    private String peacockAdsNativeKey;
    /**
     * Many placements carry an _Img, _ImgIpad and _Link triple, starting here with
     * peacockAdsCustom. The three values are set one by one, so a reader can observe a link
     * without an image, or an _ImgIpad without an _Img, and needs its own fallback.
     */
    private String peacockAdsCustom_Img;
    private String peacockAdsCustom_ImgIpad;
    private String peacockAdsCustom_Link;
    private String AwakeCustom_ImgIpad;
    private String AwakeCustom_Img;
    private String AwakeCustom_Link;
    private String TablePlaque_Img;
    private String TablePlaque_ImgIpad;
    private String TablePlaque_Link;
    /**
     * Middle_* and Bottom_* image and link fields match the MiddleNative and BottomNative groups
     * above by name only. No code here links them, so clearing a switch does not clear its images.
     */
    private String Middle_ImgIpad;
    private String Middle_Img;
    private String Middle_Link;
    private String Bottom_ImgIpad;
    private String Bottom_Img;
    private String Bottom_Link;
    /**
     * Connect, ChooseRoad, ChooseNative, Recommend and Help each have _ImgIpad, _Img and _Link
     * fields. Their switch and key fields, where present, are declared elsewhere in the class, so
     * the grouping exists only in the names.
     */
    private String Connect_ImgIpad;
    private String Connect_Img;
    private String Connect_Link;
    private String ChooseRoad_ImgIpad;
    private String ChooseRoad_Img;
    private String ChooseRoad_Link;
    private String ChooseNative_ImgIpad;
    private String ChooseNative_Img;
    private String ChooseNative_Link;
    private String Recommend_ImgIpad;
    private String Recommend_Img;
    private String Recommend_Link;
    private String Help_ImgIpad;
    private String Help_Img;
    private String Help_Link;
    /**
     * country is a single String, and nothing here normalizes its case or format, so a comparison
     * against it is exact unless the reader does otherwise.
     */
    private String country;
    private String MainViewSwitch;
    private String HelpNativeSwitch;
    private String HelpNativeKey;
    private String MainViewLink;
    /**
     * Type and Type1 are distinct fields with separate accessors, and setting one never changes
     * the other. AdType, declared near the end of the class, is a third unrelated field.
     */
    private String Type;
    /**
     * announcement and YMStatistics are plain text slots. announcement may hold any length of text
     * and is returned as is, with no trimming.
     */
    private String announcement;
    private String YMStatistics;
    /**
     * interstitialSwitch, stopSwitch, UUIDSwitch, buttonSwitch and awakeSwitch use the same
     * String-as-flag pattern. Their accessors appear near the top of the methods in a different
     * order than the fields, which does not matter in Java.
     */
    private String interstitialSwitch;
    private String stopSwitch;
    private String UUIDSwitch;
    private String buttonSwitch;
    private String awakeSwitch;
    /**
     * reviewMode and channelId are Strings, so a reader that branches on reviewMode sees null, not
     * a default mode, when no value was set.
     */
    private String reviewMode;
    private String channelId;
    /**
     * MainViewPackageName, morePackageName and NdaysPackageName are separate text values, and none
     * is checked against installed packages or any format here.
     */
    private String MainViewPackageName;
    private String morePackageName;
    private String NdaysPackageName;
    /**
     * urlString, shareUrl and moregames are stored without URL validation or encoding, so whatever
     * text is set is what the getters hand back.
     */
    private String urlString;
    private String shareUrl;
    private String moregames;
    /**
     * The Recommend text fields come with an En-prefixed pair each: RecommendText with
     * EnRecommendText, and RecommendTexta with EnRecommendTexta. Choosing between them by language
     * is not done here, and either may be null independently.
     */
    private String RecommendImg;
    private String RecommendText;
    private String RecommendTexta;
    private String RecommendLink;
    private String EnRecommendText;
    private String EnRecommendTexta;
    /**
     * EnMainViewText has no non-En counterpart among the fields. MainViewTextAddress is a
     * different field with its own accessors.
     */
    private String EnMainViewText;
    private String MiddleNativeKeyB;
    /**
     * VpnName and Type1 are the first values whose accessors appear in the class, but the
     * declaration order of fields and methods has no effect on how they behave.
     */
    private String VpnName;
    private String Type1;
    /**
     * baidu_stop_interstitial_key is declared here, far from the other baidu_* keys, yet its
     * getter and setter sit with them. A field's position in the class body does not affect access
     * to it.
     */
    private String baidu_stop_interstitial_key;
    /**
     * DisconnectSwitch and DisconnectAd form a Switch/Ad pair. Unlike groups such as BottomNative,
     * this placement has no Key field in this class.
     */
    private String DisconnectSwitch;
    private String DisconnectAd;
    /**
     * AdgroupName, VideoCnname and VideoEnname are free text. The Cn/En pair is returned
     * separately, and nothing here chooses one by locale.
     */
    private String AdgroupName;
    private String VideoCnname;
    private String VideoEnname;
    /**
     * Baiducomplement, Googlecomplement and Vunglecomplement, along with complementTime near the
     * top, are four independent Strings. The class does not relate them to the baidu, google or
     * Vungle key fields.
     */
    private String Baiducomplement;
    private String Googlecomplement;
    private String Vunglecomplement;
    /**
     * From here through HomeBlank, each placement (Helpbut, SelectCircuit, ReturnBut, statement,
     * DetailsPage and HomeBlank) has five fields: Switch, Ad, _ImgIpad, _Img and _Link. All of
     * them are Strings that are set and read one at a time.
     */
    private String HelpbutSwitch;
    private String HelpbutAd;
    private String Helpbut_ImgIpad;
    private String Helpbut_Img;
    private String Helpbut_Link;
    private String SelectCircuitSwitch;
    private String SelectCircuitAd;
    private String SelectCircuit_ImgIpad;
    private String SelectCircuit_Img;
    private String SelectCircuit_Link;
    private String ReturnButSwitch;
    private String ReturnButAd;
    private String ReturnBut_ImgIpad;
    private String ReturnBut_Img;
    private String ReturnBut_Link;
    /**
     * The statement group starts with a lower-case letter while its neighbours start upper case.
     * Because the statement setters' parameters share the field names exactly, those setters
     * assign through this.
     */
    private String statementSwitch;
    private String statementAd;
    private String statement_ImgIpad;
    private String statement_Img;
    private String statement_Link;
    private String DetailsPageSwitch;
    private String DetailsPageAd;
    private String DetailsPage_ImgIpad;
    private String DetailsPage_Img;
    private String DetailsPage_Link;
    private String HomeBlankSwitch;
    private String HomeBlankAd;
    private String HomeBlank_ImgIpad;
    private String HomeBlank_Img;
    private String HomeBlank_Link;
    /**
     * The Strong group holds a switch, a type and a title/content/image/link set, which is
     * repeated below with EN, INA and AR prefixes. Each language set is independent, so filling
     * one leaves the others null.
     */
    private String StrongSwitch;
    private String StrongType;
    private String StrongTitle;
    private String StrongContent;
    private String Strongimg;
    private String StrongLink;
    /**
     * ConnectionSuccessSwitch and ConnectionSuccessAd are a Switch/Ad pair with no image or link
     * fields in this class.
     */
    private String ConnectionSuccessSwitch;
    private String ConnectionSuccessAd;
    /**
     * The ENStrong*, INAStrong* and ARStrong* fields have the same names as their setter
     * parameters, so those setters assign through this. The unprefixed Strong* setters instead
     * rely on the parameter differing in case.
     */
    private String ENStrongTitle;
    private String ENStrongContent;
    private String ENStrongimg;
    private String ENStrongLink;
    private String INAStrongTitle;
    private String INAStrongContent;
    private String INAStrongimg;
    private String INAStrongLink;
    private String ARStrongTitle;
    private String ARStrongContent;
    private String ARStrongimg;
    private String ARStrongLink;
    /**
     * RegSwitch has instruction texts in four variants (CN, EN, INA and AR), each stored
     * separately. No default is copied from one variant into another when one is missing.
     */
    private String RegSwitch;
    private String RegInstructionsCN;
    private String RegInstructionsEN;
    private String RegInstructionsINA;
    private String RegInstructionsAR;
    /**
     * NdaysCN sits apart from Ndays, and this class does not keep the two in step.
     */
    private String NdaysCN;
    /**
     * CNLinkprompt and ENLinkprompt, like googleApplyID and googleVoid after them, are plain
     * Strings. Their setters use this. because parameter and field names match.
     */
    private String CNLinkprompt;
    private String ENLinkprompt;
    private String googleApplyID;
    private String googleVoid;
    /**
     * The High settings come in Cn and En forms for Switch, Specification, Share and void, plus
     * the unprefixed HighPraise, Highshare, HighSetup and HighPraisepage. The unprefixed Highshare
     * is a different field from CnHighShare and EnHighShare.
     */
    private String CnHighSwitch;
    private String EnHighSwitch;
    private String CnHighSpecification;
    private String EnHighSpecification;
    private String  HighPraise;
    private String Highshare;
    private String HighSetup;
    /**
     * collection* and Encollection* each carry Switch, Type, title and image values. The
     * lower-case collection setters assign through this., while the Encollection setters assign
     * through a parameter that differs from the field in case.
     */
    private String collectionSwitch;
    private String collectionType;
    private String collectiontitle;
    private String collectionimg;
    private String EncollectionSwitch;
    private String EncollectionType;
    private String Encollectiontitle;
    private String Encollectionimg;
    private String HighPraisepage;
    private String CnHighShare;
    private String EnHighShare;
    private String CnHighvoid;
    private String EnHighvoid;

    /**
     * Returns the stored reference directly with no default substituted, so null comes back when
     * setVpnName was never called.
     */
    public String getVpnName() {
        return VpnName;
    }

    /**
     * The parameter vpnName differs from the field VpnName only in case, and Java names are
     * case-sensitive, so the bare assignment writes the field. Renaming the parameter to VpnName
     * would make this line assign the parameter to itself and leave the field null.
     */
    public void setVpnName(String vpnName) {
        VpnName = vpnName;
    }

    public String getType1() {
        return Type1;
    }

    public void setType1(String type1) {
        Type1 = type1;
    }

    /**
     * Returns the primitive directly, so 0 means either an explicit setID(0) or no call at all.
     */
    public int getID() {
        return ID;
    }

    /**
     * The parameter has exactly the field's name, so this. is what reaches the field. Without it
     * the line would assign ID to itself and the field would stay 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getReviewMode() {
        return reviewMode;
    }

    /**
     * Stores the given text as is, null included. A later call replaces the earlier value, so the
     * last writer wins.
     */
    public void setReviewMode(String reviewMode) {
        this.reviewMode = reviewMode;
    }

    public String getAwakeSwitch() {
        return awakeSwitch;
    }

    public void setAwakeSwitch(String awakeSwitch) {
        this.awakeSwitch = awakeSwitch;
    }

    public String getButtonSwitch() {
        return buttonSwitch;
    }

    public void setButtonSwitch(String buttonSwitch) {
        this.buttonSwitch = buttonSwitch;
    }

    public String getInterstitialSwitch() {
        return interstitialSwitch;
    }

    public void setInterstitialSwitch(String interstitialSwitch) {
        this.interstitialSwitch = interstitialSwitch;
    }

    public String getStopSwitch() {
        return stopSwitch;
    }

    public void setStopSwitch(String stopSwitch) {
        this.stopSwitch = stopSwitch;
    }

    public String getUUIDSwitch() {
        return UUIDSwitch;
    }

    /**
     * UUIDSwitch keeps its upper-case spelling in both the field and the parameter, so the
     * assignment needs this. to target the field.
     */
    public void setUUIDSwitch(String UUIDSwitch) {
        this.UUIDSwitch = UUIDSwitch;
    }

    /**
     * alternate is returned exactly as stored with no trimming or case folding, so " x" and "x"
     * stay different values.
     */
    public String getAlternate() {
        return alternate;
    }

    public void setAlternate(String alternate) {
        this.alternate = alternate;
    }

    public String getChangeAd() {
        return changeAd;
    }

    public void setChangeAd(String changeAd) {
        this.changeAd = changeAd;
    }

    public String getAwakeAd() {
        return awakeAd;
    }

    public void setAwakeAd(String awakeAd) {
        this.awakeAd = awakeAd;
    }

    /**
     * baidu_app_id is returned without any check that it holds a value, so callers passing it on
     * must handle null themselves.
     */
    public String getBaidu_app_id() {
        return baidu_app_id;
    }

    public void setBaidu_app_id(String baidu_app_id) {
        this.baidu_app_id = baidu_app_id;
    }

    public String getBaidu_interstitial_key() {
        return baidu_interstitial_key;
    }

    public void setBaidu_interstitial_key(String baidu_interstitial_key) {
        this.baidu_interstitial_key = baidu_interstitial_key;
    }

    public String getBaidu_first_interstitial_key() {
        return baidu_first_interstitial_key;
    }

    public void setBaidu_first_interstitial_key(String baidu_first_interstitial_key) {
        this.baidu_first_interstitial_key = baidu_first_interstitial_key;
    }

    public String getBaidu_awake_interstitial_key() {
        return baidu_awake_interstitial_key;
    }

    public void setBaidu_awake_interstitial_key(String baidu_awake_interstitial_key) {
        this.baidu_awake_interstitial_key = baidu_awake_interstitial_key;
    }

    /**
     * Reads baidu_stop_interstitial_key, whose declaration is far below among the Video and
     * complement fields. Java resolves field names across the whole class body, so where a field
     * is declared does not matter to a method.
     */
    public String getBaidu_stop_interstitial_key() {
        return baidu_stop_interstitial_key;
    }

    public void setBaidu_stop_interstitial_key(String baidu_stop_interstitial_key) {
        this.baidu_stop_interstitial_key = baidu_stop_interstitial_key;
    }

    public String getBaidu_button_interstitial_key() {
        return baidu_button_interstitial_key;
    }

    public void setBaidu_button_interstitial_key(String baidu_button_interstitial_key) {
        this.baidu_button_interstitial_key = baidu_button_interstitial_key;
    }

    /**
     * The google_* accessors follow the same rules as the baidu_* ones: null until set, the String
     * reference stored as given, and replaced on each call.
     */
    public String getGoogle_button_interstitial_key() {
        return google_button_interstitial_key;
    }

    public void setGoogle_button_interstitial_key(String google_button_interstitial_key) {
        this.google_button_interstitial_key = google_button_interstitial_key;
    }

    public String getGoogle_stop_interstitial_key() {
        return google_stop_interstitial_key;
    }

    public void setGoogle_stop_interstitial_key(String google_stop_interstitial_key) {
        this.google_stop_interstitial_key = google_stop_interstitial_key;
    }

    public String getGoogle_first_interstitial_key() {
        return google_first_interstitial_key;
    }

    public void setGoogle_first_interstitial_key(String google_first_interstitial_key) {
        this.google_first_interstitial_key = google_first_interstitial_key;
    }

    public String getGoogle_interstitial_key() {
        return google_interstitial_key;
    }

    public void setGoogle_interstitial_key(String google_interstitial_key) {
        this.google_interstitial_key = google_interstitial_key;
    }

    public String getGoogle_awake_interstitial_key() {
        return google_awake_interstitial_key;
    }

    public void setGoogle_awake_interstitial_key(String google_awake_interstitial_key) {
        this.google_awake_interstitial_key = google_awake_interstitial_key;
    }

    public String getChartboost_interstitial_id() {
        return chartboost_interstitial_id;
    }

    public void setChartboost_interstitial_id(String chartboost_interstitial_id) {
        this.chartboost_interstitial_id = chartboost_interstitial_id;
    }

    public String getChartboost_interstitial_key() {
        return chartboost_interstitial_key;
    }

    public void setChartboost_interstitial_key(String chartboost_interstitial_key) {
        this.chartboost_interstitial_key = chartboost_interstitial_key;
    }

    /**
     * These custom_* fields are declared between methods rather than with the others, which Java
     * allows. None has an initializer, so they start as null no matter where they sit.
     */
    private String custom_image;
    private String custom_link;
    /**
     * custom_position, custom_position_l and custom_position_h are text. Using them as coordinates
     * or sizes means parsing each one, and any of the three can be null while the others are set.
     */
    private String custom_position;
    private String  custom_position_l;
    private String   custom_position_h;

    public String getCustom_image() {
        return custom_image;
    }

    public void setCustom_image(String custom_image) {
        this.custom_image = custom_image;
    }

    public String getCustom_link() {
        return custom_link;
    }

    public void setCustom_link(String custom_link) {
        this.custom_link = custom_link;
    }

    public String getCustom_position() {
        return custom_position;
    }

    public void setCustom_position(String custom_position) {
        this.custom_position = custom_position;
    }

    public String getCustom_position_l() {
        return custom_position_l;
    }

    public void setCustom_position_l(String custom_position_l) {
        this.custom_position_l = custom_position_l;
    }

    public String getCustom_position_h() {
        return custom_position_h;
    }

    public void setCustom_position_h(String custom_position_h) {
        this.custom_position_h = custom_position_h;
    }

    public String getMoregames() {
        return moregames;
    }

    public void setMoregames(String moregames) {
        this.moregames = moregames;
    }

    /**
     * Returns awake_time as the raw string, so a caller doing time arithmetic parses it itself.
     * The same stored text is returned on every call until setAwake_time replaces it.
     */
    public String getAwake_time() {
        return awake_time;
    }

    public void setAwake_time(String awake_time) {
        this.awake_time = awake_time;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getYMStatistics() {
        return YMStatistics;
    }

    public void setYMStatistics(String YMStatistics) {
        this.YMStatistics = YMStatistics;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns Ndays unchanged. NdaysCN and NdaysPackageName are read through their own getters and
     * are not consulted here.
     */
    public String getNdays() {
        return Ndays;
    }

    public void setNdays(String ndays) {
        Ndays = ndays;
    }


    public String getPopViewSwitch() {
        return PopViewSwitch;
    }

    public void setPopViewSwitch(String popViewSwitch) {
        PopViewSwitch = popViewSwitch;
    }

    public String getChangeGoogleAd() {
        return ChangeGoogleAd;
    }

    public void setChangeGoogleAd(String changeGoogleAd) {
        ChangeGoogleAd = changeGoogleAd;
    }

    public String getChooseRoadSwitch() {
        return ChooseRoadSwitch;
    }

    public void setChooseRoadSwitch(String chooseRoadSwitch) {
        ChooseRoadSwitch = chooseRoadSwitch;
    }

    public String getChooseRoadAd() {
        return ChooseRoadAd;
    }

    public void setChooseRoadAd(String chooseRoadAd) {
        ChooseRoadAd = chooseRoadAd;
    }

    public String getChooseRoadKey() {
        return ChooseRoadKey;
    }

    public void setChooseRoadKey(String chooseRoadKey) {
        ChooseRoadKey = chooseRoadKey;
    }

    /**
     * Reads FreeRoadJump, which is declared just after this accessor pair; Java permits a method
     * to use a field declared later in the class body.
     */
    public String getFreeRoadJump() {
        return FreeRoadJump;
    }

    public void setFreeRoadJump(String freeRoadJump) {
        FreeRoadJump = freeRoadJump;
    }

    /**
     * FreeRoadJump has no initializer, so like the other Strings it starts as null. The accessors
     * above are its only readers and writers in this class.
     */
    private String FreeRoadJump;

    public String getBaiduSplashKey() {
        return BaiduSplashKey;
    }

    public void setBaiduSplashKey(String baiduSplashKey) {
        BaiduSplashKey = baiduSplashKey;
    }

    public String getMainViewImageAddress() {
        return MainViewImageAddress;
    }

    public void setMainViewImageAddress(String mainViewImageAddress) {
        MainViewImageAddress = mainViewImageAddress;
    }

    public String getMainViewTextAddress() {
        return MainViewTextAddress;
    }

    public void setMainViewTextAddress(String mainViewTextAddress) {
        MainViewTextAddress = mainViewTextAddress;
    }

    public String getConcernMessage() {
        return ConcernMessage;
    }

    public void setConcernMessage(String concernMessage) {
        ConcernMessage = concernMessage;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }


    public String getBottomViewSwitch() {
        return BottomViewSwitch;
    }

    public void setBottomViewSwitch(String bottomViewSwitch) {
        BottomViewSwitch = bottomViewSwitch;
    }

    public String getNativeSwitch() {
        return NativeSwitch;
    }

    public void setNativeSwitch(String nativeSwitch) {
        NativeSwitch = nativeSwitch;
    }

    public String getVungleSwitch() {
        return VungleSwitch;
    }

    public void setVungleSwitch(String vungleSwitch) {
        VungleSwitch = vungleSwitch;
    }

    public String getNativeKey() {
        return NativeKey;
    }

    public void setNativeKey(String nativeKey) {
        NativeKey = nativeKey;
    }

    /**
     * Returns AllAdsSwitch only. This getter does not combine it with any per-placement switch, so
     * callers that want a global override must check it separately.
     */
    public String getAllAdsSwitch() {
        return AllAdsSwitch;
    }

    public void setAllAdsSwitch(String allAdsSwitch) {
        AllAdsSwitch = allAdsSwitch;
    }


    public String getPeacockAdsSwitch() {
        return peacockAdsSwitch;
    }

    public void setPeacockAdsSwitch(String peacockAdsSwitch) {
        this.peacockAdsSwitch = peacockAdsSwitch;
    }


    public String getTablePlaqueSwitch() {
        return TablePlaqueSwitch;
    }

    public void setTablePlaqueSwitch(String tablePlaqueSwitch) {
        TablePlaqueSwitch = tablePlaqueSwitch;
    }

    public String getTablePlaqueAd() {
        return TablePlaqueAd;
    }

    public void setTablePlaqueAd(String tablePlaqueAd) {
        TablePlaqueAd = tablePlaqueAd;
    }

    public String getMiddleNativeSwitch() {
        return MiddleNativeSwitch;
    }

    public void setMiddleNativeSwitch(String middleNativeSwitch) {
        MiddleNativeSwitch = middleNativeSwitch;
    }

    public String getMiddleNativeAd() {
        return MiddleNativeAd;
    }

    public void setMiddleNativeAd(String middleNativeAd) {
        MiddleNativeAd = middleNativeAd;
    }

    public String getMiddleNativeKey() {
        return MiddleNativeKey;
    }

    public void setMiddleNativeKey(String middleNativeKey) {
        MiddleNativeKey = middleNativeKey;
    }

    /**
     * Returns the stored object itself, not a copy. If a caller stored a mutable object and later
     * changes it through this reference, subsequent calls see the change.
     */
    public Object getCustom_Content() {
        return custom_Content;
    }

    /**
     * Accepts any object, null included, and keeps a reference to it. The declared type gives no
     * hint of what readers will cast it to.
     */
    public void setCustom_Content(Object custom_Content) {
        this.custom_Content = custom_Content;
    }

    public String getBottomNativeSwitch() {
        return BottomNativeSwitch;
    }

    public void setBottomNativeSwitch(String bottomNativeSwitch) {
        BottomNativeSwitch = bottomNativeSwitch;
    }

    public String getBottomNativeKey() {
        return BottomNativeKey;
    }

    public void setBottomNativeKey(String bottomNativeKey) {
        BottomNativeKey = bottomNativeKey;
    }

    public String getVungleKey() {
        return VungleKey;
    }

    public void setVungleKey(String vungleKey) {
        VungleKey = vungleKey;
    }

    public String getChooseNativeSwitch() {
        return ChooseNativeSwitch;
    }

    public void setChooseNativeSwitch(String chooseNativeSwitch) {
        ChooseNativeSwitch = chooseNativeSwitch;
    }

    public String getChooseNativeKey() {
        return ChooseNativeKey;
    }

    public void setChooseNativeKey(String chooseNativeKey) {
        ChooseNativeKey = chooseNativeKey;
    }

    public String getMainViewSwitch() {
        return MainViewSwitch;
    }

    public void setMainViewSwitch(String mainViewSwitch) {
        MainViewSwitch = mainViewSwitch;
    }

    public String getMainViewLink() {
        return MainViewLink;
    }

    public void setMainViewLink(String mainViewLink) {
        MainViewLink = mainViewLink;
    }

    public String getHelpNativeSwitch() {
        return HelpNativeSwitch;
    }

    public void setHelpNativeSwitch(String helpNativeSwitch) {
        HelpNativeSwitch = helpNativeSwitch;
    }

    public String getHelpNativeKey() {
        return HelpNativeKey;
    }

    public void setHelpNativeKey(String helpNativeKey) {
        HelpNativeKey = helpNativeKey;
    }

    public String getRecommendSwitch() {
        return RecommendSwitch;
    }

    public void setRecommendSwitch(String recommendSwitch) {
        RecommendSwitch = recommendSwitch;
    }

    public String getRecommendKey() {
        return RecommendKey;
    }

    public void setRecommendKey(String recommendKey) {
        RecommendKey = recommendKey;
    }

    public String getPeacockAdsAd() {
        return peacockAdsAd;
    }

    public void setPeacockAdsAd(String peacockAdsAd) {
        this.peacockAdsAd = peacockAdsAd;
    }

    public String getHomeCharge() {
        return HomeCharge;
    }

    public void setHomeCharge(String homeCharge) {
        HomeCharge = homeCharge;
    }

    public String getHomePush() {
        return HomePush;
    }

    public void setHomePush(String homePush) {
        HomePush = homePush;
    }

    public String getBottomNativeAd() {
        return BottomNativeAd;
    }

    public void setBottomNativeAd(String bottomNativeAd) {
        BottomNativeAd = bottomNativeAd;
    }

    public String getRecommendAd() {
        return RecommendAd;
    }

    public void setRecommendAd(String recommendAd) {
        RecommendAd = recommendAd;
    }

    public String getHelpNativeAd() {
        return HelpNativeAd;
    }

    public void setHelpNativeAd(String helpNativeAd) {
        HelpNativeAd = helpNativeAd;
    }

    public String getPeacockAdsNativeKey() {
        return peacockAdsNativeKey;
    }

    public void setPeacockAdsNativeKey(String peacockAdsNativeKey) {
        this.peacockAdsNativeKey = peacockAdsNativeKey;
    }

    /**
     * In several groups the getter for _ImgIpad appears before the one for _Img, the reverse of
     * the field order; method order has no effect on behavior.
     */
    public String getPeacockAdsCustom_ImgIpad() {
        return peacockAdsCustom_ImgIpad;
    }

    public void setPeacockAdsCustom_ImgIpad(String peacockAdsCustom_ImgIpad) {
        this.peacockAdsCustom_ImgIpad = peacockAdsCustom_ImgIpad;
    }

    public String getPeacockAdsCustom_Img() {
        return peacockAdsCustom_Img;
    }

    public void setPeacockAdsCustom_Img(String peacockAdsCustom_Img) {
        this.peacockAdsCustom_Img = peacockAdsCustom_Img;
    }

    public String getPeacockAdsCustom_Link() {
        return peacockAdsCustom_Link;
    }

    public void setPeacockAdsCustom_Link(String peacockAdsCustom_Link) {
        this.peacockAdsCustom_Link = peacockAdsCustom_Link;
    }

    public String getAwakeCustom_ImgIpad() {
        return AwakeCustom_ImgIpad;
    }

    public void setAwakeCustom_ImgIpad(String awakeCustom_ImgIpad) {
        AwakeCustom_ImgIpad = awakeCustom_ImgIpad;
    }

    public String getAwakeCustom_Img() {
        return AwakeCustom_Img;
    }

    public void setAwakeCustom_Img(String awakeCustom_Img) {
        AwakeCustom_Img = awakeCustom_Img;
    }

    public String getAwakeCustom_Link() {
        return AwakeCustom_Link;
    }

    public void setAwakeCustom_Link(String awakeCustom_Link) {
        AwakeCustom_Link = awakeCustom_Link;
    }

    public String getTablePlaque_ImgIpad() {
        return TablePlaque_ImgIpad;
    }

    public void setTablePlaque_ImgIpad(String tablePlaque_ImgIpad) {
        TablePlaque_ImgIpad = tablePlaque_ImgIpad;
    }

    public String getTablePlaque_Img() {
        return TablePlaque_Img;
    }

    public void setTablePlaque_Img(String tablePlaque_Img) {
        TablePlaque_Img = tablePlaque_Img;
    }

    public String getTablePlaque_Link() {
        return TablePlaque_Link;
    }

    public void setTablePlaque_Link(String tablePlaque_Link) {
        TablePlaque_Link = tablePlaque_Link;
    }

    public String getMiddle_ImgIpad() {
        return Middle_ImgIpad;
    }

    public void setMiddle_ImgIpad(String middle_ImgIpad) {
        Middle_ImgIpad = middle_ImgIpad;
    }

    public String getMiddle_Img() {
        return Middle_Img;
    }

    public void setMiddle_Img(String middle_Img) {
        Middle_Img = middle_Img;
    }

    public String getMiddle_Link() {
        return Middle_Link;
    }

    public void setMiddle_Link(String middle_Link) {
        Middle_Link = middle_Link;
    }

    public String getBottom_ImgIpad() {
        return Bottom_ImgIpad;
    }

    public void setBottom_ImgIpad(String bottom_ImgIpad) {
        Bottom_ImgIpad = bottom_ImgIpad;
    }

    public String getBottom_Img() {
        return Bottom_Img;
    }

    public void setBottom_Img(String bottom_Img) {
        Bottom_Img = bottom_Img;
    }

    public String getBottom_Link() {
        return Bottom_Link;
    }

    public void setBottom_Link(String bottom_Link) {
        Bottom_Link = bottom_Link;
    }

    public String getConnect_ImgIpad() {
        return Connect_ImgIpad;
    }

    public void setConnect_ImgIpad(String connect_ImgIpad) {
        Connect_ImgIpad = connect_ImgIpad;
    }

    public String getConnect_Img() {
        return Connect_Img;
    }

    public void setConnect_Img(String connect_Img) {
        Connect_Img = connect_Img;
    }

    public String getConnect_Link() {
        return Connect_Link;
    }

    public void setConnect_Link(String connect_Link) {
        Connect_Link = connect_Link;
    }

    public String getChooseRoad_ImgIpad() {
        return ChooseRoad_ImgIpad;
    }

    public void setChooseRoad_ImgIpad(String chooseRoad_ImgIpad) {
        ChooseRoad_ImgIpad = chooseRoad_ImgIpad;
    }

    public String getChooseRoad_Img() {
        return ChooseRoad_Img;
    }

    public void setChooseRoad_Img(String chooseRoad_Img) {
        ChooseRoad_Img = chooseRoad_Img;
    }

    public String getChooseRoad_Link() {
        return ChooseRoad_Link;
    }

    public void setChooseRoad_Link(String chooseRoad_Link) {
        ChooseRoad_Link = chooseRoad_Link;
    }

    public String getChooseNative_ImgIpad() {
        return ChooseNative_ImgIpad;
    }

    public void setChooseNative_ImgIpad(String chooseNative_ImgIpad) {
        ChooseNative_ImgIpad = chooseNative_ImgIpad;
    }

    public String getChooseNative_Img() {
        return ChooseNative_Img;
    }

    public void setChooseNative_Img(String chooseNative_Img) {
        ChooseNative_Img = chooseNative_Img;
    }

    public String getChooseNative_Link() {
        return ChooseNative_Link;
    }

    public void setChooseNative_Link(String chooseNative_Link) {
        ChooseNative_Link = chooseNative_Link;
    }

    public String getRecommend_ImgIpad() {
        return Recommend_ImgIpad;
    }

    public void setRecommend_ImgIpad(String recommend_ImgIpad) {
        Recommend_ImgIpad = recommend_ImgIpad;
    }

    public String getRecommend_Img() {
        return Recommend_Img;
    }

    public void setRecommend_Img(String recommend_Img) {
        Recommend_Img = recommend_Img;
    }

    public String getRecommend_Link() {
        return Recommend_Link;
    }

    public void setRecommend_Link(String recommend_Link) {
        Recommend_Link = recommend_Link;
    }

    public String getHelp_ImgIpad() {
        return Help_ImgIpad;
    }

    public void setHelp_ImgIpad(String help_ImgIpad) {
        Help_ImgIpad = help_ImgIpad;
    }

    public String getHelp_Img() {
        return Help_Img;
    }

    public void setHelp_Img(String help_Img) {
        Help_Img = help_Img;
    }

    public String getHelp_Link() {
        return Help_Link;
    }

    public void setHelp_Link(String help_Link) {
        Help_Link = help_Link;
    }

    /**
     * ChooseNativeAd's accessors sit here, apart from ChooseNativeSwitch and ChooseNativeKey
     * above. The three are unrelated fields, so a caller setting up this placement calls each
     * setter.
     */
    public String getChooseNativeAd() {
        return ChooseNativeAd;
    }

    public void setChooseNativeAd(String chooseNativeAd) {
        ChooseNativeAd = chooseNativeAd;
    }

    public String getMainViewPackageName() {
        return MainViewPackageName;
    }

    public void setMainViewPackageName(String mainViewPackageName) {
        MainViewPackageName = mainViewPackageName;
    }

    public String getMorePackageName() {
        return morePackageName;
    }

    public void setMorePackageName(String morePackageName) {
        this.morePackageName = morePackageName;
    }

    public String getNdaysPackageName() {
        return NdaysPackageName;
    }

    public void setNdaysPackageName(String ndaysPackageName) {
        NdaysPackageName = ndaysPackageName;
    }

    /**
     * RecommendImg and RecommendLink are separate from Recommend_Img and Recommend_Link. The names
     * differ by an underscore, and each pair has its own fields and accessors.
     */
    public String getRecommendImg() {
        return RecommendImg;
    }

    public void setRecommendImg(String recommendImg) {
        RecommendImg = recommendImg;
    }

    public String getRecommendText() {
        return RecommendText;
    }

    public void setRecommendText(String recommendText) {
        RecommendText = recommendText;
    }

    public String getRecommendTexta() {
        return RecommendTexta;
    }

    public void setRecommendTexta(String recommendTexta) {
        RecommendTexta = recommendTexta;
    }

    public String getRecommendLink() {
        return RecommendLink;
    }

    public void setRecommendLink(String recommendLink) {
        RecommendLink = recommendLink;
    }

    public String getEnRecommendText() {
        return EnRecommendText;
    }

    public void setEnRecommendText(String enRecommendText) {
        EnRecommendText = enRecommendText;
    }

    public String getEnRecommendTexta() {
        return EnRecommendTexta;
    }

    public void setEnRecommendTexta(String enRecommendTexta) {
        EnRecommendTexta = enRecommendTexta;
    }

    public String getEnMainViewText() {
        return EnMainViewText;
    }

    public void setEnMainViewText(String enMainViewText) {
        EnMainViewText = enMainViewText;
    }

    /**
     * MiddleNativeKeyB is returned on its own. getMiddleNativeKey never falls back to it, and this
     * getter never falls back to MiddleNativeKey.
     */
    public String getMiddleNativeKeyB() {
        return MiddleNativeKeyB;
    }

    public void setMiddleNativeKeyB(String middleNativeKeyB) {
        MiddleNativeKeyB = middleNativeKeyB;
    }

    public String getAdgroupName() {
        return AdgroupName;
    }

    public void setAdgroupName(String adgroupName) {
        AdgroupName = adgroupName;
    }

    public String getDisconnectSwitch() {
        return DisconnectSwitch;
    }

    public void setDisconnectSwitch(String disconnectSwitch) {
        DisconnectSwitch = disconnectSwitch;
    }

    public String getDisconnectAd() {
        return DisconnectAd;
    }

    public void setDisconnectAd(String disconnectAd) {
        DisconnectAd = disconnectAd;
    }

    /**
     * VideoCnname is the Cn variant, and VideoEnname is a different field with its own getter.
     * Neither getter falls back to the other.
     */
    public String getVideoCnname() {
        return VideoCnname;
    }

    public void setVideoCnname(String videoCnname) {
        VideoCnname = videoCnname;
    }

    public String getVideoEnname() {
        return VideoEnname;
    }

    public void setVideoEnname(String videoEnname) {
        VideoEnname = videoEnname;
    }

    public String getBaiducomplement() {
        return Baiducomplement;
    }

    public void setBaiducomplement(String baiducomplement) {
        Baiducomplement = baiducomplement;
    }

    public String getGooglecomplement() {
        return Googlecomplement;
    }

    public void setGooglecomplement(String googlecomplement) {
        Googlecomplement = googlecomplement;
    }

    public String getVunglecomplement() {
        return Vunglecomplement;
    }

    public void setVunglecomplement(String vunglecomplement) {
        Vunglecomplement = vunglecomplement;
    }

    /**
     * complementTime is returned as text, and relating it to Baiducomplement, Googlecomplement or
     * Vunglecomplement is left to callers.
     */
    public String getComplementTime() {
        return complementTime;
    }

    public void setComplementTime(String complementTime) {
        this.complementTime = complementTime;
    }

    /**
     * The Helpbut accessors, and those of the other five-field groups below, repeat the same
     * shape. Adding another placement of this kind means writing all five fields and ten accessors
     * by hand, since nothing here generates them.
     */
    public String getHelpbutSwitch() {
        return HelpbutSwitch;
    }

    public void setHelpbutSwitch(String helpbutSwitch) {
        HelpbutSwitch = helpbutSwitch;
    }

    public String getHelpbutAd() {
        return HelpbutAd;
    }

    public void setHelpbutAd(String helpbutAd) {
        HelpbutAd = helpbutAd;
    }

    public String getHelpbut_ImgIpad() {
        return Helpbut_ImgIpad;
    }

    public void setHelpbut_ImgIpad(String helpbut_ImgIpad) {
        Helpbut_ImgIpad = helpbut_ImgIpad;
    }

    public String getHelpbut_Img() {
        return Helpbut_Img;
    }

    public void setHelpbut_Img(String helpbut_Img) {
        Helpbut_Img = helpbut_Img;
    }

    public String getHelpbut_Link() {
        return Helpbut_Link;
    }

    public void setHelpbut_Link(String helpbut_Link) {
        Helpbut_Link = helpbut_Link;
    }

    public String getSelectCircuitSwitch() {
        return SelectCircuitSwitch;
    }

    public void setSelectCircuitSwitch(String selectCircuitSwitch) {
        SelectCircuitSwitch = selectCircuitSwitch;
    }

    public String getSelectCircuitAd() {
        return SelectCircuitAd;
    }

    public void setSelectCircuitAd(String selectCircuitAd) {
        SelectCircuitAd = selectCircuitAd;
    }

    public String getSelectCircuit_ImgIpad() {
        return SelectCircuit_ImgIpad;
    }

    public void setSelectCircuit_ImgIpad(String selectCircuit_ImgIpad) {
        SelectCircuit_ImgIpad = selectCircuit_ImgIpad;
    }

    public String getSelectCircuit_Img() {
        return SelectCircuit_Img;
    }

    public void setSelectCircuit_Img(String selectCircuit_Img) {
        SelectCircuit_Img = selectCircuit_Img;
    }

    public String getSelectCircuit_Link() {
        return SelectCircuit_Link;
    }

    public void setSelectCircuit_Link(String selectCircuit_Link) {
        SelectCircuit_Link = selectCircuit_Link;
    }

    public String getReturnButSwitch() {
        return ReturnButSwitch;
    }

    public void setReturnButSwitch(String returnButSwitch) {
        ReturnButSwitch = returnButSwitch;
    }

    public String getReturnButAd() {
        return ReturnButAd;
    }

    public void setReturnButAd(String returnButAd) {
        ReturnButAd = returnButAd;
    }

    public String getReturnBut_ImgIpad() {
        return ReturnBut_ImgIpad;
    }

    public void setReturnBut_ImgIpad(String returnBut_ImgIpad) {
        ReturnBut_ImgIpad = returnBut_ImgIpad;
    }

    public String getReturnBut_Img() {
        return ReturnBut_Img;
    }

    public void setReturnBut_Img(String returnBut_Img) {
        ReturnBut_Img = returnBut_Img;
    }

    public String getReturnBut_Link() {
        return ReturnBut_Link;
    }

    public void setReturnBut_Link(String returnBut_Link) {
        ReturnBut_Link = returnBut_Link;
    }

    public String getStatementSwitch() {
        return statementSwitch;
    }

    public void setStatementSwitch(String statementSwitch) {
        this.statementSwitch = statementSwitch;
    }

    public String getStatementAd() {
        return statementAd;
    }

    public void setStatementAd(String statementAd) {
        this.statementAd = statementAd;
    }

    public String getStatement_ImgIpad() {
        return statement_ImgIpad;
    }

    public void setStatement_ImgIpad(String statement_ImgIpad) {
        this.statement_ImgIpad = statement_ImgIpad;
    }

    public String getStatement_Img() {
        return statement_Img;
    }

    public void setStatement_Img(String statement_Img) {
        this.statement_Img = statement_Img;
    }

    public String getStatement_Link() {
        return statement_Link;
    }

    public void setStatement_Link(String statement_Link) {
        this.statement_Link = statement_Link;
    }

    public String getDetailsPageSwitch() {
        return DetailsPageSwitch;
    }

    public void setDetailsPageSwitch(String detailsPageSwitch) {
        DetailsPageSwitch = detailsPageSwitch;
    }

    public String getDetailsPageAd() {
        return DetailsPageAd;
    }

    public void setDetailsPageAd(String detailsPageAd) {
        DetailsPageAd = detailsPageAd;
    }

    public String getDetailsPage_ImgIpad() {
        return DetailsPage_ImgIpad;
    }

    public void setDetailsPage_ImgIpad(String detailsPage_ImgIpad) {
        DetailsPage_ImgIpad = detailsPage_ImgIpad;
    }

    public String getDetailsPage_Img() {
        return DetailsPage_Img;
    }

    public void setDetailsPage_Img(String detailsPage_Img) {
        DetailsPage_Img = detailsPage_Img;
    }

    public String getDetailsPage_Link() {
        return DetailsPage_Link;
    }

    public void setDetailsPage_Link(String detailsPage_Link) {
        DetailsPage_Link = detailsPage_Link;
    }

    public String getHomeBlankSwitch() {
        return HomeBlankSwitch;
    }

    public void setHomeBlankSwitch(String homeBlankSwitch) {
        HomeBlankSwitch = homeBlankSwitch;
    }

    public String getHomeBlankAd() {
        return HomeBlankAd;
    }

    public void setHomeBlankAd(String homeBlankAd) {
        HomeBlankAd = homeBlankAd;
    }

    public String getHomeBlank_ImgIpad() {
        return HomeBlank_ImgIpad;
    }

    public void setHomeBlank_ImgIpad(String homeBlank_ImgIpad) {
        HomeBlank_ImgIpad = homeBlank_ImgIpad;
    }

    public String getHomeBlank_Img() {
        return HomeBlank_Img;
    }

    public void setHomeBlank_Img(String homeBlank_Img) {
        HomeBlank_Img = homeBlank_Img;
    }

    public String getHomeBlank_Link() {
        return HomeBlank_Link;
    }

    public void setHomeBlank_Link(String homeBlank_Link) {
        HomeBlank_Link = homeBlank_Link;
    }

    /**
     * StrongSwitch and StrongType are read independently of the title, content, image and link
     * values, so a reader may find the switch set while the other Strong fields are still null.
     */
    public String getStrongSwitch() {
        return StrongSwitch;
    }

    public void setStrongSwitch(String strongSwitch) {
        StrongSwitch = strongSwitch;
    }

    public String getStrongType() {
        return StrongType;
    }

    public void setStrongType(String strongType) {
        StrongType = strongType;
    }

    public String getStrongTitle() {
        return StrongTitle;
    }

    public void setStrongTitle(String strongTitle) {
        StrongTitle = strongTitle;
    }

    public String getStrongContent() {
        return StrongContent;
    }

    public void setStrongContent(String strongContent) {
        StrongContent = strongContent;
    }

    public String getStrongimg() {
        return Strongimg;
    }

    public void setStrongimg(String strongimg) {
        Strongimg = strongimg;
    }

    public String getStrongLink() {
        return StrongLink;
    }

    public void setStrongLink(String strongLink) {
        StrongLink = strongLink;
    }

    public String getConnectionSuccessSwitch() {
        return ConnectionSuccessSwitch;
    }

    public void setConnectionSuccessSwitch(String connectionSuccessSwitch) {
        ConnectionSuccessSwitch = connectionSuccessSwitch;
    }

    public String getConnectionSuccessAd() {
        return ConnectionSuccessAd;
    }

    public void setConnectionSuccessAd(String connectionSuccessAd) {
        ConnectionSuccessAd = connectionSuccessAd;
    }

    /**
     * ENStrongTitle is only the EN variant. getStrongTitle does not fall back to it, and this
     * getter does not fall back to StrongTitle.
     */
    public String getENStrongTitle() {
        return ENStrongTitle;
    }

    public void setENStrongTitle(String ENStrongTitle) {
        this.ENStrongTitle = ENStrongTitle;
    }

    public String getENStrongContent() {
        return ENStrongContent;
    }

    public void setENStrongContent(String ENStrongContent) {
        this.ENStrongContent = ENStrongContent;
    }

    public String getENStrongimg() {
        return ENStrongimg;
    }

    public void setENStrongimg(String ENStrongimg) {
        this.ENStrongimg = ENStrongimg;
    }

    public String getENStrongLink() {
        return ENStrongLink;
    }

    public void setENStrongLink(String ENStrongLink) {
        this.ENStrongLink = ENStrongLink;
    }

    public String getINAStrongTitle() {
        return INAStrongTitle;
    }

    public void setINAStrongTitle(String INAStrongTitle) {
        this.INAStrongTitle = INAStrongTitle;
    }

    public String getINAStrongContent() {
        return INAStrongContent;
    }

    public void setINAStrongContent(String INAStrongContent) {
        this.INAStrongContent = INAStrongContent;
    }

    public String getINAStrongimg() {
        return INAStrongimg;
    }

    public void setINAStrongimg(String INAStrongimg) {
        this.INAStrongimg = INAStrongimg;
    }

    public String getINAStrongLink() {
        return INAStrongLink;
    }

    public void setINAStrongLink(String INAStrongLink) {
        this.INAStrongLink = INAStrongLink;
    }

    public String getARStrongTitle() {
        return ARStrongTitle;
    }

    public void setARStrongTitle(String ARStrongTitle) {
        this.ARStrongTitle = ARStrongTitle;
    }

    public String getARStrongContent() {
        return ARStrongContent;
    }

    public void setARStrongContent(String ARStrongContent) {
        this.ARStrongContent = ARStrongContent;
    }

    public String getARStrongimg() {
        return ARStrongimg;
    }

    public void setARStrongimg(String ARStrongimg) {
        this.ARStrongimg = ARStrongimg;
    }

    public String getARStrongLink() {
        return ARStrongLink;
    }

    public void setARStrongLink(String ARStrongLink) {
        this.ARStrongLink = ARStrongLink;
    }

    /**
     * RegSwitch is returned alone; the matching RegInstructions text must be fetched with the
     * getter for the language variant wanted.
     */
    public String getRegSwitch() {
        return RegSwitch;
    }

    public void setRegSwitch(String regSwitch) {
        RegSwitch = regSwitch;
    }

    public String getRegInstructionsCN() {
        return RegInstructionsCN;
    }

    public void setRegInstructionsCN(String regInstructionsCN) {
        RegInstructionsCN = regInstructionsCN;
    }

    public String getRegInstructionsEN() {
        return RegInstructionsEN;
    }

    public void setRegInstructionsEN(String regInstructionsEN) {
        RegInstructionsEN = regInstructionsEN;
    }

    public String getRegInstructionsINA() {
        return RegInstructionsINA;
    }

    public void setRegInstructionsINA(String regInstructionsINA) {
        RegInstructionsINA = regInstructionsINA;
    }

    public String getRegInstructionsAR() {
        return RegInstructionsAR;
    }

    public void setRegInstructionsAR(String regInstructionsAR) {
        RegInstructionsAR = regInstructionsAR;
    }

    public String getNdaysCN() {
        return NdaysCN;
    }

    public void setNdaysCN(String ndaysCN) {
        NdaysCN = ndaysCN;
    }

    /**
     * Reads AdType, a field declared only after this accessor pair, which Java permits; it starts
     * as null like the other Strings.
     */
    public String getAdType() {
        return AdType;
    }

    public void setAdType(String adType) {
        AdType = adType;
    }

    /**
     * AdType is not related in code to the *Ad fields such as ChooseRoadAd, and each keeps its own
     * value.
     */
    private String AdType;

    /**
     * googleApplyID is separate from the google_*_interstitial_key fields, and none of their
     * setters touches it.
     */
    public String getGoogleApplyID() {
        return googleApplyID;
    }

    public void setGoogleApplyID(String googleApplyID) {
        this.googleApplyID = googleApplyID;
    }

    public String getCNLinkprompt() {
        return CNLinkprompt;
    }

    public void setCNLinkprompt(String CNLinkprompt) {
        this.CNLinkprompt = CNLinkprompt;
    }

    public String getENLinkprompt() {
        return ENLinkprompt;
    }

    public void setENLinkprompt(String ENLinkprompt) {
        this.ENLinkprompt = ENLinkprompt;
    }

    public String getGoogleVoid() {
        return googleVoid;
    }

    public void setGoogleVoid(String googleVoid) {
        this.googleVoid = googleVoid;
    }

    /**
     * CnHighSwitch and EnHighSwitch are read separately, and this class does not pick one by
     * locale or merge them.
     */
    public String getCnHighSwitch() {
        return CnHighSwitch;
    }

    public void setCnHighSwitch(String cnHighSwitch) {
        CnHighSwitch = cnHighSwitch;
    }

    public String getEnHighSwitch() {
        return EnHighSwitch;
    }

    public void setEnHighSwitch(String enHighSwitch) {
        EnHighSwitch = enHighSwitch;
    }

    public String getCollectionSwitch() {
        return collectionSwitch;
    }

    public void setCollectionSwitch(String collectionSwitch) {
        this.collectionSwitch = collectionSwitch;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getCnHighSpecification() {
        return CnHighSpecification;
    }

    public void setCnHighSpecification(String cnHighSpecification) {
        CnHighSpecification = cnHighSpecification;
    }

    public String getEnHighSpecification() {
        return EnHighSpecification;
    }

    public void setEnHighSpecification(String enHighSpecification) {
        EnHighSpecification = enHighSpecification;
    }

    public String getHighPraise() {
        return HighPraise;
    }

    public void setHighPraise(String highPraise) {
        HighPraise = highPraise;
    }

    /**
     * Highshare is read here. CnHighShare and EnHighShare below are separate fields, so a caller
     * needing a share value must choose which getter to use.
     */
    public String getHighshare() {
        return Highshare;
    }

    public void setHighshare(String highshare) {
        Highshare = highshare;
    }

    public String getHighSetup() {
        return HighSetup;
    }

    public void setHighSetup(String highSetup) {
        HighSetup = highSetup;
    }

    public String getCollectiontitle() {
        return collectiontitle;
    }

    public void setCollectiontitle(String collectiontitle) {
        this.collectiontitle = collectiontitle;
    }

    public String getCollectionimg() {
        return collectionimg;
    }

    public void setCollectionimg(String collectionimg) {
        this.collectionimg = collectionimg;
    }

    public String getEncollectionSwitch() {
        return EncollectionSwitch;
    }

    public void setEncollectionSwitch(String encollectionSwitch) {
        EncollectionSwitch = encollectionSwitch;
    }

    public String getEncollectionType() {
        return EncollectionType;
    }

    public void setEncollectionType(String encollectionType) {
        EncollectionType = encollectionType;
    }

    public String getEncollectiontitle() {
        return Encollectiontitle;
    }

    public void setEncollectiontitle(String encollectiontitle) {
        Encollectiontitle = encollectiontitle;
    }

    public String getEncollectionimg() {
        return Encollectionimg;
    }

    public void setEncollectionimg(String encollectionimg) {
        Encollectionimg = encollectionimg;
    }

    /**
     * Returns the int Rewardtime. Unlike the String getters it can never be null, so a caller may
     * use it in arithmetic directly, though 0 also stands for a value never set.
     */
    public int getRewardtime() {
        return Rewardtime;
    }

    /**
     * Stores any int without bounds checking, so a negative value is kept and returned as is.
     */
    public void setRewardtime(int rewardtime) {
        Rewardtime = rewardtime;
    }

    public String getHighPraisepage() {
        return HighPraisepage;
    }

    public void setHighPraisepage(String highPraisepage) {
        HighPraisepage = highPraisepage;
    }

    public String getCnHighShare() {
        return CnHighShare;
    }

    public void setCnHighShare(String cnHighShare) {
        CnHighShare = cnHighShare;
    }

    public String getEnHighShare() {
        return EnHighShare;
    }

    public void setEnHighShare(String enHighShare) {
        EnHighShare = enHighShare;
    }

    /**
     * CnHighvoid and EnHighvoid are unrelated to googleVoid, and each getter returns only its own
     * field.
     */
    public String getCnHighvoid() {
        return CnHighvoid;
    }

    public void setCnHighvoid(String cnHighvoid) {
        CnHighvoid = cnHighvoid;
    }

    public String getEnHighvoid() {
        return EnHighvoid;
    }

    public void setEnHighvoid(String enHighvoid) {
        EnHighvoid = enHighvoid;
    }

    /**
     * Returns UpdateAdd as an Object reference that the caller casts to the type it expects. A
     * null result means setUpdateAdd was never called or was called with null.
     */
    public Object getUpdateAdd() {
        return UpdateAdd;
    }

    public void setUpdateAdd(Object updateAdd) {
        UpdateAdd = updateAdd;
    }

    public Object getUpdateAdd1() {
        return UpdateAdd1;
    }

    /**
     * setUpdateAdd1 writes only UpdateAdd1 and leaves UpdateAdd as it was, so the two can hold
     * objects of different types.
     */
    public void setUpdateAdd1(Object updateAdd1) {
        UpdateAdd1 = updateAdd1;
    }
}
