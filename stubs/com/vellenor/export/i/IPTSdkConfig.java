// Stand-in for the virtual engine's SDK config: the global config built by the host.
package com.vellenor.export.i;

public interface IPTSdkConfig {
    final class GlobalConfig {
        public final int flags;
        public final String packageName;
        public final String packageName64;

        GlobalConfig(int flags, String packageName, String packageName64) {
            this.flags = flags;
            this.packageName = packageName;
            this.packageName64 = packageName64;
        }
    }

    final class Builder {
        private int flags;
        private String packageName;
        private String packageName64;

        public Builder setFlags(int flags) { this.flags = flags; return this; }

        public Builder setPackageName(String name) { this.packageName = name; return this; }

        public Builder set64BitPackageName(String name) { this.packageName64 = name; return this; }

        public GlobalConfig build() { return new GlobalConfig(flags, packageName, packageName64); }
    }
}
