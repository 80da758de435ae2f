/*
 * Supplies a list widget with one app_depart_item row per Info entry, and recycles rows by keeping
 * a Myview holder in each row's tag. The list is held by reference, so setList or edits to the
 * list show only after the owning list is told to refresh.
 */
package com.dk.mp.apps.teacherarchives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.entity.Info;

import java.util.List;

public class DepartAdapter extends BaseAdapter {
    public List<Info> list;
    private Context context;//运行上下文
    private LayoutInflater lif;//创建View
    public DepartAdapter(List<Info> list, Context context) {
        this.list=list;
        this.context=context;
    }
    public List<Info> getList(){
        return list;
    }
    public void setList(List<Info> list){
        this.list=list;
    }

    @Override
    public int getCount() {
        // The row count follows the current list, which must be non-null once the adapter is
        // attached.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Myview mv;
        if(convertView==null){
            mv=new Myview();
            lif=LayoutInflater.from(context);
            convertView=lif.inflate(R.layout.app_depart_item, null);
        }else {
            // A recycled row brings back the holder that setTag stored at the end of an earlier
            // getView call.
            mv=(Myview) convertView.getTag();
        }
        mv.person_key=(TextView) convertView.findViewById(R.id.person_key);
        mv.person_value=(TextView) convertView.findViewById(R.id.person_value);

        Info i=list.get(position);
        // The value is shown first and the key in parentheses: key 101 with value Math shows Math
        // and (101).
        mv.person_key.setText(i.getValue());
        mv.person_value.setText("("+i.getKey()+")");
        convertView.setTag(mv);
        return convertView;
    }
    private class Myview{
        private TextView person_key;
        private TextView person_value;
    }

}
