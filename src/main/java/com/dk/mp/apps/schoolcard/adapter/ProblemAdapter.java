/*
 * List adapter that shows one row per Problem, holding only its name. Rows are recycled through
 * convertView, and the text is set again on every call.
 */
package com.dk.mp.apps.schoolcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.entity.Problem;

import java.util.List;

/**
 * 常见问题列表，每行显示问题名称
 */
public class ProblemAdapter extends BaseAdapter {

    Context context;
    List<Problem> list;
    LayoutInflater lif;

    public ProblemAdapter(Context context, List<Problem> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            lif = LayoutInflater.from(context);
            // Inflated with no parent, so the row root's layout parameters from the XML are not
            // applied here.
            convertView = lif.inflate(R.layout.card_problem_item, null);
        }
        TextView problem = (TextView) convertView.findViewById(R.id.problem);
        // Set on every call, because a recycled row still shows the text of a previous item.
        problem.setText(list.get(position).getNameProblem());
        return convertView;
    }

}
