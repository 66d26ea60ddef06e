/*
 * Parses the stored line list from SPUtil as JSON and shows each line through an inline
 * BaseAdapter, with its flag bitmap and area name. The highlighted row is whichever position the
 * shared static Constant.index holds. Flag bitmaps are looked up in SPUtil under each line's
 * Chinese area name. A tap stores the new position in Constant.index and returns the line's
 * details to the caller.
 */
package com.rentatec.vpnsky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.bean.AllLines;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.utils.JsonUtil;
import com.rentatec.vpnsky.utils.SPUtil;

import java.util.List;
import java.util.Locale;

/**
 * Line list: the lines stored at start-up, each with its flag, the chosen one marked. A pick answers
 * 1003 with the line's area, English area, state and flag.
 */
public class ListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private List<AllLines> lines;
    /**
     * Read once when the activity is constructed; a language change while the screen is open is
     * not picked up until it is recreated.
     */
    String locale = Locale.getDefault().getLanguage();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void findView(Bundle savedInstanceState) {
        listView = findViewById(R.id.list_lv);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Parsed once per screen; getCount calls lines.size(), so this must yield a list, not
        // null.
        lines = JsonUtil.fromJsonList((String) SPUtil.get(this, Constant.ALLLINES, ""), AllLines.class);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return lines.size();
            }

            @Override
            public Object getItem(int position) {
                return lines.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled; every view in the row is set again below, so a reused row
                // keeps nothing from its old position.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_list, parent, false);
                }
                AllLines line = lines.get(position);
                ((ImageView) convertView.findViewById(R.id.item_list_flag))
                        .setImageBitmap(SPUtil.getBitmap(ListActivity.this, line.getArea()));
                ((TextView) convertView.findViewById(R.id.item_list_area))
                        .setText(locale.equals("zh") ? line.getArea() : line.getAreaEn());
                // Resource 0 clears the background, which a recycled row needs if it was
                // highlighted before; e.g. with Constant.index at 2, only row 2 gets
                // R.color.chosen.
                convertView.setBackgroundResource(position == Constant.index ? R.color.chosen : 0);
                return convertView;
            }
        });
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void activityCreated() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AllLines line = lines.get(position);
        // Stored before finishing so the next opening of the list highlights this row; it is a
        // position in the stored list, so it only stays meaningful while that list keeps its
        // order.
        Constant.index = position;
        Intent intent = new Intent();
        intent.putExtra("area", line.getArea());
        intent.putExtra("area_en", line.getAreaEn());
        intent.putExtra("state", line.getState());
        // The same bitmap the row shows, keyed by the Chinese area name, not by AreaEn.
        intent.putExtra("bitmap", SPUtil.getBitmap(this, line.getArea()));
        // The caller tells a pick by code 1003; leaving with Back finishes without these extras.
        setResult(1003, intent);
        finish();
    }
}
