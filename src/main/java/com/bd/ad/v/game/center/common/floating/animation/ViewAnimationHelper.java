/*
 * Static helpers that animate a view's alpha, scale, layout width, or a bare int, start the
 * animation at once and usually return the running animator. Each "...To" method reads the current
 * property from the view and passes it as the start value to a "...FromTo" or "...WithListener"
 * method. That method builds a ValueAnimator, adds a per-frame listener that writes the value and
 * an end listener that writes the exact target, then appends any caller listener. Every method
 * first hands its arguments to PatchProxy.proxy and, when the result reports isSupported, returns
 * that result instead of running its own body. The blink pair uses a view Animation instead, and
 * its guards rely on view.getAnimation().
 */
package com.bd.ad.v.game.center.common.floating.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewAnimationHelper {
  /**
   * Redirect passed to every PatchProxy.proxy call here; each anonymous listener below declares
   * its own field of this name, which shadows this one inside it.
   */
  public static ChangeQuickRedirect sPatchRedirect;

  /**
   * Gets each float frame value from animateScaleFromTo, and the target value once more when the
   * animation ends.
   */
  public interface FloatUpdateListener {
    void onAnimatorUpdate(float value);
  }

  /**
   * 将给定的 View 的 alpha 做动画，
   */
  public static ValueAnimator animateAlphaTo(View target, float toAlpha, int duration) {
    // If PatchProxy reports isSupported, its result is cast and returned and nothing below runs;
    // the same pattern opens every method in this class.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(toAlpha), new Integer(duration)}, null, sPatchRedirect, true, 10507);
    if (proxy.isSupported) {
      return (ValueAnimator) proxy.result;
    }

    // Starts from the view's present alpha, so a call made mid-fade continues from there, e.g.
    // from 0.4 to 1.0, without first jumping.
    return animateAlphaFromTo(target, target.getAlpha(), toAlpha, duration);
  }

  public static ValueAnimator animateAlphaFromTo(View target, float fromAlpha, float toAlpha, int duration) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(fromAlpha), new Float(toAlpha), new Integer(duration)}, null, sPatchRedirect, true, 10506);
    if (proxy.isSupported) {
      return (ValueAnimator) proxy.result;
    }

    // Passes no extra listener; the returned animator has already been started.
    return animateAlphaWithListener(target, fromAlpha, toAlpha, duration, null);
  }

  /**
   * @param target    做动画的 View
   * @param fromAlpha 起始值
   * @param toAlpha   终止值
   * @param duration  动画执行的时间
   */
  public static ValueAnimator animateAlphaWithListener(View target, float fromAlpha, float toAlpha, int duration, AnimatorListenerAdapter listener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(fromAlpha), new Float(toAlpha), new Integer(duration), listener}, null, sPatchRedirect, true, 10503);
    if (proxy.isSupported) {
      return (ValueAnimator) proxy.result;
    }

    // The float range is interpolated over duration milliseconds, and each frame is written to the
    // view by updateAlpha.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha)
        .setDuration(duration);
    // 监听属性值更新
    valueAnimator.addUpdateListener(animation -> updateAlpha(target, animation));
    // 动画结束监听
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10484).isSupported) {
          return;
        }

        // Sets exactly toAlpha on end; ValueAnimator also calls onAnimationEnd after a cancel, so
        // a cancelled fade still lands on the target.
        target.setAlpha(toAlpha);
      }
    });
    // The caller's listener is added after the internal one, and listeners run in the order added,
    // so its onAnimationEnd already sees the final alpha.
    if (listener != null) {
      valueAnimator.addListener(listener);
    }
    // 启动动画
    valueAnimator.start();
    return valueAnimator;
  }

  /**
   * Writes one frame; the animated value is a Float because the animator was built with ofFloat.
   */
  private static void updateAlpha(View target, ValueAnimator animation) {
    if (PatchProxy.proxy(new Object[]{target, animation}, null, sPatchRedirect, true, 10500).isSupported) {
      return;
    }
    float alpha = (Float) animation.getAnimatedValue();
    target.setAlpha(alpha);
  }

  /**
   * Fired only by animateScaleYFromTo, after scaleY has been set to its target.
   */
  public interface AnimatorEndListener {
    /**
     * 动画结束回调
     */
    void onAnimatorEnd();
  }

  /**
   * 状态的Y属性的缩放操作
   *
   * @param target    缩放目标对象
   * @param toScaleY  缩放比例
   * @param duration  缩放执行时间
   * @param endListener 缩放动画播完的回调
   */
  public static void animateScaleYTo(View target, float toScaleY, int duration, AnimatorEndListener endListener) {
    if (PatchProxy.proxy(new Object[]{target, new Float(toScaleY), new Integer(duration), endListener}, null, sPatchRedirect, true, 10491).isSupported) {
      return;
    }
    // The Y-scale pair returns no animator, so the end callback is the caller's only signal that
    // it finished.
    animateScaleYFromTo(target, target.getScaleY(), toScaleY, duration, endListener);
  }

  /**
   * 给定一个起始值缩放当前View的scaleY变换
   *
   * @param target    缩放目标对象
   * @param fromScale 起始缩放比例
   * @param toScale   结束缩放比例
   * @param duration  缩放动画执行的时间
   * @param listener  缩放动画结束后的监听
   */
  public static void animateScaleYFromTo(View target, float fromScale, float toScale, int duration, AnimatorEndListener listener) {
    if (PatchProxy.proxy(new Object[]{target, new Float(fromScale), new Float(toScale), new Integer(duration), listener}, null, sPatchRedirect, true, 10502).isSupported) {
      return;
    }

    // Only scaleY is animated here; scaleX keeps whatever value it had.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromScale, toScale)
        .setDuration(duration);
    // 设置缩放动画
    valueAnimator.addUpdateListener(animation -> {
      updateScaleY(target, animation);
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10485).isSupported) {
          return;
        }

        // The target is written before the callback runs, so the callback sees the final scaleY.
        target.setScaleY(toScale);
        if (listener != null) {
          listener.onAnimatorEnd();
        }
      }
    });
    // 启动动画
    valueAnimator.start();
  }

  /**
   * Per-frame writer for scaleY alone.
   */
  private static void updateScaleY(View target, ValueAnimator animation) {
    if (PatchProxy.proxy(new Object[]{target, animation}, null, sPatchRedirect, true, 10497).isSupported) {
      return;
    }
    float scaleFactor = (Float) animation.getAnimatedValue();
    target.setScaleY(scaleFactor);
  }

  /**
   * 以当前 scale X 为起点，将给定的 View 的 scale X 和 scale Y 做动画
   *
   * @param target 需要缩放的 View
   * @param toScaleX  缩放到的值
   * @param duration 缩放执行时间
   */
  public static Animator animateScaleXTo(View target, float toScaleX, int duration) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(toScaleX), new Integer(duration)}, null, sPatchRedirect, true, 10504);
    if (proxy.isSupported) {
      return (Animator) proxy.result;
    }

    // Starts from scaleX but drives both axes, so a view at X 1.0 and Y 0.5 has its Y scale set to
    // 1.0 on the first frame.
    return animateScaleXFromTo(target, target.getScaleX(), toScaleX, duration);
  }

  /**
   * 给定一个起始值缩放当前View的scaleX和scaleY变换
   *
   * @param target    缩放目标对象
   * @param fromScale 起始缩放比例
   * @param toScale   结束缩放比例
   * @param duration  缩放动画执行的时间
   */
  public static Animator animateScaleXFromTo(View target, float fromScale, float toScale, int duration) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(fromScale), new Float(toScale), new Integer(duration)}, null, sPatchRedirect, true, 10492);
    if (proxy.isSupported) {
      return (Animator) proxy.result;
    }

    // No frame listener is passed, so only the view changes.
    return animateScaleFromTo(target, fromScale, toScale, duration, null);
  }

  /**
   * 状态的缩放操作
   *
   * @param target     缩放目标对象
   * @param scaleTo    缩放比例
   * @param duration   缩放执行时间
   * @param listener   缩放过程的回调
   */
  public static Animator animateScaleTo(View target, float scaleTo, int duration, FloatUpdateListener listener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(scaleTo), new Integer(duration), listener}, null, sPatchRedirect, true, 10511);
    if (proxy.isSupported) {
      return (Animator) proxy.result;
    }

    // Same start rule as animateScaleXTo, with the listener getting each frame's value.
    return animateScaleFromTo(target, target.getScaleX(), scaleTo, duration, listener);
  }

  /**
   * 给定一个起始值缩放当前View的scaleX和scaleY变换
   *
   * @param target    缩放目标对象
   * @param fromScale 起始缩放比例
   * @param toScale   结束缩放比例
   * @param duration  缩放动画执行的时间
   * @param listener  缩放过程的回调
   */
  public static Animator animateScaleFromTo(View target, float fromScale, float toScale, int duration, FloatUpdateListener listener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Float(fromScale), new Float(toScale), new Integer(duration), listener}, null, sPatchRedirect, true, 10505);
    if (proxy.isSupported) {
      return (Animator) proxy.result;
    }

    // One animated value drives both axes, so X and Y scale stay equal for the whole run.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromScale, toScale)
        .setDuration(duration);
    // 设置缩放动画
    valueAnimator.addUpdateListener(animation -> updateScale(target, listener, animation));
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10486).isSupported) {
          return;
        }

        // Both axes get the target, and the listener is told it again, so it receives toScale even
        // if the animator was cancelled before its last frame.
        target.setScaleX(toScale);
        target.setScaleY(toScale);
        if (listener != null) {
          listener.onAnimatorUpdate(toScale);
        }
      }
    });
    // 启动动画
    valueAnimator.start();
    return valueAnimator;
  }

  /**
   * Per-frame writer: applies the value to both axes, then forwards it to the optional listener.
   */
  private static void updateScale(View target, FloatUpdateListener listener, ValueAnimator animation) {
    if (PatchProxy.proxy(new Object[]{target, listener, animation}, null, sPatchRedirect, true, 10508).isSupported) {
      return;
    }
    float scaleFactor = (Float) animation.getAnimatedValue();
    target.setScaleX(scaleFactor);
    target.setScaleY(scaleFactor);
    if (listener != null) {
      listener.onAnimatorUpdate(scaleFactor);
    }
  }

  /**
   * Gets each int frame value from the width and int-value helpers, plus the target value at the
   * end.
   */
  public interface IntUpdateListener {
    void onAnimatorUpdate(int value);
  }

  /**
   * 将给定的 View 的 宽度做动画
   *
   * @param target 做动画的 View
   * @param fromWidth 起始宽度
   * @param toWidth   结束宽度
   * @param duration  动画执行的时间
   */
  public static ValueAnimator animateWidthTo(View target, int fromWidth, int toWidth, int duration, IntUpdateListener listener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Integer(fromWidth), new Integer(toWidth), new Integer(duration), listener}, null, sPatchRedirect, true, 10501);
    if (proxy.isSupported) {
      return (ValueAnimator) proxy.result;
    }

    // Passes no AnimatorListenerAdapter; the returned animator is already running.
    return animateWidthWithListener(target, fromWidth, toWidth, duration, listener, null);
  }

  public static ValueAnimator animateWidthWithListener(View target, int fromWidth, int toWidth, int duration, IntUpdateListener listener, AnimatorListenerAdapter animatorListener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Integer(fromWidth), new Integer(toWidth), new Integer(duration), listener, animatorListener}, null, sPatchRedirect, true, 10498);
    if (proxy.isSupported) {
      return (ValueAnimator) proxy.result;
    }

    // ofInt keeps every width a whole number of pixels; the target must already have LayoutParams,
    // since each frame writes into getLayoutParams().
    ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth)
        .setDuration(duration);
    // 监听属性值更新
    valueAnimator.addUpdateListener(animation -> updateWidth(target, listener, animation));
    // 动画结束监听
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10487).isSupported) {
          return;
        }

        // Writing into the same LayoutParams object and handing it back through setLayoutParams
        // makes the view notice the change; requestLayout then asks for a layout pass.
        target.getLayoutParams().width = toWidth;
        target.setLayoutParams(target.getLayoutParams());
        target.requestLayout();

        if (listener != null) {
          listener.onAnimatorUpdate(toWidth);
        }
      }
    });
    // Added after the internal end listener, so by its onAnimationEnd the width is already
    // toWidth.
    if (animatorListener != null) {
      valueAnimator.addListener(animatorListener);
    }
    // 启动动画
    valueAnimator.start();
    return valueAnimator;
  }

  private static void updateWidth(View target, IntUpdateListener listener, ValueAnimator animation) {
    if (PatchProxy.proxy(new Object[]{target, listener, animation}, null, sPatchRedirect, true, 10494).isSupported) {
      return;
    }

    // The value comes from linear int interpolation of the animated fraction; for example, 0 to
    // 200 at fraction 0.5 gives a width of 100.
    int value = (Integer) animation.getAnimatedValue();
    target.getLayoutParams().width = value;
    target.setLayoutParams(target.getLayoutParams());
    target.requestLayout();
    if (listener != null) {
      listener.onAnimatorUpdate(value);
    }
  }

  /**
   * 将给定的int值做动画
   *
   * @param fromValue 起始值
   * @param toValue   结束值
   * @param duration  动画执行的时间
   */
  public static ValueAnimator animateIntValue(int fromValue, int toValue, int duration, IntUpdateListener listener, AnimatorListenerAdapter animatorListener) {
    // Touches no view; the listener decides what the numbers drive.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(fromValue), new Integer(toValue), new Integer(duration), listener, animatorListener}, null, sPatchRedirect, true, 10495);
    if (proxy.isSupported) {
      return (ValueAnimator) proxy.result;
    }

    ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue)
        .setDuration(duration);
    valueAnimator.addUpdateListener(animation -> updateIntValue(listener, animation));
    // 动画结束监听
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10488).isSupported) {
          return;
        }

        // Repeats the target so the listener always ends on toValue, cancelled or not.
        if (listener != null) {
          listener.onAnimatorUpdate(toValue);
        }
      }
    });
    if (animatorListener != null) {
      valueAnimator.addListener(animatorListener);
    }
    // 启动动画
    valueAnimator.start();
    return valueAnimator;
  }

  /**
   * Per-frame forwarder; with a null listener the frame does nothing.
   */
  private static void updateIntValue(IntUpdateListener listener, ValueAnimator animation) {
    if (PatchProxy.proxy(new Object[]{listener, animation}, null, sPatchRedirect, true, 10499).isSupported) {
      return;
    }
    int value = (Integer) animation.getAnimatedValue();
    if (listener != null) {
      listener.onAnimatorUpdate(value);
    }
  }

  /**
   * Lets a caller receive the animator, because animateIntValueWithConsumer returns nothing.
   */
  public interface AnimatorConsumer {
    void consume(Animator animator);
  }

  /**
   * 将给定的int值做动画
   *
   * @param fromValue         起始值
   * @param toValue           结束值
   * @param duration          动画执行的时间
   */
  public static void animateIntValueWithConsumer(int fromValue, int toValue, int duration, IntUpdateListener updateListener, AnimatorConsumer animatorConsumer) {
    if (PatchProxy.proxy(new Object[]{new Integer(fromValue), new Integer(toValue), new Integer(duration), updateListener, animatorConsumer}, null, sPatchRedirect, true, 10493).isSupported) {
      return;
    }

    // Same int animation as animateIntValue, but the animator is handed out through the consumer
    // instead of returned.
    ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue)
        .setDuration(duration);
    // Inline update listener doing what updateIntValue does, forwarding each frame's Integer.
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10489).isSupported) {
          return;
        }

        if (updateListener != null) {
          updateListener.onAnimatorUpdate((Integer) animation.getAnimatedValue());
        }
      }
    });
    // 动画结束监听
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public static ChangeQuickRedirect sPatchRedirect;

      @Override
      public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, sPatchRedirect, false, 10490).isSupported) {
          return;
        }

        if (updateListener != null) {
          updateListener.onAnimatorUpdate(toValue);
        }
      }
    });
    // 启动前把 Animator 交给调用方
    if (animatorConsumer != null) {
      // consume runs before start, so the caller can keep the animator for a later cancel, or add
      // listeners, and the changes apply to this run.
      animatorConsumer.consume(valueAnimator);
    }
    // 启动动画
    valueAnimator.start();
  }

  /**
   * 闪烁动画
   */
  public static void startBlink(View view) {
    if (PatchProxy.proxy(new Object[]{view}, null, sPatchRedirect, true, 10496).isSupported) {
      return;
    }

    // Any attached Animation, not only a blink, makes this return, so repeated calls never stack a
    // second blink.
    if (view.getAnimation() != null) {
      return;
    }
    // 闪烁动画
    AlphaAnimation blinkAnimation = new AlphaAnimation(0.1f, 1.0f);
    blinkAnimation.setDuration(1000);
    blinkAnimation.setRepeatCount(Animation.INFINITE);
    blinkAnimation.setRepeatMode(Animation.RESTART);
    // setAnimation attaches the animation so view.getAnimation() returns it, which both this guard
    // and stopBlink depend on.
    view.setAnimation(blinkAnimation);
    blinkAnimation.start();
  }

  /**
   * 停止闪烁动画
   */
  public static void stopBlink(View view) {
    if (PatchProxy.proxy(new Object[]{view}, null, sPatchRedirect, true, 10510).isSupported) {
      return;
    }

    // Accepts a null view, and does nothing when no Animation is attached.
    if (view != null && view.getAnimation() != null) {
      // cancel stops the animation, and clearAnimation detaches it so getAnimation() is null again
      // and a later startBlink can run.
      view.getAnimation().cancel();
      view.clearAnimation();
    }
  }
}
