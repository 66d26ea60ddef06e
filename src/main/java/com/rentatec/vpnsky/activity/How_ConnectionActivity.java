/*
 * Static guide screen on how to connect; ButterKnife binds the back image, and tapping it finishes
 * the screen.
 */
package com.rentatec.vpnsky.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.vpnsky.R;

public class How_ConnectionActivity extends AppCompatActivity {

    @BindView(R.id.iv_resove_back)
    ImageView ivResoveBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how__connection);
        ButterKnife.bind(this);
    }

    /**
     * Finishing returns to whichever screen opened this one, such as the help screen.
     */
    @OnClick(R.id.iv_resove_back)
    public void onViewClicked() {
        finish();
    }
}
