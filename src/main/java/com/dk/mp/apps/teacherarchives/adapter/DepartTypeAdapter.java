/*
 * Shows the value of each Info as one row of a list. list is public and can be swapped through
 * setList, neither of which redraws anything, so notifyDataSetChanged must follow any change.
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

/**
 * 部门类别、部门列表，每行显示名称
 */
public class DepartTypeAdapter extends BaseAdapter {
    /**
     * getCount and getView both read this field directly, so it must never be null.
     */
    public List<Info> list;
    private Context context;//运行上下文
    private LayoutInflater lif;//创建View
    public DepartTypeAdapter(List<Info> list, Context context) {
        this.list=list;
        this.context=context;
    }
    public void setList(List<Info> list){
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // The inflater is fetched only when a new row is needed; recycled rows skip this step.
            lif=LayoutInflater.from(context);
            convertView=lif.inflate(R.layout.app_departtype_item, null);
        }
        TextView departtype_value=(TextView) convertView.findViewById(R.id.departtype_value);
        // Only the value is displayed; the key stays on the Info item itself.
        departtype_value.setText(list.get(position).getValue());
        return convertView;
    }

}
