/*
 * Title bar built in code: a white "返回" label on the left and a centred white title that
 * setText_title changes. The label calls onLeft on the hosting screen when that screen is a
 * BaseActivity.
 */
package com.example.tripggroup.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.base.view.BaseActivity;

/**
 * 标题栏: a back area that calls the screen's onLeft, and the title.
 */
public class TitleView extends RelativeLayout {

    private final TextView title;

    public TitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(0xFFFFFFFF);
        back.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, 32 on each side, not in dp.
        back.setPadding(32, 0, 32, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a context that is not a BaseActivity, the back label does nothing.
                if (context instanceof BaseActivity) {
                    ((BaseActivity<?, ?>) context).onLeft(v);
                }
            }
        });
        // Matching the parent's height makes the full height of the bar tappable for back.
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        // setTextSize(float) takes sp, so the title is 18sp.
        title.setTextSize(18);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(title, params);
    }

    public void setText_title(String text) {
        title.setText(text);
    }
}
