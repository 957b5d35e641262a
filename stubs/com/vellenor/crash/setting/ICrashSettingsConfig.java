// Stand-in for the virtual engine's crash settings, read through the settings manager.
package com.vellenor.crash.setting;

import java.util.List;

public interface ICrashSettingsConfig {
    CrashConfig getCrashConfig();

    class CrashRule {
        public int matchType;
        public List<String> matchLabel;
        public List<String> mismatchLabel;

        public int getMatchType() { return matchType; }
        public List<String> getMatchLabel() { return matchLabel; }
        public List<String> getMismatchLabel() { return mismatchLabel; }
    }

    class CrashConfig {
        public boolean openNativeCrash;
        public boolean openNativeCrashStack;
        public int maxMatchLines;
        public List<String> blackGameList;
        public List<CrashRule> javaRules;
        public List<CrashRule> nativeRules;
        public boolean supportHookExit;

        public boolean getOpenNativeCrash() { return openNativeCrash; }
        public boolean getOpenNativeCrashStack() { return openNativeCrashStack; }
        public int getMaxMatchLines() { return maxMatchLines; }
        public List<String> getBlackGameList() { return blackGameList; }
        public List<CrashRule> getJavaRules() { return javaRules; }
        public List<CrashRule> getNativeRules() { return nativeRules; }
        public boolean getSupportHookExit() { return supportHookExit; }
    }
}
