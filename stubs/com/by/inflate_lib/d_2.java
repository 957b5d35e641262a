// Stands in for the configuration (obfuscated d_2, builder d_2.a_2) of the inflate_lib library.
package com.by.inflate_lib;

/** The library's settings, made with the builder a_2 and handed to c_2.a(Application, d_2). */
public final class d_2 {
    /** Layouts with a registered ViewInflater are built in code; otherwise everything comes from XML. */
    public final boolean codeInflation;
    /** A code inflater that throws is reported and its layout inflated from XML instead. */
    public final boolean fallbackToXml;
    /** Attributes that no translator handles are logged. */
    public final boolean debug;
    /** One ViewInflater instance is kept per layout instead of one per inflation. */
    public final boolean cacheInflaters;
    /** A context that carries no theme (such as the Application) is wrapped in themeResId. */
    public final boolean themeBareContexts;
    public final int themeResId;
    /** Threads for inflating ahead of time; read by the asynchronous view fetcher. */
    public final int asyncThreads;
    /** Told the timings and failures of views inflated ahead of time; read by the asynchronous view fetcher. */
    public final com.bytedance.nita.api.b_2 monitor;

    private d_2(a_2 b) {
        codeInflation = b.codeInflation;
        fallbackToXml = b.fallbackToXml;
        debug = b.debug;
        cacheInflaters = b.cacheInflaters;
        themeBareContexts = b.themeBareContexts;
        themeResId = b.themeResId;
        asyncThreads = b.asyncThreads;
        monitor = b.monitor;
    }

    /** Builder; each setter returns the builder. */
    public static final class a_2 {
        private boolean codeInflation;
        private boolean fallbackToXml;
        private boolean debug;
        private boolean cacheInflaters;
        private boolean themeBareContexts;
        private int themeResId;
        private int asyncThreads;
        private com.bytedance.nita.api.b_2 monitor;

        /** Sets codeInflation. */
        public a_2 a(boolean enabled) {
            codeInflation = enabled;
            return this;
        }

        /** Sets fallbackToXml. */
        public a_2 b(boolean enabled) {
            fallbackToXml = enabled;
            return this;
        }

        /** Sets debug. */
        public a_2 c(boolean enabled) {
            debug = enabled;
            return this;
        }

        /** Sets cacheInflaters. */
        public a_2 d(boolean enabled) {
            cacheInflaters = enabled;
            return this;
        }

        /** Sets themeBareContexts. */
        public a_2 e(boolean enabled) {
            themeBareContexts = enabled;
            return this;
        }

        /** Sets asyncThreads. */
        public a_2 a(int threads) {
            asyncThreads = threads;
            return this;
        }

        /** Sets themeResId. */
        public a_2 b(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /** Sets monitor. */
        public a_2 a(com.bytedance.nita.api.b_2 monitor) {
            this.monitor = monitor;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
