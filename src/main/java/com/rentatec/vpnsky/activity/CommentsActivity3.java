/*
 * Screen that offers the high-speed route. Its button label and message are chosen by the
 * HighSetup preference: "0" for a review, "1" for a share, and any other value for watching a
 * video. Messages come from preferences with built-in defaults, one per language. The main button
 * finishes with result 2001, 2002 or 2003, matching the same setting read again at click time. The
 * second button finishes with 2004. The back key goes to the home screen.
 */
package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.utils.SPUtil;

import java.util.Locale;

public class CommentsActivity3 extends Activity implements View.OnClickListener {
    public Button btn1;
    public Button btn2;
    public TextView tv;
    /**
     * Language code read once per instance; only "zh" gets the Chinese strings.
     */
    String locale = Locale.getDefault().getLanguage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments3);
        findView();
        initListener();

        // A missing value defaults to "0", so the review variant is the default.
        String hs = (String) SPUtil.get(this, Constant.HighSetup, "0");
        if ("0".equals(hs)) {
            btn1.setText(R.string.high_btn_1);
            if ("zh".equals(locale)) {
                //评论
                String chs = (String) SPUtil.get(this, Constant.CnHighSpecification, "好评后开启高速线路！");
                tv.setText(chs);
            } else {
                //评论
                String ehs = (String) SPUtil.get(this, Constant.EnHighSpecification, "Praise opens after high-speed line");
                tv.setText(ehs);
            }
        } else if ("1".equals(hs)) {
            btn1.setText(R.string.high_btn_2);
            if ("zh".equals(locale)) {
                //分享
                String chs = (String) SPUtil.get(this, Constant.CnHighShare, "分享后开启高速线路！");
                tv.setText(chs);
            } else {
                //分享
                String ehs = (String) SPUtil.get(this, Constant.EnHighShare, "Share after opening high-speed lines!");
                tv.setText(ehs);
            }
        } else {
            // Example: a HighSetup of "2" falls through here, showing the video label and message.
            btn1.setText(R.string.high_btn_3);
            if ("zh".equals(locale)) {
                //观看
                String chs = (String) SPUtil.get(this, Constant.CnHighvoid, "观看视频后开启高速线路！");
                tv.setText(chs);
            } else {
                //观看
                String ehs = (String) SPUtil.get(this, Constant.EnHighvoid, "Watch the video later, high speed line!");
                tv.setText(ehs);
            }
        }
    }

    public void findView() {
        btn1 = findViewById(R.id.high_btn_1);
        btn2 = findViewById(R.id.high_btn_2);
        tv = findViewById(R.id.high_tv);
    }

    public void initListener() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.high_btn_1:
                //开启高速线路(可能是评论,也可能是分享,也可能是广告)
                String HS = (String) SPUtil.get(this, Constant.HighSetup, "0");
                if ("0".equals(HS)) {
                    //去评论
                    Intent intent = new Intent();
                    setResult(2001, intent);
                    finish();
                } else if ("1".equals(HS)) {
                    //去分享
                    Intent intent = new Intent();
                    setResult(2002, intent);
                    finish();
                } else {
                    //观看视频
                    Intent intent = new Intent();
                    setResult(2003, intent);
                    finish();
                }
                break;
            // 2004 asks the caller for more high-speed routes regardless of HighSetup.
            case R.id.high_btn_2:
                //更多高速线路
                Intent intent = new Intent();
                setResult(2004, intent);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Back leaves for the home screen without finishing, so no result code reaches the caller.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
