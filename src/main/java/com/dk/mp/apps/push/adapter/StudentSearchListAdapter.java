/*
 * Lists student search results, each with a checkbox, student name and class name. Checking any
 * box ends the hosting screen with result code 1 and the row's student id in the "studentid"
 * extra, so the context must be an Activity.
 */
package com.dk.mp.apps.push.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dk.mp.apps.push.entity.SearchShowEntity;
import com.dk.mp.framework.R;

import java.util.List;

public class StudentSearchListAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private LayoutInflater listContainer;
    private List<SearchShowEntity> listItems;
    private Context context;

    public StudentSearchListAdapter(Context context, List<SearchShowEntity> list) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        listItems = list;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ItemView();
            convertView = listContainer.inflate(R.layout.push_search_item, null);
            listItemView.check = (CheckBox) convertView.findViewById(R.id.check);
            listItemView.studentname = (TextView) convertView.findViewById(R.id.studentname);
            listItemView.classname = (TextView) convertView.findViewById(R.id.classname);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ItemView) convertView.getTag();
        }
        listItemView.check.setChecked(listItems.get(position).isChecked());
        // The student id goes on the checkbox tag, and onCheckedChanged reads it back when the box
        // is ticked.
        listItemView.check.setTag(listItems.get(position).getStudentid());
        listItemView.studentname.setText(listItems.get(position).getStudentname());
        listItemView.classname.setText(listItems.get(position).getClassname());
        // The adapter itself listens to every checkbox, so one handler serves all rows.
        listItemView.check.setOnCheckedChangeListener(this);
        return convertView;
    }

    public final class ItemView {
        public CheckBox check;
        public TextView studentname;
        public TextView classname;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a tick reports a choice. Unticking does nothing, and the screen closes right after
        // setResult.
        if (isChecked) {
            ((Activity) context).setResult(1, new Intent().putExtra("studentid", buttonView.getTag().toString()));
            ((Activity) context).finish();
        }
    }
}
