/*
 * Uses the device language to pick either the Chinese or the English SPUtil keys for the upgrade
 * image and link. It loads the image with Glide and opens the link through ACTION_VIEW when the
 * image is tapped. The title is replaced only outside "zh"; otherwise the layout's own text stays.
 */
package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.utils.SPUtil;

import java.util.Locale;

/**
 * Upgrade screen: shows the stored upgrade image (the English one, with its title, outside "zh");
 * tapping it opens the stored upgrade link.
 */
public class UpgradeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        boolean zh = "zh".equals(Locale.getDefault().getLanguage());
        String img = (String) SPUtil.get(this, zh ? Constant.Strongimg : Constant.ENStrongimg, "");
        // Final so the click listener can capture it; it is read once, so a later change in
        // storage is not seen until the screen is recreated.
        final String link = (String) SPUtil.get(this, zh ? Constant.StrongLink : Constant.ENStrongLink, "");
        if (!zh) {
            ((TextView) findViewById(R.id.upgrade_title)).setText((String) SPUtil.get(this, Constant.ENStrongTitle, ""));
        }
        ImageView imageView = findViewById(R.id.upgrade_iv);
        Glide.with(this).load(img).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW leaves the choice of app to the system; any string, empty included,
                // is passed through Uri.parse unchanged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }
}
