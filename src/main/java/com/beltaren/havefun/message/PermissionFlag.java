/*
 * Holds one protobuf-lite int field, enable, under field number 1. The protobuf runtime drives the
 * class through dynamicMethod, which supplies the field layout, new instances, builders and one
 * shared parser. From outside, instances are read-only; enable can only be set through
 * PermissionFlagBuilder, which copies the instance before writing.
 */
package com.beltaren.havefun.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class PermissionFlag extends
        GeneratedMessageLite<PermissionFlag, PermissionFlag.PermissionFlagBuilder> implements
        PermissionFlagOrBuilder {

    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * Registered with the runtime in the static block so it can find the default instance by
     * class. It is also the prototype for builders and the parser.
     */
    private static final PermissionFlag DEFAULT_INSTANCE;

    /**
     * volatile so that the double-checked creation in GET_PARSER hands other threads a fully built
     * parser.
     */
    private static volatile Parser<PermissionFlag> PARSER;
    /**
     * Defaults to 0, which getEnable returns for the default instance or when the field was absent
     * from the input.
     */
    private int enable_;

    static {
        PermissionFlag defaultInstance = new PermissionFlag();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PermissionFlag.class, defaultInstance);
    }

    private PermissionFlag() {
    }

    public static PermissionFlag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getEnable() {
        return this.enable_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
        switch (methodToInvoke) {

            case GET_MEMOIZED_IS_INITIALIZED:
                // With no required fields, the message always reports itself initialized; 1 means
                // true.
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            case BUILD_MESSAGE_INFO:
                // The array names the Java field the runtime reads and writes for field number 1.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"enable_"});

            case NEW_MUTABLE_INSTANCE:
                return new PermissionFlag();

            case NEW_BUILDER:
                return new PermissionFlag.PermissionFlagBuilder();

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<PermissionFlag> reader = PermissionFlag.PARSER;
                if (reader == null) {
                    synchronized (PermissionFlag.class) {
                        reader = PermissionFlag.PARSER;
                        if (reader == null) {
                            reader = new DefaultInstanceBasedParser<>(PermissionFlag.DEFAULT_INSTANCE);
                            PermissionFlag.PARSER = reader;
                        }
                    }
                }

                return reader;

            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private so that only the builder, after copyOnWrite, changes an instance.
     */
    private void setEnable(final int value) {
        this.enable_ = value;
    }

    public static PermissionFlag.PermissionFlagBuilder newBuilder() {
        return (PermissionFlag.PermissionFlagBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class PermissionFlagBuilder extends
            GeneratedMessageLite.Builder<PermissionFlag, PermissionFlag.PermissionFlagBuilder> implements
            PermissionFlagOrBuilder {

        private PermissionFlagBuilder() {
            super(PermissionFlag.DEFAULT_INSTANCE);
        }

        public PermissionFlag.PermissionFlagBuilder setEnable(int value) {
            // Copies the instance first if it is shared, so messages already built from this
            // builder keep their old value.
            this.copyOnWrite();
            ((PermissionFlag) super.instance).setEnable(value);
            return this;
        }
    }

}
