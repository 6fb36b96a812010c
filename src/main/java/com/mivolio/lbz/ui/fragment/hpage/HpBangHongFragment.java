/*
 * Shows a six-place ranking for one area type and period passed as arguments. The view is built
 * lazily: lv_item_bang is bound to BangItemHolder, then load starts a task whose callback from
 * showRanks writes each of the first six entries into the matching avatar, nickname and count
 * views through showRank. Subclasses reuse all of this by overriding load with another task and
 * label, and create themselves through withArguments so the argument keys stay in this class.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseLazyFragment;
import com.mivolio.lbz.domain.RedBangEntity;
import com.mivolio.lbz.holder.BangItemHolder;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.RedBangTask;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;

/**
 * 红人榜 of one area type and period (HpBangTypeFragment.TYPE_WEEK / TYPE_MONTH): the first six
 * users in BangItemHolder's places.
 */
public class HpBangHongFragment extends BaseLazyFragment {
    private static final String AREA_TYPE_KEY = "area_type_key";
    private static final String TIME_TYPE_KEY = "time_type_key";

    protected BangItemHolder holder = new BangItemHolder();

    public static HpBangHongFragment newInstance(String areaType, String timeType) {
        return withArguments(new HpBangHongFragment(), areaType, timeType);
    }

    /**
     * Shared by the subclasses' factories; onCreateViewLazy reads these arguments back, so a
     * fragment made without this has none to read.
     */
    protected static <T extends Fragment> T withArguments(T fragment, String areaType, String timeType) {
        Bundle args = new Bundle();
        args.putString(AREA_TYPE_KEY, areaType);
        args.putString(TIME_TYPE_KEY, timeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.lv_item_bang);
        ButterKnife.bind(holder, getContentView());
        // Note the order: load takes the period first and the area second, the reverse of
        // newInstance.
        load(getArguments().getString(TIME_TYPE_KEY), getArguments().getString(AREA_TYPE_KEY));
    }

    protected void load(String timeType, String areaType) {
        // The label goes before each count, e.g. a count of 35 shows as 人气 35.
        new RedBangTask(this.<RedBangEntity>showRanks("人气 "), this).execute(timeType, areaType);
    }

    /**
     * Shows the first six users of a list, their count after the label.
     */
    protected <T extends RedBangEntity> LoadingCallBack<T> showRanks(final String label) {
        return new LoadingCallBack<T>() {
            @Override
            public void onSuccess(T entity) {
                // Stops at six because there are six places; a shorter list leaves the remaining
                // places as they were, and empty, failed or cancelled loads below change nothing.
                for (int i = 0; i < entity.getResultList().size() && i < 6; i++) {
                    RedBangEntity.BangBean bean = entity.getResultList().get(i);
                    showRank(i, bean.getAvatarPath(), bean.getNickname(), label + bean.getCount());
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Shows the user of place index + 1.
     */
    protected void showRank(int index, String avatar, String nickname, String count) {
        // index must be 0 to 5, one per place; showRanks keeps to that range.
        CircleImageView[] avatars = {holder.civ_avatar_1, holder.civ_avatar_2, holder.civ_avatar_3,
                holder.civ_avatar_4, holder.civ_avatar_5, holder.civ_avatar_6};
        TextView[] nicknames = {holder.tv_nickname_1, holder.tv_nickname_2, holder.tv_nickname_3,
                holder.tv_nickname_4, holder.tv_nickname_5, holder.tv_nickname_6};
        TextView[] counts = {holder.tv_click_1, holder.tv_click_2, holder.tv_click_3,
                holder.tv_click_4, holder.tv_click_5, holder.tv_click_6};
        ImgUtils.imgDispay(getActivity(), avatars[index], avatar);
        nicknames[index].setText(nickname);
        counts[index].setText(count);
    }
}
