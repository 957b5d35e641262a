// Stand-in for the template SDK's prepare listener.
package com.ss.android.ugc.cut_android;

import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;

public interface PrepareListener {
    void onProgress(float progress, String extraMessage);

    void onPreSuccess(TemplateModel templateModel);

    void onSuccess(TemplateModel templateModel);

    void onError(int errorCode, String extraMessage);
}
