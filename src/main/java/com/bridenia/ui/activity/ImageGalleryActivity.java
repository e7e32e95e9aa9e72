/*
 * Shows one image full screen in a ViewPager. The image path arrives as the "images" extra, and a
 * single page view is inflated for it. The adapter then loads that path into the page's image
 * view. Tapping the image closes the screen with a fade.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridenia.R;

import common.base.BaseActivity;
import common.utils.ImageLoaderUtils;
import common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity {

    private static final String TAG = ImageGalleryActivity.class.getSimpleName();


    private ViewPager vp;
    private String images;
    private List<View> photoViews;

    /**
     * photopath is passed through as one string, and the screen displays a single image from it.
     */
    public static Intent getLaunchIntent(Context context, String photopath) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("images", photopath);
        return intent;
    }


    @Override
    public void initView() {
        findView();
        getIntentData();
        // With no path, the pager is left without an adapter and the screen stays blank.
        if (TextUtils.isEmpty(images)) {
            return;
        }
        initPhotoView();
        initVp();
    }

    private void initPhotoView() {
        // Exactly one page is built, so the adapter's count is 1 and position is always 0.
        photoViews = new ArrayList<>();
        View photoView = View.inflate(this, R.layout.media_photo_view, null);
        photoViews.add(photoView);
    }

    private void initVp() {
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoViews.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate = photoViews.get(position);
                container.addView(inflate);
                // The lookup runs on the container rather than the inflated page; with a single
                // page, both find the same image view.
                ImageView photoView = container.findViewById(R.id.photoview);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Loads the image with the application context, using the same path for whichever
                // page is created.
                ImageLoaderUtils.display(Utils.getApp(), photoView, images);
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoViews.get(position));
            }

            // instantiateItem returns the page view itself, so an identity comparison is enough to
            // match a page with its key.
            @Override
            public boolean isViewFromObject(View view, Object// 实例化的对像
                    object) {
                return view == object;
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp.setCurrentItem(0);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        images = intent.getStringExtra("images");
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.alpha_80_black;
    }

    private void findView() {
        vp = findViewById(R.id.vp);
    }

    /**
     * The fade is set right after super.finish so it replaces the default exit transition for
     * every route that calls finish, including the image tap.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.re_image_gallery;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
