/*
 * Shows a list of eight generated sample contracts, alternating between unsigned and signed, and
 * opens the same e-signing web page in ESignViewActivity whichever row is tapped.
 */
package com.example.tripggroup.travel.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.tripggroup.travel.adapter.ContractAdapter;
import com.example.tripggroup.travel.model.ContractModel;
import com.example.tripggroup.vue.view.ESignViewActivity;
import com.example.tripggroup1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同 签约列表
 */
public class ContractManageActivity extends AppCompatActivity {

    private List<ContractModel> contractList = new ArrayList<>();
    private RelativeLayout rl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout supplies its own back button, rl_back.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // setStatusBarColor exists only from API 21, so older devices keep the default bar.
            // The try/catch keeps a failure here from stopping the screen being built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0xFF071827);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_contract);

        // Generates the rows. For example, i = 0 gives id "10" with type "0", and i = 3 gives id
        // "13" with type "1", so even rows are unsigned and odd rows are signed.
        for (int i = 0; i < 8; i++) {
            ContractModel model = new ContractModel();
            model.setId("1" + i);
            model.setTitle("示例公司合同" + i);
            model.setTime("签约时间:2022年2月7日");
            if (i % 2 == 0) {
                model.setType("0");//待签约
            } else {
                model.setType("1");//已签约
            }
            contractList.add(model);
        }

        ContractAdapter adapter = new ContractAdapter(ContractManageActivity.this, R.layout.layout_contract_item, contractList);
        ListView listView = findViewById(R.id.list_view_contract);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and id are ignored, so every row opens the same page with the same
                // extras.
                Intent mIntent = new Intent(ContractManageActivity.this, ESignViewActivity.class);
                mIntent.putExtra("enterTitle", "在线签约");
                mIntent.putExtra("startUrl", "https://smlt.esign.cn/j1wad9IaSDBs");
                mIntent.putExtra("isOpenShare", false);
                mIntent.putExtra("isAdFlag", true);
                startActivity(mIntent);
            }
        });
        listView.setAdapter(adapter);

        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
