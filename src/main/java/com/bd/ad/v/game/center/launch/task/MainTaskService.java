package com.bd.ad.v.game.center.launch.task;

import com.bd.ad.v.game.center.logic.registry.Component;

/**
 * The startup work that MainActivity starts once it is created.
 */
public interface MainTaskService extends Component {
}
