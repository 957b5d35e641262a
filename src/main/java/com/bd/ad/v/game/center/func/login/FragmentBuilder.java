/*
 * Builds Fragment instances reflectively from a class and collects their arguments in a Bundle
 * through chained put and with calls. of creates a Builder with an empty Bundle. Each put method
 * writes into that Bundle and returns the same Builder, and build instantiates the class and
 * attaches the Bundle. A supported PatchProxy call returns the proxy's result instead of running
 * the method body.
 */
package com.bd.ad.v.game.center.func.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Fragment构造器
 */
public final class FragmentBuilder {
    public static ChangeQuickRedirect redirector;

    /**
     * Takes the Fragment class rather than an instance so that build can create it. The class is
     * not checked here, so any problem only shows up in build.
     */
    public static Builder of(Class<? extends Fragment> fragmentClazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentClazz}, null, redirector, true, 19988);
        if (proxy.isSupported) {
            return (Builder) proxy.result;
        }
        return new Builder(fragmentClazz);
    }

    /**
     * Fragment builder
     */
    public static class Builder {
        public static ChangeQuickRedirect redirector;
        private Class<? extends Fragment> fragmentClass;
        /**
         * Collects every put call. A repeated key keeps the last value written, as Bundle does.
         */
        private Bundle arguments;

        private Builder(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            // Starts empty so that build can tell whether any argument was supplied.
            this.arguments = new Bundle();
        }

        public Builder putInt(String key, int value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, redirector, false, 19984);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            arguments.putInt(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, redirector, false, 19982);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            arguments.putString(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, redirector, false, 19983);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            arguments.putBoolean(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Long(value)}, this, redirector, false, 19986);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            arguments.putLong(key, value);
            return this;
        }

        public Builder putAll(Bundle bundle) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, redirector, false, 19985);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // A null bundle is ignored instead of failing, and the Builder is left unchanged.
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            return this;
        }

        /** Same as putString, putInt, putLong and putBoolean, chosen by the value's type. */
        public Builder with(String key, String value) {
            return putString(key, value);
        }

        public Builder with(String key, int value) {
            return putInt(key, value);
        }

        public Builder with(String key, long value) {
            return putLong(key, value);
        }

        public Builder with(String key, boolean value) {
            return putBoolean(key, value);
        }

        public Fragment build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 19987);
            if (proxy.isSupported) {
                return (Fragment) proxy.result;
            }
            try {
                // newInstance needs an accessible no-argument constructor. Otherwise it throws,
                // the exception is printed and build returns null, so callers must handle a null
                // Fragment.
                Fragment fragment = fragmentClass.newInstance();
                // Arguments are attached only when at least one key was put, so a Fragment built
                // without any keeps getArguments() returning null.
                if (!arguments.isEmpty()) {
                    fragment.setArguments(arguments);
                }
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
