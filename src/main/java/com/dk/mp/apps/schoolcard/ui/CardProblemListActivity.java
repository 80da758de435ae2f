/*
 * Lists the card problems and opens CardProblemActivity for the one tapped. A worker thread loads
 * the list with CardManager.getProblemList, which refreshes the database from the server when
 * online and returns the stored rows. It then signals the handler, which builds a ProblemAdapter
 * over that list on the main thread. The problem field is shared between the worker, the handler
 * and the click listener.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.adapter.ProblemAdapter;
import com.dk.mp.apps.schoolcard.entity.Problem;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.MyActivity;

import java.util.List;

@SuppressLint("HandlerLeak")
public class CardProblemListActivity extends MyActivity{
	private Context context = this;
	ListView listView;
	private List<Problem> problem;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.card_problemlist);
		this.setTitle(R.string.card_problem);
		listView = (ListView) this.findViewById(R.id.listView);
		showProgressDialog(this);
		new Thread(new Runnable() {			
			@Override
			public void run() {
				problem = CardManager.getProblemList(context);
			hideProgressDialog();
			handler.sendEmptyMessage(1);	
			}
		}).start();
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent();
				// position indexes the same list the adapter was built from. CardProblemActivity
				// reads the title and id extras.
				intent.putExtra("txt", problem.get(position).getContentProblem());
				intent.putExtra("title", problem.get(position).getNameProblem());
				intent.putExtra("id", problem.get(position).getIdProblem());
				intent.setClass(context, CardProblemActivity.class);
				startActivity(intent);
			}
		});
	}
	
	

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// A new adapter is built for each message rather than reusing one.
				ProblemAdapter problemAdapter = new ProblemAdapter(context, problem);
				listView.setAdapter(problemAdapter);
				break;
			default:
			}
		}
	};	
}
