package com.bd.ad.v.game.center.service.api.viewmodel;

import androidx.lifecycle.ViewModel;

import com.bd.ad.v.game.center.logic.base.BaseComponent;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The screens' shared view models by class; each entry is held weakly, so a finished screen's
 * model can go.
 */
public class ViewModelRegistrar extends BaseComponent {
    private final Map<Class<?>, WeakReference<ViewModel>> models = new ConcurrentHashMap<>();

    public void register(ViewModel model) {
        models.put(model.getClass(), new WeakReference<>(model));
    }
}
