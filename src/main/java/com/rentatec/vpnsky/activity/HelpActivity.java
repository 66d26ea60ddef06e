/*
 * Help screen built on BaseActivity, so it inherits the fixed creation sequence, the startup ad
 * timer and the resume-time ad check. ButterKnife binds its views and routes taps on seven views
 * to onViewClicked. That handler navigates to the list or main screen, opens the connection guide,
 * shares a link, opens a contact link, opens the store page for a review, or opens an error page.
 * Links and package names come from preferences with built-in defaults. Umeng analytics is told of
 * each resume and pause to measure time on screen.
 */
package com.rentatec.vpnsky.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.core.LocalVpnService;
import com.rentatec.vpnsky.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class HelpActivity extends BaseActivity {


    @BindView(R.id.help_main)
    ImageView helpMain;
    @BindView(R.id.help_list)
    ImageView helpList;
    @BindView(R.id.ll_help_good)
    LinearLayout llHelpGood;
    @BindView(R.id.tv_help_contact)
    LinearLayout tvHelpContact;
    @BindView(R.id.ll_help_solve)
    LinearLayout llHelpSolve;
    @BindView(R.id.ll_help_share)
    LinearLayout llHelpShare;
    @BindView(R.id.ll_help_error)
    LinearLayout llHelpError;


    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * Binding here works because BaseActivity calls findView right after setContentView, so the
     * layout views exist. The remaining hooks are left empty.
     */
    @Override
    public void findView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }

    @Override
    public void initListener() {

    }

    @Override
    public void activityCreated() {

    }


    /**
     * Umeng's onResume and onPause calls are paired so the visit duration is measured between
     * them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //统计--->停留时间
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计--->停留时间
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.help_list, R.id.help_main, R.id.ll_help_solve, R.id.ll_help_share, R.id.tv_help_contact, R.id.ll_help_good, R.id.ll_help_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching to the list or main screen finishes this one, while the guide opens on top
            // so back returns here.
            case R.id.help_list:
                Intent i = new Intent(this, ListActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.help_main:
                Intent ii = new Intent(this, MainActivity.class);
                startActivity(ii);
                finish();
                break;
            case R.id.ll_help_solve:
                Intent intent = new Intent(this, How_ConnectionActivity.class);
                startActivity(intent);
                break;
            // The share text is a single link from Constant.ShareUrl, sent through the system
            // chooser titled with R.string.share.
            case R.id.ll_help_share:
                String su = (String) SPUtil.get(this, Constant.ShareUrl, "http://www.help-site.example/help/index.html");
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, su);
                String s = getResources().getString(R.string.share);
                startActivity(Intent.createChooser(textIntent, s));
                break;
            case R.id.tv_help_contact:
                // The contact link comes from Constant.UrlString and is opened by whichever app
                // handles the URI.
                Uri uri = Uri.parse((String) SPUtil.get(HelpActivity.this, Constant.UrlString, "https://contact.example/group"));
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
                break;
            case R.id.ll_help_good:
                // The review is only offered while the VPN service reports running; otherwise a
                // short toast with R.string.main_vpn appears.
                if (LocalVpnService.IsRunning) {
                    //好评
                    try {
                        // Same store flow as the comment screens: a resolvable market URI is
                        // pinned to the Play Store app, and a missing handler or any exception
                        // opens GoogleServiceActivity.
                        String mpn = (String) SPUtil.get(HelpActivity.this, Constant.MorePackageName, "com.rentatec.antvpn");
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + mpn));
                        if (marketIntent.resolveActivity(getPackageManager()) != null) {
                            //可以接收
                            marketIntent.setPackage("com.android.vending");
                            startActivity(marketIntent);
                        } else {
                            //没有应用市场
                            Intent intent2 = new Intent(this, GoogleServiceActivity.class);
                            startActivity(intent2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent2 = new Intent(this, GoogleServiceActivity.class);
                        startActivity(intent2);
                    }
                } else {
                    Toast.makeText(this, R.string.main_vpn, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_help_error:
                String locale = Locale.getDefault().getLanguage();
                // Chinese users get a web page. Other users get a store page, falling back to a
                // web page when the store app is missing.
                if ("zh".equals(locale)) {
                    //显示网页
                    Uri uri2 = Uri.parse((String) SPUtil.get(this, Constant.NdaysCN, "http://www.help-site.example/help/index.html"));
                    Intent intent3 = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(intent3);
                } else {
                    String npn = (String) SPUtil.get(HelpActivity.this, Constant.NdaysPackageName, "com.rentatec.antvpn");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=" + npn));
                    // Resolution is tested on a copy pinned to the Play Store app, so intent2
                    // itself stays unpinned. If the store is absent, the same intent is redirected
                    // to the Ndays web link, and any browser can take it.
                    if (new Intent(intent2).setPackage("com.android.vending").resolveActivity(getPackageManager()) != null) {
                        //可以接收
                        intent2.setPackage("com.android.vending");
                        startActivity(intent2);
                    } else {
                        //跳转到浏览器
                        String nd = (String) SPUtil.get(this, Constant.Ndays, "http://www.help-site.example/help/index.html");
                        intent2.setData(Uri.parse(nd));
                        startActivity(intent2);
                    }
                }
                break;
        }
    }
}
