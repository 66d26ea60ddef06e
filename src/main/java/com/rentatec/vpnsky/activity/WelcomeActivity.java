/*
 * Runs the app's startup behind a full-screen countdown. Once the permission dialog finishes, it
 * looks for a reachable API host, then loads user data, app switches, the server line list and
 * comments into preferences through SPUtil before opening MainActivity. A host counts as reachable
 * when its version endpoint answers. ping reports each result to resultCall, whose code (0 first
 * host, 1 local pool, 2 and 3 the pools fetched from the two update addresses) picks the next host
 * to try. The winning host is kept in the static Constant.url, which each later API request builds
 * its address from, so those requests start only after a check succeeds. When all pools run out
 * the app shows Domain_Error_Activity, and failures after a host is found lead to ErrorActivity.
 */
package com.rentatec.vpnsky.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.bean.AllLines;
import com.rentatec.vpnsky.bean.BaseBean;
import com.rentatec.vpnsky.bean.Comments;
import com.rentatec.vpnsky.bean.Domain_Name;
import com.rentatec.vpnsky.bean.Switch;
import com.rentatec.vpnsky.bean.User;
import com.rentatec.vpnsky.bean.Version;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.http.OkGoHttp;
import com.rentatec.vpnsky.tools.PingResultCallBack;
import com.rentatec.vpnsky.tools.ResultCallBack;
import com.rentatec.vpnsky.utils.AppManager;
import com.rentatec.vpnsky.utils.Des;
import com.rentatec.vpnsky.utils.SPUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * Welcome screen: downloads the startup data and then opens MainActivity.
 */
public class WelcomeActivity extends AppCompatActivity implements PingResultCallBack {
    /**
     * Set by ping: true after the last version request answered, false after it failed; setDefault
     * only loads a fallback pool while it is false.
     */
    private boolean status;//whether the last domain check succeeded
    /**
     * Position in the line list passed to savaSp; it only advances after a bitmap is stored, so
     * each image is fetched after the previous one finished.
     */
    private int count = 0;//index of the next line image to store

    /**
     * Comma-separated hosts being tried; pingSp reads it as is, while ping_sp1 and ping_sp2 reload
     * it from Constant.Domain_url before each attempt.
     */
    private String domainList;
    /**
     * Pool written to Constant.Domain_url by setDefault when no pool is saved.
     */
    private final String defaultDomain = "www.domain-one.example,www.domain-two.example";
    /**
     * These versions are filled from the response of the host that answered; adVersion is later
     * stored with the switches, and linkVersion decides whether domainNameF5 refreshes the pool.
     */
    public String adVersion;//ad version
    public String linkVersion; //link version
    public String lineVersion; //line version

    String locale = Locale.getDefault().getLanguage();

    /**
     * Next entry of the local pool for pingSp; it grows by one per failed check with code 1, and
     * nothing in this class resets it.
     */
    int index;//position in the local domain pool

