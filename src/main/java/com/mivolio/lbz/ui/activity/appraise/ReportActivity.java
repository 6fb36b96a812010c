/*
 * Collects a user report: the user picks one of five reason views, types a supplement, may attach
 * a photo, and submits it all through ReportTask. onClick keeps the current reason in selectedTv
 * and sends that view's tag as the reason. The photo path runs showAddPhotoDialog, then the
 * gallery or camera, then the startPhotoZoom crop, then setPicToView, which stores the saved
 * file's path as iv_add's tag. Submitting reads that tag, encodes the file with
 * CodeUtils.file2String, and shows a result dialog that finishes the activity only on success. The
 * report id and type come from intent extras read in onCreate.
 */
package com.mivolio.lbz.ui.activity.appraise;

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
import android.widget.Button;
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
import com.mivolio.lbz.net.task.ReportTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.ui.widget.dialog.DialogChoosePhoto;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.FileUtils;

import java.io.File;

/**
 * ReportActivity 用户举报
 */
public class ReportActivity extends BaseActivity implements TextWatcher {


    /**
     * Request codes tell onActivityResult which started activity returned; both the gallery and
     * camera branches end by starting a crop under CROP_CODE.
     */
    private static final int LOCAL_CODE = 1001;            // 从本地选取
    private static final int PHOTO_CODE = 1002;            // 照相
    private static final int CROP_CODE = 1003;            //剪切图像
    /**
     * The same name is the camera's output target and the file read back in the PHOTO_CODE branch,
     * so each new capture overwrites the previous one.
     */
    private static final String IMAGE_FILE_NAME = "report.jpg";           //图片名称

	/**
	 * The five reason options; the tag of whichever one is in selectedTv is sent as the report
	 * reason.
	 */
	@Bind(R.id.tv_liezhi) TextView tv_liezhi;
	@Bind(R.id.tv_xujia) TextView tv_xujia;
	@Bind(R.id.tv_shehuang) TextView tv_shehuang;
	@Bind(R.id.tv_shuadan) TextView tv_shuadan;
	@Bind(R.id.tv_qita) TextView tv_qita;

	@Bind(R.id.et_supplement) EditText et_supplement;
	@Bind(R.id.tv_number) TextView tv_number;
	@Bind(R.id.iv_add) ImageView iv_add;
    @Bind(R.id.btn_submit) Button btn_submit;

	/**
	 * Both come from intent extras and are passed unchanged as the first two ReportTask arguments.
	 */
	private String reportId;
	/**
	 * The reason view whose tag is submitted; it is assigned in onCreate, so btn_submit has a view
	 * to read even before any reason click.
	 */
	private TextView selectedTv=null;
	private String type;


