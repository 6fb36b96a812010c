/*
 * Reuses HpBangHongFragment's layout and six-place display, changing only the task that loads the
 * ranking and the 销量 label before each count.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import com.mivolio.lbz.domain.MarketBangEntity;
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
        new MarketBangTask(this.<MarketBangEntity>showRanks("销量 "), this).execute(timeType, areaType);
    }
}
