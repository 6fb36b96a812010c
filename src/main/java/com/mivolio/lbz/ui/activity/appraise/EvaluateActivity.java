/*
 * Collects a star rating, free text and an optional photo for the item whose id arrives in the
 * "data" intent extra, then submits them through EvaluateTask. A photo takes this path: camera
 * capture or gallery pick, then a system crop request, then setPicToView. setPicToView saves the
 * cropped bitmap and stores the file path in iv_add's tag, and submit reads that tag to decide
 * whether to encode an image. The outcome is shown in a dialog; on success the activity sets
 * RESULT_OK and closes once the button is pressed.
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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.EvaluateTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.ui.widget.dialog.DialogChoosePhoto;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.FileUtils;

import java.io.File;

public class EvaluateActivity extends BaseActivity implements TextWatcher {

	/**
	 * Request codes that keep the three startActivityForResult flows apart in onActivityResult:
	 * gallery pick, camera capture and crop.
	 */
	private static final int LOCAL_CODE = 1001;
	private static final int PHOTO_CODE = 1002;
	private static final int CROP_CODE = 1003;
	/**
	 * The name is fixed, so each capture overwrites the last one, and onActivityResult rebuilds
	 * the same path to find the captured file.
	 */
	private static final String IMAGE_FILE_NAME = "evaluate.jpg";
	@Bind(R.id.ratingbar)
	RatingBar ratingbar;
	@Bind(R.id.et_pingjia)
	EditText et_pingjia;
	private String id;
	@Bind(R.id.tv_number)
	TextView tv_number;
	@Bind(R.id.iv_add)
	ImageView iv_add;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		id = getIntent().getStringExtra("data");
		// Must come before addTextChangedListener, because et_pingjia stays null until the binder
		// assigns it.
		ButterKnife.bind(this);
		et_pingjia.addTextChangedListener(this);
	}

	@OnClick({ R.id.btn_submit,R.id.iv_add })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			final String content = et_pingjia.getText().toString();
			// The rating is rounded to a whole star and sent as text, e.g. 3.5 becomes "4".
			String stars = String.valueOf(Math.round(ratingbar.getRating()));
			String imgStr;
			// The tag holds a path only after setPicToView saved a crop to mounted storage; with
			// no tag an empty image string is sent.
			if (TextUtils.isEmpty((String) iv_add.getTag())) {
				imgStr = "";
			} else {
				imgStr = CodeUtils.file2String((String) iv_add.getTag());
			}
			// Cancel and empty results are ignored. Errors and success both end in
			// showSubmitDialog, and the arguments go in the order id, stars, content, image.
			new EvaluateTask(new LoadingCallBack<String>() {

				@Override
				public void onCancel() {
				}

				@Override
				public void onEmpty() {
				}

				@Override
				public void onError(String errMsg) {
					showSubmitDialog(false, errMsg);
				}

				@Override
				public void onSuccess(String s) {
					showSubmitDialog(true,"");
				}
			}, this).execute(id, stars, content, imgStr);
			break;
			
		case R.id.iv_add:
			showChoosePhotoDialog();
			break;
		}

	}

	/**
	 * On success RESULT_OK is set with the starting intent. The dialog then ignores outside
	 * touches, so only its button closes it, and that button finishes the activity. On failure an
	 * outside touch dismisses the dialog and the user stays on the form to retry.
	 */
	private void showSubmitDialog(final boolean result, String msg) {
		CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
		if (result) {
			builder.setTitle("提交成功");
			setResult(Activity.RESULT_OK,getIntent());
		} else {
			builder.setTitle("提交失败");
			builder.setMessage(msg);
		}
		builder.setPositiveButton("好",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (result) {
							scrollToFinishActivity();
						}
					}
				});
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(!result);
		dialog.show();

	}

	// 图片选择dialog
	private void showChoosePhotoDialog() {
		new DialogChoosePhoto.Builder(this).setCallBack(new DialogChoosePhoto.CallBack() {

			@Override
			public void callBackPhoto() {
				// The camera writes its full image to a known public file. The directory is
				// created first so that the target path exists.
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				File dir = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(dir, IMAGE_FILE_NAME)));
				startActivityForResult(intent, PHOTO_CODE);
			}

			@Override
			public void callBackLocal() {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(intent, LOCAL_CODE);
			}
		}).setTitle("选择照片").create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case LOCAL_CODE:
			// A gallery pick returns a content URI in data, which goes straight to cropping.
			if (Activity.RESULT_OK == resultCode && data != null) {
				startPhotoZoom(data.getData());
			}
			break;

		case PHOTO_CODE:
			// data is not checked here, because with EXTRA_OUTPUT the image is read back from the
			// known file, not from the result intent.
			if (Activity.RESULT_OK == resultCode) {
				File photoFile = new File(Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER),IMAGE_FILE_NAME);
				startPhotoZoom(Uri.fromFile(photoFile));
			}
			break;

		case CROP_CODE:
			if (Activity.RESULT_OK == resultCode && data != null) {
				setPicToView(data);
			}
			break;

		default:
			break;
		}
	}

	public void startPhotoZoom(Uri uri) {
		// Asks for a square 150x150 crop with return-data true, so the bitmap comes back in the
		// "data" extra and not as a file.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_CODE);
	}

	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			// The preview is shown even when storage is not mounted; in that case the tag keeps
			// whatever path it held before.
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(null,photo);
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String dirPath = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER).getAbsolutePath();
				String savedPath = FileUtils.saveFile(getActivity(), dirPath,null, photo);
				iv_add.setTag(savedPath);
			}
			iv_add.setImageDrawable(drawable);
		}
	}

	@Override
	protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
		mToolBarHolder = new CommonToolBarHolder(this, toolbar, "评价");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows the current length against 250, e.g. 12 characters reads "12/250". The limit is
		// only displayed and is not enforced here.
		tv_number.setText(s.toString().length()+"/250");
		
	}
}
