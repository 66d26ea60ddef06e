package com.rentatec.vpnsky.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.bean.Addtime;
import com.rentatec.vpnsky.bean.AllLines;
import com.rentatec.vpnsky.bean.CorrespondingLine;
import com.rentatec.vpnsky.bean.RandomLine;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.core.LocalVpnService;
import com.rentatec.vpnsky.core.ProxyConfig;
import com.rentatec.vpnsky.http.OkGoHttp;
import com.rentatec.vpnsky.tools.ResultCallBack;
import com.rentatec.vpnsky.utils.AppManager;
import com.rentatec.vpnsky.utils.NetworkUtils;
import com.rentatec.vpnsky.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Listens to LocalVpnService status changes (registered in initView, removed in onDestroy) and to
 * both toggles through onCheckedChanged; a programmatic setChecked that changes mainRb's state
 * re-enters onCheckedChanged, which is why uncheckedByApp is set before the activity unchecks it.
 */
public class MainActivity extends BaseActivity implements LocalVpnService.onStatusChangedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Length of the countdown started with each ad load, in milliseconds.
     */
    private static final long GAME_LENGTH_MILLISECONDS = 1L;
    /**
     * An {@link InterstitialAd} is a full-screen advertisement, usually used in
     * games during natural pauses, such as between game levels.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Whether or not the countdown is running.
     */
    private boolean mGameIsInProgress;

    /**
     * The milliseconds left on the countdown.
     */
    private long mTimerMilliseconds;

    /**
     * The countdown timer; marks the game as over when it finishes.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set to 1 when the CommentsActivity3 prompt returns 2004 and back to 0 on 2001 to 2003; while
     * it is 1 and the line state is "3", switching mainRb on calls highPop instead of connecting.
     */
    private int refuse = 0;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.main_list)
    ImageView mainList;
    @BindView(R.id.main_help)
    ImageView mainHelp;
    @BindView(R.id.main_rb)
    ToggleButton mainRb;
    @BindView(R.id.main_tb)
    Switch mainTb;
    @BindView(R.id.main_logo)
    ImageView mainLogo;
    @BindView(R.id.main_haoping)
    ImageView mainHaoping;


    /**
     * Reused by onLogReceived to split the current time into hour, minute and second; it is
     * created in initView, so log calls must come after that.
     */
    private Calendar mCalendar;
    /**
     * Request code for the consent screen returned by LocalVpnService.prepare; its result is
     * handled in the first branch of onActivityResult.
     */
    private final static int START_VPN_SERVICE_REQUEST_CODE = 1995;
    /**
     * Created in activityCreated and reused for every tryToVPN poll; only its task is cancelled
     * between attempts, because a cancelled Timer cannot schedule again, and the Timer itself is
     * cancelled in onDestroy.
     */
    private Timer VPNTimer;
    private TimerTask VPNTimerTask;
    /**
     * Counts 100 ms polls that found ProxyUrl empty; tryToVPN gives up once it exceeds 51, which
     * is the 52nd empty poll, about 5.2 s after the toggle, and resets it to 0 on either outcome.
     */
    private int timerCount;
    /**
     * Last running flag passed to onStatusChanged; the comment link opens CommentsActivity2 only
     * while it is true.
     */
    private boolean isRunning;
    /**
     * Written only by getRandomLines; the toggle handler and tryToVPN check it just for emptiness
     * to know whether the first line has arrived.
     */
    private String ProxyUrl;
    /**
     * The URL actually given to LocalVpnService: first a copy of ProxyUrl, then replaced by pars
     * or pars_High for a chosen area, and set to "" on failure paths so startVPNService rejects
     * it.
     */
    private String ssProxyUrl;
    private String text_area;
    private String text_area_en;
    /**
     * Refreshed only by netChangeReceiver; while false, switching mainRb on is reverted with a
     * network toast.
     */
    boolean isConnect;
    /**
     * Line state taken from the random line or from the list result; the value "3" sends connects
     * and line choices through highPop and the CommentsActivity3 prompt, and suppresses the
     * comment pop and the line-choice ad.
     */
    private String state;
    /**
     * Set to 1 right before the activity unchecks mainRb itself, so the resulting unchecked
     * callback skips the disconnect ad; only the user's switch-on path puts it back to 0.
     */
    private int uncheckedByApp = 0;
    /**
     * Language code read once when the activity is constructed; "zh" selects Chinese texts, images
     * and area names, and picks high_list_zh over praise on prompt result 2001.
     */
    String locale = Locale.getDefault().getLanguage();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Called once from activityCreated; listens to Wi-Fi state, network state and connectivity
     * broadcasts, and onDestroy unregisters the same receiver.
     */
    private void netWorkChangeListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netChangeReceiver, intentFilter);
    }

    BroadcastReceiver netChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the intent's extras and asks NetworkUtils for the current state, so any of
            // the three actions refreshes isConnect the same way.
            isConnect = NetworkUtils.isConnected();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//函数onResume中添加
        // When the process check matches, isXLRuning has already unchecked and disabled the toggle
        // and these lines repeat that; otherwise the toggle is re-enabled, undoing any earlier
        // disable such as those made by pars, pars_High or praise.
        if (isXLRuning()) {
            uncheckedByApp = 1;

            mainRb.setChecked(false);
            mainRb.setEnabled(false);
        } else {
            mainRb.setEnabled(true);
        }
        // Resume the countdown.
        if (mGameIsInProgress) {
            // Continues the ad countdown from the remaining time saved by its onTick, since
            // onPause cancelled it.
            resumeGame(mTimerMilliseconds);
        }

    }

    @Override
    public void findView(Bundle savedInstanceState) {
        // Must run before any view field is used, since each @BindView field stays null until
        // ButterKnife.bind.
        ButterKnife.bind(this);
        // The text under the comment link comes from SPUtil with a built-in default per language,
        // and the mainHaoping image is picked by the same language test.
        if (locale.equals("zh")) {
            String MVTA = (String) SPUtil.get(this, Constant.MainViewTextAddress, "期待你的好评，用VPN造句哦~");

            tvComment.setText(MVTA);
            mainHaoping.setBackgroundResource(R.mipmap.haoping_zh);
        } else {
            String EMVT = (String) SPUtil.get(this, Constant.EnMainViewText, "Looking forward to your Five-Star rating ^_^");

            tvComment.setText(EMVT);
            mainHaoping.setBackgroundResource(R.mipmap.haoping_en);
        }


    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Seeds the toggle from the service's static running flag so a VPN left running shows as
        // on.
        mainRb.setChecked(LocalVpnService.IsRunning);
        mCalendar = Calendar.getInstance();
        // Paired with removeOnStatusChangedListener in onDestroy.
        LocalVpnService.addOnStatusChangedListener(this);
    }


    @Override
    public void initListener() {

        mainRb.setOnCheckedChangeListener(this);
        mainTb.setOnCheckedChangeListener(this);
    }


    @Override
    public void activityCreated() {
        // StrongSwitch "1" opens UpgradeActivity on top of this screen; the rest of the setup
        // still runs.
        String SS = (String) SPUtil.get(this, Constant.StrongSwitch, "0");
        if("1".equals(SS)) {
            Intent intent = new Intent(MainActivity.this, UpgradeActivity.class);
            startActivity(intent);
        }
        // The ad unit id comes from SPUtil with a fallback; closing any shown ad calls startGame
        // to load the next one.
        mInterstitialAd = new InterstitialAd(this);
        String GFSK = (String) SPUtil.get(this,Constant.Google_first_Interstitial_key, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdUnitId(GFSK);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next ad.
                startGame();
            }
        });


        // Load the first ad and start the countdown.
        startGame();
        // Local timer of 2000 ms with 50 ms ticks, so roughly 40 ticks; each tick calls show()
        // while TablePlaqueSwitch is "1", and onFinish calls showInterstitial, which shows a
        // loaded ad or starts loading one. It is separate from the field cdt, so onDestroy does
        // not cancel it.
        CountDownTimer cdt = new CountDownTimer(2000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                String TPS = (String) SPUtil.get(MainActivity.this, Constant.TablePlaqueSwitch, "1");
                if ("1".equals(TPS)) {

                    mInterstitialAd.show();


                }
            }

            @Override
            public void onFinish() {
                String TPS = (String) SPUtil.get(MainActivity.this, Constant.TablePlaqueSwitch, "1");
                if ("1".equals(TPS)) {
                    showInterstitial();

                }
            }
        };
        cdt.start();
        // Result ignored; called for its side effect of disabling the toggle and showing a toast
        // when the matching process is found.
        isXLRuning();
        netWorkChangeListener();
        // Must exist before tryToVPN schedules on it; getRandomLines then starts fetching the
        // first line asynchronously.
        VPNTimer = new Timer();
        getRandomLines();

    }

    /**
     * The comment link requires a running VPN; the list opens ListActivity under request 1000,
     * whose results 1001 to 1003 are handled in onActivityResult.
     */
    @OnClick({R.id.tv_comment, R.id.main_list, R.id.main_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                if (isRunning) {
                    AppManager.getInstance().startActivity(CommentsActivity2.class);
                } else {
                    Toast.makeText(this, R.string.main_vpn, Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.main_list:
                Intent intent = new Intent();
                intent.setClass(this, ListActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.main_help:

                Intent intent2 = new Intent(this, HelpActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.main_rb:
                // Without network the toggle is forced back off with a toast; the re-entrant
                // callback from this setChecked lands in this same branch again.
                if (!isConnect) {
                    uncheckedByApp = 1;
                    mainRb.setChecked(false);
                    Toast.makeText(this, R.string.network, Toast.LENGTH_SHORT).show();
                } else {
                    // Acts only when the request differs from the service's static flag, so
                    // setChecked calls that merely mirror the real state, such as from
                    // onStatusChanged, do nothing here.
                    if (LocalVpnService.IsRunning != isChecked) {

                        if (isChecked) {
                            // After the user declined the CommentsActivity3 prompt (refuse 1) on a
                            // state "3" line, switching on shows the prompt again through highPop
                            // instead of connecting.
                            if (refuse == 1 && state.equals("3")) {

                                highPop();
                            } else {

                                uncheckedByApp = 0;
                                // prepare returns null when VPN permission is already granted;
                                // otherwise the returned intent shows the consent screen and the
                                // connect resumes in onActivityResult under
                                // START_VPN_SERVICE_REQUEST_CODE.
                                Intent intent = LocalVpnService.prepare(this);
                                if (intent == null) {
                                    // A non-empty ProxyUrl means the first line has arrived, so
                                    // the service starts at once; otherwise tryToVPN waits for it.
                                    if (!TextUtils.isEmpty(ProxyUrl)) {
                                        startVPNService();
                                        // With PopViewSwitch "1" and a line state other than "3",
                                        // closeCommentPop follows the connect with the comment
                                        // screen or an ad.
                                        String PVS = (String) SPUtil.get(this, Constant.PopViewSwitch, "0");
                                        if ("1".equals(PVS)) {
                                            if (!"3".equals(state)) {
                                                closeCommentPop();
                                            }
                                        }
                                    } else {

                                        tryToVPN();
                                    }
                                } else {
                                    startActivityForResult(intent, START_VPN_SERVICE_REQUEST_CODE);
                                }
                            }
                        } else {
                            // uncheckedByApp 0 marks a user switch-off, which shows the disconnect
                            // ad when DisconnectSwitch is "1"; app-made unchecks skip it.
                            if (uncheckedByApp == 0) {

                                String DS = (String) SPUtil.get(this, Constant.DisconnectSwitch, "1");
                                if ("1".equals(DS)) {
                                    mInterstitialAd.show();
                                }
                                uncheckedByApp = 0;

                            }
                            // Switching off only clears the service's static flag; this activity
                            // makes no other stop call.
                            LocalVpnService.IsRunning = false;
                        }
                    }
                }
                break;
            case R.id.main_tb:
                // Flips the flag on each change rather than copying isChecked, then logs the new
                // mode.
                ProxyConfig.Instance.globalMode = !ProxyConfig.Instance.globalMode;
                if (ProxyConfig.Instance.globalMode) {
                    onLogReceived("Proxy global mode is on");
                } else {
                    onLogReceived("Proxy global mode is off");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusChanged(String status, Boolean isRunning) {
        // Re-enables the toggle, which pars, pars_High and praise may have disabled, and makes it
        // match the service's reported state.
        mainRb.setEnabled(true);
        mainRb.setChecked(isRunning);
        this.isRunning = isRunning;
        onLogReceived(status);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLogReceived(String logString) {
        // Timestamps each message, so 9:05:07 and "starting..." give "[09:05:07] starting..." plus
        // a newline; output goes only to standard output.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        String s = String.format("[%1$02d:%2$02d:%3$02d] %4$s\n",
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                mCalendar.get(Calendar.SECOND),
                logString);
        System.out.println(s);

    }

    private void getRandomLines() {
        // The request URL is kept in the shared Constant field; only the first element of the
        // returned list is used.
        Constant.GET_ANDROID_ADD_ONE_IP = "http://" + Constant.url + "/api/server_ip.php?type=random";
        Log.e("VpnLog", "Constant.GET_ANDROID_ADD_ONE_IP : " + Constant.GET_ANDROID_ADD_ONE_IP);
        OkGoHttp<RandomLine> mOkGoHttp = new OkGoHttp<>();
        mOkGoHttp.get(Constant.GET_ANDROID_ADD_ONE_IP, new ResultCallBack<RandomLine>() {
            @Override
            public void successFromList(List<RandomLine> list) {
                super.successFromList(list);
                RandomLine randomLine = list.get(0);

                String area = randomLine.getArea();//区域
                String area_en = randomLine.getAreaEn();
                String ip = randomLine.getIP();
                String vpnPort = randomLine.getVpnPort();
                String ssPass = randomLine.getSSPass();
                String image = randomLine.getImgUrl();
                String authscheme = randomLine.getAuthscheme();
                // Stored for the later toggle and line-choice decisions that test for "3".
                state = randomLine.getState();

                Glide.with(getApplicationContext()).load(image).into(flag);
                if (locale.equals("zh")) {
                    country.setText(area);
                } else {
                    country.setText(area_en);
                }

                String ss = authscheme + ":" + ssPass + "@" + ip + ":" + vpnPort;
                ProxyUrl = "ss://" + Base64.encodeToString(ss.getBytes(), Base64.DEFAULT);

                ssProxyUrl = ProxyUrl;


            }

            @Override
            public void error() {
                super.error();
            }
        });
    }

    private void tryToVPN() {
        // Each tick hops to the UI thread because it starts the service, shows toasts and changes
        // the toggle.
        VPNTimerTask = new TimerTask() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //当要启动加速器时
                        if (!TextUtils.isEmpty(ProxyUrl)) {
                            // On success the service starts, this task is cancelled and the
                            // counter reset; then the comment pop may follow, and with HighSetup
                            // "0" also highPop.
                            Log.e("VpnLog", "run: 成功" + timerCount);
                            startVPNService();
                            desVPNTimer();
                            timerCount = 0;
                            String PVS = (String) SPUtil.get(MainActivity.this, Constant.PopViewSwitch, "0");
                            if ("1".equals(PVS)) {
                                if (!"3".equals(state)) {
                                    closeCommentPop();
                                }
                            }
                            String HS = (String) SPUtil.get(MainActivity.this, Constant.HighSetup, "0");
                            if ("0".equals(HS)) {
                                highPop();
                            }
                        } else {
                            Log.e("VpnLog", "run: " + timerCount);
                            timerCount++;
                            // More than 51 empty polls means no line arrived; the task stops, a
                            // no-network toast is shown and the toggle is unchecked with
                            // uncheckedByApp set so no disconnect ad appears.
                            if (timerCount > 51) {
                                Toast.makeText(MainActivity.this, R.string.nonetwork, Toast.LENGTH_SHORT).show();
                                desVPNTimer();
                                uncheckedByApp = 1;

                                mainRb.setChecked(false);

                                timerCount = 0;
                            }
                        }
                    }
                });
            }
        };
        // Recreated when missing; polls start after 100 ms and repeat every 100 ms until
        // desVPNTimer cancels the task.
        if (VPNTimer == null) {
            VPNTimer = new Timer();
        }
        VPNTimer.schedule(VPNTimerTask, 100, 100);
    }

    /**
     * Cancels only the current task so VPNTimer stays usable for the next tryToVPN.
     */
    private void desVPNTimer() {
        if (VPNTimerTask != null)
            VPNTimerTask.cancel();
    }

    boolean isValidUrl(String url) {
        try {
            if (url == null || url.isEmpty())
                return false;

            if (url.startsWith("ss://")) {
                return true;
            }

            Uri uri = Uri.parse(url);
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return uri.getHost() != null;
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    private void startVPNService() {

        Log.e("VpnLog", "startVPNService");

        // Checks ssProxyUrl, not ProxyUrl, so a line fetched by pars or pars_High is used and a
        // failure path's "" blocks the start.
        if (!isValidUrl(ssProxyUrl)) {
            Toast.makeText(this, R.string.err_invalid_url, Toast.LENGTH_SHORT).show();

            // The reset is posted so it runs after the current onCheckedChanged call returns,
            // instead of changing the toggle from inside its own listener.
            mainRb.post(new Runnable() {
                @Override
                public void run() {
                    mainRb.setChecked(false);
                    mainRb.setEnabled(true);
                }
            });
        } else {
            onLogReceived("starting...");
            // The URL is passed through the service's static field, so it must be set before
            // startService.
            LocalVpnService.ProxyUrl = ssProxyUrl;
            startService(new Intent(this, LocalVpnService.class));
        }
    }

    @Override
    protected void onPause() {
        // Stops the ad countdown; onResume restarts it from mTimerMilliseconds while
        // mGameIsInProgress is still true.
        mCountDownTimer.cancel();

        super.onPause();
        MobclickAgent.onPause(this);//函数onPause中添加
    }

    @Override
    protected void onStop() {
        // Undoes the swap made by high_list_zh and result 3001, which hide the toggle and logo
        // behind mainHaoping, so the screen comes back with the toggle.
        mainHaoping.setVisibility(View.GONE);
        mainRb.setVisibility(View.VISIBLE);
        mainLogo.setVisibility(View.VISIBLE);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches from the service's listener list before teardown; then the receiver, the
        // polling Timer and the field cdt are released.
        LocalVpnService.removeOnStatusChangedListener(this);
        super.onDestroy();
        unregisterReceiver(netChangeReceiver);
        if (VPNTimer != null)
            VPNTimer.cancel();
        if (cdt != null)
            cdt.cancel();
    }

    private boolean closeCommentPop() {
        // The "CommentPop" flag read through SPUtil picks the branch: false opens CommentsActivity
        // with the shown area name under request 1000, true shows an ad when interstitialSwitch is
        // "1". The flag is then returned.
        boolean bCommentPop = (boolean) SPUtil.get(getApplicationContext(), "CommentPop", false);//是否点赞
        if (!bCommentPop) {
            //没有点赞，跳出点赞页面
            Intent intent = new Intent(MainActivity.this, CommentsActivity.class);
            intent.putExtra("tv_main_area", country.getText().toString());
            startActivityForResult(intent, 1000);
        } else {
            String ISS = (String) SPUtil.get(this, Constant.interstitialSwitch, "1");
            if ("1".equals(ISS)) {
                mInterstitialAd.show();
            }
        }
        return bCommentPop;
    }

    private void highPop() {
        // pars_High only starts an asynchronous fetch, so the two times read below are those
        // stored by earlier fetches, not by this call.
        pars_High();

        // Both values are digit strings written by high_list_en, high_list_zh, praise, pars or
        // pars_High, and are parsed as Long.
        Long stop = new Long ((String) SPUtil.get(this, Constant.stop_Time, ""));
        //获取当前时间
        Long now = new Long ((String) SPUtil.get(this, Constant.present_Time, ""));
        Log.e("VpnLog","stop : " + stop + " now : " + now);
        // When the stop time is not after the present time and the line state is "3",
        // CommentsActivity3 opens under request 2000 and the toggle is unchecked; for example stop
        // "0", written by praise's fallback, passes against any non-negative present time.
        if (stop <= now) {

            if (state.equals("3")) {

                Intent intent = new Intent(MainActivity.this, CommentsActivity3.class);
                startActivityForResult(intent, 2000);
                mainRb.setChecked(false);
            }


        } else {
            Log.e("VpnLog","stop : " + stop + " now : " + now + " 停止时间大于当前时间");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Consent granted sets ssvpn, which high_list_zh waits for, and connects; refusal unchecks
        // and re-enables the toggle and logs "canceled.".
        if (requestCode == START_VPN_SERVICE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                ssvpn = true;
                startVPNService();
                String PVS = (String) SPUtil.get(this, Constant.PopViewSwitch, "0");
                if ("1".equals(PVS)) {
                    if (!"3".equals(state)) {
                        closeCommentPop();
                    }
                }
            } else {
                ssvpn = false;

                uncheckedByApp = 1;

                mainRb.setChecked(false);
                mainRb.setEnabled(true);
                onLogReceived("canceled.");
            }
        } else {
            // Request 1000 serves both ListActivity and CommentsActivity; 1001 and 1002 only show
            // an ad when interstitialSwitch is "1".
            if (requestCode == 1000) {
                if (resultCode == 1001) {
                    String ISS = (String) SPUtil.get(this, Constant.interstitialSwitch, "1");
                    if ("1".equals(ISS)) {
                        mInterstitialAd.show();
                    }
                }
                if (resultCode == 1002) {
                    String ISS = (String) SPUtil.get(this, Constant.interstitialSwitch, "1");
                    if ("1".equals(ISS)) {
                        mInterstitialAd.show();
                    }
                }
                if (resultCode == 1003) {

                    // A new line was picked: the toggle is turned off first so the user reconnects
                    // on it, with uncheckedByApp set so no disconnect ad shows.
                    uncheckedByApp = 1;

                    mainRb.setChecked(false);
                    mainRb.setEnabled(true);

                    // Area names, state and flag bitmap all come from the result intent's extras.
                    text_area = data.getStringExtra("area");

                    text_area_en = data.getStringExtra("area_en");


                    state = data.getStringExtra("state");
                    if (locale.equals("zh")) {
                        country.setText(text_area);
                    } else {
                        country.setText(text_area_en);

                    }
                    Bitmap bitmap = data.getParcelableExtra("bitmap");
                    flag.setImageBitmap(bitmap);
                    String CRS = (String) SPUtil.get(this, Constant.ChooseRoadSwitch, "1");
                    if ("1".equals(CRS)) {
                        if (!"3".equals(state)) {
                            mInterstitialAd.show();
                        }
                    }

                    if (state.equals("3")) {
                        // For state "3" the first five characters of the area are dropped before
                        // it becomes Constant.Area; for example "12345X" becomes "X". Any of
                        // HighSetup "0", "1" or "2" runs highPop; other values skip it.
                        text_area = text_area.substring(5);
                        Constant.Area = text_area;
                        String HS = (String) SPUtil.get(this, Constant.HighSetup, "0");
                        if ("0".equals(HS)) {

                            highPop();
                        }
                        if ("1".equals(HS)) {

                            highPop();
                        }
                        if ("2".equals(HS)) {
                            highPop();
                        }
                    } else {
                        // Other states fetch the chosen area's line through pars, which replaces
                        // ssProxyUrl.
                        Constant.Area = text_area;
                        pars();
                    }

                }

            }
            // Results of the CommentsActivity3 prompt: 2001 fetches award time in Chinese mode or
            // opens the store page otherwise, 2002 shares a text read from SPUtil and fetches
            // award time, 2003 fetches award time, and 2004 records the refusal and unchecks the
            // toggle. The first three clear refuse.
            if (requestCode == 2000) {
                if (resultCode == 2001) {

                    refuse = 0;
                    if (locale.equals("zh")) {
                        high_list_zh();
                    } else {

                        praise();
                    }

                }
                if (resultCode == 2002) {

                    refuse = 0;
                    String HS = (String) SPUtil.get(this, Constant.Highshare, "https://play.google.com/store/apps/details?id=com.xf.turbovpn");
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.setType("text/plain");

                    textIntent.putExtra(Intent.EXTRA_TEXT, HS);
                    String s = getResources().getString(R.string.share);
                    startActivity(Intent.createChooser(textIntent, s));

                    high_list_en();

                }
                if (resultCode == 2003) {

                    refuse = 0;
                    high_list_en();
                }
                if (resultCode == 2004) {

                    refuse = 1;
                    mainRb.setChecked(false);

                }

            }
            // Result 3001 from GoogleServiceActivity clears ssProxyUrl and swaps the toggle and
            // logo for mainHaoping; onStop swaps them back.
            if (requestCode == 3000) {

                if (resultCode == 3001) {

                    ssProxyUrl = "";
                    mainHaoping.setVisibility(View.VISIBLE);
                    mainRb.setVisibility(View.GONE);
                    mainLogo.setVisibility(View.GONE);


                }
            }
            // Only results other than the consent request reach the superclass here.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * True once the VPN consent result was OK in this activity; high_list_zh calls praise only
     * after it turns true.
     */
    private boolean ssvpn = false;

    /**
     * Opens the store page for the package id read from SPUtil through a market: URI, restricted
     * to the store app package; outside Chinese mode it then fetches award time.
     */
    public void praise() {

        try {
            String HP = (String) SPUtil.get(this, Constant.HighPraisepage, "com.rentatec.antvpn");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + HP));

            // resolveActivity is checked before setPackage, so the fallback runs only when nothing
            // handles the market URI at all. The fallback and the catch block both clear
            // ssProxyUrl, disable the toggle, store stop_Time "0" and open GoogleServiceActivity
            // under request 3000.
            if (intent.resolveActivity(getPackageManager()) != null) {

                intent.setPackage("com.android.vending");
                startActivity(intent);

                if (!locale.equals("zh")) {
                    high_list_en();
                    Log.e("VpnLog", "1");
                }

            } else {
                Log.e("VpnLog", "3");
                uncheckedByApp = 1;
                ssProxyUrl = "";
                mainRb.setChecked(false);
                mainRb.setEnabled(false);
                SPUtil.put(getApplicationContext(), Constant.stop_Time, "0");
                String savedStopTime = (String) SPUtil.get(getApplicationContext(), Constant.stop_Time, "");
                Log.e("VpnLog","Constant.stop_Time : " + savedStopTime);
                Intent intent1 = new Intent();
                intent1.setClass(MainActivity.this, GoogleServiceActivity.class);
                startActivityForResult(intent1, 3000);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("VpnLog", "4");

            ssProxyUrl = "";
            mainRb.setChecked(false);
            mainRb.setEnabled(false);
            SPUtil.put(getApplicationContext(), Constant.stop_Time, "0");
            String savedStopTime = (String) SPUtil.get(getApplicationContext(), Constant.stop_Time, "");
            Log.e("VpnLog","Constant.stop_Time : " + savedStopTime);
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, GoogleServiceActivity.class);
            startActivityForResult(intent, 3000);

        }
    }

    // 去掉所有非数字字符
    String regEx = "[^0-9]";
    /**
     * Used to strip every non-digit so server times can be stored and later parsed as Long; for
     * example "12:34" becomes "1234".
     */
    Pattern p = Pattern.compile(regEx);

    public void high_list_en() {

        // The user id falls back to the string "null" when none is stored, and goes into the award
        // URL as is.
        Constant.user = (String) SPUtil.get(MainActivity.this, Constant.name, "null");
        Log.e("VpnLog","Constant.user  : " + Constant.user);

        Constant.ADD_TIME = "http://"+Constant.url+"/api/ad_award.php?uid="+Constant.user+"&bundleId="+Constant.ID;
        Log.e("VpnLog","Constant.ADD_TIME : " + Constant.ADD_TIME);

        OkGoHttp<Addtime> mOkGoHttp = new OkGoHttp<>();
        mOkGoHttp.get(Constant.ADD_TIME, new ResultCallBack<Addtime>() {
            @Override
            public void successFromList(List<Addtime> list) {
                super.successFromList(list);
                Addtime addtime = list.get(0);
                // The award end time, reduced to digits, is stored as stop_Time for highPop's
                // comparison.
                String stopTime = addtime.getShopTime();
                String stoptime  = p.matcher(stopTime).replaceAll("").trim();
                SPUtil.put(getApplicationContext(), Constant.stop_Time, stoptime);
                String savedStopTime = (String) SPUtil.get(getApplicationContext(), Constant.stop_Time, "");
                Log.e("VpnLog","Constant.stop_Time : " + savedStopTime);

            }

            @Override
            public void error() {
                super.error();
                Log.e("VpnLog","未下载");

            }
        });
    }

    /**
     * Same award fetch as high_list_en, but on success it also turns the toggle on and shows
     * mainHaoping in its place, then calls praise once ssvpn is true.
     */
    public void high_list_zh() {
        Constant.user = (String) SPUtil.get(MainActivity.this, Constant.name, "null");
        Log.e("VpnLog","Constant.user  : " + Constant.user);
        Constant.ADD_TIME =  "http://"+Constant.url+"/api/ad_award.php?uid="+Constant.user+"&bundleId="+Constant.ID;
        Log.e("VpnLog","Constant.ADD_TIME : " + Constant.ADD_TIME);

        OkGoHttp<Addtime> mOkGoHttp = new OkGoHttp<>();
        mOkGoHttp.get(Constant.ADD_TIME, new ResultCallBack<Addtime>() {
            @Override
            public void successFromList(List<Addtime> list) {
                super.successFromList(list);
                Addtime addtime = list.get(0);
                String stopTime = addtime.getShopTime();
                String stoptime  = p.matcher(stopTime).replaceAll("").trim();
                SPUtil.put(getApplicationContext(), Constant.stop_Time, stoptime);
                String savedStopTime = (String) SPUtil.get(getApplicationContext(), Constant.stop_Time, "");
                Log.e("VpnLog","Constant.stop_Time : " + savedStopTime);
                // This setChecked(true) runs through onCheckedChanged, so with network and the
                // service not running it starts the connect flow.
                mainRb.setChecked(true);
                mainRb.setVisibility(View.GONE);
                mainHaoping.setVisibility(View.VISIBLE);
                mainLogo.setVisibility(View.GONE);
                if (ssvpn) {
                    Log.e("VpnLog", "ssvpn: " + String.valueOf(ssvpn));
                    praise();
                } else {

                    Log.e("VpnLog", "ssvpn: " + String.valueOf(ssvpn));
                    // When consent has not been given yet, a countdown of 2,000,000,000 ms (about
                    // 23 days) ticks every 50 ms until ssvpn turns true, then cancels itself and
                    // calls praise; onFinish restarts it while ssvpn is still false.
                    cdt = new CountDownTimer(2000000000, 50) {
                        public void onTick(long millisUntilFinished) {

                            if (ssvpn) {
                                cdt.cancel();
                                Log.e("VpnLog", "ssvpn: " + String.valueOf(ssvpn));
                                praise();
                            }
                        }

                        public void onFinish() {
                            if (!ssvpn) {
                                cdt.start();
                            }
                        }
                    };
                    cdt.start();
                }

            }

            @Override
            public void error() {
                super.error();
                Log.e("VpnLog","未下载");

            }
        });
    }

    /**
     * Only assigned in high_list_zh; onDestroy cancels it if set.
     */
    private CountDownTimer cdt;
    /**
     * Fetches a line of the highspeedarea type for Constant.Area; success rebuilds ssProxyUrl as
     * getRandomLines does and stores the line's time as present_Time digits for highPop.
     */
    public void pars_High() {
        Constant.GET_ANDROID_ADD_VPN_IP_HIGH = "http://" + Constant.url + "/api/server_ip.php?type=highspeedarea&area="
                + Constant.Area;
        Log.e("VpnLog", "Constant.GET_ANDROID_ADD_VPN_IP_HIGH : " + Constant.GET_ANDROID_ADD_VPN_IP_HIGH);
        OkGoHttp<CorrespondingLine> mOkGoHttp = new OkGoHttp<>();
        mOkGoHttp.get(Constant.GET_ANDROID_ADD_VPN_IP_HIGH, new ResultCallBack<CorrespondingLine>() {


            @Override
            public void successFromList(List<CorrespondingLine> list) {
                super.successFromList(list);

                CorrespondingLine correspondingLine = list.get(0);
                String ip = correspondingLine.getIP();
                String vpnPort = correspondingLine.getVpnPort();
                String ssPass = correspondingLine.getSSPass();
                String authscheme = correspondingLine.getAuthscheme();//加速器技术
                String dstime = correspondingLine.getDstime();
                Log.e("VpnLog", "dstime" + dstime);
                String ss = authscheme + ":" + ssPass + "@" + ip + ":" + vpnPort;
                ssProxyUrl = "ss://" + Base64.encodeToString(ss.getBytes(), Base64.DEFAULT);
                dstime = p.matcher(dstime).replaceAll("").trim();
                SPUtil.put(getApplicationContext(), Constant.present_Time, dstime);
                String savedPresentTime = (String) SPUtil.get(getApplicationContext(), Constant.present_Time, "");
                Log.e("VpnLog","Constant.present_Time : " + savedPresentTime);

            }

            // On failure the URL is cleared, the toggle disabled and a toast names the area; the
            // full line list is then fetched and its raw JSON stored under ALLLINES, and if that
            // fails too the toggle is unchecked.
            @Override
            public void error() {
                super.error();
                ssProxyUrl = "";
                uncheckedByApp = 1;
                mainRb.setEnabled(false);
                String s1 = getResources().getString(R.string.failed);
                if (locale.equals("zh")) {
                    Toast.makeText(MainActivity.this, text_area + s1, Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(MainActivity.this, text_area_en + s1, Toast.LENGTH_SHORT).show();
                }

                Constant.VPN_ANDROID_ADD_LIST = "http://" + Constant.url + "/api/server_list.php?style=multiple&type=1&mark=" + Constant.ID;
                Log.e("VpnLog", "Constant.VPN_ANDROID_ADD_LIST : " + Constant.VPN_ANDROID_ADD_LIST);
                OkGoHttp<AllLines> mOkGoHttp = new OkGoHttp<>();
                mOkGoHttp.get(Constant.VPN_ANDROID_ADD_LIST, new ResultCallBack<AllLines>() {

                    @Override
                    public void successFromString(String json) {
                        super.successFromString(json);
                        Log.e("VpnLog", "网络获取到的Json >>> " + json);
                        SPUtil.put(getApplicationContext(), Constant.ALLLINES, json);
                    }

                    @Override
                    public void error() {
                        super.error();

                        uncheckedByApp = 1;
                        mainRb.setChecked(false);
                    }

                });


            }
        });

    }


    /**
     * Same flow as pars_High but requests the area type; onActivityResult uses it for chosen lines
     * whose state is not "3".
     */
    public void pars() {
        Constant.GET_ANDROID_ADD_VPN_IP = "http://" + Constant.url + "/api/server_ip.php?type=area&area="
                + Constant.Area;
        Log.e("VpnLog", "Constant.GET_ANDROID_ADD_VPN_IP : " + Constant.GET_ANDROID_ADD_VPN_IP);
        OkGoHttp<CorrespondingLine> mOkGoHttp = new OkGoHttp<>();
        mOkGoHttp.get(Constant.GET_ANDROID_ADD_VPN_IP, new ResultCallBack<CorrespondingLine>() {


            @Override
            public void successFromList(List<CorrespondingLine> list) {
                super.successFromList(list);

                CorrespondingLine correspondingLine = list.get(0);
                String ip = correspondingLine.getIP();
                String vpnPort = correspondingLine.getVpnPort();
                String ssPass = correspondingLine.getSSPass();
                String authscheme = correspondingLine.getAuthscheme();//加速器技术
                String dstime = correspondingLine.getDstime();
                Log.e("VpnLog", "dstime" + dstime);
                String ss = authscheme + ":" + ssPass + "@" + ip + ":" + vpnPort;
                ssProxyUrl = "ss://" + Base64.encodeToString(ss.getBytes(), Base64.DEFAULT);
                dstime = p.matcher(dstime).replaceAll("").trim();
                SPUtil.put(getApplicationContext(), Constant.present_Time, dstime);
                String savedPresentTime = (String) SPUtil.get(getApplicationContext(), Constant.present_Time, "");
                Log.e("VpnLog","Constant.present_Time : " + savedPresentTime);

            }

            @Override
            public void error() {
                super.error();
                ssProxyUrl = "";
                uncheckedByApp = 1;
                mainRb.setEnabled(false);
                String s1 = getResources().getString(R.string.failed);
                if (locale.equals("zh")) {
                    Toast.makeText(MainActivity.this, text_area + s1, Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(MainActivity.this, text_area_en + s1, Toast.LENGTH_SHORT).show();
                }

                Constant.VPN_ANDROID_ADD_LIST = "http://" + Constant.url + "/api/server_list.php?style=multiple&type=1&mark=" + Constant.ID;
                Log.e("VpnLog", "Constant.VPN_ANDROID_ADD_LIST : " + Constant.VPN_ANDROID_ADD_LIST);
                OkGoHttp<AllLines> mOkGoHttp = new OkGoHttp<>();
                mOkGoHttp.get(Constant.VPN_ANDROID_ADD_LIST, new ResultCallBack<AllLines>() {

                    @Override
                    public void successFromString(String json) {
                        super.successFromString(json);
                        Log.e("VpnLog", "网络获取到的Json >>> " + json);
                        SPUtil.put(getApplicationContext(), Constant.ALLLINES, json);
                    }

                    @Override
                    public void error() {
                        super.error();

                        uncheckedByApp = 1;
                        mainRb.setChecked(false);
                    }

                });


            }
        });

    }

    /**
     * Walks all running services and compares the whole process name, so a process name carrying a
     * ":" suffix does not match; the RunningAppProcessInfo built per service only carries the
     * values compared.
     */
    private boolean isXLRuning() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            String pkgName = service.process.split(":")[0];
            ActivityManager.RunningAppProcessInfo item = new ActivityManager.RunningAppProcessInfo();
            item.pkgList = new String[]{pkgName};
            item.pid = service.pid;
            item.processName = service.process;

            // On a match the toggle is unchecked and disabled with a toast, and true is returned
            // at once without checking further services.
            if (item.processName.equals("com.xunlei.downloadprovider")) {
                uncheckedByApp = 1;

                mainRb.setChecked(false);
                mainRb.setEnabled(false);
                Toast.makeText(this, R.string.thunder, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back goes to the home screen and returns true, so the default back handling that would
        // finish this activity does not run; it also stores "appBK" true through SPUtil.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtil.put(getApplicationContext(), "appBK", true);
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);

        } else {

            handled = super.onKeyDown(keyCode, event);

        }

        return handled;
    }

    /**
     * Called from the two-second timer's onFinish in activityCreated.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise restart the game.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else {
            startGame();
        }
    }

    /**
     * Starts a new countdown, loading a new {@link InterstitialAd} in the background.
     */
    private void startGame() {
        // Request a new ad if one isn't already loaded.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

            // A new request is made only when no ad is loading or loaded, so repeated calls from
            // onAdClosed and showInterstitial do not stack loads.
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        // Restart the countdown.
        resumeGame(GAME_LENGTH_MILLISECONDS);
    }

    /**
     * Creates a new countdown timer with the given time remaining.
     *
     * @param milliseconds The time remaining, in milliseconds.
     */
    private void createTimer(long milliseconds) {
        // Cancel the previous timer if it hasn't finished.
        if (mCountDownTimer != null) {
            // Cancelling first keeps a single live countdown, since only mCountDownTimer is kept
            // for onPause to cancel.
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is saved on each 50 ms tick so onResume can continue from it.
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {

                mGameIsInProgress = false;
            }
        };
    }

    /**
     * Restarts the countdown with the given time remaining.
     */
    private void resumeGame(long milliseconds) {
        // Create a new timer that continues the game for the specified number of milliseconds.
        mGameIsInProgress = true;
        // mGameIsInProgress is set before the timer starts so an onPause in between still leads
        // onResume to restart it; startGame passes GAME_LENGTH_MILLISECONDS of 1 ms, so onFinish
        // clears the flag again almost at once.
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }
}
