/*
 * Lets the user write a message, optionally attach one picture, and submit both with the item and
 * share ids from the launching intent. Tapping the picture opens a chooser dialog that starts
 * either the gallery or the camera. Both results go through a square crop, and setPicToView shows
 * the cropped bitmap, saves it and stores the saved path as the tag of iv_add. On submit, that tag
 * is read back and CodeUtils.file2String converts it for LeaveWordTask, so the tag is the only
 * link between picking a picture and sending it.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.app.Activity;
import android.app.Dialog;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.LeaveWordTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.ui.widget.dialog.DialogChoosePhoto;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.FileUtils;

import java.io.File;

public class LeaveWordActivity extends BaseActivity implements TextWatcher {
    /**
     * The three request codes let onActivityResult tell the gallery, camera and crop results
     * apart, so they must stay distinct.
     */
    private static final int PHOTO_CODE = 1002; //拍照RequestCode

    private static final int LOCAL_CODE = 1001; //本地RequestCode

    /**
     * The camera writes to this fixed name and the PHOTO_CODE branch rebuilds the same path to
     * read it back, so the two must match; each capture overwrites the previous file.
     */
    private static final String IMAGE_FILE_NAME = "leaveword.jpg"; //图片名称

    private static final int CROP_CODE = 1003; //剪切RequestCode

    @Bind(R.id.et_word)
    EditText et_word;

    @Bind(R.id.tv_number)
    TextView tv_number;

    @Bind(R.id.iv_add)
    ImageView iv_add;

    /**
     * Sent as the first LeaveWordTask argument; stays null if the "item_id" extra is absent.
     */
    private String itemId;

    private String shareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_word);
        ButterKnife.bind(this);

        // Both ids are read once here and are passed unchanged to every submission.
        itemId = getIntent().getStringExtra("item_id");
        shareId = getIntent().getStringExtra("share_id");

        // Registering the activity as watcher makes afterTextChanged refresh the counter on every
        // edit.
        et_word.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_submit,R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String word = et_word.getText().toString();
                String imgStr;
                // The tag is set only by setPicToView after a cropped image was saved, so with no
                // tag an empty string is sent in place of a picture.
                if (TextUtils.isEmpty((String)iv_add.getTag()))
                    imgStr = "";
                else
                    imgStr = CodeUtils.file2String((String)iv_add.getTag());
                // Success and error each show their dialog; cancel and empty results show
                // nothing. The task gets itemId, shareId, text, picture string, in that order.
                new LeaveWordTask(new LoadingCallBack<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String errMsg) {
                        showSubmitDialog(false, errMsg);
                    }

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        showSubmitDialog(true,"");
                    }
                },this).execute(itemId,shareId,word,imgStr);
                break;
            case R.id.iv_add:
                showChoosePhotoDialog();
                break;
        }
    }

    /**
     * With result true the title reports success and the button closes the activity; with false
     * the message is shown and the button only dismisses the dialog.
     */
    private void showSubmitDialog(final boolean result, String msg) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        if (result) {
            builder.setTitle("留言成功");
        }else {
            builder.setTitle("留言失败");
            builder.setMessage(msg);
        }
        builder.setPositiveButton("好" ,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(result){
                    scrollToFinishActivity();
                }
            }
        });
        Dialog dialog = builder.create();
        // Touching outside cancels only the failure dialog, so after success the user must press
        // the button, which finishes the activity.
        dialog.setCanceledOnTouchOutside(!result);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results both feed startPhotoZoom, and the crop result ends in
        // setPicToView; results that are not RESULT_OK are ignored.
        switch (requestCode){
            case LOCAL_CODE:
//                取出图片路径做处理
                if (Activity.RESULT_OK == resultCode && data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case PHOTO_CODE:
//                取出图片做处理
                if (Activity.RESULT_OK == resultCode) {
                    // The camera was given EXTRA_OUTPUT, so the picture is read from the same
                    // directory and file name used in callBackPhoto.
                    File photoFile = new File(Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER), IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(photoFile));
                }
                break;

            case CROP_CODE:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    setPicToView(data);
                }
                break;
        }
    }

    /**
     * Requests a 1:1 crop scaled to 150 by 150 pixels and, with return-data true, asks for the
     * bitmap inside the result intent's "data" extra, which setPicToView reads.
     */
    public void startPhotoZoom(Uri uri) {
        // 调用系统的图片裁切程序
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁切
        intent.putExtra("crop", "true");
        // aspectX aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY是裁切图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_CODE);
    }

    /**
     * Saves the cropped picture, to the app's cache when external storage is not mounted, so the
     * tag that submit sends is always the picture shown.
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(null, photo);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String dirPath = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER).getAbsolutePath();
                String savedPath = FileUtils.saveFile(getActivity(), dirPath, null, photo);
                // This saved path is what onClick later converts and sends.
                iv_add.setTag(savedPath);
            } else {
                iv_add.setTag(FileUtils.saveFile(getActivity(), getCacheDir().getAbsolutePath(), null, photo));
            }
            iv_add.setImageDrawable(drawable);
        }
    }

    /**
     * Offers two sources; both start activities whose results come back through onActivityResult.
     */
    private void showChoosePhotoDialog() {
        new DialogChoosePhoto.Builder(this)
                .setCallBack(new DialogChoosePhoto.CallBack() {
                    @Override
                    public void callBackLocal() {
                        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(openAlbumIntent, LOCAL_CODE);
                    }

                    @Override
                    public void callBackPhoto() {
                        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File dir = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
                        // The directory must exist before the camera tries to write the output
                        // file.
                        if (!dir.exists()) dir.mkdirs();
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, IMAGE_FILE_NAME)));
                        startActivityForResult(takePhotoIntent, PHOTO_CODE);
                    }
                })
                .setTitle("选择照片")
                .create().show();
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "留言");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the current character count against 250, for example "hello" gives "5/250";
        // nothing here stops longer text.
        tv_number.setText(editable.toString().length()+"/250");
    }

}
