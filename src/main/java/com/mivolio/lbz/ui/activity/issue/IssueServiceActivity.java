/*
 * Builds the form for publishing a service listing, or editing one. The form covers a category,
 * online or offline type, areas, time, description, pictures and one voice clip, and sends them
 * all through IssueGoodsTask. When started with an "item_id" extra, it loads the listing with
 * GoodsDetailTask, fills the form, and downloads its pictures and audio into external storage so
 * they can be sent again as files. New pictures come from the gallery or the camera and pass
 * through the system crop activity. Each one is then added both to pics, as a file path, and to
 * the grid adapter, whose last two cells are always the add-picture and add-voice buttons.
 * Listener state lives in fields such as categoryId, serviceType, the area codes, audioFilePath
 * and mLength, which submit reads when the button is pressed.
 */
package com.mivolio.lbz.ui.activity.issue;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.base.BaseNormalAdapter;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.domain.IssueReturnEntity;
import com.mivolio.lbz.holder.IssueServiceHolder;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.GoodsDetailTask;
import com.mivolio.lbz.net.task.IssueGoodsTask;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.DialogAudioCustom;
import com.mivolio.lbz.ui.widget.dialog.DialogChoosePhoto;
import com.mivolio.lbz.ui.widget.dialog.DialogIssueArea;
import com.mivolio.lbz.ui.widget.dialog.DialogServiceArea;
import com.mivolio.lbz.ui.widget.dialog.DialogTime;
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
 * Description: 服务类商品的发布
 */
