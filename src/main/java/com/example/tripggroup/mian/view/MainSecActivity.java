/*
 * Shows the travel-purchase screen as a fixed grid of eight service names. Taps, pull-to-refresh
 * and load-more are all handed unchanged to a presenter. That presenter is built through a loader
 * factory with this activity as its view. The title comes from the launching intent, and nothing
 * is fetched when the screen opens.
 */
package com.example.tripggroup.mian.view;

import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.mian.contract.MainSecContract;
import com.example.tripggroup.mian.presenter.MainSecPresenter;
import com.example.tripggroup1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 差旅采购
 */
public class MainSecActivity extends BaseActivity<MainSecContract.MainSecViewInter, MainSecContract.MainSecPresenterInter> implements MainSecContract.MainSecViewInter {

    /**
     * Grid positions are indexes into this array, so position 0 is 国内机票 and position 1 is 酒店. The
     * presenter receives only the raw position, so reordering these entries changes which item
     * each position refers to.
     */
    private static final String[] ITEMS = {"国内机票", "酒店", "火车票", "航班动态", "差旅专车", "机场服务", "福利商城", "用餐服务"};

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_sec);
        // The title is whatever the launching intent put under "enterTitle".
        setTitle(getIntent().getStringExtra("enterTitle"));
    }

    @Override
    protected void init() {
        ((GridView) findViewById(R.id.gv_main_sec)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ITEMS));
    }

    @Override
    protected void initEvent() {
        ((GridView) findViewById(R.id.gv_main_sec)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All four click arguments go to the presenter untouched; this activity makes no
                // choice based on position.
                presenter.onItemClick(parent, view, position, id);
            }
        });
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The layout itself is handed over, so the presenter decides what a refresh does
                // with it.
                presenter.onRefreshImpl(refreshLayout);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is delegated the same way, with the same layout object.
                presenter.onLoadImpl(refreshLayout);
            }
        });
    }

    /**
     * Nothing is loaded because the grid content is fixed in ITEMS.
     */
    @Override
    protected void initData() {
    }

    @Override
    public Loader<MainSecContract.MainSecPresenterInter> onCreateLoader(int id, Bundle args) {
        // The factory's create builds the presenter and passes this activity in as its view.
        return new BasePresenterLoader<MainSecContract.MainSecPresenterInter>(this, new PresenterFactory<MainSecContract.MainSecPresenterInter>() {
            @Override
            public MainSecPresenter create() {
                return new MainSecPresenter(MainSecActivity.this);
            }
        });
    }
}