    /**
     * Countdown behind the timer label; createTimer cancels an existing one before replacing it.
     */
    private CountDownTimer mCountDownTimer;
    private long mTimeRemaining;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before the layout is inflated; the countdown label comes from this
        // layout, so createTimer can only run after it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        // Startup goes on only from the permission dialog callbacks, not from here directly.
        findView();

    }

    /**
     * Asks for phone state and storage access through HiPermission; onFinish continues the
     * startup, onClose shows a notice and closes the screen, and the per-permission grant or deny
     * callbacks only log.
     */
    private void permission() {
        // permissions to request
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, getResources().getString(R.string.phone), R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getResources().getString(R.string.storage), R.drawable.permission_ic_storage));
        HiPermission.create(this)
                .title(getResources().getString(R.string.user))
                .permissions(permissionItems)
                .msg(getResources().getString(R.string.available))
                .animStyle(R.style.PermissionAnimScale)
                .style(R.style.PermissionDefaultBlueStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.i("Tsui", "onClose");
                        Toast.makeText(WelcomeActivity.this, R.string.permission, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        Log.e("Tsui", "\u6240\u6709\u6743\u9650\u7533\u8bf7\u5b8c\u6210");
                        // Startup continues only from this callback: the countdown and the first
                        // host check begin in activityCreated.
                        activityCreated();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i("Tsui", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i("Tsui", "onGuarantee");
                    }
                });

    }

    /**
     * Only starts the permission request; the rest of startup waits for its callback.
     */
    public void findView() {

        permission();

    }

    /**
     * Starts the 5 s countdown and checks one host with code 0.
     */
    public void activityCreated() {
        createTimer(5);

        // try the saved domain pool first, or the default url if none is saved
        String urls = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, Constant.url);
        // When the stored value equals Constant.url, either nothing was saved (the default comes
        // back) or the saved value is that same host, so it is checked as one host. Otherwise the
        // saved pool looks like "a.example,b.example," and only a.example is checked here; the
        // rest waits for pingSp after a failure.
        if (!TextUtils.isEmpty(urls) && urls.equals(Constant.url)) {
            ping(urls, WelcomeActivity.this, 0);
            Log.e("Tsui", "\u8bf7\u6c42\u7684\u7b2c\u4e00\u4e2a\u7f51\u5740(1)" + urls);
        } else {
            String[] strings = urls.split(",");
            ping(strings[0], WelcomeActivity.this, 0);
            Log.e("Tsui", "\u8bf7\u6c42\u7684\u7b2c\u4e00\u4e2a\u7f51\u5740(2)" + strings[0]);
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while startup runs, so the user can't leave half way; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Next entry of the pool from the first update address, advanced by resultCall on each failure
     * with code 2.
     */
    int index2;


    /***
     * Checks the domains of the local pool one by one.
     *
     */
    public void pingSp(int index) {
        // split drops trailing empty strings, so a pool stored as "a,b," gives two hosts; with
        // index 2 it is past the end and the update address is fetched instead. domainList must
        // already be set, which setDefault does before the first call.
        String[] strings = domainList.split(",");
        if (index > strings.length - 1) {
            // fetch links from the update address
            updateaddJx();
        } else {
            ping(strings[index], WelcomeActivity.this, 1);
        }
    }

    /**
     * Checks a domain by requesting its version info.
     *
     * @param host
     */
    public void ping(String host, final PingResultCallBack resultCallBack, final int code) {
        // The version URL goes into the shared static Constant.GetVersion; on success the host
        // becomes Constant.url.
        Constant.GetVersion = "http://" + host + "/api/urls_version.php";
        Log.e("Tsui", "Constant.GetVersion :" + Constant.GetVersion);
        new OkGoHttp<>().get(Constant.GetVersion, new ResultCallBack<Version>() {
            @Override
            public void successFromList(List<Version> list) {
                super.successFromList(list);
                // Only the first element of the response is read.
                Version version = list.get(0);
                linkVersion = version.getLinkVersion();
                adVersion = version.getAdVersion();
                lineVersion = version.getLineVersion();
                Log.e("Tsui", "ping : \u57df\u540d\u89e3\u6790\u6210\u529f");
                status = true;
                // Constant.url must be set before okgo, which builds its request URLs from it.
                Constant.url = host;
                // resultCall runs before okgo, so with codes 1 to 3 domainNameF5 and okgo start
                // their requests back to back on the same host.
                resultCallBack.resultCall(status, code);
                Log.e("Tsui", "Constant.url :" + Constant.url);
                okgo();
            }

            @Override
            public void error() {
                super.error();
                Log.e("Tsui", "ping : \u57df\u540d\u89e3\u6790\u5931\u8d25");
                status = false;
                // Only the failure is reported; resultCall picks the next host from the code.
                resultCallBack.resultCall(status, code);
            }
        });
    }


    /**
     * Loads the user info and the app switches.
     */
    private void okgo() {
        // With no saved name, the literal text null is sent as the name parameter.
        String name = (String) SPUtil.get(WelcomeActivity.this, Constant.name, "null");
        Constant.GET_USER = "http://" + Constant.url + "/api/user_login.php?name=" + name + "&source=" + Constant.ID;

        Log.e("Tsui", "Constant.GET_USER : " + Constant.GET_USER);
        new OkGoHttp<>().get(Constant.GET_USER, new ResultCallBack<User>() {
            public void successFromList(List<User> list) {
                super.successFromList(list);
                User user = list.get(0);
                String UserName = user.getUserName();
                String ShopTime = user.getShopTime();
                String kstime = user.getKstime();
                Log.e("Tsui", "UserName: " + UserName + " ShopTime: " + ShopTime + " kstime: " + kstime);

                String sName = (String) SPUtil.get(getApplicationContext(), Constant.name, "null");
                // The server-side name is saved only when it is non-empty and differs from the
                // stored one.
                if (!TextUtils.isEmpty(UserName) && !sName.equals(UserName)) {
                    SPUtil.put(getApplicationContext(), Constant.name, UserName);
                }
                // keep only the digits
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher shop = p.matcher(ShopTime);
                Matcher present = p.matcher(kstime);
                String Shop_time = shop.replaceAll("").trim();
                String present_Time = present.replaceAll("").trim();
                SPUtil.put(getApplicationContext(), Constant.stop_Time, Shop_time);
                SPUtil.put(getApplicationContext(), Constant.present_Time, present_Time);
            }

            @Override
            public void error() {
                super.error();
                // A failed user request opens ErrorActivity but does not stop the switch request
                // below, which runs on its own.
                AppManager.getInstance().startActivity(ErrorActivity.class);
            }
        });

        Constant.UM = "http://" + Constant.url + "/api/app_ad_info.php?bundleId=" + Constant.ID;
        Log.e("Tsui", "Constant.UM : " + Constant.UM);
        // Every switch value is copied to preferences under its Constant key, where later screens
        // read it.
        new OkGoHttp<>().get(Constant.UM, new ResultCallBack<Switch>() {
            @Override
            public void successFromList(List<Switch> list) {
                // Any exception while copying, decrypting or decoding leads to ErrorActivity
                // instead of the line list.
                try {
                    super.successFromList(list);
                    Switch aSwitch = list.get(0);
                    SPUtil.put(getApplicationContext(), Constant.YMStatistics, aSwitch.getYMStatistics());
                    SPUtil.put(getApplicationContext(), Constant.ChannelId, aSwitch.getChannelId());
                    SPUtil.put(getApplicationContext(), Constant.StrongSwitch, aSwitch.getStrongSwitch());
                    SPUtil.put(getApplicationContext(), Constant.StrongType, aSwitch.getStrongType());
                    SPUtil.put(getApplicationContext(), Constant.UrlString, aSwitch.getUrlString());
                    SPUtil.put(getApplicationContext(), Constant.ShareUrl, aSwitch.getShareUrl());
                    SPUtil.put(getApplicationContext(), Constant.Ndays, aSwitch.getNdays());
                    SPUtil.put(getApplicationContext(), Constant.Strongimg, aSwitch.getStrongimg());
                    SPUtil.put(getApplicationContext(), Constant.StrongLink, aSwitch.getStrongLink());
                    SPUtil.put(getApplicationContext(), Constant.ENStrongimg, aSwitch.getENStrongimg());
                    SPUtil.put(getApplicationContext(), Constant.ENStrongLink, aSwitch.getENStrongLink());
                    SPUtil.put(getApplicationContext(), Constant.NdaysPackageName, aSwitch.getNdaysPackageName());
                    SPUtil.put(getApplicationContext(), Constant.MorePackageName, aSwitch.getMorePackageName());
                    SPUtil.put(getApplicationContext(), Constant.ENStrongTitle, aSwitch.getENStrongTitle());
                    SPUtil.put(getApplicationContext(), Constant.NdaysCN, aSwitch.getNdaysCN());
                    SPUtil.put(getApplicationContext(), Constant.MainViewTextAddress, aSwitch.getMainViewTextAddress());
                    SPUtil.put(getApplicationContext(), Constant.EnMainViewText, aSwitch.getEnMainViewText());
                    SPUtil.put(getApplicationContext(), Constant.TablePlaqueSwitch, aSwitch.getTablePlaqueSwitch());
                    SPUtil.put(getApplicationContext(), Constant.AwakeSwitch, aSwitch.getAwakeSwitch());
                    SPUtil.put(getApplicationContext(), Constant.interstitialSwitch, aSwitch.getInterstitialSwitch());
                    SPUtil.put(getApplicationContext(), Constant.DisconnectSwitch, aSwitch.getDisconnectSwitch());
                    SPUtil.put(getApplicationContext(), Constant.ChooseRoadSwitch, aSwitch.getChooseRoadSwitch());
                    SPUtil.put(getApplicationContext(), Constant.GoogleApplyID, aSwitch.getGoogleApplyID());
                    SPUtil.put(getApplicationContext(), Constant.Google_first_Interstitial_key, aSwitch.getGoogle_first_interstitial_key());
                    SPUtil.put(getApplicationContext(), Constant.Google_awake_Interstitial_key, aSwitch.getGoogle_awake_interstitial_key());
                    SPUtil.put(getApplicationContext(), Constant.CnHighSpecification, aSwitch.getCnHighSpecification());
                    SPUtil.put(getApplicationContext(), Constant.EnHighSpecification, aSwitch.getEnHighSpecification());
                    SPUtil.put(getApplicationContext(), Constant.CnHighShare, aSwitch.getCnHighShare());
                    SPUtil.put(getApplicationContext(), Constant.EnHighShare, aSwitch.getEnHighShare());
                    SPUtil.put(getApplicationContext(), Constant.CnHighvoid, aSwitch.getCnHighvoid());
                    SPUtil.put(getApplicationContext(), Constant.EnHighvoid, aSwitch.getEnHighvoid());
                    SPUtil.put(getApplicationContext(), Constant.HighPraisepage, aSwitch.getHighPraisepage());
                    SPUtil.put(getApplicationContext(), Constant.Highshare, aSwitch.getHighshare());
                    SPUtil.put(getApplicationContext(), Constant.HighSetup, aSwitch.getHighSetup());
                    SPUtil.put(getApplicationContext(), Constant.PopViewSwitch, aSwitch.getPopViewSwitch());

                    // the update addresses arrive DES-encrypted and URL-encoded
                    String UpdateAdd = (String) aSwitch.getUpdateAdd();
                    String UpdateAdd1 = (String) aSwitch.getUpdateAdd1();
                    // Each update address is DES-decrypted, then URL-decoded as UTF-8, and stored
                    // for updateaddJx and updateadd1Jx to read as their addresses.
                    String UpdateAdd_des = URLDecoder.decode(Des.decrypt(UpdateAdd, "DES_KEY_PLACEHOLDER"), "utf-8");
                    Log.e("Tsui", "UpdateAdd_des :" + UpdateAdd_des);
                    SPUtil.put(getApplicationContext(), Constant.UpdateAdd, UpdateAdd_des);

                    String UpdateAdd1_des = URLDecoder.decode(Des.decrypt(UpdateAdd1, "DES_KEY_PLACEHOLDER"), "utf-8");
                    Log.e("Tsui", "UpdateAdd1_des :" + UpdateAdd1_des);
                    SPUtil.put(getApplicationContext(), Constant.UpdateAdd1, UpdateAdd1_des);
                    // adVersion comes from the version response of the host that answered in ping.
                    SPUtil.put(getApplicationContext(), Constant.AdVersion, adVersion);

                    // The line list is requested only after all switches are stored.
                    okGoHttp();//load the VPN lines
                } catch (Exception e) {
                    e.printStackTrace();
                    AppManager.getInstance().startActivity(ErrorActivity.class);
                    finishThis();
                }
            }

            @Override
            public void error() {
                super.error();
                AppManager.getInstance().startActivity(ErrorActivity.class);
                finishThis();
            }
        });

    }


    int index3;

    /**
     * Replaces the saved pool with the host list from links.php only when linkVersion is non-empty
     * and differs from Constant.LinkVersion; on error nothing is written, so the old pool stays.
     */
    public void domainNameF5() {
        if (!TextUtils.isEmpty(linkVersion) && !linkVersion.equals(Constant.LinkVersion)) {
            // refresh the domain pool
            Constant.GetLinkvp = "http://" + Constant.url + "/api/links.php";
            Log.e("Tsui", "Constant.GetLinkvp : " + Constant.GetLinkvp);
            new OkGoHttp<>().get(Constant.GetLinkvp, new ResultCallBack<Domain_Name>() {
                @Override
                public void successFromString(String json) {
                    super.successFromString(json);
                    Log.e("Tsui", "\u7f51\u7edc\u83b7\u53d6\u5230\u7684Json >>> " + json);
                }

                @Override
                public void error() {
                    super.error();
                }

                @Override
                public void successFromList(List<Domain_Name> list) {
                    super.successFromList(list);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        String linkResult = list.get(i).getLinkUrl().substring(7);
                        Log.e("Tsui", "\u622a\u53d6\u4ee5\u540e\u7684linkUrl:" + linkResult);
                        sb.append(linkResult + ",");
                    }
                    // The link version is stored together with the new pool.
                    SPUtil.put(getApplicationContext(), Constant.LinkVersion, linkVersion);
                    SPUtil.put(getApplicationContext(), Constant.Domain_url, sb.toString());
                }
            });
        }
    }

    // loads the domain pool from the first update address
    public void updateaddJx() {
        // Reads the first update address stored by okgo, or the built-in default, and copies it
        // into the static Constant.UpdateAdd.
        String uda = (String) SPUtil.get(this, Constant.UpdateAdd, "http://updates.example/link.html");
        Constant.UpdateAdd = uda;
        new OkGoHttp<>().get1(uda, new ResultCallBack<Domain_Name>() {
            @Override
            public void successFromString(String json) {
                super.successFromString(json);
            }

            @Override
            public void successFromList(List<Domain_Name> list) {
                super.successFromList(list);
                StringBuilder sb3 = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    String linkResult3 = list.get(i).getLinkUrl().substring(7);
                    Log.e("Tsui", "\u622a\u53d6\u4ee5\u540e\u7684linkUrl2:" + linkResult3);
                    sb3.append(linkResult3 + ",");
                }
                // The fetched hosts replace the saved pool, and checking starts at index2.
                SPUtil.put(getApplicationContext(), Constant.Domain_url, sb3.toString());
                ping_sp1(index2);
            }

            @Override
            public void error() {
                super.error();
                Log.e("Tsui", "\u8fde\u63a5\u4e0b\u8f7d\u5931\u8d25");
                // A failed download moves straight on to the second update address.
                updateadd1Jx();

            }
        });
    }

    // checks the domains loaded from the first update address
    public void ping_sp1(int index) {
        // Reloads the pool on each call so it sees the list just saved by updateaddJx.
        domainList = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
        String[] strings = domainList.split(",");
        // Past the last host, the second update address is tried.
        if (index > strings.length - 1) {
            // fetch links from the second update address
            updateadd1Jx();
        } else {
            ping(strings[index], WelcomeActivity.this, 2);
        }
    }

    /**
     * Last fallback: fetches the pool from the second update address with get2 and checks it from
     * index3; if the download fails, startup ends on Domain_Error_Activity.
     */
    public void updateadd1Jx() {
        // second update address
        String uda1 = (String) SPUtil.get(this, Constant.UpdateAdd1, "http://img.link-mirror.example/link.txt");
        Constant.UpdateAdd1 = uda1;
        new OkGoHttp<>().get2(uda1, new ResultCallBack<Domain_Name>() {
            @Override
            public void successFromString(String json) {
                super.successFromString(json);
                Log.e("Tsui", json);
            }

            @Override
            public void successFromList(List<Domain_Name> list) {
                super.successFromList(list);
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    String linkResult2 = list.get(i).getLinkUrl().substring(7);
                    Log.e("Tsui", "\u622a\u53d6\u4ee5\u540e\u7684linkUrl2:" + linkResult2);
                    sb2.append(linkResult2 + ",");
                }
                SPUtil.put(getApplicationContext(), Constant.Domain_url, sb2.toString());
                ping_sp2(index3);
            }

            @Override
            public void error() {
                super.error();
                // The waiting screen opened by resultCall is closed first when it is on top.
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                    AppManager.getInstance().finishActivity();
                }
                Log.e("Tsui", "\u57df\u540d\u5168\u90e8\u5931\u8d25");
                AppManager.getInstance().startActivity(Domain_Error_Activity.class);
                finishThis();
            }
        });
    }

    /**
     * Checks the pool from the second address with code 3; running past its end is the final
     * failure, so the waiting screen is closed and Domain_Error_Activity is shown.
     */
    public void ping_sp2(int index) {
        domainList = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
        String[] strings = domainList.split(",");
        if (index > strings.length - 1) {
            if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                AppManager.getInstance().finishActivity();
            }
            AppManager.getInstance().startActivity(Domain_Error_Activity.class);
            finishThis();
        } else {
            ping(strings[index], WelcomeActivity.this, 3);
        }
    }

    /**
     * Requests the server line list for this app id from the chosen host.
     */
    public void okGoHttp() {
        // Resets the appBK flag to false before the lines load.
        SPUtil.put(getApplicationContext(), "appBK", false);

        Constant.VPN_ANDROID_ADD_LIST = "http://" + Constant.url + "/api/server_list.php?style=multiple&type=1&mark=" + Constant.ID;
        Log.e("Tsui", "Constant.VPN_ANDROID_ADD_LIST : " + Constant.VPN_ANDROID_ADD_LIST);
        new OkGoHttp<>().get(Constant.VPN_ANDROID_ADD_LIST, new ResultCallBack() {
            @Override
            public void successFromList(List list) {
                super.successFromList(list);
                // The parsed lines feed savaSp, which stores one image per line.
                savaSp(list);


            }

            @Override
            public void error() {
                super.error();
                AppManager.getInstance().startActivity(ErrorActivity.class);
                finishThis();
            }

            @Override
            public void successFromString(String json) {
                super.successFromString(json);
                Log.e("Tsui", "\u7f51\u7edc\u83b7\u53d6\u5230\u7684Json >>> " + json);
                // The raw list JSON is stored under ALLLINES, and only this handler goes on to the
                // comments.
                SPUtil.put(getApplicationContext(), Constant.ALLLINES, json);
                getComment();
            }

        });
    }


    /**
     * Loads the comments, then opens MainActivity.
     */
    private void getComment() {
        // Closes the waiting screen, if it is on top, before the last request.
        if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
            AppManager.getInstance().finishActivity();
        }

        Constant.GetAndroidComment = "http://" + Constant.url + "/api/praise_list.php";
        Log.e("Tsui", "Constant.GetAndroidComment : " + Constant.GetAndroidComment);
        new OkGoHttp<>().get(Constant.GetAndroidComment, new ResultCallBack<Comments>() {
            @Override
            public void error() {
                super.error();
                AppManager.getInstance().startActivity(ErrorActivity.class);
                finishThis();
            }

            @Override
            public void successFromString(String json) {
                super.successFromString(json);
                Log.e("Tsui", "\u7f51\u7edc\u83b7\u53d6\u5230\u7684Json >>> " + json);
                // Storing the comments is the last step; MainActivity opens only after it, and a
                // failure goes to ErrorActivity.
                SPUtil.put(getApplicationContext(), Constant.COMMENTS, json);
                AppManager.getInstance().startActivity(MainActivity.class);
                finishThis();
            }
        });
    }


    /**
     * Stores the image bitmap of every line, one after another.
     *
     * @param list
     */
    private void savaSp(final List<AllLines> list) {
        // Recursion stops once count reaches the list size: with three lines, images 0, 1 and 2
        // are each stored as the bitmap for that line's area, and the call with count 3 does
        // nothing. Only the success callback is overridden, so the chain advances only after a
        // bitmap arrives.
        if (count < list.size()) {
            OkGoHttp<BaseBean> okGoHttp = new OkGoHttp<>();
            okGoHttp.bitMap(list.get(count).getImgUrl(), new ResultCallBack<BaseBean>() {
                public void successFromBitMap(Bitmap bitmap) {
                    Log.e("Tsui", "\u5b58\u50a8" + count + "\u4e2abitmap");
                    SPUtil.saveBitmap(getApplicationContext(), list.get(count).getArea(), bitmap);
                    count++;
                    savaSp(list);
                }
            });
        }
    }


    /***
     * Starts the countdown shown on screen.
     * @param time seconds
     */
    private void createTimer(long time) {
        // The label must be in the layout set in onCreate.
        final TextView textView = findViewById(R.id.timer);
        // Cancels any earlier countdown so two never update the label.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        // ticks every 50 ms
        mCountDownTimer = new CountDownTimer(time * 1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 4950 ms left shows "4s" and 999 ms shows "0s".
                mTimeRemaining = millisUntilFinished / 1000;// to seconds
                textView.setText(String.valueOf(mTimeRemaining) + "s");
            }

            // Nothing happens when time runs out; startup moves on through its requests, not
            // through the timer.
            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }


    /**
     * Finishes this screen only when AppManager reports a WelcomeActivity on top.
     */
    private void finishThis() {
        if (AppManager.getInstance().topActivity() instanceof WelcomeActivity) {
            finish();
        }
    }


    /**
     * Callback from ping that picks the next step. Code 0 is the first host: on failure the
     * waiting screen opens, setDefault loads a pool into domainList and pingSp starts at index.
     * Codes 1, 2 and 3 walk the local pool and the two fetched pools: a failure advances that
     * pool's own index and checks the next host, a success refreshes the pool through
     * domainNameF5. A success with code 0 needs nothing here, since ping already started okgo.
     */
    @Override
    public void resultCall(boolean result, int code) {
        if (code == 0) {
            Log.e("Tsui", "\u7b2c\u4e00\u4e2a\u7f51\u5740\u7ed3\u679c\uff1a" + result);
            if (!result) {
                AppManager.getInstance().startActivity(NetworkWaitActivity.class);
                setDefault();
                pingSp(index);
            }
        } else if (code == 1) {
            Log.e("Tsui", "\u7b2c" + index + "\u4e2a\u672c\u5730\u57df\u540d\u6c60\u7ed3\u679c\uff1a" + result);
            if (!result) {
                index += 1;
                pingSp(index);
            } else {
                domainNameF5();
            }
        } else if (code == 2) {
            Log.e("Tsui", "\u7b2c" + index2 + "\u4e2a\u4e09\u65b9\u57df\u540d\u6c601\u7ed3\u679c\uff1a" + result);
            if (!result) {
                index2 += 1;
                ping_sp1(index2);
            } else {
                domainNameF5();
            }
        } else if (code == 3) {
            Log.e("Tsui", "\u7b2c" + index3 + "\u4e2a\u4e09\u65b9\u57df\u540d\u6c602\u7ed3\u679c\uff1a" + result);
            if (!result) {
                index3 += 1;
                ping_sp2(index3);
            } else {
                domainNameF5();
            }
        }
    }

    /**
     * After a failed check, falls back to the saved domain pool or the default one.
     */
    public void setDefault() {
        // Acts only after a failed check. An empty saved pool is replaced by defaultDomain, both
        // in preferences and in domainList, so pingSp has a list to split.
        if (!status) {
            domainList = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
            if (TextUtils.isEmpty(domainList)) {
                Log.e("Tsui", "str\u662f\u7a7a\u7684");
                SPUtil.put(getApplicationContext(), Constant.Domain_url, defaultDomain);
                domainList = defaultDomain;
            } else {
                Log.e("Tsui", "str\u4e0d\u662f\u7a7a\u7684");
                domainList = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
            }
        }
    }
}
