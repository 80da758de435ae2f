/*
 * Shows one network image at a time with its name, and left and right buttons to move through the
 * array. onCreate reads the photos array and the starting index from the intent. Every move then
 * goes through showPhoto, which updates the index, the title, the name, the image and whether each
 * button can be pressed.
 */
package com.dk.mp.core.activity.image.browse;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.StringUtils;

/**
 * 图片浏览：一次显示一张（网络图片）和它的名称，可切换上一张、下一张。
 * extras: photos Photo数组（Serializable的Object[]），index 起始位置（默认0）
 */
public class PhotoExpolorActivity extends MyActivity {
    private Object[] photos;
    private int index;
    private ImageView image;
    private TextView name;
    private Button left;
    private Button right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_showimage);
        // The extra must be an Object[] whose elements are Photo, because each element is cast
        // when it is shown.
        photos = (Object[]) getIntent().getSerializableExtra("photos");
        image = (ImageView) findViewById(R.id.image);
        name = (TextView) findViewById(R.id.name);
        left = (Button) findViewById(R.id.but_left);
        right = (Button) findViewById(R.id.but_right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoto(index - 1);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoto(index + 1);
            }
        });
        showPhoto(getIntent().getIntExtra("index", 0));
    }

    /**
     * 显示第i张，标题为"当前/总数"，第一张和最后一张时对应按钮不可用
     */
    private void showPhoto(int i) {
        // i must be within 0 to photos.length - 1, because photos[i] is read directly. The buttons
        // only reach neighbours that exist, but the starting index from the intent is used
        // unchecked.
        index = i;
        Photo photo = (Photo) photos[index];
        setTitle((index + 1) + "/" + photos.length);
        name.setText(StringUtils.checkEmpty(photo.getName()));
        ImageUtil.setImageView(this, image, photo.getImage(), R.drawable.default_image, R.drawable.default_image);
        // For example, with 5 photos at index 0 the title reads "1/5", left is disabled and right
        // is enabled; at index 4 it reads "5/5" and only left is enabled.
        left.setEnabled(index > 0);
        right.setEnabled(index < photos.length - 1);
    }
}
