/*
 * Shows the student-verification status loaded by AuthStateTask and, when the user is unverified,
 * lets them enter a name, ID number and ID-card photo and submit them with AuthSubmitTask. After
 * loading, onLoadSucceed chooses between the edit form and a result panel based on the status
 * string. The photo passes through a chain of activity results: the chooser dialog starts the
 * gallery or the camera, onActivityResult hands either result to the system crop screen, and the
 * cropped bitmap is saved to a file whose path is kept as the ImageView's tag. Submission reads
 * that tag, so a photo must complete this chain before submit is accepted.
 */
package com.mivolio.lbz.ui.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.AuthStateEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AuthStateTask;
import com.mivolio.lbz.net.task.AuthSubmitTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.ui.widget.dialog.DialogChoosePhoto;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.FileUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.io.File;

public class MeAuthActivity extends CommonActivity<AuthStateEntity> {
    /**
     * 本地相册
     */
    private static final int LOCAL_CODE = 1001;

    /**
     * 照相
     */
    private static final int PHOTO_CODE = 1002;
    /**
     * 裁剪
     */
    private static final int CROP_CODE = 1003;
    /**
     * 相机拍照文件名
     */
    private static final String IMAGE_FILE_NAME = "card_id.jpg";
    @Bind(R.id.linlay_edit)
    LinearLayout linlay_edit;
    @Bind(R.id.linlay_result)
    LinearLayout linlay_result;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_card_id)
    EditText et_card_id;
    @Bind(R.id.iv_card_id)
    ImageView iv_card_id;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.btn_resubmit)
    Button btn_resubmit;

    @Override
    protected void onLoading(LoadingCallBack<AuthStateEntity> loadingCallBack) {
        // Starts the status request; its result reaches this screen through the callback supplied
        // by the base class.
        new AuthStateTask(loadingCallBack, this).execute();
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_me_auth;
    }

    @Override
    protected void onLoadSucceed(AuthStateEntity datas) {
        // Binds the @Bind fields before the switch below uses them.
        ButterKnife.bind(this);
        //未认证 未通过 通过 审核中
        switch (datas.getIsVerified()) {
            case "未认证":
                linlay_edit.setVisibility(View.VISIBLE);
                linlay_result.setVisibility(View.GONE);
                break;
            case "未通过":
                linlay_edit.setVisibility(View.GONE);
                linlay_result.setVisibility(View.VISIBLE);
                tv_state.setText("审核未通过，请重新提交认证信息");
                tv_state.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.mipmap.ic_auth_not_pass), null, null);
                btn_resubmit.setVisibility(View.VISIBLE);
                break;
            case "通过":
                linlay_edit.setVisibility(View.GONE);
                linlay_result.setVisibility(View.VISIBLE);
                tv_state.setText("您通过学生信息认证");
                tv_state.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.mipmap.ic_auth_pass), null, null);
                btn_resubmit.setVisibility(View.GONE);
                break;
            case "审核中":
                linlay_edit.setVisibility(View.GONE);
                linlay_result.setVisibility(View.VISIBLE);
                tv_state.setText("审核中...");
                tv_state.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.mipmap.ic_auth_not_passing), null, null);
                btn_resubmit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_card_id, R.id.btn_resubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://提交
                // Name and card number are read as typed; only the photo is checked before
                // sending, so empty text fields are still sent.
                String name = et_name.getText().toString();
                String cardId = et_card_id.getText().toString();
                // 调用用户提交的照片
                if (TextUtils.isEmpty((String) iv_card_id.getTag())) {
                    showShortToast("请选择学生证件照");
                    return;
                }
                // CodeUtils turns the image file into a string, which is passed with the name and
                // card number, in that order, as the task's three arguments.
                String fileStr = CodeUtils.file2String((String) iv_card_id.getTag());

                // Only error and success give feedback; cancel and empty responses do nothing.
                new AuthSubmitTask(new LoadingCallBack<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String errMsg) {
                        showResultDialog(false, errMsg);
                    }

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        showResultDialog(true, "等待系统审核");
                    }
                }, this).execute(name, cardId, fileStr);
                break;
            case R.id.iv_card_id://添加图片
                showPhotoDialog();
                break;
            case R.id.btn_resubmit://重新提交
                break;
            default:
                break;
        }
    }

    /**
     * 提交结果 成功与失败 提示 区分
     *
     * @param success
     * @param message
     */
    private void showResultDialog(final boolean success, String message) {
        // On OK, a success closes the screen through scrollToFinishActivity, while a failure
        // leaves the screen open so the user can submit again.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setTitle(success ? "提交成功" : "提交失败");
        builder.setMessage(message);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (success) {
                    MeAuthActivity.this.scrollToFinishActivity();
                }
            }
        }).create().show();
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "相关认证");
    }

    private void showPhotoDialog() {
        new DialogChoosePhoto.Builder(this)
                .setCallBack(new DialogChoosePhoto.CallBack() {
                    @Override
                    public void callBackLocal() {
                        // Gallery pick of any image type; the chosen image's Uri comes back in the
                        // result's data.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, LOCAL_CODE);
                    }

                    @Override
                    public void callBackPhoto() {
                        // 启动相机程序
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full photo to card_id.jpg in this public folder,
                        // and onActivityResult rebuilds the same path, so the folder and the name
                        // must match in both places.
                        File dir = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
                        // 判断文件夹是否存在,如果不存在则创建文件夹
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, IMAGE_FILE_NAME)));
                        startActivityForResult(intent, PHOTO_CODE);
                    }
                })
                .setTitle("选择证件照")
                .create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both sources funnel into startPhotoZoom, and the crop result ends in setPicToView;
        // cancelled results and unknown request codes do nothing.
        switch (requestCode) {
            case LOCAL_CODE:
                if (RESULT_OK == resultCode && data != null) {
                    Uri uri = data.getData();//选中图片的uri
                    //相册结果传入裁切界面
                    startPhotoZoom(uri);
                }
                break;
            case PHOTO_CODE:
                // Only the result code is checked, because the photo is read from the file given
                // as EXTRA_OUTPUT rather than from data.
                if (RESULT_OK == resultCode) {
                    File dir = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
                    File photoFile = new File(dir, IMAGE_FILE_NAME);
                    //照相结果传入裁切界面
                    startPhotoZoom(Uri.fromFile(photoFile));
                }
                break;
            case CROP_CODE:
                if (RESULT_OK == resultCode && data != null) {
                    setPicToView(data);
                }
                break;
        }
    }

    /**
     * 保存裁剪后的图片，并在ImageView中显示
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        // Because return-data is set in startPhotoZoom, the cropped bitmap arrives in the extras
        // under "data".
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(null, photo);
            //判断SD卡
            String savedPath;
            // The file is saved and its path stored in the tag, in the app's cache when external
            // storage is not mounted, so submit sends the photo shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String dirPath = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER).getAbsolutePath();
                savedPath = FileUtils.saveFile(getActivity(), dirPath, null, photo);
                iv_card_id.setTag(savedPath);
            } else {
                iv_card_id.setTag(FileUtils.saveFile(getActivity(), getCacheDir().getAbsolutePath(), null, photo));
            }
            iv_card_id.setImageDrawable(drawable);
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks the system crop screen for a square 1:1 crop scaled to 300 by 300 pixels and
        // returned inline as a bitmap, well under the 1 MB transfer limit (500 by 500 is 1 MB);
        // the result comes back under CROP_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_CODE);
    }
}
