/*
 * Screen for creating or editing one local schedule entry. onCreate reads the optional idRcap
 * extra and fills the fields from the stored entry if one is found; otherwise it prefills a
 * one-hour slot starting now. Tapping either time row opens pickTime, which chains a date dialog
 * into a time dialog and writes the result back as SDF text. submit validates the fields, builds
 * an Rcap that reuses idRcap or a fresh UUID, saves it through RcapDBHelper, broadcasts the
 * refresh action and closes the screen.
 */
package com.dk.mp.apps.schedule.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.BroadcastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

/**
 * 新建或编辑日程（有idRcap时为编辑），保存在本地日程库，并广播"rcap_refresh"刷新月历和当天列表
 */
public class RcapDetailEditActivity extends MyActivity {
	/**
	 * One pattern for showing, parsing and comparing times; because it pads every field to a fixed
	 * width, two strings it produced compare in time order as plain text.
	 */
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private EditText title;
	private EditText place;
	private EditText content;
	private TextView startTime;
	private TextView endTime;
	/**
	 * Null when creating; submit also checks it to decide whether to generate a new UUID.
	 */
	private String idRcap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rcap_detail_edit);
		setTitle(getIntent().getStringExtra("title"));
		idRcap = getIntent().getStringExtra("idRcap");
		title = (EditText) findViewById(R.id.schedule_title);
		place = (EditText) findViewById(R.id.schedule_place);
		content = (EditText) findViewById(R.id.schedule_content);
		startTime = (TextView) findViewById(R.id.show_starttime);
		endTime = (TextView) findViewById(R.id.show_endtime);

		// A missing extra skips the database entirely, and an id with no stored row also falls
		// through to the new-entry defaults.
		Rcap rcap = idRcap == null ? null : new RcapDBHelper(this).getEventById(idRcap);
		if (rcap != null) {
			title.setText(rcap.getTitle());
			place.setText(rcap.getLocation());
			content.setText(rcap.getContent());
			startTime.setText(rcap.getTime_start());
			endTime.setText(rcap.getTime_end());
		} else {
			// 新建：默认从现在开始，一小时后结束
			Date now = new Date();
			startTime.setText(SDF.format(now));
			// One hour in milliseconds, so a start of 2015-03-07 14:05 gives an end of 2015-03-07
			// 15:05.
			endTime.setText(SDF.format(new Date(now.getTime() + 60 * 60 * 1000L)));
		}

		findViewById(R.id.start_time_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime(startTime);
			}
		});
		findViewById(R.id.endtime_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime(endTime);
			}
		});
		findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * 先选日期再选时间，结果写入view
	 */
	private void pickTime(final TextView view) {
		final Calendar c = Calendar.getInstance();
		// If the view text does not parse, the error is only logged and the calendar keeps the
		// current time as the dialogs' starting value.
		try {
			c.setTime(SDF.parse(view.getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int year, int month, int day) {
				// The date goes into the shared Calendar first and the time is added inside the
				// second callback, so one object carries both choices; cancelling the time dialog
				// leaves the view unchanged.
				c.set(year, month, day);
				new TimePickerDialog(RcapDetailEditActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker picker, int hour, int minute) {
						c.set(Calendar.HOUR_OF_DAY, hour);
						c.set(Calendar.MINUTE, minute);
						view.setText(SDF.format(c.getTime()));
					}
				}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * 检查必填项和起止时间后保存
	 */
	private void submit() {
		String t = title.getText().toString().trim();
		String p = place.getText().toString().trim();
		String ct = content.getText().toString().trim();
		String start = startTime.getText().toString();
		String end = endTime.getText().toString();
		// Checks stop at the first failure, so only one message shows per tap.
		if (t.length() == 0) {
			showMessage(R.string.schedule_title_isnull);
			return;
		}
		if (p.length() == 0) {
			showMessage(R.string.schedule_place_isnull);
			return;
		}
		if (ct.length() == 0) {
			showMessage(R.string.schedule_content_isnull);
			return;
		}
		// Compared as text, which follows time order for the padded SDF layout, e.g. "2015-03-07
		// 09:00" sorts before "2015-03-07 10:30"; equal start and end pass.
		if (end.compareTo(start) < 0) {
			showMessage(R.string.compare_time);
			return;
		}
		Rcap rcap = new Rcap();
		// Reusing idRcap makes saveList find the existing row and update it instead of inserting a
		// copy.
		rcap.setId(idRcap == null ? UUID.randomUUID().toString() : idRcap);
		rcap.setTitle(t);
		rcap.setLocation(p);
		rcap.setContent(ct);
		rcap.setTime_start(start);
		rcap.setTime_end(end);
		// saveList closes the database when it finishes, so a fresh helper is made for this single
		// call.
		new RcapDBHelper(this).saveList(Collections.singletonList(rcap));
		// Sent only after the write, so receivers that reread the database see the saved entry.
		BroadcastUtil.sendBroadcast(this, "rcap_refresh");
		finish();
	}
}
