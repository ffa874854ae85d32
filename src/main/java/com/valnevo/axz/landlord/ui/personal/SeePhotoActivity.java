/*
 * Shows a title and a grid of images built from one comma-separated string of image addresses. The
 * title and imageUrl fields it reads are filled from the intent extras by the ARouter injector.
 * Each grid cell reuses the upload-picture item layout with its close icon hidden.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.view.GridShowAllView;

import java.util.ArrayList;

/**
 * 看图页
 */
public class SeePhotoActivity extends BaseActivity {

        @BindView(R.id.tv_title)
        TextView tvTitle;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;

        private ArrayList<String> imageUpList = new ArrayList<>();
        /**
         * Package-private so the injector can assign them; imageUrl must be non-null when initView
         * runs.
         */
        String imageUrl,title;
        private HelperAdapter adapter;

        @Override
        protected int getResId() {
            return R.layout.activity_see_photo;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            super.initView(savedInstanceState);
            initStatus(R.color.white, true);
            tvTitle.setText(title);
            // Each comma-separated entry becomes one cell; trailing empty entries are dropped, so
            // "a,b," gives two cells.
            String[] picList = imageUrl.split(",");
            for (String s : picList) { imageUpList.add(s); }

            gridView.setAdapter(adapter = new HelperAdapter<String>(this, imageUpList, new int[]{R.layout.item_upload_pic}) {
                @Override
                public void HelpConvert(HelperViewHolder holder, int position, String item) {
                    // Loads the address with a cropped Glide request and shows the placeholder
                    // drawable if loading fails.
                    holder.setImageGlideCropErrorUrl(R.id.iv_image, item, R.drawable.image_up_4);
                    holder.setVisible(R.id.iv_close, false);
                }
            });
            adapter.notifyDataSetChanged();
        }

}
