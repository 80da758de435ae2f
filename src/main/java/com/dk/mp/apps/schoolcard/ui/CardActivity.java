/*
 * Main card screen: it shows the holder's name, number, status and balance, and routes the buttons
 * to lost/unlock requests, the transaction query, the tab screen, the problem list, a top-up web
 * page and an external payment app. When online, onCreate shows a progress dialog and a worker
 * thread fetches CardInfo through CardManager. The handler then fills the views (what 1), says no
 * card was found (what 2), or shows the server's reply to a lost/unlock request (what 3). The
 * cardInfo field is shared between the worker and the main thread, and onClick does nothing until
 * it is set.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.entity.CardInfo;
import com.dk.mp.apps.schoolcard.http.SchoolCardHttpUtil;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.InputDialog;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("HandlerLeak")
public class CardActivity extends MyActivity implements View.OnClickListener{
    private TextView txt_name, txt_no, txt_status, txt_balance;
    private Button guashi;
	private Button lin_xksk,lin_cjwt,pay,yktqc;
	private RelativeLayout lin_dhgs;
	private Button btn_search;
	private CardInfo cardInfo;
	private Context context = this;
	/**
	 * Replaced by the loaded card's num in the worker thread.
	 */
	private String num = "025";
	/**
	 * passwd is passed to each password dialog's show call and overwritten with the typed text.
	 * message is written by the lost/unlock worker and read by handler case 3.
	 */
	private String passwd,message;
	/**
	 * Created on the main thread with its default looper, so handleMessage runs on the UI thread
	 * and may touch views.
	 */
	Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	switch (msg.what) {
        	case 1:
        		setValues();
        		break;
        	case 2:
        		showMessage("没有检测到您的一卡通信息");
        		break;
        	case 3:
        		showMessage(message);
        		break;
			default:
				break;
			}
        	// Runs after every message, including unknown codes, so each background request closes
        	// the progress dialog it opened.
        	hideProgressDialog();
        }
    };
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.card_main);
		this.setTitle(R.string.card_title);
		findView();
		// Offline nothing is loaded, cardInfo stays null and every button tap is ignored.
		if(DeviceUtil.checkNet(context)){

			showProgressDialog(this);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
						// Assigned before the message is sent, so setValues on the main thread
						// sees the loaded object.
						cardInfo = CardManager.getCardInfo(context);
						if(cardInfo!=null){
							num = cardInfo.getNum();
							handler.sendEmptyMessage(1);
						}else{
							handler.sendEmptyMessage(2);
						}
						
					
				}
			}).start();
			 
			
		}
		  Date date = new Date();  
	}

	@SuppressLint("SimpleDateFormat")
	public void findView(){
		lin_dhgs = (RelativeLayout) this.findViewById(R.id.line_dhgs);
		lin_xksk = (Button) this.findViewById(R.id.jksk);
		lin_cjwt = (Button) this.findViewById(R.id.cjwt);
		txt_name = (TextView) this.findViewById(R.id.card_user);
		txt_no = (TextView) this.findViewById(R.id.no_card);
		guashi = (Button) this.findViewById(R.id.guashi);
		txt_status = (TextView) this.findViewById(R.id.txt_status);
		txt_balance = (TextView) this.findViewById(R.id.txt_blance);
		btn_search = (Button) this.findViewById(R.id.btn_query);
		right = (ImageButton) this.findViewById(R.id.right);
		pay = (Button) this.findViewById(R.id.pay);
		yktqc = (Button) this.findViewById(R.id.yktqc);
		
		lin_dhgs.setOnClickListener(this);
		btn_search .setOnClickListener(this);
		lin_xksk.setOnClickListener(this);
		lin_cjwt.setOnClickListener(this);
		pay.setOnClickListener(this);
		guashi.setOnClickListener(this);
		yktqc.setOnClickListener(this);
	}
	public void setValues(){
		// append adds to the text the view already holds rather than replacing it.
		txt_name.append(cardInfo.getCardName());
		// The card number is wrapped in a font tag so Html.fromHtml renders it in colour.
		txt_no.append(Html.fromHtml("<font color='#3f79c2'>"+cardInfo.getCardNo()+"</font>"));
		txt_status.setText(cardInfo.getStatus());
		Logger.info(cardInfo.getBalance()+"++++++++++++++++++++++++++++++++++");
		// An empty balance leaves the view unchanged. A non-numeric balance makes parseDouble
		// throw NumberFormatException. Example: "12.5" shows "+12.5", "-5" shows "-5", and "0" shows "0".
		if(StringUtils.isNotEmpty(cardInfo.getBalance()))
		{
			if(Double.parseDouble(cardInfo.getBalance())>0){
				txt_balance.setText("+"+cardInfo.getBalance());
			}else if(Double.parseDouble(cardInfo.getBalance())<0){
				txt_balance.setText(cardInfo.getBalance());
			}else{
				txt_balance.setText(cardInfo.getBalance());
			}
			
		}
		// Any status other than "正常" turns red and labels the button "挂失", and a status of exactly
		// "挂失" then relabels it "解挂". Example: status "挂失" gives red text and "解挂". Status "正常"
		// leaves the button with the label it already has.
		if(!"正常".equals(cardInfo.getStatus())){
			txt_status.setTextColor(Color.RED);
			guashi.setText("挂失");
		}
		if("挂失".equals(cardInfo.getStatus())){
			guashi.setText("解挂");
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if(cardInfo!=null){
			if(v==guashi){
				// Which request runs depends only on the button's current label, so any label
				// other than "挂失" leads to the jiegua call.
				if("挂失".equals(guashi.getText().toString())){
					final InputDialog ip = new InputDialog(context); 
	            	ip.show("","请输入一卡通密码：",passwd,new View.OnClickListener() {
	            		@Override
	            		public void onClick(View v) {
	            			passwd = ip.getText();
	            			// An empty entry keeps the dialog open and shows a prompt. Only a
	            			// non-empty password cancels the dialog and starts the request.
	            			if(StringUtils.isNotEmpty(passwd)){
	            				ip.cancel();
	            				showProgressDialog(context);
	            				new Thread(new Runnable() {		
	            					@Override
	            					public void run() {
	            						Logger.info("context==="+context);
	            						// The server's reply text is stored in message and shown
	            						// through what 3. The status views and button label are
	            						// not refreshed here.
	            						message = SchoolCardHttpUtil.guashi(context, cardInfo.getCardNo(), passwd.toString());
	            						handler.sendEmptyMessage(3);	
	            					}
	            				}).start();
	            			}else{
	            				showMessage("请输入密码");
	            			}
	            			
	            		}
	            	});
					
					
					
				}else{
					final InputDialog ip = new InputDialog(context); 
	            	ip.show("","请输入一卡通密码：",passwd,new View.OnClickListener() {
	            		@Override
	            		public void onClick(View v) {
	            			passwd = ip.getText();
	            			if(StringUtils.isNotEmpty(passwd)){
	            				ip.cancel();	          
	            				showProgressDialog(context);
	            				new Thread(new Runnable() {		
	            					@Override
	            					public void run() {
	            						Logger.info("context==="+context);
	            						message = SchoolCardHttpUtil.jiegua(context, cardInfo.getCardNo(), passwd.toString());
	            						handler.sendEmptyMessage(3);	
	            					}
	            				}).start();
	            				
	            			}else{
	            				showMessage("请输入密码");
	            			}
	            		}
	            	});
					
				}
				
			}else if(v==btn_search){
				Intent intent = new Intent();
				// The transaction screen opens on the current month.
				intent.putExtra("month", TimeUtils.getNowMonth());
				intent.setClass(context, CardTranActivity.class);
				startActivity(intent);
			}else if(v==lin_xksk){
				Intent intent = new Intent();
				intent.setClass(context, CardTabActivity.class);
				startActivity(intent);
			}else if(v==lin_cjwt){
				Intent intent = new Intent();
				intent.setClass(context, CardProblemListActivity.class);
				startActivity(intent);
			}else if(v==yktqc){
				Intent intent = new Intent();
				intent.setClass(context, HttpWebActivity.class);
				intent.putExtra("title", "一卡通圈存");
				intent.putExtra("url", "http://life.ccb.com/cn/paymentv3/bill_item/2012041210114475014369.html");
				startActivity(intent);
			}else if(v==pay){
				// If the package is installed, its launch intent is started. If not, a market URI
				// opens its store page instead.
				boolean zfb=isAvilible(this, "com.eg.android.AlipayGphone");
				if(zfb){
					PackageManager packageManager = context.getPackageManager();//context为当前Activity上下文  
					Intent intent = new Intent();  
					intent = packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
					context.startActivity(intent);
				}else{
					showMessage("请先安装支付宝");				
					Uri uri = Uri.parse("market://details?id="+"com.eg.android.AlipayGphone");
					Intent intent = new Intent(Intent.ACTION_VIEW,uri);
					startActivity(intent);
				}
				
			}
		}
		
	}
	
	/**
	 * Collects the package name of every installed package and returns true only on an exact
	 * match. A null package list gives false.
	 */
	private boolean isAvilible(Context context,String packageName){	//获取packagemanager
		final PackageManager packageManager = context.getPackageManager();//获取所有已安装程序的包信息
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//用于存储所有已安装程序的包名
		List<String> pName = new ArrayList<String>();
	    //从pinfo中将包名字逐一取出，压入pName list中	    
	    if(pinfo != null){		for(int i = 0; i < pinfo.size(); i++){			
	    String pn = pinfo.get(i).packageName;
	    pName.add(pn);		
	    }	    }
	    //判断pName中是否有目标程序的包名，有TRUE，没有FALSE	    
	    return pName.contains(packageName);
	}

	
	
	

	
}
