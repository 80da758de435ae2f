/*
 * Binds Kyjf records to rows showing name, type, members, status, three amounts and a time range,
 * and makes each row's detail area open KyjfInfoActivity for that record. Views are looked up once
 * per inflated row and kept in a holder stored as the row's tag, so recycled rows skip the
 * lookups.
 */
package com.dk.mp.apps.ky.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.ky.activity.KyjfInfoActivity;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.oa.R;

import java.util.List;

/**
 * 经费或项目listitemadapter
 */
public class KyjfAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<Kyjf> list;

	public KyjfAdapter(Context context, List<Kyjf> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(this.context);
	}

	public List<Kyjf> getList() {
		return list;
	}

	public void setList(List<Kyjf> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Kyjf getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, final ViewGroup viewGroup) {
		ViewHolder holder;
		// Only a fresh row is inflated and searched; a recycled row returns the holder that was
		// set on it when it was first built.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.kyjf_list_item, viewGroup, false);
			holder.jfcx_title = (RelativeLayout) view.findViewById(R.id.jfcx_title);
			holder.xmmc = (TextView) view.findViewById(R.id.expenditure_title);
			holder.xmfl = (TextView) view.findViewById(R.id.kyjf_xmfl);
			holder.xmcy = (TextView) view.findViewById(R.id.kyjf_xmcy);
			holder.xmzt = (TextView) view.findViewById(R.id.kyjf_xmzt);
			holder.htje = (TextView) view.findViewById(R.id.kyjf_htje);
			holder.dzje = (TextView) view.findViewById(R.id.kyjf_dzje);
			holder.zcje = (TextView) view.findViewById(R.id.kyjf_zcje);
			holder.kyjf_mx = (RelativeLayout) view.findViewById(R.id.kyjf_mx);
			holder.datefromto = (TextView) view.findViewById(R.id.datefromto);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();
		Kyjf k = list.get(i);
		holder.xmmc.setText(k.getName());
		holder.xmfl.setText(k.getType());
		holder.xmcy.setText(k.getMembers());
		holder.xmzt.setText(k.getStatus());
		holder.htje.setText(k.getHtje());
		holder.dzje.setText(k.getDzje());
		holder.zcje.setText(k.getZcje());
		// The range text comes from getTime, not getDate.
		holder.datefromto.setText(k.getTime());
		// The id is copied into a final local so the listener keeps this row's id; a new listener
		// replaces the old one on every bind, so a recycled row opens the record it now shows.
		final String id = k.getId();
		holder.kyjf_mx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(context, KyjfInfoActivity.class);
				// The detail screen receives the record id under the extra key "KYJFID".
				i.putExtra("KYJFID",id);
				context.startActivity(i);
			}
		});

		return view;
	}

	public class ViewHolder {
		private RelativeLayout jfcx_title;
		private TextView datefromto;
		private TextView xmmc;
		private TextView xmfl;
		private TextView xmcy;
		private TextView xmzt;
		private TextView htje;
		private TextView dzje;
		private TextView zcje;
		private RelativeLayout kyjf_mx;
	}
}
