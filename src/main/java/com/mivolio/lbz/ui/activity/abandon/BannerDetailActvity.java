/*
 * Shows a banner's detail page. The banner passed as the "data" extra supplies an activity id, a
 * background task fetches that id's details, and the result fills a description text and a pager
 * of images. The fetched result is also kept in a field so the share button can build a share
 * dialog from its title and description. The error, cancel and empty callbacks have no bodies, so
 * in those cases the views stay unfilled.
 */
package com.mivolio.lbz.ui.activity.abandon;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.domain.BannerDetailsEntity;
import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.BannerDetailsTask;
import com.mivolio.lbz.ui.widget.dialog.ShareDialog;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class BannerDetailActvity extends BaseActivity {

    /**
     * Null until the details task succeeds, and onClick checks it before sharing.
     */
    BannerDetailsEntity.ResultMapBean resultMapBean;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    private BannerEntity.BannerUnit banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put a serializable BannerUnit under "data", and its activity id is the
        // argument passed to the task below.
        banner = (BannerEntity.BannerUnit) getIntent().getSerializableExtra("data");

        setContentView(R.layout.dialog_banner_detail);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);

        new BannerDetailsTask(new LoadingCallBack<BannerDetailsEntity>() {
            @Override
            public void onSuccess(BannerDetailsEntity bannerDetailsEntity) {
                resultMapBean = bannerDetailsEntity.getResultMap();
                tv_desc.setText(bannerDetailsEntity.getResultMap().getDescription());
                // A missing or empty picture list hides the pager instead of giving it an adapter
                // with zero pages.
                if (bannerDetailsEntity.getResultMap().getPicList() != null
                        && bannerDetailsEntity.getResultMap().getPicList().size() > 0) {
                    vp_banner.setAdapter(new Adapter(bannerDetailsEntity.getResultMap().getPicList()));
                }else{
                    vp_banner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onEmpty() {

            }
        }, this).execute(banner.getActivityId());
    }

    @Override
    public boolean getIsShowToolBar() {
        return false;
    }

    @OnClick({R.id.btn_share_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share_view:
                // Sharing needs both a non-empty activity id and the loaded details, so a tap
                // before onSuccess does nothing.
                if (!TextUtils.isEmpty(banner.getActivityId()) && resultMapBean != null) {
                    new ShareDialog(getActivity())
                            .setData(resultMapBean.getTitle(),
                                    resultMapBean.getDescription()
                            )
                            .show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 加载图片的PagerAdapter
     */
    class Adapter extends PagerAdapter {
        /**
         * Pictures from the details result: getCount returns their number and instantiateItem
         * loads each entry's path into a new ImageView.
         */
        List<BannerDetailsEntity.ResultMapBean.PicBean> datas;

        public Adapter(List<BannerDetailsEntity.ResultMapBean.PicBean> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its ImageView itself, so the object returned by instantiateItem is
            // compared directly with the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(UIUtils.getContext());
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            ImgUtils.imgDispay(getActivity(), iv, datas.get(position).getPicPath());
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added, so the container holds only
            // the pages the pager keeps.
            container.removeView((View) object);
        }

    }
}
