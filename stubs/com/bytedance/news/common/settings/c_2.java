// Stand-in for the settings SDK's config: context, storage, request services and executor of a settings namespace.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.b_2;
import com.bytedance.news.common.settings.api.d;
import com.bytedance.news.common.settings.api.request.RequestV3Service;

import java.util.concurrent.Executor;

public class c_2 {
    public final Context context;
    public final com.bytedance.news.common.settings.a.c_2 storageFactory;
    public final b_2 requestService;
    public final RequestV3Service requestV3Service;
    public final d abVersionService;
    public final Executor executor;

    c_2(a_2 builder) {
        context = builder.context;
        storageFactory = builder.storageFactory;
        requestService = builder.requestService;
        requestV3Service = builder.requestV3Service;
        abVersionService = builder.abVersionService;
        executor = builder.executor;
    }

    public static class a_2 {
        Context context;
        com.bytedance.news.common.settings.a.c_2 storageFactory;
        b_2 requestService;
        RequestV3Service requestV3Service;
        d abVersionService;
        Executor executor;

        public a_2 a(Context context) {
            this.context = context;
            return this;
        }

        public a_2 a(com.bytedance.news.common.settings.a.c_2 storageFactory) {
            this.storageFactory = storageFactory;
            return this;
        }

        public a_2 a(b_2 requestService) {
            this.requestService = requestService;
            return this;
        }

        public a_2 a(RequestV3Service requestV3Service) {
            this.requestV3Service = requestV3Service;
            return this;
        }

        public a_2 a(d abVersionService) {
            this.abVersionService = abVersionService;
            return this;
        }

        public a_2 a(Executor executor) {
            this.executor = executor;
            return this;
        }

        public c_2 a() {
            if (context == null) {
                throw new IllegalArgumentException("settings config needs a context");
            }
            if (storageFactory == null) {
                storageFactory = new com.bytedance.news.common.settings.a.c_2();
            }
            return new c_2(this);
        }
    }
}
