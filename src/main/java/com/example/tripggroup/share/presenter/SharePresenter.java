/*
 * Builds and shares one of two links: a company share link made from the stored company id, or a
 * personal invite link made from a user code and name. initData must run first, because it stores
 * the flag, code and name that onClick later reads, and it also shows the chosen link as a QR code
 * whose long press offers to save it. onClick sends that same link to WeChat friends, WeChat
 * moments or QQ through UShareUtils, or copies it to the clipboard. The title, text and icon sent
 * depend on ConfigTag.mAppType. saveImageToPhotos writes a bitmap to external storage, registers
 * it with the gallery and reports the outcome through the view.
 */
package com.example.tripggroup.share.presenter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.share.UShareUtils;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.ButtonsDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.share.ShareTag;
import com.example.tripggroup.share.common.QRCodeUtil;
import com.example.tripggroup.share.contract.ShareContract;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup1.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePresenter extends BasePresenter<ShareContract.ShareViewInter> implements ShareContract.SharePresenterInter {
    /**
     * Passed as the activity argument to every setWeb call, while client checks, preferences and
     * resources use the view's getInstance() context instead.
     */
    private Activity mActivity;
    /**
     * Stays null until init runs, and every method below dereferences it, so init must be called
     * before onClick or initData.
     */
    private ShareContract.ShareViewInter viewInter;
    /**
     * Set by initData: true selects the company link (share_url + company_id) and false selects
     * the invite link, and the same choice drives the QR code, all three share targets and the
     * copy action.
     */
    private boolean flag;
    /**
     * Null until initData stores it; if a click came first, string concatenation would put the
     * literal text "null" into the invite link.
     */
    private String user_code;
    private String user_name;



    @Override
    public void init(Intent data) {
        super.init(data);
        // Caches the view once so the click and long-press callbacks below can reach it.
        viewInter = getMvpView();
    }

    public SharePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The share helper and the stored login model are fetched before the switch, so this
        // happens on every click, even for ids that none of the cases handle.
        UShareUtils uShareUtils = UShareUtils.getInstance(viewInter.getInstance());
        LoginModel loginmodel = SPUtils.getModel(viewInter.getInstance());
        String company_id = loginmodel.getCompany_id();
        // Only four ids are handled; any other view id leaves the method without acting.
        switch (view.getId()) {
            case R.id.wx_share:
                // WeChat must be installed for this target; otherwise nothing is shared and the
                // not_app toast is shown.
                if (UShareUtils.isWeixinAvilible(viewInter.getInstance())) {
                    if (flag) {
                        // Per app type, 1 uses publicTitle with ic_lanuch_gw, 8 uses yoslTitle, 3
                        // uses clexTitle with ic_e_launcher, and any other value uses tgTitle; the
                        // company link and ShareTag.text are the same in all four.
                        if (ConfigTag.mAppType==1) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.publicTitle, ShareTag.text, R.drawable.ic_lanuch_gw, SHARE_MEDIA.WEIXIN, mActivity);
                        } else if (ConfigTag.mAppType == 8) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.yoslTitle, ShareTag.text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN, mActivity);
                        } else if (ConfigTag.mAppType == 3) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.clexTitle, ShareTag.text, R.drawable.ic_e_launcher, SHARE_MEDIA.WEIXIN, mActivity);
                        } else {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.tgTitle, ShareTag.text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN, mActivity);
                        }
                    } else {
                        // For example, with user_code "A1" and user_name "Li" the link is
                        // invite_url followed by "A1&customer_tuijianperson=Li", the same string
                        // the QR code and copy action use.
                        Log.e("tagshare", "wxshare:" + URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name);
                        if (ConfigTag.mAppType==1) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_public_title, ShareTag.invite_public_text, R.drawable.ic_lanuch_gw, SHARE_MEDIA.WEIXIN, mActivity);
                        } else if (ConfigTag.mAppType == 8) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.yoslTitle, ShareTag.invite_yosl_text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN, mActivity);
                        } else if (ConfigTag.mAppType == 3) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_clex_title, ShareTag.invite_clex_text, R.drawable.ic_e_launcher, SHARE_MEDIA.WEIXIN, mActivity);
                        } else {
                            // Only this default app type fills the "##" placeholder in the invite
                            // text with the app name; types 1, 8 and 3 send fixed texts.
                            String text =  ShareTag.invite_tg_text.replace("##", LoginUtils.getAppName(viewInter.getInstance()));
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_tg_title, text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN, mActivity);
                        }
                    }
                } else {
                    viewInter.showToast(ShareTag.not_app);
                }

                break;
            // Mirrors the WeChat friends case, reusing the same WeChat installation check, but
            // targets SHARE_MEDIA.WEIXIN_CIRCLE.
            case R.id.py_share:
                if (UShareUtils.isWeixinAvilible(viewInter.getInstance())) {
                    if (flag) {
                        if (ConfigTag.mAppType ==1) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.publicTitle, ShareTag.text, R.drawable.ic_lanuch_gw, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        } else if (ConfigTag.mAppType == 8) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.yoslTitle, ShareTag.text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        } else if (ConfigTag.mAppType == 3) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.clexTitle, ShareTag.text, R.drawable.ic_e_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        } else {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.tgTitle, ShareTag.text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        }
                    } else {
                        Log.e("tagshare", "pyshare:" + URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name);
                        if (ConfigTag.mAppType ==1) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_public_title, ShareTag.invite_public_text, R.drawable.ic_lanuch_gw, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        } else if (ConfigTag.mAppType == 8) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.yoslTitle, ShareTag.invite_yosl_text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        } else if (ConfigTag.mAppType == 3) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_clex_title, ShareTag.invite_clex_text, R.drawable.ic_e_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        } else {
                            String text =  ShareTag.invite_tg_text.replace("##", LoginUtils.getAppName(viewInter.getInstance()));
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_tg_title, text, R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity);
                        }
                    }
                } else {
                    viewInter.showToast(ShareTag.not_app);
                }
                break;
            case R.id.qq_share:
                // QQ uses its own client check; the branch table for app types and links matches
                // the two WeChat cases.
                if (UShareUtils.isQQClientAvailable(viewInter.getInstance())) {
                    if (flag) {
                        if (ConfigTag.mAppType ==1) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.publicTitle, ShareTag.text, R.drawable.ic_lanuch_gw, SHARE_MEDIA.QQ, mActivity);
                        } else if (ConfigTag.mAppType == 8) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.yoslTitle, ShareTag.text, R.drawable.ic_launcher, SHARE_MEDIA.QQ, mActivity);
                        } else if (ConfigTag.mAppType == 3) {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.clexTitle, ShareTag.text, R.drawable.ic_e_launcher, SHARE_MEDIA.QQ, mActivity);
                        } else {
                            uShareUtils.setWeb(URLConfig.share_url + company_id, ShareTag.tgTitle, ShareTag.text, R.drawable.ic_launcher, SHARE_MEDIA.QQ, mActivity);
                        }
                    } else {
                        Log.e("tagshare", "qqshare:" + URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name);
                        if (ConfigTag.mAppType ==1) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_public_title, ShareTag.invite_public_text, R.drawable.ic_lanuch_gw, SHARE_MEDIA.QQ, mActivity);
                        } else if (ConfigTag.mAppType == 8) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.yoslTitle, ShareTag.invite_yosl_text, R.drawable.ic_launcher, SHARE_MEDIA.QQ, mActivity);
                        } else if (ConfigTag.mAppType == 3) {
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_clex_title, ShareTag.invite_clex_text, R.drawable.ic_e_launcher, SHARE_MEDIA.QQ, mActivity);
                        }else {
                            String text =  ShareTag.invite_tg_text.replace("##", LoginUtils.getAppName(viewInter.getInstance()));
                            uShareUtils.setWeb(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, ShareTag.invite_tg_title, text, R.drawable.ic_launcher, SHARE_MEDIA.QQ, mActivity);
                        }
                    }
                } else {
                    viewInter.showToast(ShareTag.not_app);
                }
                break;
            // Copying needs no client check: the clipboard gets exactly the link the share cases
            // would send, and a toast confirms it.
            case R.id.share_copy:
                ClipboardManager cmb = (ClipboardManager) viewInter.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                if (flag) {
                    cmb.setText(URLConfig.share_url + company_id);
                } else {
                    cmb.setText(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name);
                }
                viewInter.showToast(ShareTag.copy_url);
                break;


        }
    }


    @Override
    public void saveImageToPhotos(Context context, Bitmap bmp) {

        // The current time in milliseconds names the file, so saves made in different milliseconds
        // get different names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        // A directory with the same name as the image is created at the external storage root, so
        // a time of 12345 gives the path <external>/12345.jpg/12345.jpg.
        if (!file.exists()) {
            file.mkdir();
        }
        File fileimage = new File(file, fileName);
        try {
            // A failure while opening or writing the file is only logged, and the method still
            // goes on to the gallery insert below.
            FileOutputStream fos = new FileOutputStream(fileimage);
            // Quality 100 is the highest JPEG setting, so the saved QR code keeps as much detail
            // as the format allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // If the insert throws, the method says so and returns before the scan broadcast and
            // the success toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fileimage.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            viewInter.showToast("保存失败");
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request points at the written file so the gallery indexes it; the success toast
        // comes only after this broadcast.
        Uri uri = Uri.fromFile(fileimage);
        intent.setData(uri);
        context.sendBroadcast(intent);
        viewInter.showToast("保存成功");
    }

    @Override
    public void initData(ImageView qrcode_img,TextView hint,TextView coupon,boolean flag, String user_code, String user_name) {
        this.flag = flag;
        this.user_code = user_code;
        this.user_name = user_name;
        LoginModel loginmodel = SPUtils.getModel(viewInter.getInstance());
        String company_id = loginmodel.getCompany_id();
        // The launcher icon is decoded and passed to the QR generator together with the link, a
        // size of 222 and 0.2F.
        Bitmap bm = BitmapFactory.decodeResource(viewInter.getInstance().getResources(), R.drawable.ic_launcher);
        Bitmap mBitmap_share_code;
        // The link encoded here is built the same way as in onClick, so the scanned code and the
        // shared link match for the same flag and user values.
        if (flag) {
           mBitmap_share_code = QRCodeUtil.createQRCodeBitmap(URLConfig.share_url + company_id, 222, bm, 0.2F);
            hint.setText(ShareTag.share_hint);
            // Only the company branch makes the coupon view visible; the invite branch leaves its
            // visibility as it was.
            coupon.setVisibility(View.VISIBLE);
        } else {
            mBitmap_share_code = QRCodeUtil.createQRCodeBitmap(URLConfig.invite_url + user_code + "&customer_tuijianperson=" + user_name, 222, bm, 0.2F);
            hint.setText(ShareTag.invite_hint);
        }
        qrcode_img.setImageBitmap(mBitmap_share_code);
        // Long-pressing the QR image asks whether to save it, and the bitmap captured here is the
        // one saved.
        qrcode_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                viewInter.showTwoButtonDialog("是否保存二维码", true, new ButtonsDialog.SubmitListener() {
                    @Override
                    public void setSubmitListener(String data) {

                        // The dialog is dismissed before the answer is checked, so it closes
                        // whichever button was pressed.
                        viewInter.dismissButtonDialog();

                        // Only the "enter" answer saves; any other value just closes the dialog.
                        if("enter".equals(data)){
                            saveImageToPhotos(viewInter.getInstance(), mBitmap_share_code);
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so Android may also deliver a
                // normal click to the image.
                return false;
            }
        });
    }

}
