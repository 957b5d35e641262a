package com.bd.ad.v.game.center.base.http;

/**
 * SchedulerTransforms under the name some API callers use.
 */
public class HttpTransformers extends SchedulerTransforms {
}
