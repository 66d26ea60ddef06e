/*
 * Terminal error screen that shows a Chinese or English error image by device language. It ends
 * the whole process with System.exit(0) from either its button or the back key.
 */
package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rentatec.vpnsky.R;

import java.util.Locale;

public class ErrorActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        Button btn = findViewById(R.id.er_btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });


        ImageView imageView = findViewById(R.id.er_iv);

        //获取当前系统语言
        String locale = Locale.getDefault().getLanguage();

        if (locale.equals("zh")) {
            //设置中文图片
            imageView.setImageResource(R.mipmap.errorzh);
        } else {
            //设置英文图片
            imageView.setImageResource(R.mipmap.erroren);
        }
    }

    /**
     * Back does the same as the button, finishing and then ending the process; other keys fall
     * through to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
