/*
 * Builds a travel-control menu screen whose rows are shown or hidden by the app type in
 * ConfigTag.mAppType and by the feature switch names stored for the user through SPUtils.
 * createView picks the layout, and init and initEvent look up the views and send each row click to
 * the presenter by view id. initData then loads the stored login and applies the visibility rules.
 * Each onResume re-reads the switch list and posts REFRENS_VIEW, so the handler applies those
 * rules again. For app types 2 and 5 it also asks the presenter for badge counts, which come back
 * through the update...Drawable callbacks. Touches are throttled so that a press within one second
 * of the last accepted one is dropped.
 */
package com.example.tripggroup.travel.view;

import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.tools.UmengUtil;
import com.example.tripggroup.common.view.TitleView;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.ControlPresenter;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup1.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 差旅管控
 */
public class ControlActivity extends BaseActivity<TravelContract.ControlViewInter, TravelContract.ControlPresenterInter> implements TravelContract.ControlViewInter, View.OnClickListener {

    /**
     * Message code that makes mHandler redraw the menu from the current mSwitchList.
     */
    private static final int REFRENS_VIEW = 111;
    private RelativeLayout mRlBack;
    /**
     * Names of the enabled feature switches. It stays an empty list when there is no stored login,
     * so every contains check then fails and those rows are hidden.
     */
    private List<String> mSwitchList = new ArrayList<>();
    private TitleView titleView;
    private ImageView mIvMessage;
    private TextView mCompanyName, text_check_sign, employee_manage_red;
    private LoginModel loginModel;
    private String mEnterTitle, companyID, userName;//友盟
    /**
     * Time of the last accepted touch. It starts at creation time, so a touch within the first
     * second after creation is also dropped.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * A Handler built without a Looper binds to the thread that creates it, which for an activity
     * field is the main thread. This lets the view changes run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Repeats the visibility rules of initData with the list refreshed in onResume.
            // onResume only posts this message when loginModel is non-null, so the loginModel
            // calls below have a login to read.
            if (msg.what == REFRENS_VIEW) {
                // Attendance and business-trip sign-in rows exist only for these app types. Every
                // other type instead sets the title on titleView, which init only looks up for
                // those other types.
                if (ConfigTag.mAppType == 3 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 6 || ConfigTag.mAppType == 7 || ConfigTag.mAppType == 15) {
                    if (mSwitchList.contains("Attendancemanagement")) {
                        findViewById(R.id.rel_check_work_manager).setVisibility(View.VISIBLE);
                        findViewById(R.id.v_check_work_line).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rel_check_work_manager).setVisibility(View.GONE);
                        findViewById(R.id.v_check_work_line).setVisibility(View.GONE);
                    }

                    if (mSwitchList.contains("Signinonbusinesstrip")) {
                        findViewById(R.id.rel_chuchai_signed).setVisibility(View.VISIBLE);
                        findViewById(R.id.v_chuchai_sign_line).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rel_chuchai_signed).setVisibility(View.GONE);
                        findViewById(R.id.v_chuchai_sign_line).setVisibility(View.GONE);
                    }

                } else {
                    titleView.setText_title("差旅管控");
                }
                //友盟
                UmengUtil.onCreateEventStatistics(ControlActivity.this, mEnterTitle);
                // The map row is switched only for app types 2, 5 and 15, and the travel-plan row
                // only for type 5. For type 5 the travel-plan row also gets its click listener
                // only when it is shown.
                if (ConfigTag.mAppType == 2 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 15) {
                    if (mSwitchList.contains("Travelontheroad")) {
                        findViewById(R.id.rel_map).setVisibility(View.VISIBLE);
                        findViewById(R.id.map_line).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rel_map).setVisibility(View.GONE);
                        findViewById(R.id.map_line).setVisibility(View.GONE);
                    }

                    if (ConfigTag.mAppType == 5) {
                        if (mSwitchList.contains("Travelplan")) {
                            findViewById(R.id.rel_clfa).setVisibility(View.VISIBLE);
                            findViewById(R.id.v_clfa_line).setVisibility(View.VISIBLE);
                            findViewById(R.id.rel_clfa).setOnClickListener(ControlActivity.this);
                        } else {
                            findViewById(R.id.rel_clfa).setVisibility(View.GONE);
                            findViewById(R.id.v_clfa_line).setVisibility(View.GONE);
                        }
                    }
                }

                //公司全称
                if (!TextUtils.isEmpty(loginModel.getCustomer_fullName())) {
                    // Prefers the customer's full name and falls back to the company name when
                    // that is null or empty.
                    mCompanyName.setText(loginModel.getCustomer_fullName());
                } else {
                    mCompanyName.setText(loginModel.getCompany_name());
                }

                if (ConfigTag.mAppType == 1 || ConfigTag.mAppType == 2 || ConfigTag.mAppType == 5) {
                    // The travel itinerary row needs both switches. For example, a list holding
                    // only "Traveljourney" hides it.
                    if (mSwitchList.contains("IntelligentVoice") && mSwitchList.contains("Traveljourney")) {
                        findViewById(R.id.rel_clxc).setVisibility(View.VISIBLE);
                        findViewById(R.id.v_clxc_line).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rel_clxc).setVisibility(View.GONE);
                        findViewById(R.id.v_clxc_line).setVisibility(View.GONE);
                    }
                }

                if (mSwitchList.contains("Jobmanagement")) {
                    findViewById(R.id.rel_position).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_rel_position_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_position).setVisibility(View.GONE);
                    findViewById(R.id.v_rel_position_line).setVisibility(View.GONE);
                }

                if (mSwitchList.contains("Staffmanagement")) {
                    findViewById(R.id.rel_staff).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_rel_staff_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_staff).setVisibility(View.GONE);
                    findViewById(R.id.v_rel_staff_line).setVisibility(View.GONE);
                }

                if (mSwitchList.contains("Jobmanagement")) {
                    findViewById(R.id.rel_position).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_rel_position_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_position).setVisibility(View.GONE);
                    findViewById(R.id.v_rel_position_line).setVisibility(View.GONE);
                }

                if (mSwitchList.contains("Departmentmanagement")) {
                    findViewById(R.id.rel_depart).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_rel_depart_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_depart).setVisibility(View.GONE);
                    findViewById(R.id.v_rel_depart_line).setVisibility(View.GONE);
                }

                if (mSwitchList.contains("Excessiveapplication")) {
                    findViewById(R.id.rel_out_apply).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_out_apply_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_out_apply).setVisibility(View.GONE);
                    findViewById(R.id.v_out_apply_line).setVisibility(View.GONE);
                }

                if (mSwitchList.contains("Excessiveapproval")) {
                    findViewById(R.id.rel_out_approval).setVisibility(View.GONE);
                    findViewById(R.id.v_out_approval).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.rel_out_approval).setVisibility(View.GONE);
                    findViewById(R.id.v_out_approval).setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Chooses one of three layouts by app type. The view lookups in init and initEvent expect the
     * ids of whichever layout is set here.
     */
    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        if (ConfigTag.mAppType == 3 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 6 || ConfigTag.mAppType == 7) {
            setContentView(R.layout.layout_clex_travel_manage);
        } else if (ConfigTag.mAppType == 15) {
            setContentView(R.layout.layout_fky_travel_manage);
        } else {
            setContentView(R.layout.layout_travel_manage);
        }
    }

    @Override
    protected void init() {
        // The back button is found for every type, but app types 5 and 7 hide it below.
        mRlBack = findViewById(R.id.left_lay);

        // titleView and mIvMessage are looked up only for types outside 3, 5, 6, 7 and 15. Every
        // later use of them is guarded by the same type test.
        if (ConfigTag.mAppType != 3 && ConfigTag.mAppType != 5 && ConfigTag.mAppType != 6 && ConfigTag.mAppType != 7 && ConfigTag.mAppType != 15) {
            titleView = findViewById(R.id.titleview);
            mIvMessage = findViewById(R.id.image_message);
        }

        if (ConfigTag.mAppType == 5 || ConfigTag.mAppType == 7) {
            mRlBack.setVisibility(View.GONE);
        }

        mCompanyName = findViewById(R.id.company_name); //公司名称
        text_check_sign = findViewById(R.id.text_check_sign); //审批红点
        employee_manage_red = findViewById(R.id.employee_manage_red);
    }

    @Override
    protected void initEvent() {
        // The back button only closes this screen.
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.rel_approval).setOnClickListener(this); //员工审核
        findViewById(R.id.rel_wipe).setOnClickListener(this); //设备管理
        findViewById(R.id.rel_approval_check).setOnClickListener(this); //待审订单
        findViewById(R.id.rel_out_apply).setOnClickListener(this); //超标申请
        findViewById(R.id.rel_out_approval).setOnClickListener(this); //超标审批
        findViewById(R.id.rel_standard).setOnClickListener(this); //预订标准
        findViewById(R.id.rel_map).setOnClickListener(this); //差旅地图
        findViewById(R.id.rel_depart).setOnClickListener(this); //部门管理
        findViewById(R.id.rel_position).setOnClickListener(this); //职务管理
        findViewById(R.id.rel_staff).setOnClickListener(this); //员工统计

        // The message icon is wired for the types that looked it up in init. The other types
        // instead wire the attendance, sign-in and invoice rows that their layouts carry.
        if (ConfigTag.mAppType != 3 && ConfigTag.mAppType != 5 && ConfigTag.mAppType != 6 && ConfigTag.mAppType != 7 && ConfigTag.mAppType != 15) {
            mIvMessage.setOnClickListener(this);
        } else {
            findViewById(R.id.rel_check_work_manager).setOnClickListener(this);
            findViewById(R.id.rel_chuchai_signed).setOnClickListener(this);
            findViewById(R.id.layout_receipt).setOnClickListener(this);//发票查验集团版
        }

        findViewById(R.id.rel_clxc).setOnClickListener(this); //差旅行程

        // Both the share icon and the share row use the same onClick, which forwards only the view
        // id to the presenter.
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.rel_share).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A null login skips every switch-based rule below except the itinerary and share rules.
        // It also leaves mEnterTitle, userName and companyID null.
        loginModel = SPUtils.getModel(this);
        if (loginModel != null) {
            // The switch list is stored per user and read back with the user's id and username.
            mSwitchList = SPUtils.getSwitchListData(ControlActivity.this, loginModel.getId(), loginModel.getUsername());

            // For these app types the analytics title and the ids come from the stored login. The
            // other types take them from the launching Intent's extras "enterTitle", "userName"
            // and "companyID".
            if (ConfigTag.mAppType == 3 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 6 || ConfigTag.mAppType == 7 || ConfigTag.mAppType == 15) {
                mEnterTitle = "差旅管控";
                userName = loginModel.getUsername();
                companyID = loginModel.getCompany_id();
            } else {
                mEnterTitle = getIntent().getStringExtra("enterTitle");
                userName = getIntent().getStringExtra("userName");
                companyID = getIntent().getStringExtra("companyID");
            }

            // The rules applied here match the REFRENS_VIEW handler, so the first draw and later
            // redraws agree.
            if (ConfigTag.mAppType == 3 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 6 || ConfigTag.mAppType == 7 || ConfigTag.mAppType == 15) {
                if (mSwitchList.contains("Attendancemanagement")) {
                    findViewById(R.id.rel_check_work_manager).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_check_work_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_check_work_manager).setVisibility(View.GONE);
                    findViewById(R.id.v_check_work_line).setVisibility(View.GONE);
                }

                if (mSwitchList.contains("Signinonbusinesstrip")) {
                    findViewById(R.id.rel_chuchai_signed).setVisibility(View.VISIBLE);
                    findViewById(R.id.v_chuchai_sign_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_chuchai_signed).setVisibility(View.GONE);
                    findViewById(R.id.v_chuchai_sign_line).setVisibility(View.GONE);
                }

            } else {
                titleView.setText_title("差旅管控");
            }
            //友盟
            UmengUtil.onCreateEventStatistics(ControlActivity.this, mEnterTitle);
            // Same map and travel-plan rules as the handler. For type 5 with "Travelplan" off, the
            // row is hidden and gets no click listener.
            if (ConfigTag.mAppType == 2 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 15) {
                if (mSwitchList.contains("Travelontheroad")) {
                    findViewById(R.id.rel_map).setVisibility(View.VISIBLE);
                    findViewById(R.id.map_line).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rel_map).setVisibility(View.GONE);
                    findViewById(R.id.map_line).setVisibility(View.GONE);
                }

                if (ConfigTag.mAppType == 5) {
                    if (mSwitchList.contains("Travelplan")) {
                        findViewById(R.id.rel_clfa).setVisibility(View.VISIBLE);
                        findViewById(R.id.v_clfa_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.rel_clfa).setOnClickListener(ControlActivity.this);
                    } else {
                        findViewById(R.id.rel_clfa).setVisibility(View.GONE);
                        findViewById(R.id.v_clfa_line).setVisibility(View.GONE);
                    }
                }

            }

            //公司全称
            if (!TextUtils.isEmpty(loginModel.getCustomer_fullName())) {
                // Full customer name first and company name as fallback, as in the handler.
                mCompanyName.setText(loginModel.getCustomer_fullName());
            } else {
                mCompanyName.setText(loginModel.getCompany_name());
            }
        }

        // This check runs even without a stored login, using the still-empty list, so the
        // itinerary row is hidden in that case.
        if (ConfigTag.mAppType == 1 || ConfigTag.mAppType == 2 || ConfigTag.mAppType == 5) {
            if (mSwitchList.contains("IntelligentVoice") && mSwitchList.contains("Traveljourney")) {
                findViewById(R.id.rel_clxc).setVisibility(View.VISIBLE);
                findViewById(R.id.v_clxc_line).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rel_clxc).setVisibility(View.GONE);
                findViewById(R.id.v_clxc_line).setVisibility(View.GONE);
            }
        }

        // App types 10, 11 and 12 hide the share row and its divider. All other types show them.
        if (ConfigTag.mAppType == 10 || ConfigTag.mAppType == 11 || ConfigTag.mAppType == 12) {
            findViewById(R.id.rel_share).setVisibility(View.GONE);//分享
            findViewById(R.id.v_share_line).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rel_share).setVisibility(View.VISIBLE);
            findViewById(R.id.v_share_line).setVisibility(View.VISIBLE);
        }

        // The share icon is shown for every type, unlike the share row above.
        findViewById(R.id.share).setVisibility(View.VISIBLE);
    }

    /**
     * The title bar's left action closes the screen after the base handling.
     */
    @Override
    public void onLeft(View v) {
        super.onLeft(v);
        finish();
    }

    @Override
    public void jumpAnim() {
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    @Override
    public void updateEmployeeRedSuccessDrawable(String data) {
        // For app type 5 the badge state is also broadcast through EventBus, with "0" marking the
        // employee badge.
        if (ConfigTag.mAppType == 5) {
            EventBus.getDefault().post(new InitSwitchEvent.travelRedEvent("0"));
        }

        employee_manage_red.setVisibility(View.VISIBLE);
        // The count arrives as a decimal string. For example, "150" shows "99+" and "7" shows "7".
        if (Integer.parseInt(data) > 99) {
            employee_manage_red.setText("99+");
        } else {
            employee_manage_red.setText(data);
        }
    }

    @Override
    public void updateEmployeeRedFailDrawable(String data) {
        // An empty string means there is no count, so the badge is hidden and type 5 posts the
        // matching no-red event. Any other string is shown to the user as a message.
        if (data.equals("")) {
            if (ConfigTag.mAppType == 5) {
                EventBus.getDefault().post(new InitSwitchEvent.travelNoRedEvent("0"));
            }
            employee_manage_red.setVisibility(View.GONE);
        } else {
            Toast.makeText(ControlActivity.this, data, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void updateApproveRedSuccessDrawable(String data) {
        if (ConfigTag.mAppType == 5) {
            EventBus.getDefault().post(new InitSwitchEvent.travelRedEvent("1"));
        }

        // Approval badge, with "1" as its EventBus marker. "120" displays as "99+".
        text_check_sign.setVisibility(View.VISIBLE);
        if (Integer.parseInt(data) > 99) {
            text_check_sign.setText("99+");
        } else {
            text_check_sign.setText(data);
        }
    }

    @Override
    public void updateApproveRedFailDrawable(String data) {
        // Empty means no pending approvals: the badge is hidden. A non-empty string is a message
        // shown as a toast.
        if (data.equals("")) {
            if (ConfigTag.mAppType == 5) {
                EventBus.getDefault().post(new InitSwitchEvent.travelNoRedEvent("1"));
            }
            text_check_sign.setVisibility(View.GONE);
        } else {
            Toast.makeText(ControlActivity.this, data, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Loader<TravelContract.ControlPresenterInter> onCreateLoader(int id, Bundle args) {
        // The loader's factory creates the ControlPresenter. onClick and onResume reach it through
        // the inherited presenter field.
        return new BasePresenterLoader<TravelContract.ControlPresenterInter>(ControlActivity.this, new PresenterFactory<TravelContract.ControlPresenterInter>() {
            @Override
            public ControlPresenter create() {
                return new ControlPresenter(ControlActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every wired row and icon ends here. The presenter decides what to do from the view id
        // alone.
        presenter.OnClick(v.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the mEnterTitle chosen in initData, which may be null when there was no stored
        // login.
        UmengUtil.onReumeEventStatistics(ControlActivity.this, mEnterTitle);
        // Badge counts are requested only for app types 2 and 5, with the companyID and userName
        // set in initData.
        if (ConfigTag.mAppType == 2 || ConfigTag.mAppType == 5) {
            presenter.getEmployeeRed(companyID);
            presenter.getApproveRed(userName, companyID);
        }

        // Without a stored login there is no user to update and nothing to redraw.
        if (loginModel != null) {
            // Refreshes the user's stored data before the switch list is read back below.
            LoginUtils.updateUserInfo(ControlActivity.this, ControlActivity.this, loginModel.getUser_code(), loginModel.getId(), loginModel.getUsername(), 0);

            mSwitchList = SPUtils.getSwitchListData(ControlActivity.this, loginModel.getId(), loginModel.getUsername());
            // The redraw goes through the handler instead of running inline here.
            mHandler.sendEmptyMessage(REFRENS_VIEW);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause event, paired with the resume event in onResume under the same title.
        UmengUtil.onPauseEventStatistics(ControlActivity.this, mEnterTitle);
    }

    //防止快速点击
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A touch 0 to 1000 ms after the last accepted one counts as a double click. For example,
        // with the last accepted touch at 10000, a touch at 10600 gives 600 and is dropped.
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        // Only accepted touches move the mark. At 11200 the gap is 1200, the touch passes and the
        // mark becomes 11200, so steady tapping still lets one touch through per second.
        lastClickTime = time;
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, because dropping the down event stops the whole gesture
        // from reaching any view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                // Returning true marks the event handled without passing it to the window's views.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