public class IssueServiceActivity extends BaseActivity implements TextWatcher {
    /**
     * Request codes that tell the three results apart in onActivityResult; gallery and camera
     * results both lead on to a crop request.
     */
    private static final int LOCAL_CODE = 1001;
    private static final int PHOTO_CODE = 1002;
    private static final int CROP_CODE = 1003;
    /**
     * Fixed name for the camera output, so the result handler can rebuild the same path; each
     * capture overwrites the last one.
     */
    private static final String IMAGE_FILE_NAME = "issue_add.jpg";
    /**
     * Views are bound into this holder in onCreate, and every view access goes through it.
     */
    IssueServiceHolder holder;
    /**
     * Set to "1" to "4" by the four category buttons; the default "1" matches selectedIbtn
     * starting at ibtn_plpw.
     */
    private String categoryId = "1";
    private String serviceType = "1"; //1.线上2.线下
    private String serviceTime = "";  //服务时间
    private String audioFilePath = "";
    /**
     * Local file paths of the pictures, in the same order as the picture cells of the adapter, so
     * an adapter position is also an index into this list; submit encodes each path.
     */
    private List<String> pics = new ArrayList<>();
    private String issueCityCode = ""; //申请城市编码
    private String issueUniversityId = ""; //申请大学Id
    private String serviceProvinceCode = ""; //服务省份编码
    private String serviceCityCode = ""; //服务城市编码
    /**
     * 选中的分类
     */
    ImageButton selectedIbtn;
    /**
     * Its data list holds the picture paths followed by two placeholder entries.
     */
    private GridViewAdapter adapter;
    /**
     * Empty for a new listing; when set, the form edits that item and the id is sent with submit.
     */
    private String itemId = "";
    /**
     * Audio length as text, from the recording dialog or the loaded listing; shown with a ''
     * suffix and sent on submit.
     */
    private String mLength = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // May be null when the extra is absent; TextUtils.isEmpty below treats that as a new
        // listing.
        itemId = getIntent().getStringExtra("item_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_service);
        holder = new IssueServiceHolder();
        // Binds the holder's views first, then this activity's @OnClick handlers; both need
        // setContentView to have run.
        ButterKnife.bind(holder, this);
        ButterKnife.bind(this);
        // The first category button starts as the current one, so the first switch has a button to
        // unselect.
        selectedIbtn = holder.ibtn_plpw;
        //线上/线下切换
        holder.rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Online hides the service and delivery area rows and sets "1"; offline shows them
                // and sets "2".
                switch (checkedId) {
                    case R.id.rbtn_online:
                        holder.fralay_service_area.setVisibility(View.GONE);
                        holder.fralay_delivery_area.setVisibility(View.GONE);
                        serviceType = "1";
                        break;
                    case R.id.rbtn_offline:
                        holder.fralay_service_area.setVisibility(View.VISIBLE);
                        holder.fralay_delivery_area.setVisibility(View.VISIBLE);
                        serviceType = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        //GridView
        List<String> datas = new ArrayList<>();
        // Two empty placeholders for the add-picture and add-voice cells; getView never reads
        // their content.
        datas.add("");
        datas.add("");
        adapter = new GridViewAdapter(datas);
        holder.gv_add_appendix.setAdapter(adapter);
        holder.gv_add_appendix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are measured from the end because pictures are inserted before the
                // placeholders: with 3 pictures the count is 5, so position 4 records audio and
                // position 3 adds a picture. Taps on picture cells do nothing here.
                if (position == parent.getCount() - 1) {
                    //语音录制
                    new DialogAudioCustom(getActivity()).setCallBack(new DialogAudioCustom.CallBack() {
                        @Override
                        public void callBack(String length, String filePath) {
                            //用来接收
                            mLength = length + "";
                            holder.tv_audio_show.setText(length + "''");
                            holder.ll_audio_area.setVisibility(View.VISIBLE);
                            holder.tv_audio_show.setSelected(false);
                            audioFilePath = filePath;
                        }
                    }).show();
                } else if (position == parent.getCount() - 2) {
                    //图片的选择
                    showAddPicDialog();
                }
            }
        });
        // Keeps the word counter current through afterTextChanged.
        holder.et_details.addTextChangedListener(this);
        // Editing mode: the form stays empty until the detail request succeeds; an error closes
        // it, so an empty form cannot overwrite the listing; cancel and empty results do nothing.
        if (!TextUtils.isEmpty(itemId)) { //编辑的情况下
            new GoodsDetailTask(new LoadingCallBack<GoodsDetailEntity>() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSuccess(GoodsDetailEntity data) {
                    if (data != null) {
                        fillData(data);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    showShortToast("加载失败");
                    finish();
                }

                @Override
                public void onEmpty() {

                }
            }, this).execute(itemId);
        }
    }

    /**
     * Copies a loaded listing into the views and fields. Each picture URL is shown in the grid
     * directly. Its file is downloaded asynchronously into the external storage root, named after
     * the URL's last path segment, and that local path goes into pics at once, before the download
     * finishes.
     */
    private void fillData(GoodsDetailEntity data) {
        //标题
        holder.et_title.setText(data.getItem().getTitle());
        //详情
        holder.et_details.setText(data.getItem().getDescription());
        //价格
        holder.et_price.setText(data.getItem().getPrice());
        //单位
        holder.et_unit.setText(data.getItem().getUnit());
        //发布区域
        String issue_area = data.getItem().getIssueCity() + data.getItem().getIssueUniversity();
        // City and university names are joined without a separator; their codes are kept for
        // submit.
        holder.tv_issue_area.setText(issue_area);
        issueCityCode = data.getItem().getIssueCityCode();
        issueUniversityId = data.getItem().getIssueUniversityId();
        //备注
        holder.et_remark.setText(data.getItem().getRemark());
        //图片
        if (data.getItem().getItemPicList() != null && data.getItem().getItemPicList().size() > 0) {
            for (GoodsDetailEntity.ItemBean.ItemPicListBean itemPicListBean : data.getItem().getItemPicList()) {
                // Inserting at count - 2 keeps the placeholders last: with one picture already
                // present the count is 3, so the next one goes in at index 1.
                adapter.add(adapter.getCount() - 2, itemPicListBean.getPicPath());
                // The name is the text after the last "/", so ".../a/b.jpg" gives "b.jpg".
                String picName = itemPicListBean.getPicPath()
                        .substring(itemPicListBean.getPicPath().lastIndexOf("/") + 1);
                final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), picName);
                // Added to pics at once, so a picture keeps the same index here as in the adapter.
                pics.add(file.getAbsolutePath());
                // Downloaded to a ".tmp" file beside it, which becomes this file once complete.
                OkHttpUtils.get().url(itemPicListBean.getPicPath()).build()
                        .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), picName + ".tmp") {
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
            String audioPath = data.getItem().getAudioPath();
            // Set before the download so the completion callback below can show the length.
            mLength = data.getItem().getAudioLength() + "";
            //音频
            if (!TextUtils.isEmpty(audioPath)) {
                String audioName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
                OkHttpUtils.get().url(audioPath).build()
                        .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), audioName) {
                            @Override
                            public void onError(Call call, Exception e) {

                            }

                            @Override
                            public void onResponse(File response) {
                                // When the download completes, the length is shown and the local
                                // path is kept, so playback and a new submit use the downloaded
                                // file.
                                holder.tv_audio_show.setText(mLength + "''");
                                holder.ll_audio_area.setVisibility(View.VISIBLE);
                                holder.tv_audio_show.setSelected(false);
                                audioFilePath = response.getAbsolutePath();
                            }

                            @Override
                            public void inProgress(float progress, long total) {

                            }
                        });
        }
    }

    /**
     * Offers the gallery or the camera; both results come back through onActivityResult and into
     * cropping.
     */
    private void showAddPicDialog() {
        new DialogChoosePhoto.Builder(this).setCallBack(new DialogChoosePhoto.CallBack() {
            @Override //本地
            public void callBackLocal() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, LOCAL_CODE);
            }

            @Override //拍照
            public void callBackPhoto() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to a fixed file under the public directory "六帮主/pic", created
                // first so the output file has a parent folder.
                File dir = Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, IMAGE_FILE_NAME)));
                startActivityForResult(intent, PHOTO_CODE);
            }
        }).setTitle("选择图片").create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped, so a cancelled pick, capture or crop adds
        // nothing.
        switch (requestCode) {
            case LOCAL_CODE: //本地图片回调
                if (RESULT_OK == resultCode && data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case PHOTO_CODE: //拍照回调
                if (RESULT_OK == resultCode) {
                    // The camera's result intent is not read; the file is rebuilt from the same
                    // directory and name that callBackPhoto passed.
                    File photoFile = new File(Environment.getExternalStoragePublicDirectory(C.SAVE_IMG_FOLDER), IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(photoFile));
                }
                break;
            case CROP_CODE: //裁剪回调
                if (RESULT_OK == resultCode && data != null) {
                    // The cropped image is at cropPath; the result intent only signals
                    // success.
                    setPicToView();
                }
                break;
        }
    }

    /**
     * Output path of the latest crop request, set in startPhotoZoom and read by setPicToView.
     */
    String cropPath;

    /**
     * Sends the image to the "com.android.camera.action.CROP" action, asking for JPEG output
     * written to a new path from FileUtils.newImgFullPath.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputFormat", "JPEG");
        cropPath = FileUtils.newImgFullPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPath)));
        startActivityForResult(intent, CROP_CODE);
    }

    /**
     * Adds the path to pics and to the adapter at the same relative place, keeping the two lists
     * aligned.
     */
    private void setPicToView() {
        pics.add(cropPath);
        adapter.add(adapter.getCount() - 2, cropPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        super.onSetUpToolBar(toolbar, actionBar);
        // The toolbar title is "发布服务".
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "发布服务");
    }

    @OnClick({R.id.ibtn_plpw, R.id.ibtn_zscy, R.id.ibtn_cssp, R.id.ibtn_allno, R.id.btn_issue,
            R.id.fralay_service_time, R.id.fralay_delivery_area, R.id.rl_issue_area, R.id.fralay_service_area,
            R.id.ll_audio_area})
    public void onClick(View view) {
        // One handler serves every view bound through @OnClick, told apart by id.
        switch (view.getId()) {
            case R.id.ll_audio_area: //语音播放
                // Works as a toggle: a tap while audio plays stops it and restores the icon;
                // otherwise it starts the frame animation and plays audioFilePath, restoring the
                // icon when playback completes.
                if (MediaManager.isPlaying()) {
                    MediaManager.release();
                    holder.tv_audio_show.setSelected(false);
                    holder.view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                } else {
                    holder.tv_audio_show.setSelected(true);
                    holder.view_recorder_anim.setBackgroundResource(R.drawable.play);
                    // The cast holds only because R.drawable.play, set just above, is used as an
                    // AnimationDrawable.
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.view_recorder_anim.getBackground();
                    animationDrawable.start();

                    MediaManager.playSound(audioFilePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holder.view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                            holder.tv_audio_show.setSelected(false);
                        }
                    });
                }
                break;
            // Each category case shows the linkage row and one of two type rows, sets categoryId
            // and moves the selected state; only ibtn_cssp ("3") shows type row 2.
            case R.id.ibtn_plpw:
                holder.linlay_linkage.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_1.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_2.setVisibility(View.GONE);
                holder.ibtn_plpw.setSelected(true);
                categoryId = "1";
                // The previous button is cleared only when it differs, so a repeated tap leaves
                // the current one selected.
                if (selectedIbtn != holder.ibtn_plpw) {
                    selectedIbtn.setSelected(false);
                    selectedIbtn = holder.ibtn_plpw;
                }
                break;
            case R.id.ibtn_zscy:
                holder.linlay_linkage.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_1.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_2.setVisibility(View.GONE);
                holder.ibtn_zscy.setSelected(true);
                categoryId = "2";
                if (selectedIbtn != holder.ibtn_zscy) {
                    selectedIbtn.setSelected(false);
                    selectedIbtn = holder.ibtn_zscy;
                }
                break;
            case R.id.ibtn_cssp:
                holder.linlay_linkage.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_1.setVisibility(View.GONE);
                holder.linlay_issue_type_2.setVisibility(View.VISIBLE);
                holder.ibtn_cssp.setSelected(true);
                categoryId = "3";
                if (selectedIbtn != holder.ibtn_cssp) {
                    selectedIbtn.setSelected(false);
                    selectedIbtn = holder.ibtn_cssp;
                }
                break;
            case R.id.ibtn_allno:
                categoryId = "4";
                holder.linlay_linkage.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_1.setVisibility(View.VISIBLE);
                holder.linlay_issue_type_2.setVisibility(View.GONE);
                // Here the selected state is set only when switching, so a repeated tap leaves it
                // unchanged.
                if (selectedIbtn != holder.ibtn_allno) {
                    selectedIbtn.setSelected(false);
                    holder.ibtn_allno.setSelected(true);
                    selectedIbtn = holder.ibtn_allno;
                }
                break;
            case R.id.fralay_service_time:
                new DialogTime.Builder(getActivity()).setCallBack(new DialogTime.CallBack() {
                    @Override
                    public void callBack(String date) {
                        holder.tv_service_time.setText(date);
                        serviceTime = date;
                    }
                }).create().show();
                break;
            case R.id.fralay_service_area:
                new DialogServiceArea(getActivity()).setCallBack(new DialogServiceArea.CallBack() {
                    @Override
                    public void callBack(String pStr, String pCode, String cStr, String cCode) {
                        holder.tv_service_area.setText(pStr + " " + cStr);
                        serviceProvinceCode = pCode;
                        serviceCityCode = cCode;
                    }
                }).show();
                break;
            case R.id.fralay_delivery_area:
                new DialogIssueArea(getActivity()).setCallBack(new DialogIssueArea.CallBack() {
                    @Override
                    public void callBack(String pStr, String proCode, String cStr, String cdCode, String sStr, String sId) {
                        holder.tv_delivery_area.setText(pStr + " " + cStr + " " + sStr);
                    }
                }).show();
                break;
            case R.id.rl_issue_area: //发布区域
                new DialogIssueArea(getActivity()).setCallBack(new DialogIssueArea.CallBack() {
                    @Override
                    public void callBack(String pStr, String proCode, String cStr, String cdCode, String sStr, String sId) {
                        holder.tv_issue_area.setText(pStr + " " + cStr + " " + sStr);
                        issueCityCode = cdCode;
                        issueUniversityId = sId;
                    }
                }).show();
                break;
            case R.id.btn_issue://发布
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any playing clip through MediaManager before the activity goes away.
        MediaManager.release();
        super.onDestroy();
    }

    /**
     * Disables the button so it cannot be submitted twice; cancel, error, an empty answer and a
     * picture not yet downloaded enable it again, and success closes the activity. Pictures become
     * one string of CodeUtils.file2String results joined by commas.
     */
    private void submit() {
        holder.btn_issue.setEnabled(false);
        StringBuilder picFile = new StringBuilder();
        if (pics.size() > 0) {
            for (String pic : pics) {
                // A picture of the listing still downloading, or whose download failed
                if (!new File(pic).isFile()) {
                    holder.btn_issue.setEnabled(true);
                    showShortToast("发布失败：图片还未下载完成");
                    return;
                }
                picFile.append(CodeUtils.file2String(pic));
                picFile.append(",");
            }
            // Removes the trailing comma, so two pictures give "A,B", not "A,B,". This runs only
            // when the list is not empty, since on an empty builder deleteCharAt(-1) would throw.
            picFile.deleteCharAt(picFile.length() - 1);
        }
        // Seventeen values are passed by position, so their order here must match what
        // IssueGoodsTask reads.
        new IssueGoodsTask(new LoadingCallBack<IssueReturnEntity>() {
            @Override
            public void onCancel() {
                holder.btn_issue.setEnabled(true);
            }

            @Override
            public void onSuccess(IssueReturnEntity entity) {
                showShortToast("发布成功");
                // Opens the detail page with the returned item id as the string extra "data", then
                // closes the form.
                startActivity(IntentHelper.get(getActivity(), DetailsActivity.class)
                        .put("data", entity.getItemId() + "").getIntent());
                finish();
            }

            @Override
            public void onError(String errMsg) {
                holder.btn_issue.setEnabled(true);
                showShortToast("发布失败：" + errMsg);
            }

            @Override
            public void onEmpty() {
                holder.btn_issue.setEnabled(true);
            }
        }, this).execute(holder.et_title.getText().toString(), categoryId, serviceType,
                serviceTime, holder.et_inventory.getText().toString(),
                holder.et_details.getText().toString(), holder.et_price.getText().toString(),
                holder.et_unit.getText().toString(), serviceProvinceCode, serviceCityCode,
                issueCityCode, issueUniversityId, holder.et_remark.getText().toString(),
                picFile.toString(), CodeUtils.file2String(audioFilePath), itemId, mLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current description length against 250, for example "12/250"; it counts
        // characters but does not limit input.
        holder.tv_word_count.setText(s.toString().length() + "/250");
    }

    /**
     * Draws the picture cells and the two trailing action cells, and handles the delete buttons of
     * the picture cells.
     */
    class GridViewAdapter extends BaseNormalAdapter<String> implements View.OnClickListener {

        public GridViewAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call; convertView is not reused.
            View view = UIUtils.inflate(R.layout.gv_item_issue_add, parent, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
            ImageButton ibtn_dele = (ImageButton) view.findViewById(R.id.ibtn_delete);
            // The last two positions are the placeholders: add-picture second to last and
            // add-voice last, neither with a delete button.
            if (position == getCount() - 1 || position == getCount() - 2) {
                if (position == getCount() - 2) {
                    iv.setImageResource(R.mipmap.ic_add_pic);
                } else if (position == getCount() - 1) {
                    iv.setImageResource(R.mipmap.ic_add_voice);
                }
                ibtn_dele.setVisibility(View.GONE);
            } else {
                ibtn_dele.setVisibility(View.VISIBLE);
                ibtn_dele.setOnClickListener(this);
                // The tag carries the position, so the shared onClick knows which picture to
                // remove.
                ibtn_dele.setTag(position);
                ImgUtils.imgDispayDefault(getActivity(), iv, getItem(position));
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtn_delete:
                    // The (int) cast picks List.remove(int), removing by index rather than by
                    // value; the same index is valid in pics because both lists stay aligned.
                    pics.remove((int) v.getTag());
                    remove((Integer) v.getTag());
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
