/*
 * Horizontal scroller holding one row of images. setImageResources rebuilds the row with one image
 * per banner, each as wide as the display. It asks the listener to load every image and sends taps
 * back with the banner and its index.
 */
package com.example.tripggroup.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.tripggroup.mian.model.HMAdviceInfo;

import java.util.List;

/**
 * 轮播图: one screen-wide image per banner, side by side.
 */
public class ImageCycleView extends HorizontalScrollView {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(HMAdviceInfo info, int position, View imageView);
    }

    private final LinearLayout container;

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        // A HorizontalScrollView takes a single direct child, so every image goes into this row.
        addView(container);
    }

    public void setImageResources(final List<HMAdviceInfo> infoList, final ImageCycleViewListener listener) {
        // Clearing first makes a second call replace the banners rather than append to them.
        container.removeAllViews();
        // The display width in pixels, not the view's own width, so each image fills the screen
        // even before layout; 360dp at xhdpi gives 720 px.
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < infoList.size(); i++) {
            final HMAdviceInfo info = infoList.get(i);
            // Copied to a final local so each click listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            // Loading is left to the listener; this view only supplies the target ImageView.
            listener.displayImage(info.getImgRoute(), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(info, position, v);
                }
            });
        }
    }
}
