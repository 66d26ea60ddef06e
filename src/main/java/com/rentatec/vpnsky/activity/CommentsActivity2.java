/*
 * Variant of the comment screen without the route heading or the continue button. It lists preset
 * comment texts parsed from JSON in preferences, copies one to the clipboard on request, and
 * offers a store button and a close button. The store button bumps and saves the same "startCount"
 * counter that CommentsActivity reads, so a tap here also reveals that screen's second button next
 * time. Neither button sets a result code. The back key goes to the home screen.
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
import android.widget.ListView;
import android.widget.Toast;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.adapter.CommentsAdapter;
import com.rentatec.vpnsky.bean.Comments;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.utils.JsonUtil;
import com.rentatec.vpnsky.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity2 extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, CommentsAdapter.Callback {
    /**
     * Store-button taps, shared with CommentsActivity under the "startCount" key.
     */
    private int startCount;
    private CommentsAdapter adapter;
    private List<Comments> commentsList;
    private ListView comments_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments2);
        // Loaded at creation so a tap adds to the stored total instead of restarting from zero.
        startCount = (int) SPUtil.get(getApplicationContext(), "startCount", 0);

        comments_list = findViewById(R.id.comments_list);
        comments_list.setOnItemClickListener(this);
        commentsList = new ArrayList<>();
        String json = (String) SPUtil.get(getApplicationContext(), Constant.COMMENTS, "");
        // The list the adapter shows is the one click() indexes, keeping tag positions aligned.
        commentsList = JsonUtil.fromJsonList(json, Comments.class);
        adapter = new CommentsAdapter(commentsList, getApplicationContext(), CommentsActivity2.this);
        comments_list.setAdapter(adapter);
    }

    /**
     * Close finishes without setResult, so the caller receives a cancelled result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comments2_btn_1:
                // Example: a stored value of 1 becomes 2 and is saved before the store opens.
                startCount++;
                Log.e("AppLog", "onClick" + startCount);
                SPUtil.put(getApplicationContext(), "startCount", startCount);
                launchAppDetail();
                finish();
                break;
            case R.id.comments2_btn_3:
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
        // Same store lookup as CommentsActivity: the presence of any market handler is checked,
        // and the intent is pinned to the Play Store app. Any exception, including a missing Play
        // Store, opens GoogleServiceActivity.
        try {
            String MPN = (String) SPUtil.get(this, Constant.MorePackageName, "com.rentatec.antvpn");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + MPN));
            if (intent.resolveActivity(getPackageManager()) != null) {
                //可以接收
                intent.setPackage("com.android.vending");
                startActivity(intent);
            } else {
                //没有应用市场
                Intent intent2 = new Intent(CommentsActivity2.this, GoogleServiceActivity.class);
                startActivity(intent2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent2 = new Intent(CommentsActivity2.this, GoogleServiceActivity.class);
            startActivity(intent2);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * The tag carries the row index set by the adapter.
     */
    @Override
    public void click(View v) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(commentsList.get((Integer) v.getTag()).getVcontent());
        Toast.makeText(this, R.string.comments, Toast.LENGTH_LONG).show();
    }

    /**
     * Back goes to the launcher and keeps this screen alive instead of finishing.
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
