/*
 * Shows the reserved games that DownloadCenterHelper last stored; the helper hands out a copy, so
 * nothing this tab does changes its list.
 */
package com.bd.ad.v.game.center.downloadcenter;

import com.bd.ad.v.game.center.downloadcenter.helper.DownloadCenterHelper;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/** The "预约" tab: the reserved games last fetched. */
public class ReserveTabFragment extends BaseDownloadCenterFragment {

    public static ReserveTabFragment newInstance() {
        return new ReserveTabFragment();
    }

    @Override
    protected List<GameSummaryBean> loadGames() {
        return DownloadCenterHelper.INSTANCE.getReservedGames();
    }
}
