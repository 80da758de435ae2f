/*
 * Searches the contacts by a keyword such as a department, a name or a phone number, and opens the
 * chosen hit. The search button sends a non-empty keyword to query, which calls
 * ConstactsHttpUtil.query on a worker thread and posts to the handler. The handler shows either
 * the result list or the "txts" empty text. A tapped hit of type "1" is a department and opens its
 * person list; any other hit is treated as a person and opens the user detail screen.
 */
package com.dk.mp.apps.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.contacts.adapter.SearchAdapter;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.view.edittext.SearchEditText;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 通讯录搜索
 *
 *
 */
public class ContactsSearchActivity extends MyActivity implements AdapterView.OnItemClickListener {
    private SearchEditText searchKeywords;
    private ListView mListView;
    private List<Person> list;
    private SearchAdapter mAdapter;
    private TextView txt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_contacts_search);
        findView();
        setTitle(R.string.contacts_search);
    }

    private void findView() {
        mListView = (ListView) findViewById(R.id.listView);
        mListView.setOnItemClickListener(this);
        txt = (TextView) findViewById(R.id.txts);
        searchKeywords = (SearchEditText) findViewById(R.id.search_Keywords);
        searchKeywords.setHint("部门、姓名、电话");
        Button buttonSearch = (Button) findViewById(R.id.button_search);
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = searchKeywords.getText().toString();
                // An empty keyword only shows a hint and starts no request; a keyword made of
                // spaces is still sent.
                if ("".equals(str)) {
                    showMessage(R.string.searchHint);// 提示输入搜索关键字
                } else {
                    query(str);
                }
            }
        });
    }

    private void query(final String key) {
        showProgressDialog(this);

        new Thread(new Runnable() {

            @Override
            public void run() {
                list = ConstactsHttpUtil.query(ContactsSearchActivity.this,
                        key);
                // The handler ignores the message code and acts only on list, so one code is
                // enough.
                handler.sendEmptyMessage(1);
            }
        }).start();

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each search builds a new SearchAdapter and switches which of the list and the empty
            // text is visible, so a previous result never stays on screen.
            if (list.size() == 0) {
                mListView.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            } else {
                // 实例化SearchAdapter
                mAdapter = new SearchAdapter(ContactsSearchActivity.this, list);
                // 绑定Adapter
                mListView.setAdapter(mAdapter);
                txt.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }

            hideProgressDialog();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions refer to the list from the latest search, the one bound to the adapter.
        Person p = list.get(position);
        if ("1".equals(p.getType())) {
            Intent intent = new Intent(this,
                    ContactsPersonListActivity.class);
            intent.putExtra("id", p.getIdDepart());
            intent.putExtra("type", "depart");
            intent.putExtra("name", p.getNameDepart());
            startActivity(intent);
        } else {
            // Only idUser is passed here, while the department path also sends the department id
            // and name.
            String idUser = p.getIdUser();
            Intent intent = new Intent(this,ContactsUserActivity.class);
            intent.putExtra("idUser", idUser);
            startActivity(intent);
        }
    }

}
