/*
 * Shows each Comments entry's Vcontent in one row. The adapter itself listens to every row's copy
 * button and passes the tapped view on to the Callback given at construction. The list is kept by
 * reference, so the owner's later changes show after notifyDataSetChanged.
 */
package com.rentatec.vpnsky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.bean.Comments;

import java.util.List;

/**
 * One row per comment, with a copy button whose tag is the row's position.
 */
public class CommentsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Gets the copy button itself; (Integer) v.getTag() is the position to look up in the same
     * list the adapter was built with.
     */
    public interface Callback {
        void click(View v);
    }

    private final List<Comments> list;
    private final Context context;
    private final Callback callback;

    public CommentsAdapter(List<Comments> list, Context context, Callback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comments, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_comments_tv)).setText(list.get(position).getVcontent());
        View copy = convertView.findViewById(R.id.item_comments_copy);
        // The tag is set on every bind, so a recycled row reports its current position; e.g. a row
        // first made for position 0 and reused at position 7 reports 7.
        copy.setTag(position);
        copy.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        callback.click(v);
    }
}
