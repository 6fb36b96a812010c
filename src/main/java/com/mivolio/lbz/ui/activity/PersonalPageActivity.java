/*
 * Shows another user's profile page for the user id passed in the intent extra "data". The
 * CommonActivity base calls onLoading to fetch the profile with PersonalInfoTask. On success it
 * hands the data to onLoadSucceed, which binds the views, builds two tabbed pages for that user
 * and fills the header with gender, school, signature, counts, follow state and the avatar over a
 * blurred copy of it. Clicks open a report screen, start a chat or toggle following. The toolbar's
 * more button shows or hides the report icon.
 */
package com.mivolio.lbz.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.manager.ThreadManager;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.PersonalEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AttentionTask;
import com.mivolio.lbz.net.task.PersonalInfoTask;
import com.mivolio.lbz.ui.activity.appraise.ReportActivity;
import com.mivolio.lbz.ui.adapter.FragmentPagerAdapterSimpleImpl;
import com.mivolio.lbz.ui.easemob.ChatActivity;
import com.mivolio.lbz.ui.fragment.other.PersonalPagerFragment;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;
import com.mivolio.lbz.ui.holder.toolbar.PersonalToolbarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.ui.widget.CustomScrollView;
import com.mivolio.lbz.utils.BlurUtil;
import com.mivolio.lbz.utils.T;
import com.mivolio.lbz.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页
 */
public class PersonalPageActivity extends CommonActivity<PersonalEntity> {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;

    /**
     * Kept as parallel lists: the title at index i labels the page at index i, and fillData reads
     * both by the same index.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;

    private String mUserId;

    /**
     * Kept so the chat click can pass the other user's chat name, nickname and avatar.
     */
    PersonalEntity mDatas;

    /**
     * Stretched to the scroll view's height in initView, so the tab pages fill the visible area.
     */
    @Bind(R.id.ll_play_content)
    LinearLayout ll_play_content;
    @Bind(R.id.custom_scrollview)
    CustomScrollView custom_scrollview;

    /**
     * Gets the blurred avatar as its background once the avatar image arrives.
     */
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;

