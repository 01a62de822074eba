/*
 * Robolectric test of ContractManageActivity. It builds the activity with no stored user and
 * checks the eight rows its adapter produces. It then clicks a row to open the e-sign page and
 * presses back.
 */
package com.example.tripggroup.travel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tripggroup.vue.view.ESignViewActivity;
import com.example.tripggroup1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractManageActivityTest {

    @Test
    public void listsContractsByStateAndOpensESign() {
        ContractManageActivity activity = Robolectric.buildActivity(ContractManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view_contract);
        // Rows are inflated fresh by calling getView with no convertView. Titles run from 示例公司合同0
        // to 示例公司合同7, and states alternate: even rows are 待签约 and odd rows are 已签约, so row 3 is
        // 已签约.
        assertEquals(8, list.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("示例公司合同" + i, ((TextView) row.findViewById(R.id.tv_contract_title)).getText().toString());
            assertEquals(i % 2 == 0 ? "待签约" : "已签约", ((TextView) row.findViewById(R.id.tv_contract_state)).getText().toString());
        }

        // Clicking row 3 starts ESignViewActivity with a fixed startUrl and the title 在线签约.
        list.performItemClick(list, 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ESignViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://smlt.esign.cn/j1wad9IaSDBs", started.getStringExtra("startUrl"));
        assertEquals("在线签约", started.getStringExtra("enterTitle"));

        // rl_back finishes the activity.
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
