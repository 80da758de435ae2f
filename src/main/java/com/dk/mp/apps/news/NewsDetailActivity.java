/*
 * Shows one news item or one slide item, picked by the "from" extra, and fetches it on a worker
 * thread. The worker stores the result in a field and sends the handler code 1 for a news item, 2
 * for a slide item or 3 for failure. The handler then fills the views on the UI thread and hides
 * the progress dialog. For news, each image src in the HTML content is replaced with a local image
 * path built from the URL's hash. The refresh button repeats the request with the stored id.
 */
package com.dk.mp.apps.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dk.mp.apps.news.entity.News;
import com.dk.mp.apps.news.manager.NewsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.image.browse.Photo;
import com.dk.mp.core.activity.image.browse.PhotoExpolorActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.button.LoadingButton;
import com.dk.mp.core.view.textview.DetailView;
import com.dk.mp.framework.R;
import com.dk.mp.main.home.entity.SlideNews;
import com.dk.mp.main.home.manager.MainManager;
import com.dk.mp.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 新闻详情页面
 */
public class NewsDetailActivity extends MyActivity implements View.OnClickListener {

	private ScrollView scrollView;
	private LoadingButton refreshButton;
	private ImageButton right;
	private TextView name;
	private TextView time;
	private DetailView content;
	private News news;// 新闻实体类
	private SlideNews slideNews;
	/**
	 * "news" selects the NewsManager path and fills news; any other value, null included, selects
	 * the slide path and fills slideNews.
	 */
	private String from;// 从哪个页面来
	/**
	 * Kept so that a refresh can repeat the same request.
	 */
	private String detailId;// 详情id

	/**
	 * Base cache folder passed to ImageUtil for every content image.
	 */
	private String path;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_news_detail);
		setTitle(R.string.news_detail);
		from = getIntent().getStringExtra("from");
		path = Constants.CACHE_PATH;
		findView();

		detailId = getIntent().getStringExtra("id");
		// Without network no request starts and no dialog is shown; only the refresh button can
		// start one later.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			getDetail(detailId);
		}
	}

	private void findView() {
		refreshButton = (LoadingButton) findViewById(R.id.refreshButton);
		scrollView = (ScrollView) findViewById(R.id.view);
		name = (TextView) findViewById(R.id.name);
		time = (TextView) findViewById(R.id.time);
		content = (DetailView) findViewById(R.id.content);
		refreshButton.setOnClickListener(this);
	}

	/**
	 * 查看图片详情
	 */
	public void showImage() {
		Intent intent = new Intent(this, PhotoExpolorActivity.class);
		List<Photo> photos = new ArrayList<Photo>();
		// A news item becomes one Photo per URL in its image list, each named after the news; any
		// other source gives a single Photo from the slide image and title.
		if ("news".equals(from)) {
			intent.putStringArrayListExtra("imageList", news.getImageList());
			for (int i = 0; i < news.getImageList().size(); i++) {
				Photo photo = new Photo();
				photo.setImage(news.getImageList().get(i));
				photo.setName(news.getName());
				photos.add(photo);
			}
		} else {
			Photo photo = new Photo();
			photo.setImage(slideNews.getImage());
			photo.setName(slideNews.getTitle());
			photos.add(photo);
		}
		// toArray() with no argument yields an Object[], which is what goes into the extra.
		intent.putExtra("photos", photos.toArray());
		startActivity(intent);
	}

	/**
	 * 获取详情数据
	 * 
	 * @param id
	 */
	public void getDetail(final String id) {
		// Fields written here are read by the handler only after the matching message arrives.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if ("news".equals(NewsDetailActivity.this.from)) {
					news = NewsManager.getNewsDetail(NewsDetailActivity.this, id);
					if (news != null) {
						// The return value is not used here; setNewsUI runs the same rewrite again
						// on the UI thread.
						doImage(news.getContent());// 先把正文图片下载到本地，详情第一次打开就能显示
						handler.sendEmptyMessage(1);
					} else
						handler.sendEmptyMessage(3);
				} else {
					slideNews = MainManager.getSlideDetail(
							NewsDetailActivity.this, id);
					if (slideNews != null)
						handler.sendEmptyMessage(2);
					else
						handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	// 业务处理
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 1 means news loaded, 2 means slide loaded and 3 means the fetch failed.
			switch (msg.what) {
			case 1:

				setNewsUI();
				scrollView.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.GONE);
				break;
			case 2:
				setSlideNewsUI();
				scrollView.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.GONE);
				break;
			case 3:
				showMessage("获取失败，请稍后重试");
				scrollView.setVisibility(View.GONE);
				refreshButton.stopLoading(false);
				break;
			}
			// Runs after any code, including codes the switch does not handle.
			hideProgressDialog();
		}
	};

	/**
	 * 界面展示
	 */
	private void setNewsUI() {
		// Empty content leaves the title and time unset as well.
		if (StringUtils.isNotEmpty(news.getContent())) {
			String str = news.getContent();
			Logger.info("================================================");
			Logger.info(news.getContent());
			Logger.info("================================================");
			Logger.info(str);
			Logger.info("================================================");
			content.setText(doImage(str));
			name.setText(news.getName());
			time.setText(news.getPublishTime());
		}
	}

	/**
	 * Jsoup parses the HTML and the src of every img tag is collected. Each URL is then swapped in
	 * the raw text by plain substring replace. Example: '<img src="a.jpg">' becomes '<img src="' +
	 * getImagePath("a.jpg") + '">'. If parsing throws, only the src values collected so far are
	 * replaced.
	 */
	private String doImage(String txt) {
		List<String> imgs = new ArrayList<String>();
		Logger.info("txt====================" + txt);
		try {
			Document doc = Jsoup.parse(txt);
			if (doc != null) {
				// 获取图片
				Elements links = doc.getElementsByTag("img");
				for (int i = 0; i < links.size(); i++) {
					imgs.add(links.get(i).attr("src"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < imgs.size(); i++) {
			// This local path shadows the cache-folder field.
			String path = getImagePath(imgs.get(i));
			txt = txt.replace(imgs.get(i), path);
		}
		Logger.info("txt33333====================" + txt);
		return txt;
	}

	/**
	 * 拼装图片路径
	 * 
	 * @param imgUrl
	 * @return
	 */
	public String getImagePath(String imgUrl) {
		// The file name is the decimal hashCode, which may carry a minus sign, so the same URL
		// always maps to the same name.
		String name = String.valueOf(imgUrl.hashCode());
		String path = ImageUtil.getImageSdcardPath(this, this.path, name,
				imgUrl);
		return path;
	}

	/**
	 * 界面展示
	 */
	private void setSlideNewsUI() {
		if (StringUtils.isNotEmpty(slideNews.getContent())
				&& StringUtils.isNotEmpty(slideNews.getContent())) {
			content.setText(slideNews.getContent());
			name.setText(slideNews.getTitle());
			time.setText(slideNews.getPublishtime());
		}
	}

	@Override
	public void onClick(View v) {
		// Retry reuses the stored id and does not check the network.
		if (v.getId() == R.id.refreshButton) {
			refreshButton.loading();
			getDetail(detailId);
		}
	}

}
