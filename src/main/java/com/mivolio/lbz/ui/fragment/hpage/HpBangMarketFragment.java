package com.mivolio.lbz.ui.fragment.hpage;

import com.mivolio.lbz.domain.MarketBangEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.MarketBangTask;

/**
 * 营销榜: as HpBangHongFragment, ranked by sales.
 */
public class HpBangMarketFragment extends HpBangHongFragment {

    public static HpBangMarketFragment newInstance(String areaType, String timeType) {
        return withArguments(new HpBangMarketFragment(), areaType, timeType);
    }

    @Override
    protected void load(String timeType, String areaType) {
        new MarketBangTask(new LoadingCallBack<MarketBangEntity>() {
            @Override
            public void onSuccess(MarketBangEntity entity) {
                for (int i = 0; i < entity.getResultList().size() && i < 6; i++) {
                    MarketBangEntity.BangBean bean = entity.getResultList().get(i);
                    showRank(i, bean.getAvatarPath(), bean.getNickname(), "销量 " + bean.getCount());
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
        }, this).execute(timeType, areaType);
    }
}
