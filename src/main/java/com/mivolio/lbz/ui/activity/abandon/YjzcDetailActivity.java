/*
 * Shows a detail screen built on CommonActivity. onLoading starts an IPTask with a fixed address,
 * and when loading succeeds, the nine-grid image view in the holder is filled with a fixed list of
 * image URLs. Each image is drawn through ImgUtils.
 */
package com.mivolio.lbz.ui.activity.abandon;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.domain.IPEntity;
import com.mivolio.lbz.holder.ShareDetailHolder;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.IPTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.utils.ImgUtils;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.Arrays;

public class YjzcDetailActivity extends CommonActivity<IPEntity> {
    private ShareDetailHolder holder;
    private String[] IMG_URL_LIST = {
            "https://pic4.zhimg.com/02685b7a5f2d8cbf74e1fd1ae61d563b_xll.jpg",
            "https://pic4.zhimg.com/fc04224598878080115ba387846eabc3_xll.jpg"
    };
    /**
     * Generic adapter whose onDisplayImage receives, one string at a time, each URL from the list
     * set in onLoadSucceed.
     */
    private NineGridImageViewAdapter ngivAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s) {
            ImgUtils.imgDispay(getActivity(), imageView, s);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = new ShareDetailHolder();
        // Binds the fields declared in ShareDetailHolder against this activity's views, not fields
        // of the activity itself.
        ButterKnife.bind(holder, this);

    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        super.onSetUpToolBar(toolbar, actionBar);
        // Created after the superclass call, so this holder is the one left in mToolBarHolder.
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "详情");
    }

    @Override
    protected void onLoading(LoadingCallBack<IPEntity> callBack) {
        new IPTask(callBack, this).execute("203.0.113.10");
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_details;
    }

    @Override
    protected void onLoadSucceed(IPEntity datas) {
        // The adapter is set first so that it is in place when setImagesData displays each URL.
        holder.ngiv_content.setAdapter(ngivAdapter);
        holder.ngiv_content.setImagesData(Arrays.asList(IMG_URL_LIST));
    }
}
