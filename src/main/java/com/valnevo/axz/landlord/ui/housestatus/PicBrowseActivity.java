/*
 * Pages through a list of image URLs and shows a "current/total" counter. initView builds the
 * pager adapter from picList, jumps to pos without animation and writes the first counter. The
 * page-change callback then rewrites the counter each time a new page is selected, using the size
 * stored at setup.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.ui.housestatus.adapter.PicBrowseAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class PicBrowseActivity extends BaseActivity {

    ArrayList<String> picList;
    int pos;

    @BindView(R.id.vp_photo)
    ViewPager2 vp_photo;
    @BindView(R.id.tv_pos)
    TextView tv_pos;

    /**
     * Stored once in initView and read by the callback, so later changes to picList don't change
     * the total shown.
     */
    private int size = 0;

    @Override
    protected int getResId() {
        return R.layout.common_activity_pic_browse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white,true);

        // With no "PicList" extra the list is null; an empty list is used instead, and with pos 0
        // the counter reads "1/0".
        if(null == picList){
            picList = new ArrayList<>();
        }
        size = picList.size();

        PicBrowseAdapter picBrowseAdapter = new PicBrowseAdapter(this,picList);
        vp_photo.setAdapter(picBrowseAdapter);
        vp_photo.setCurrentItem(pos,false);
        // Positions are zero-based, so pos 2 in a list of 5 shows "3/5".
        tv_pos.setText(String.format(Locale.CHINA,"%d/%d",pos + 1,size));

        vp_photo.registerOnPageChangeCallback(onPageChangeCallback);
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            tv_pos.setText(String.format(Locale.CHINA,"%d/%d",position + 1,size));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

}
