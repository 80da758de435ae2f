/*
 * Shows card transactions in a list, one row per record with its time, trimmed type name and
 * amount from card_trans_item. Rows are recycled through a holder kept as the view tag. Each bind
 * looks the three text views up again, sets their text and paints the row white.
 */
package com.dk.mp.apps.schoolcard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.entity.CardTransInfo;

import java.util.List;

public class TransAdapter extends BaseAdapter {

    Context context;
    /**
     * getCount reads this list directly, so it must be set and non-null before the list is drawn.
     */
    List<CardTransInfo> list;
    LayoutInflater lif;

    public List<CardTransInfo> getList() {
        return list;
    }

    public void setList(List<CardTransInfo> list) {
        this.list = list;
    }

    public TransAdapter(Context context, List<CardTransInfo> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MyView mv;
        if (convertView == null) {
            mv = new MyView();
            lif = LayoutInflater.from(context);
            convertView = lif.inflate(R.layout.card_trans_item, null);
        } else
            mv = (MyView) convertView.getTag();
        mv.shijian = (TextView) convertView.findViewById(R.id.shijian);
        mv.leixing = (TextView) convertView.findViewById(R.id.leixing);
        mv.jine = (TextView) convertView.findViewById(R.id.jine);

        mv.shijian.setText(list.get(position).getTime());
        // trim strips surrounding spaces from the type name; a null type throws here and aborts
        // the bind.
        mv.leixing.setText(list.get(position).getType().trim());
        mv.jine.setText(list.get(position).getAmount());


        convertView.setTag(mv);
        // Set on every bind, so a recycled row ends up white whatever it showed before.
        convertView.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    private static class MyView {
        TextView shijian;
        TextView leixing;
        TextView jine;
    }

}
