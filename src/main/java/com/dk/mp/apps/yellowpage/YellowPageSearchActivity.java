/*
 * Searches the locally stored yellow-page directory by keyword and lists the matching departments
 * and people. The search button calls query, which reads the database on a background thread into
 * the shared list field and then posts a message. The handler then shows either the results or the
 * empty-result text and dismisses the progress dialog. Tapping a row opens either a department's
 * member list or a person's contact page, depending on the row type that the query set.
 */
package com.dk.mp.apps.yellowpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.contacts.ContactsUserActivity;
import com.dk.mp.apps.yellowpage.db.YellowPageDBHelper;
import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.view.edittext.SearchEditText;
import com.dk.mp.framework.R;

import java.util.List;

public class YellowPageSearchActivity extends MyActivity implements AdapterView.OnItemClickListener {

    /**
     * Written by the query thread, then read by the handler and by item clicks. Each search
     * replaces it with a new list.
     */
    private List<Person> list;
    private ListView mListView;
    private SearchAdapter mAdapter;
    private TextView txt;
    /**
     * Created with the activity, so handleMessage runs on the UI thread, where views may be
     * changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The message code is not checked, so any message re-renders from list. An empty
            // result hides the list and shows txt instead.
            if (list.size() == 0) {
                mListView.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            } else {
                mAdapter = new SearchAdapter(YellowPageSearchActivity.this, list);
                mListView.setAdapter(mAdapter);
                mListView.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
            }
            hideProgressDialog();
        }
    };
    private SearchEditText searchKeywords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_yellowpage_query);
        findView();
        setTitle(R.string.contacts_search);

    }

    private void findView() {
        mListView = (ListView) findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);
        txt = (TextView) findViewById(R.id.txts);
        searchKeywords = (SearchEditText) findViewById(R.id.search_Keywords);
        searchKeywords.setHint("部门、科室、电话");
        Button buttonSearch = (Button) findViewById(R.id.button_search);
        // 搜索按钮点击事件
        buttonSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = searchKeywords.getText().toString();
                // Empty input only shows a hint. Text made only of spaces is not empty, so it is
                // searched.
                if ("".equals(str)) {
                    showMessage(R.string.searchHint);
                } else {
                    final String key = str;
                    query(key);
                }

            }
        });

    }

    private void query(final String key) {
        showProgressDialog(this);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A new helper is needed for each search because queryDepart closes the database
                // that the helper opened.
                YellowPageDBHelper helper = new YellowPageDBHelper(YellowPageSearchActivity.this);
                list = helper.queryDepart(YellowPageSearchActivity.this, key);
                // Sent only after list is assigned, so the handler sees this search's result.
                handler.sendEmptyMessage(1);
            }
        }).start();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the current list. For department rows (type "1"), idUser holds the
        // department id, whose people list opens.
        String idUser = list.get(position).getIdUser();
        Intent intent;
        if ("1".equals(list.get(position).getType())) {
            intent = new Intent(this, YellowPageListActivity.class);
            intent.putExtra("id", idUser);
            intent.putExtra("type", "depart");
            intent.putExtra("name", list.get(position).getName());
        } else {
            // Other rows are people from the search, whose idUser is the person id.
            intent = new Intent(this, ContactsUserActivity.class);
            intent.putExtra("idUser", idUser);
        }
        startActivity(intent);
    }
}
