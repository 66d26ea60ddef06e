/*
 * Screen that lists preset comment texts read as JSON from preferences and lets the user copy one
 * to the clipboard. It offers store, continue and close buttons, and the continue and close
 * buttons finish with a result code for the caller. A persisted "startCount" counts store-button
 * taps; once it reaches one, the continue button becomes visible. The heading shows the connected
 * route name from the "tv_main_area" extra, in Chinese or English by device language. The back key
 * sends the user to the home screen rather than finishing.
 */
package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.adapter.CommentsAdapter;
import com.rentatec.vpnsky.bean.Comments;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.utils.JsonUtil;
import com.rentatec.vpnsky.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentsActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, CommentsAdapter.Callback {
    /**
     * Store-button taps, read from and written back to preferences under "startCount".
     */
    private int startCount;
    private Button button2;
    private CommentsAdapter adapter;
    private List<Comments> commentsList;
    private ListView comments_list;
    private TextView comments_tv1;
    /**
     * Device language code, read once per instance; "zh" selects the Chinese heading.
     */
    String locale = Locale.getDefault().getLanguage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        findView();
        initListener();
        //判断点击评论次数
        startCount = (int) SPUtil.get(getApplicationContext(), "startCount", 0);
        // Example: on a first visit the count is 0 and the button stays hidden. After one store
        // tap saves 1, the next visit shows it.
        if (startCount >= 1) {
            //点击一次显示button2
            button2.setVisibility(View.VISIBLE);
        }
        // The parsed list assigned next is the one both the adapter and click() index into, so row
        // positions match.
        commentsList = new ArrayList<>();
        String json = (String) SPUtil.get(getApplicationContext(), Constant.COMMENTS, "");
        commentsList = JsonUtil.fromJsonList(json, Comments.class);
        adapter = new CommentsAdapter(commentsList, getApplicationContext(), CommentsActivity.this);
        comments_list.setAdapter(adapter);

        //显示当前的连接线路
        String tv_main_area = getIntent().getStringExtra("tv_main_area");
        // A null extra is concatenated as the text "null" inside the sentence.
        if (locale.equals("zh")) {
            comments_tv1.setText("已连接"+ tv_main_area + "线路");
        } else {
            comments_tv1.setText("Connected to the "+ tv_main_area + " route");
        }
    }

    public void findView() {
        button2 = findViewById(R.id.comments_btn_2);
        comments_list = findViewById(R.id.comments_list);
        comments_tv1 = findViewById(R.id.comments_tv1);
    }

    public void initListener() {
        comments_list.setOnItemClickListener(this);
    }

    /**
     * Result codes tell the caller which button ended the screen: 1002 for the second button, 1001
     * for the third. The store button finishes without setting one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comments_btn_2:
                //把是否第二次按键显示写入SharedPreferences
                SPUtil.put(getApplicationContext(), "CommentPop", true);
                Intent intent1 = new Intent();
                setResult(1002, intent1);
                finish();
                break;
            case R.id.comments_btn_1:
                // Counted and saved before the store launch, so the tap is kept even when the
                // launch falls back to GoogleServiceActivity.
                startCount++;
                Log.e("AppLog", "onClick" + startCount);
                SPUtil.put(getApplicationContext(), "startCount", startCount);
                launchAppDetail();
                finish();
                break;
            case R.id.comments_btn_3:
                Intent intent = new Intent();
                setResult(1001, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到市场
     */
    public void launchAppDetail() {
        // Resolution is checked against any handler of the market URI, but the intent is then
        // pinned to the Play Store app. If that app is absent while another handler exists,
        // startActivity throws, and the catch opens the same fallback screen.
        try {
            // The package whose store page opens comes from Constant.MorePackageName, defaulting
            // to the literal name.
            String MPN = (String) SPUtil.get(this, Constant.MorePackageName, "com.rentatec.antvpn");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + MPN));
            if (intent.resolveActivity(getPackageManager()) != null) {
                //可以接收
                intent.setPackage("com.android.vending");
                startActivity(intent);
            } else {
                //没有应用市场
                Intent intent2 = new Intent(CommentsActivity.this, GoogleServiceActivity.class);
                startActivity(intent2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent2 = new Intent(CommentsActivity.this, GoogleServiceActivity.class);
            startActivity(intent2);
        }
    }

    /**
     * Row taps do nothing; copying goes through the adapter's callback instead.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Adapter callback. The view's tag holds the row position as an Integer, which picks the
     * comment whose text is copied; a tag outside the list's range throws.
     */
    @Override
    public void click(View v) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(commentsList.get((Integer) v.getTag()).getVcontent());
        Toast.makeText(this, R.string.comments, Toast.LENGTH_LONG).show();
    }

    /**
     * Back launches the home screen instead of finishing, so no result is returned and this screen
     * stays in its task.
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