	@Override protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate and are null if the caller did not supply
		// them.
		reportId=getIntent().getStringExtra("report_id");
		type=getIntent().getStringExtra("type");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		ButterKnife.bind(this);
        // Defaults the reason to tv_qita so a report submitted without any reason click still
        // carries tv_qita's tag.
        selectedTv=tv_qita;
        // Registers this activity as the watcher, so afterTextChanged keeps the character counter
        // current.
        et_supplement.addTextChangedListener(this);
	}

	@Override
	protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
		this.mToolBarHolder=new CommonToolBarHolder(this, toolbar, "用户举报");
	}

	/**
	 * Each reason case either marks the clicked view (when nothing or the same view is selected)
	 * or unmarks the previous one first, so at most one stays highlighted. For example, with
	 * tv_xujia selected, clicking tv_liezhi clears tv_xujia and selects tv_liezhi. Clicking the
	 * selected view again leaves it selected, since there is no toggle off.
	 */
	@OnClick({R.id.tv_liezhi, R.id.tv_xujia, R.id.tv_shehuang, R.id.tv_shuadan,R.id.tv_qita, R.id.iv_add, R.id.btn_submit})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_liezhi:
                if(selectedTv==null || selectedTv==tv_liezhi){
                    selectedTv=tv_liezhi;
                    tv_liezhi.setSelected(true);
                }else if(selectedTv!=tv_liezhi){
                    selectedTv.setSelected(false);
                    selectedTv=tv_liezhi;
                    tv_liezhi.setSelected(true);
                }
                break;
			case R.id.tv_xujia:
                if(selectedTv==null || selectedTv==tv_xujia){
                    selectedTv=tv_xujia;
                    tv_xujia.setSelected(true);
                }else if(selectedTv!=tv_xujia){
                    selectedTv.setSelected(false);
                    selectedTv=tv_xujia;
                    tv_xujia.setSelected(true);
                }
                break;
			case R.id.tv_shehuang:
                if(selectedTv==null || selectedTv==tv_shehuang){
                    selectedTv=tv_shehuang;
                    tv_shehuang.setSelected(true);
                }else if(selectedTv!=tv_shehuang){
                    selectedTv.setSelected(false);
                    selectedTv=tv_shehuang;
                    tv_shehuang.setSelected(true);
                }
				break;
			case R.id.tv_shuadan:
                if(selectedTv==null || selectedTv==tv_shuadan){
                    selectedTv=tv_shuadan;
                    tv_shuadan.setSelected(true);
                }else if(selectedTv!=tv_shuadan){
                    selectedTv.setSelected(false);
                    selectedTv=tv_shuadan;
                    tv_shuadan.setSelected(true);
                }
				break;
			case R.id.tv_qita:
                if(selectedTv==null || selectedTv==tv_qita){
                    selectedTv=tv_qita;
                    tv_qita.setSelected(true);
                }else if(selectedTv!=tv_qita){
                    selectedTv.setSelected(false);
                    selectedTv=tv_qita;
                    tv_qita.setSelected(true);
                }
				break;
			case R.id.iv_add:
                showAddPhotoDialog();
                break;
            case R.id.btn_submit:
                String content=et_supplement.getText().toString();
                String tag=(String)selectedTv.getTag();
                final String imgStr;
                // iv_add's tag holds a path only after setPicToView saved a cropped image;
                // without one an empty string is sent as the image.
                if(TextUtils.isEmpty((String)iv_add.getTag())){
                    imgStr="";
                }else {
                    imgStr= CodeUtils.file2String((String) iv_add.getTag());
                }
                // Errors and success both show the result dialog; a cancel or an empty result
                // shows nothing and leaves the form as it is.
                new ReportTask(new LoadingCallBack<String>(){

                    @Override public void onCancel() {

                    }

                    @Override public void onError(String errMsg) {
                        showSubmitDialog(false,errMsg);
                    }

                    @Override public void onEmpty() {

                    }

                    @Override public void onSuccess(String s) {
                        showSubmitDialog(true,"提交成功，请到“消息--系统消息”查看");
                    }
                },this).execute(reportId,type,content,tag,imgStr);
                break;
		}
	}

    /**
     * The title follows result. The "好" button finishes the activity only on success, and touching
     * outside dismisses only a failure dialog, so after success the user leaves through the
     * button.
     */
    private void showSubmitDialog(final boolean result,String msg){
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        if(result){
            builder.setTitle("提交成功");
        }else {
            builder.setTitle("提交失败");
        }
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                if(result){
                    scrollToFinishActivity();
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!result);
        dialog.show();
    }

    /********************************************************图片相关*********************************************************/
    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
        // Cancelled or failed picks, captures and crops fall through and change nothing.
        switch (requestCode) {
            case LOCAL_CODE:
                if (RESULT_OK == resultCode) {
                    if (data != null) {
                        Uri uri = data.getData();
                        startPhotoZoom(uri);
                    }
                }
                break;
            case PHOTO_CODE:
                if (RESULT_OK == resultCode) {
                    // The camera wrote to the file passed as EXTRA_OUTPUT in callBackPhoto, so the
                    // result intent is ignored and this path must match that one.
                    File photoFile = new File(Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER), IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(photoFile));
                }
                break;
            case CROP_CODE:
                if (RESULT_OK == resultCode) {
                    if (data != null) {
                        setPicToView(data);
                    }
                }
                break;

        }
    }

    /**
     * Asks the system crop activity for a 1:1 square scaled to 300 by 300. "return-data" makes
     * it return the bitmap inline as the "data" extra that setPicToView reads; a result must stay
     * well under the 1 MB transfer limit, which 1000 by 1000 (4 MB) broke.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_CODE);
    }

    /**
     * Shows the cropped bitmap in iv_add and saves it, to the app's cache when external storage
     * is not mounted, so the tag that submit sends is always the picture shown.
     */
    private void setPicToView(Intent picdata) {

        Bundle extras = picdata.getExtras();
        if (extras != null) {

            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(null, photo);

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String dirPath= Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER).getAbsolutePath();
                String savedPath= FileUtils.saveFile(getActivity(),dirPath,null,photo);
                iv_add.setTag(savedPath);
            } else {
                iv_add.setTag(FileUtils.saveFile(getActivity(), getCacheDir().getAbsolutePath(), null, photo));
            }
            iv_add.setImageDrawable(drawable);
        }

    }

    private void showAddPhotoDialog(){
        new DialogChoosePhoto.Builder(this).setCallBack(new DialogChoosePhoto.CallBack() {
            @Override public void callBackLocal() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                startActivityForResult(intent, LOCAL_CODE);
            }

            @Override public void callBackPhoto() {

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Creates the directory before capture so the camera has somewhere to write the
                // output file.
                File dir=Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
                if(!dir.exists()){
                    dir.mkdirs();
                }
                File file=new File(dir, IMAGE_FILE_NAME);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, PHOTO_CODE);
            }
        }).setTitle("选择照片").create().show();
    }

    /********************************************************TextWatcher*********************************************************/
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
        // Counts UTF-16 chars of the whole text, e.g. "abc" shows "3/250"; nothing here stops
        // input past 250.
        tv_number.setText(s.toString().length()+"/250");
    }
}
