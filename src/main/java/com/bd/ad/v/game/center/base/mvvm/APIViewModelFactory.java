/*
 * Builds view models by reflection through one shared factory, preferring a public constructor
 * taking API and falling back to the public no-argument one; the API is made on the first request
 * that needs it and then shared by every view model made here.
 */
package com.bd.ad.v.game.center.base.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.VHttpUtils;

import java.lang.reflect.Constructor;

/**
 * Makes view models, handing the shared API to those whose constructor takes one.
 */
public class APIViewModelFactory implements ViewModelProvider.Factory {
    private static volatile APIViewModelFactory sInstance;

    private volatile API api;

    public static APIViewModelFactory getInstance() {
        if (sInstance == null) {
            synchronized (APIViewModelFactory.class) {
                if (sInstance == null) {
                    sInstance = new APIViewModelFactory();
                }
            }
        }
        return sInstance;
    }

    public static APIViewModelFactory instance() {
        return getInstance();
    }

    private API api() {
        if (api == null) {
            api = VHttpUtils.create(API.class);
        }
        return api;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            try {
                // getConstructor matches only a public constructor whose single parameter is
                // exactly API.
                Constructor<T> withApi = modelClass.getConstructor(API.class);
                return withApi.newInstance(api());
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as no usable constructor or an exception thrown inside
            // one, surfaces as IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
