package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * A game row of the classify game list; its tags are reordered to put the selected ones first.
 */
public class ClassifyGameBean extends GameSummaryBean {
}
