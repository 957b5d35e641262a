package com.bd.ad.v.game.center.common.performance.base

import com.bytedance.apm.core.ActivityLifeObserver

/**
 * Base of the APM monitors: each one is told when the app comes to the front or goes to the
 * background, once registered with ActivityLifeObserver.
 */
abstract class BaseMonitor : ActivityLifeObserver.Listener
