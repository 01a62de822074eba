/*
 * Shows the running version and the update text stored under "updateContent" in a padded TextView,
 * with the title taken from the "enterTitle" extra.
 */
package com.example.tripggroup.web;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.common.tools.SPUtils;

/**
 * 版本信息: the current version and the update text last stored by GetAppUpdateUtil.
 */
public class HMUpdateTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("enterTitle"));
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        // SPUtils.get falls back to an empty string, so until an update answer has stored some
        // text only the version line appears.
        text.setText("当前版本：" + CommonTools.getCurrentVersion(this) + "\n\n" + SPUtils.get(this, "updateContent", ""));
        setContentView(text);
    }
}
