/*
 * Binds a list of lost-and-found card records to list rows, each showing the card number, a
 * contact phone number and a formatted creation time. The type string given at construction picks
 * the phone: "find" shows the finder's number, and any other value shows the loser's. The same
 * choice feeds the dial intent. getView inflates card_lost_item on first use, keeps the row's
 * views in a holder stored as the view tag, and rebinds the texts and a click listener on every
 * call.
 */
package com.dk.mp.apps.schoolcard.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.entity.LoseInfo;
import com.dk.mp.core.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CardLostAdapter extends BaseAdapter {

    Context context;
    /**
     * Compared against "find" in getView; null or any other value takes the lost-number branch.
     */
    String type;
    /**
     * Replaceable through setList; getCount reads its size directly, so it must be non-null before
     * the list is drawn.
     */
    List<LoseInfo> list;
    LayoutInflater lif;

    public List<LoseInfo> getList() {
        return list;
    }

    public void setList(List<LoseInfo> list) {
        this.list = list;
    }

    public CardLostAdapter(Context context,String type, List<LoseInfo> list) {
        this.context = context;
        this.list = list;
        this.type=type;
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
            convertView = lif.inflate(R.layout.card_lost_item, null);
        } else
            mv = (MyView) convertView.getTag();
        final LoseInfo loseInfo = list.get(position);
        // The views are looked up again on each bind, even when the holder came from a recycled
        // row.
        mv.cardNo = (TextView) convertView.findViewById(R.id.txt_no);
        mv.txtNum = (TextView) convertView.findViewById(R.id.txt_num);
        mv.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
        mv.cardNo.setText(loseInfo.getLoseNo());
        if("find".equals(type)){
            mv.txtNum.setText(loseInfo.getGetNum());
        }else{
            mv.txtNum.setText(loseInfo.getLoseNum());
        }

        mv.txtTime.setText(TimeUtils.getFormatTime3(loseInfo.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // A tap dials the number the row shows: the finder's on the found tab, the loser's on the lost tab.
        mv.txtNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + ("find".equals(type) ? loseInfo.getGetNum() : loseInfo.getLoseNum()));
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(it);
            }
        });
        // Storing the holder here is what lets the else branch above cast getTag when the row is
        // reused.
        convertView.setTag(mv);
        return convertView;
    }

    private static class MyView {
        TextView cardNo;
        TextView txtNum;
        TextView txtTime;
    }

}