    @Bind(R.id.civ_avatar)
    CircleImageView civ_avatar;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.iv_report)
    ImageView iv_report;
    @Bind(R.id.tv_school_major)
    TextView tv_school_major;
    @Bind(R.id.tv_signature)
    TextView tv_signature;
    @Bind(R.id.tv_fans)
    TextView tv_fans;
    @Bind(R.id.tv_attention)
    TextView tv_attention;
    @Bind(R.id.btn_add_attention)
    Button btn_add_attention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUserId is read before super.onCreate, so it is already set if the base class starts
        // loading while it runs.
        mUserId = getIntent().getStringExtra("data");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLoading(LoadingCallBack<PersonalEntity> loadingCallBack) {
        // The user id is the task's only argument. The base class's callback receives the result.
        new PersonalInfoTask(loadingCallBack, this).execute(mUserId);
    }

    @Override
    protected int createSucceeView() {
        // The views are only bound in onLoadSucceed, after this layout is shown for a successful
        // load.
        return R.layout.activity_personal_page;
    }

    @Override
    protected void onLoadSucceed(final PersonalEntity datas) {
        // The order matters. Binding must come first because every later step uses the bound
        // fields. init must run before fillData because fillData reads the fragment and title
        // lists.
        mDatas = datas;
        // 注入控件
        ButterKnife.bind(this);
        // 设置控件属性
        initView();
        init();
        fillData();
        // 性别
        switch (datas.getGender()) {
            case "男":
                iv_sex.setImageResource(R.mipmap.icon_sex_men);
                break;
            case "女":
                iv_sex.setImageResource(R.mipmap.icon_sex_women);
                break;
        }

        // 学校专业
        String school;
        String major;
        // Each missing part is replaced on its own. For example, an empty university with academy
        // "A" shows "大学未知 A".
        if (TextUtils.isEmpty(datas.getUniversityName())) {
            school = "大学未知";
        } else {
            school = datas.getUniversityName();
        }

        if (TextUtils.isEmpty(datas.getAcademy())) {
            major = "院系未知";
        } else {
            major = datas.getAcademy();
        }
        tv_school_major.setText(school + " " + major);

        // 个性签名
        String signature = "签名：" +
                (TextUtils.isEmpty(datas.getIndividualSignature()) ? "这家伙很懒" : datas.getIndividualSignature());
        tv_signature.setText(signature);
        tv_fans.setText("粉丝 " + datas.getFollowerCount());
        tv_attention.setText("关注 " + datas.getSubscribeCount());
        // "1" means the viewer already follows this user. The selected state then drives both the
        // button's look and which action onClick sends.
        btn_add_attention.setSelected("1".equals(datas.getIsFollower()));

        ((PersonalToolbarHolder) mToolBarHolder).setTitle(datas.getUsername());

        // The avatar loads at its own size: the profile may come before the header is laid out,
        // when its size is zero, which Glide refuses.
        Glide.with(this)
                .load(datas.getAvatar())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 设置头像
                        civ_avatar.setImageBitmap(resource);
                        // The blur with radius 80 runs on a pool thread to keep it off the main
                        // thread. The result is posted back because views may only be changed on
                        // the main thread.
                        ThreadManager.getShortPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                final BitmapDrawable blurred = new BitmapDrawable(BlurUtil.fastblur(getActivity(), resource, 80));
                                UIUtils.runInMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_head.setBackgroundDrawable(blurred);
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Builds two pages for the same user, of types "1" and "2", titled in the same order.
     */
    private void init() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.add(PersonalPagerFragment.newInstance("1", mUserId));
        tabTitles.add("买卖");
        fragments.add(PersonalPagerFragment.newInstance("2", mUserId));
        tabTitles.add("晒er");
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views are attached
     * afterwards, to the tabs it created.
     */
    private void fillData() {
        // 铺满屏
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
        }
        FragmentPagerAdapterSimpleImpl mAdapter = new FragmentPagerAdapterSimpleImpl(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // 保留离屏页面
        mViewPager.setOffscreenPageLimit(3);

        custom_scrollview.init();

        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // 自定义tab
            View view = UIUtils.inflate(R.layout.tab_layout_item_bang, mTabLayout, false);
            TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabTitles.get(i));
            tab.setCustomView(view);
        }

        // 先切到第二页再回到第一页
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_report, R.id.btn_add_attention, R.id.btn_chat})
    public void onClick(final View v) {
        // The ids handled here are the three that the binder wires to this method.
        switch (v.getId()) {
            case R.id.iv_report:
                // The report icon is hidden again before the report screen opens. The report is
                // sent with this user's id and type "user".
                iv_report.setVisibility(View.INVISIBLE);
                // 举报
                startActivity(IntentHelper.get(getActivity(), ReportActivity.class)
                        .put("report_id", mUserId)
                        .put("type", "user")
                        .getIntent());
                break;
            case R.id.btn_chat:
                // 聊天
                if (!mUserId.equals(LoginBiz.get().getUserId() + "")) {
                    startActivity(IntentHelper.get(this, ChatActivity.class)
                            .put("userId", mDatas.getHxUsername())
                            .put("nickName", mDatas.getNickname())
                            .put("to_user_id", mUserId)
                            .put("to_avatar", mDatas.getAvatar())
                            .getIntent());
                } else {
                    T.showShort(getActivity(), "不能和自己聊天哦！");
                }
                break;
            // A selected button sends "2" and an unselected one sends "1". For example, a followed
            // user sends "2" and the button becomes unselected. The button flips as soon as the
            // task starts; the callbacks are empty, so the server's reply does not change it.
            case R.id.btn_add_attention:
                // 关注/取关
                new AttentionTask(new LoadingCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                }, this).execute(mUserId, btn_add_attention.isSelected() ? "2" : "1");
                btn_add_attention.setSelected(!btn_add_attention.isSelected());
                break;
        }
    }

    /**
     * Registers a layout listener that removes itself on its first call, so the resize runs once.
     * The content is then set to the scroll view's measured height. API levels below 16 only have
     * the older removal method.
     */
    private void initView() {
        // 填充屏幕
        custom_scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                custom_scrollview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                custom_scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            ViewGroup.LayoutParams lp = ll_play_content.getLayoutParams();
            lp.height = custom_scrollview.getHeight();
            ll_play_content.setLayoutParams(lp);
            ll_play_content.invalidate();
            }
        });
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        // onLoadSucceed casts mToolBarHolder back to PersonalToolbarHolder to set the title, so it
        // must be this type.
        mToolBarHolder = new PersonalToolbarHolder(this, toolbar);
        mToolBarHolder.setAllOnClickListener(new BaseToolBarHolder.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The more button switches the report icon between visible and invisible, and
                    // the report click hides it again.
                    case R.id.ibtn_more:
                        // 举报
                        if (iv_report.getVisibility() == View.VISIBLE) {
                            iv_report.setVisibility(View.INVISIBLE);
                        } else {
                            iv_report.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }
}
