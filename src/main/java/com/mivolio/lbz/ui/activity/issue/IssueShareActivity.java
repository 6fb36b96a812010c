/*
 * Runs the screen for composing or editing a shared post: a title, a description, an area (city
 * code and university id), an optional related item, cropped pictures and one audio clip, all
 * submitted together through IssueShareTask. If the launching intent carries a share_id,
 * ShareDetailTask loads that post and fillData fills the fields, then downloads its pictures and
 * audio to external storage so they can be sent again as files. A picture goes from the gallery or
 * camera to the crop screen and then to setPicToView, which appends its path to both pics and the
 * grid adapter. The grid always ends with two fixed slots, add-picture then add-audio. On submit
 * every picture and the audio file go through CodeUtils.file2String, and the pictures are joined
 * with commas.
 */
package com.mivolio.lbz.ui.activity.issue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.base.BaseNormalAdapter;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.ShareDetailEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.IssueShareTask;
import com.mivolio.lbz.net.task.ShareDetailTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.AssociateServiceDialog;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.ui.widget.dialog.DialogAudioCustom;
import com.mivolio.lbz.ui.widget.dialog.DialogChoosePhoto;
import com.mivolio.lbz.ui.widget.dialog.DialogIssueArea;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.FileUtils;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements TextWatcher so the details field can drive the word counter directly.
 */
