/*
 * Binds a list of BookRecord items to list rows, showing each record's book name, borrow time and
 * due time under fixed Chinese labels. Rows are reused through convertView, with a MyView holder
 * kept in each row's tag. Callers can swap the backing list with setList, then call
 * notifyDataSetChanged so the list view redraws.
 */
package com.dk.mp.apps.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.framework.R;

import java.util.List;

public class LibraryMyAdapter extends BaseAdapter {
	
	/**
	 * Holder stored in a row's tag, pairing the row with its three text views.
	 */
	public class MyView{
		private TextView bookname;
		private TextView jssj;
		private TextView yhsj;
	}
	private Context context;
	private boolean bool;
	private List<BookRecord> list;
	private LayoutInflater inflater;
	
	public LibraryMyAdapter(Context context,List<BookRecord> list,boolean bool){
		this.context=context;
		this.list=list;
		this.bool=bool;
	}
	public void setList(List<BookRecord> list) {
		this.list = list;
	}
	public List<BookRecord> getList() {
		return list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView my=new MyView();
		// A null convertView means there is no row to reuse, so a new one is inflated from
		// app_library_book_item. Otherwise the holder saved by an earlier call is read back from
		// the tag.
		if(convertView==null){
			my=new MyView();
			inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.app_library_book_item, null);
		}else{
			my = (MyView) convertView.getTag();
		}
		// The text views are looked up again on every call, so the holder is filled whether the
		// row is new or reused.
		my.bookname=(TextView)convertView.findViewById(R.id.bookname);
		my.jssj=(TextView)convertView.findViewById(R.id.jssj);
		my.yhsj=(TextView)convertView.findViewById(R.id.yhsj);
		BookRecord b = list.get(position);
		my.bookname.setText("图书名称:"+b.getBook());
		my.jssj.setText("借书时间:"+b.getJssj());
		my.yhsj.setText("应还时间:"+b.getYhsj());
		
		// Saving the holder here is what lets a later call that reuses this row cast the tag back
		// in the else branch.
		convertView.setTag(my);
		
		return convertView;
	}
}
