/*
 * Draws a flat list of ShowEntity rows as checkboxes. Type 0 rows are class headers, and type 1
 * rows are the students listed after their class header. A click on a class row sets every student
 * row below it up to the next class row. A click on a student row recounts that class's checked
 * students and updates the class row above it, which shows a partial mark when only some students
 * are checked. Each click is also copied into the ClassEntity/StudentEntity tree in classes, so
 * setClasses must be called before any checkbox can be clicked.
 */
package com.dk.mp.apps.push.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.push.entity.ClassEntity;
import com.dk.mp.apps.push.entity.ShowEntity;
import com.dk.mp.apps.push.entity.StudentEntity;
import com.dk.mp.framework.R;

import java.util.List;

public class ClassListAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<ShowEntity> listItems;
    /**
     * The entity tree that clicks keep in step with the rows. Drawing rows never reads it, but
     * both click branches iterate it.
     */
    private List<ClassEntity> classes;
    private Context context;

    public ClassListAdapter(Context context, List<ShowEntity> list) {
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
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int index = position;
        ItemView itemView = null;
        if (convertView == null) {
            itemView = new ItemView();
            // Inflates only when there is no recycled view. The holder stored as the tag lets a
            // recycled row skip the findViewById lookups.
            convertView = listContainer.inflate(R.layout.push_check_item, null);
            itemView.check = (CheckBox) convertView.findViewById(R.id.check);
            itemView.content = (TextView) convertView.findViewById(R.id.content);
            itemView.imageview = (ImageView) convertView.findViewById(R.id.pushimageView);
            itemView.view = (TextView) convertView.findViewById(R.id.pushview);
            itemView.classlayout = (LinearLayout) convertView.findViewById(R.id.classline);
            itemView.studentlayout = (LinearLayout) convertView.findViewById(R.id.studentline);
            convertView.setTag(itemView);
        } else {
            itemView = (ItemView) convertView.getTag();
        }
        itemView.check.setChecked(listItems.get(position).isChecked());
        // A bg of 0 means the drawable follows the checked state. A non-zero value is an explicit
        // resource, which the student branch below sets to the partial drawable.
        if (listItems.get(position).getBg() == 0) {
            if (listItems.get(position).isChecked()) {
                itemView.check.setBackgroundResource(R.drawable.check);
            } else {
                itemView.check.setBackgroundResource(R.drawable.checkempty);
            }
        } else {
            itemView.check.setBackgroundResource(listItems.get(position).getBg());
        }
        // The tag is rewritten on every bind because recycled views move between positions, and
        // the listener reads the tag only at click time.
        itemView.check.setTag(index);
        itemView.content.setText(listItems.get(position).getName());
        itemView.content.setTag(listItems.get(position).getId());
        // Type 1 marks a student row: it shows the text view and student line and hides the image
        // and class line. Any other type gets the reverse.
        if (listItems.get(position).getType() == 1) {
            itemView.view.setVisibility(View.VISIBLE);
            itemView.imageview.setVisibility(View.INVISIBLE);
            itemView.classlayout.setVisibility(View.GONE);
            itemView.studentlayout.setVisibility(View.VISIBLE);
        } else {
            itemView.view.setVisibility(View.GONE);
            itemView.imageview.setVisibility(View.VISIBLE);
            itemView.classlayout.setVisibility(View.VISIBLE);
            itemView.studentlayout.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener, so a recycled checkbox acts only for its
        // current row.
        itemView.check.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int i = Integer.valueOf(v.getTag().toString());
                listItems.get(i).setChecked(!listItems.get(i).isChecked());
                // A direct click clears any partial background, so this row falls back to the
                // plain checked or empty drawable.
                listItems.get(i).setBg(0);
                if (listItems.get(i).getType() == 0) {
                    // For example, with rows [class A, s1, s2, class B], clicking A at 0 copies
                    // its state to rows 1 and 2 and stops at 3. A class row with no following
                    // student row skips the loop.
                    if (i + 1 != listItems.size() && listItems.get(i + 1).getType() == 1) {
                        for (int j = i + 1; j != listItems.size(); j++) {
                            if (listItems.get(j).getType() == 1) {
                                listItems.get(j).setChecked(listItems.get(i).isChecked());
                            } else {
                                break;
                            }
                        }
                    }
                    notifyDataSetChanged();
                    // Only the first ClassEntity whose id matches the row id is updated, together
                    // with all of its students.
                    for (ClassEntity c : classes) {
                        if (c.getId().equals(listItems.get(i).getId())) {
                            c.setChecked(listItems.get(i).isChecked());
                            for (StudentEntity s : c.getStudents()) {
                                s.setChecked(listItems.get(i).isChecked());
                            }
                            break;
                        }
                    }
                } else {
                    // Both loops stop at the first student whose id matches, and cla keeps the
                    // class that contains it.
                    ClassEntity cla = new ClassEntity();
                    for (ClassEntity c : classes) {
                        boolean is = false;
                        for (StudentEntity s : c.getStudents()) {
                            if (s.getId().equals(listItems.get(i).getId())) {
                                cla = c;
                                s.setChecked(listItems.get(i).isChecked());
                                is = true;
                                break;
                            }
                        }
                        if (is) {
                            break;
                        }
                    }

                    // The count of checked students decides both the ClassEntity flag and the
                    // header row's look.
                    int checknum = 0;
                    for (StudentEntity s : cla.getStudents()) {
                        if (s.isChecked()) {
                            checknum = checknum + 1;
                        }
                    }

                    for (ClassEntity c : classes) {
                        if (c.getId().equals(cla.getId())) {
                            // For example, with 3 students, a count of 2 clears the class flag and
                            // a count of 3 sets it.
                            if (checknum < cla.getStudents().size()) {
                                cla.setChecked(false);
                            }
                            if (checknum == cla.getStudents().size()) {
                                cla.setChecked(true);
                            }
                            break;
                        }
                    }

                    // Walks back from the clicked student to the nearest class row, which is its
                    // header. With 3 students: 0 checked gives unchecked with bg 0, 2 checked
                    // gives unchecked with the partial drawable, and 3 checked gives checked with
                    // bg 0.
                    for (int j = i; j >= 0; j--) {
                        if (listItems.get(j).getType() == 0) {
                            listItems.get(j).setChecked(checknum == cla.getStudents().size());
                            if (checknum > 0 && checknum < cla.getStudents().size()) {
                                listItems.get(j).setBg(R.drawable.uncheck);
                            } else {
                                listItems.get(j).setBg(0);
                            }
                            break;
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    /**
     * Holder for one row's views, kept in the row view's tag.
     */
    public final class ItemView {
        public CheckBox check;
        public TextView content;
        public TextView view;
        public ImageView imageview;
        public LinearLayout classlayout;
        public LinearLayout studentlayout;
    }

    public List<ClassEntity> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassEntity> classes) {
        this.classes = classes;
    }
}