public class IssueShareActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.et_details)
    EditText et_details;
    @Bind(R.id.tv_word_count)
    TextView tv_word_count;
    @Bind(R.id.gv_add_appendix)
    GridView gv_add_appendix;
    @Bind(R.id.tv_issue_area)
    TextView tv_issue_area;
    @Bind(R.id.tv_relate_issue)
    TextView tv_relate_issue;
    @Bind(R.id.tv_audio_show)
    public TextView tv_audio_show;
    @Bind(R.id.ll_audio_area)
    public LinearLayout ll_audio_area;
    @Bind(R.id.view_recorder_anim)
    public View view_recorder_anim;
    /**
     * Holds the picture paths followed by two placeholder entries for the add-picture and
     * add-audio slots.
     */
    private GridViewAdapter adapter;
    /**
     * Stays empty until a recording is made or the existing audio finishes downloading, and is
     * passed to file2String on submit either way.
     */
    private String audioFilePath = "";
    /**
     * Audio length as text, shown with a '' suffix and sent as the last submit argument.
     */
    private String mLength;

    /**
     * Local paths of the attached pictures, in the same order as the non-placeholder adapter
     * items, so one grid position indexes both lists.
     */
    private List<String> pics = new ArrayList<>();
    private static final String IMAGE_FILE_NAME = "share_add.jpg";
    /**
     * Request codes keep the three onActivityResult flows apart: gallery pick, camera capture,
     * crop.
     */
    private static final int LOCAL_CODE = 1001;//图库选择图片返回码
    private static final int PHOTO_CODE = 1002;
    private static final int CROP_CODE = 1003;
    /**
     * An empty or null value means a new post, and anything else means editing. The value is also
     * sent on submit.
     */
    private String shareId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, which TextUtils.isEmpty below
        // treats the same as an empty string.
        shareId = getIntent().getStringExtra("share_id");
        setContentView(R.layout.activity_issue_share);
        ButterKnife.bind(this);
        // The two empty strings become the add-picture and add-audio slots at the end of the grid.
        List<String> datas = new ArrayList<>();
        datas.add("");
        datas.add("");
        adapter = new GridViewAdapter(datas);
        gv_add_appendix.setAdapter(adapter);
        gv_add_appendix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With n pictures the count is n+2, so position n+1 opens the recorder and
                // position n opens the picture chooser. For example, with one picture the count is
                // 3: position 2 opens audio, 1 opens the picture chooser, and 0 (the picture
                // itself) does nothing.
                if (position == parent.getCount() - 1) {
                    new DialogAudioCustom(IssueShareActivity.this.getActivity())
                            .setCallBack(new DialogAudioCustom.CallBack() {
                    @Override
                    public void callBack(String length, String path) {
                        // A new recording replaces any earlier path and length. The deselected
                        // state shows it as stopped.
                        mLength = ""+length;
                        tv_audio_show.setText(length + "''");
                        ll_audio_area.setVisibility(View.VISIBLE);
                        tv_audio_show.setSelected(false);
                        audioFilePath = path;

                    }
                }).show();
                } else if (position == parent.getCount() - 2) {
                    showAddPicDialog();

                }
            }
        });

        et_details.addTextChangedListener(this);
        // Existing data is loaded only when editing. A failed load closes the screen, so an empty
        // form cannot overwrite the post.
        if (!TextUtils.isEmpty(shareId)) {
        new ShareDetailTask(new LoadingCallBack<ShareDetailEntity>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMsg) {
                showShortToast("加载失败");
                finish();
            }

            @Override
            public void onSuccess(ShareDetailEntity shareDetailEntity) {
                if (shareDetailEntity!=null){
                    fillData(shareDetailEntity);
                }
            }

            @Override
            public void onEmpty() {

            }
        },this).execute(shareId);
        }
    }

    /**
     * issueCityCode and issueUniversityId are set by the area dialog or by fillData, and stay null
     * until one of them runs.
     */
    private String issueCityCode;
    private String issueUniversityId;
    /**
     * Stays empty until a related item is chosen or loaded.
     */
    private String itemId = "";

    private void fillData(ShareDetailEntity entity) {
        if (entity.getShare()!=null){
            ShareDetailEntity.ShareBean share = entity.getShare();
            et_title.setText(share.getTitle());
            et_details.setText(share.getDescription());
            // The area label is the city and university names joined by a space.
            String issue_area = share.getIssueCity()+" "+share.getIssueUniversity();
            tv_issue_area.setText(issue_area);
            issueCityCode = share.getIssueCityCode();
            issueUniversityId = share.getIssueUniversityId();
            tv_relate_issue.setText(share.getRelatedItemTitle());
            itemId = share.getRelatedItemId();
            if (entity.getShare().getSharePicList()!=null && entity.getShare().getSharePicList().size()>0){
                    for (final ShareDetailEntity.ShareBean.SharePicListBean bean: entity.getShare().getSharePicList()) {
                        // Inserting at count-2 puts each picture just before the two fixed slots
                        // and keeps the download order. Starting from count 2, the first picture
                        // goes to index 0 and the second to index 1.
                        adapter.add(adapter.getCount()-2,bean.getPicPath());
                        // The local file name is everything after the last slash of the remote
                        // path.
                        String fileName = bean.getPicPath().substring(bean.getPicPath().lastIndexOf("/")+1);
                        // The path is recorded at once, not in onResponse. FileCallBack below
                        // writes a ".tmp" file beside it, which becomes this file once complete.
                        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),fileName);
                        pics.add(file.getAbsolutePath());
                        OkHttpUtils.get().url(bean.getPicPath()).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName + ".tmp") {
                            @Override
                            public void onError(Call call, Exception e) {

                            }

                            @Override
                            public void onResponse(File response) {
                                response.renameTo(file);
                            }

                            @Override
                            public void inProgress(float progress, long total) {

                            }
                        });
                    }
                adapter.notifyDataSetChanged();
            }
                String audioPath = entity.getShare().getAudioPath();
                // The length is taken from the entity even when there is no audio path.
                mLength = ""+entity.getShare().getAudioLength();
                if (!TextUtils.isEmpty(audioPath)){
                    String audioName = audioPath.substring(audioPath.lastIndexOf("/")+1);
                    // Unlike the pictures, the audio UI and audioFilePath are set only when the
                    // download succeeds.
                    OkHttpUtils.get().url(audioPath).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), audioName) {
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(File response) {
                        tv_audio_show.setText(mLength + "''");
                        ll_audio_area.setVisibility(View.VISIBLE);
                        tv_audio_show.setSelected(false);
                        audioFilePath = response.getAbsolutePath();
                        }

                        @Override
                        public void inProgress(float progress, long total) {

                        }
                    });
                }

        }
    }

    /**
     * Reached through the view binder for these four ids.
     */
    @OnClick({R.id.rl_issue_area, R.id.rl_relate_issue, R.id.btn_issue,R.id.ll_audio_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_audio_area:
                // Acts as a toggle: while playing, tapping stops playback and restores the static
                // icon; otherwise it starts the frame animation and plays audioFilePath.
                if (MediaManager.isPlaying()) {
                    MediaManager.release();
                    tv_audio_show.setSelected(false);
                    view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                } else {
                    tv_audio_show.setSelected(true);
                    view_recorder_anim.setBackgroundResource(R.drawable.play);
                    // The cast requires R.drawable.play to be an animation list, since it is set
                    // as the background on the line above.
                    AnimationDrawable drawable = (AnimationDrawable) view_recorder_anim.getBackground();
                    drawable.start();
                    // When playback ends the icon and selection go back to the idle state.
                    MediaManager.playSound(audioFilePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                            tv_audio_show.setSelected(false);

                        }
                    });
                }
                break;
            case R.id.rl_issue_area:
                new DialogIssueArea(getActivity())
                        .setCallBack(new DialogIssueArea.CallBack() {
                    @Override
                    public void callBack(String pStr, String pCode, String cStr, String cCode, String sStr, String sCode) {
                        // The label shows all three names, but only the city code and school code
                        // are kept for submit.
                        tv_issue_area.setText(pStr + " " + cStr + " " + sStr);
                        issueCityCode = cCode;
                        issueUniversityId = sCode;
                    }
                }).show();
                break;
            case R.id.btn_issue:

                // Builds a comma-joined list of converted pictures. With two pictures "a," then
                // "a,b," becomes "a,b" once the trailing comma is removed. The size check matters
                // because deleteCharAt(-1) on an empty builder would throw.
                StringBuilder picFile = new StringBuilder("");
                if (pics.size()>0){
                    for (String picUrl: pics) {
                        // A picture of the post still downloading, or whose download failed
                        if (!new File(picUrl).isFile()) {
                            showResultDialog(false, "图片还未下载完成");
                            return;
                        }
                        picFile.append(CodeUtils.file2String(picUrl)).append(",");
                    }
                    picFile.deleteCharAt(picFile.length()-1);
                }
                // Arguments go by position: title, details, city code, university id, pictures,
                // audio, shareId, itemId, length.
                new IssueShareTask(new LoadingCallBack<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String errMsg) {
                        showResultDialog(false, errMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        showResultDialog(true, s);
                    }

                    @Override
                    public void onEmpty() {

                    }
                },this)
                    .execute(et_title.getText().toString(), et_details.getText().toString(), issueCityCode, issueUniversityId,
                        picFile.toString(), CodeUtils.file2String(audioFilePath),shareId,itemId,mLength);
                break;
            case R.id.rl_relate_issue:
                new AssociateServiceDialog(getActivity())
                        .setCallBack(new AssociateServiceDialog.CallBack() {
                    @Override
                    public void callBack(String title, String id) {
                        itemId = id;
                        tv_relate_issue.setText(title);
                    }
                }).show();
                break;
        }
    }

    /**
     * Only a success closes the screen when the button is pressed. A failure shows the message and
     * leaves the form as it is.
     */
    private void showResultDialog(final Boolean result, String msg) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        if (result) {
            builder.setTitle("发布成功");
        } else {
            builder.setTitle("发布失败");
            builder.setMessage(msg);
        }
        builder.setNegativeButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (result) {
                    scrollToFinishActivity();
                }
            }
        });
        CustomAlertDialog customAlertDialog = builder.create();
        // Touching outside does not close the dialog, so the button is the only way out, and on
        // success it is what finishes the activity.
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.show();

    }

    /**
     * Both choices end in onActivityResult, and from there in the crop step.
     */
    private void showAddPicDialog() {
        new DialogChoosePhoto.Builder(this)
                .setCallBack(new DialogChoosePhoto.CallBack() {
                    @Override
                    public void callBackLocal() {
                        // 激活系统图库，选择一张图片
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                null);
                        // 设置Uri和类型
                        intent.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // 取得相片后返回本画面
                        startActivityForResult(intent, LOCAL_CODE);
                    }

                    @Override
                    public void callBackPhoto() {
                        // 激活相机
                        Intent intent = new Intent(
                                "android.media.action.IMAGE_CAPTURE");
                        // The directory is created first so the camera app can write the fixed
                        // output file.
                        File dir = Environment
                                .getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // 指定照片保存路径（SD卡），share_add.jpg为一个临时文件，每次拍照后这个图片都会被替换
                        intent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(dir, IMAGE_FILE_NAME)));
                        // 取得相片后返回本画面
                        startActivityForResult(intent, PHOTO_CODE);
                    }
                }).setTitle("选择图片").create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOCAL_CODE:
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        // 用户选择了图片
                        startPhotoZoom(data.getData());
                    }
                }
                break;
            case PHOTO_CODE:
                if (RESULT_OK == resultCode) {
                    // The capture is read back from the same fixed path given as EXTRA_OUTPUT, not
                    // from data.
                    File photoFile = new File(Environment
                            .getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER),
                            IMAGE_FILE_NAME);
                    // 用户拍照了
                    startPhotoZoom(Uri.fromFile(photoFile));
                }
                break;

            case CROP_CODE:
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        // 取得裁剪后的图片
                        setPicToView(data);
                    }
                }
                break;
        }
    }


    /**
     * Sends the image to the crop action and sets its output to a fresh path from
     * FileUtils.newImgFullPath(). The path is kept in cropPath, where setPicToView reads it.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");

        intent.putExtra("outputFormat", "JPEG");
        cropPath = FileUtils.newImgFullPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cropPath)));
        // 取得裁剪后的图片
        startActivityForResult(intent, CROP_CODE);
    }

    /**
     * Shared between startPhotoZoom and setPicToView, and overwritten by every crop.
     */
    String cropPath;

    /**
     * Ignores picdata and uses cropPath, where the crop output was directed. The path goes to
     * pics and to the adapter at the same index.
     */
    private void setPicToView(Intent picdata) {
        pics.add(cropPath);
        adapter.add(adapter.getCount()-2,cropPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        super.onSetUpToolBar(toolbar, actionBar);
        mToolBarHolder = new CommonToolBarHolder(this,toolbar,"发布分享");
    }

    @Override
    protected void onDestroy() {
        // Stops any playing clip before the screen goes away.
        MediaManager.release();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character of the details text and shows it as n/250. The counter does not
        // limit input.
        tv_word_count.setText(s.toString().length()+"/250");
    }

    /**
     * Shows picture thumbnails with delete buttons, and the two fixed slots as plain icons.
     */
    class GridViewAdapter extends BaseNormalAdapter<String> implements View.OnClickListener {


        public GridViewAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call and never reuses convertView.
            View view = UIUtils.inflate(R.layout.gv_item_issue_add, parent, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
            ImageButton ibtn_dele = (ImageButton) view.findViewById(R.id.ibtn_delete);

            // The last two positions are the add-picture and add-audio slots and have no delete
            // button.
            if (position == this.getCount() - 1 || position == this.getCount() - 2) {
                if(position == this.getCount() - 2) iv.setImageResource(R.mipmap.ic_add_pic);
                else iv.setImageResource(R.mipmap.ic_add_voice);
                ibtn_dele.setVisibility(View.GONE);
            } else {
                ibtn_dele.setVisibility(View.VISIBLE);
                ibtn_dele.setOnClickListener(this);
                // The tag carries the position so the shared onClick knows which item to remove.
                ibtn_dele.setTag(position);
                ImgUtils.imgDispayDefault(getActivity(), iv, getItem(position));
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ibtn_delete) {
                // Removes the same index from pics and from the adapter, so the two lists stay
                // aligned. The (int) cast makes pics.remove act by index.
                pics.remove((int)v.getTag());
                remove((Integer) v.getTag());
                this.notifyDataSetChanged();
            }
        }
    }
}
