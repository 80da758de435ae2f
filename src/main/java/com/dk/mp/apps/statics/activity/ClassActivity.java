/*
 * Shows leave-school statistics for the classes of one batch and one department: a three-bar chart
 * of summed counts and a per-class list. onCreate reads the title, batch id and department id from
 * the intent and labels the list header. getList then fetches the rows on a worker thread, first
 * filling any missing id from the server. The thread stores the rows in list and posts to handler.
 * On the main thread, handler builds the chart through findView and setData and fills the list
 * through DataAdapter.
 */
package com.dk.mp.apps.statics.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.DataAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.example.mp_leaveschstas.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.List;

public class ClassActivity extends MyActivity{


    private ListView mCatRankListView;
    private BarChart mChart;
    
    public List<LeaveMessage> list;
    
    /**
     * Running sums filled by setData from every row of list. They start at 0, and setData adds to
     * them without resetting first.
     */
    private int totalCount = 0;
    
    private int leaveCount = 0;
    private int noLeaveCount = 0;
    
    private String txt;
    
    private String pcid;
    private TextView titles;
    private String departid;
    private RelativeLayout title_bar;
    
    private List<Listbatchs> lists;
    
    private  List<ListDepart> listd;
    
    private TextView pctxt;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_leave_status_school_statice);
        
        pctxt = (TextView) findViewById(R.id.pctxt);
        pctxt.setText("本批次班级离校人数统计");
        title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        
        txt = getIntent().getStringExtra("name");
        // The title bar is shown only when a "name" extra is present, but setTitle receives the
        // value even when it is null.
        if(txt  != null){
            title_bar.setVisibility(View.VISIBLE);
        }
        setTitle(txt);
        titles = (TextView) findViewById(R.id.title);
        titles.setTextSize(17);
        
        // Both "pcid" and "dipartid" may be missing or empty; getList fills them from the first
        // batch and department the server returns.
        pcid = getIntent().getStringExtra("pcid");
        
        departid = getIntent().getStringExtra("dipartid");
        
        // initUI must run before any handler message, because handler uses mCatRankListView.
        // getList only starts the thread, so mChart, assigned on the next line, is still set
        // before findView. Handler messages are processed on the main thread only after onCreate
        // returns.
        initUI();
        getList();
        mChart = (BarChart) findViewById(R.id.chart1);
        
    }
    /**
     * Called only from handler, after list has been loaded. It turns off touch and grids, puts x
     * labels at the bottom and five y labels on the left, then loads the data and animates the
     * bars over 700 ms.
     */
    private void findView() {
        // 关闭图表触摸
        mChart.setTouchEnabled(false);
        
        mChart.setDescription("");
        // 不显示图表网格
        mChart.setDrawGridBackground(false);
        mChart.setDrawHorizontalGrid(false);
        mChart.setDrawVerticalGrid(false);
         

        XLabels xl = mChart.getXLabels();
        xl.setCenterXLabelText(true); // 设置数据居中显示，默认依靠左边对齐
        xl.setPosition(XLabels.XLabelPosition.BOTTOM);
        
         
        YLabels yl = mChart.getYLabels();
        yl.setLabelCount(5); // 设置y坐标数据数量，可设置大一点更精细
        yl.setPosition(YLabels.YLabelPosition.LEFT);
        
 
        // 设置数据
        setData(list);
        mChart.animateY(700); // 立即执行的动画,y轴
    }
    /**
     * The x axis always has the same three categories, and each bar sums one field over all rows.
     * Example: rows (total 30, left 25, not left 5) and (20, 12, 8) give bars of 50, 37 and 13 at
     * x 0, 1 and 2. An empty list adds no bars but keeps the three labels.
     */
    private void setData(List<LeaveMessage> list) {
    	  ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("总离校人数");
        xVals.add("已离校人数");
        xVals.add("未离校人数");
        for(int i = 0;i<list.size();i++){
        	totalCount  =   list.get(i).getTotal()+totalCount;
        	leaveCount  =   list.get(i).getLeave()+leaveCount;
        	noLeaveCount  =   list.get(i).getNoLeave()+noLeaveCount;
        }
 
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        if(list.size()>0){
        	 yVals1.add(new BarEntry(totalCount, 0));
             yVals1.add(new BarEntry(leaveCount, 1));
             yVals1.add(new BarEntry(noLeaveCount, 2));
        }
       // Colours are applied to the bars in x order: total, then left, then not left.
       int[] mColors = new int[]{
    		   Color.rgb(125, 165, 215),
				Color.rgb(243, 184, 0),//黄色
				Color.rgb(19, 181, 177),//绿色
		};
     // y轴数据集
     BarDataSet set1 = new BarDataSet(yVals1, "");
     set1.setBarSpacePercent(35f); // 设置柱子宽度
     set1.setColors(mColors);
     
     ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
     dataSets.add(set1);
 
     BarData data = new BarData(xVals, dataSets);

     mChart.setData(data);
    }
    public void getList(){
    	// Runs only when DeviceUtil.checkNet passes; otherwise no dialog is shown, nothing is
    	// fetched and the chart and list stay empty. The network calls run on a worker thread, and
    	// their result reaches the views through handler.
    	if(DeviceUtil.checkNet(this)){
    		showProgressDialog(this);
    		new Thread(new Runnable() {

				@Override
				public void run() {
					Logger.info("pcid=============================="+pcid+"=================================="+departid);
					// If either id is missing, it is taken from the first batch or first department
					// the server returns. A supplied id is kept, and an empty result leaves it unchanged.
					if(!(StringUtils.isNotEmpty(pcid)&&StringUtils.isNotEmpty(departid))){
						lists = LevaeStatsHttpUtil.getBacths(ClassActivity.this);
						listd = LevaeStatsHttpUtil.getDepart(ClassActivity.this);
						if(lists.size()>0&&!StringUtils.isNotEmpty(pcid)){
							pcid =lists.get(0).getPcid();
						}
						if(listd.size()>0&&!StringUtils.isNotEmpty(departid)){
							departid = listd.get(0).getDepartid();
						}
						Logger.info("===========sdgdfh================="+pcid+"=================================="+departid);
					}
					 // Requests the "class" scope with whatever ids were resolved. Message 0 is
					 // sent either way, so handler always follows a completed fetch.
					 list = LevaeStatsHttpUtil.getStatsLists(ClassActivity.this, "class", pcid, departid);
					 Logger.info("===================="+list);
		        	 handler.sendEmptyMessage(0);
				}
			}).start();
    	}
    }
    
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * It ignores msg.what.
     */
    private Handler handler = new Handler(){
    	public void handleMessage(Message msg) {
    		hideProgressDialog();
			findView();
			  mCatRankListView.setAdapter(new DataAdapter(ClassActivity.this,list));
    	};
    };
    
    /**
     * Sets the header row's column labels: class name, number required, number passed and number
     * not handled.
     */
    private void initUI() {
        mCatRankListView = (ListView) findViewById(R.id.market_list_view);
        TextView item1 = (TextView) findViewById(R.id.item1);
        TextView item2 = (TextView) findViewById(R.id.item2);
        TextView item3 = (TextView) findViewById(R.id.item3);
        TextView item4 = (TextView) findViewById(R.id.item4);
        
        item1.setText("班级名称");
        item2.setText("应办人数");
        item3.setText("通过人数");
        item4.setText("未办理数");
        
    }
}
