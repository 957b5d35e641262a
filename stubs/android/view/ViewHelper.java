// Stands in for ViewHelper of the inflate_lib layout-to-code library (it lives in android.view).
package android.view;

import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** What code inflaters need of LayoutInflater's work: the parent's layout params, onFinishInflate, and a few setters. */
public final class ViewHelper {
    private static Method generateLayoutParams;
    private static Method onFinishInflate;

    private ViewHelper() {
    }

    /**
     * Layout params of the parent's own type (as its generateLayoutParams makes them) with the given
     * width and height; plain MarginLayoutParams when there is no parent or it cannot make them.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewGroup.LayoutParams> T getLayoutParam(ViewGroup parent, int width, int height) {
        ViewGroup.MarginLayoutParams base = new ViewGroup.MarginLayoutParams(width, height);
        if (parent == null) {
            return (T) base;
        }
        try {
            if (generateLayoutParams == null) {
                Method m = ViewGroup.class.getDeclaredMethod("generateLayoutParams", ViewGroup.LayoutParams.class);
                m.setAccessible(true);
                generateLayoutParams = m;
            }
            Object params = generateLayoutParams.invoke(parent, base);
            return (T) (params instanceof ViewGroup.LayoutParams ? (ViewGroup.LayoutParams) params : base);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // e.g. a RecyclerView without a layout manager yet
            return (T) base;
        }
    }

    /** Calls the view's onFinishInflate, as LayoutInflater does once a view's children are added. */
    public static void finishInflate(View view) {
        try {
            if (onFinishInflate == null) {
                Method m = View.class.getDeclaredMethod("onFinishInflate");
                m.setAccessible(true);
                onFinishInflate = m;
            }
            onFinishInflate.invoke(view);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new InflateException(String.valueOf(cause));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("View.onFinishInflate is not reachable", e);
        }
    }

    /** android:minWidth: a TextView's own minimum width, else the view's minimum width. */
    public static void setMinWidth(View view, int minWidth) {
        if (view instanceof TextView) {
            ((TextView) view).setMinWidth(minWidth);
        } else {
            view.setMinimumWidth(minWidth);
        }
    }

    /** android:minHeight: a TextView's own minimum height, else the view's minimum height. */
    public static void setMinHeight(View view, int minHeight) {
        if (view instanceof TextView) {
            ((TextView) view).setMinHeight(minHeight);
        } else {
            view.setMinimumHeight(minHeight);
        }
    }

    /** Writes a field declared by owner on target, private ones included. */
    public static void setField(Class<?> owner, String name, Object target, Object value)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
