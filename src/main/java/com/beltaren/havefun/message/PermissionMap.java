/*
 * Holds one protobuf-lite field, number 1, mapping string keys to PermissionFlag messages. Readers
 * get an unmodifiable view of the map. Writes go through PermissionMapBuilder, which copies the
 * instance, then the map, before changing them. parseFrom reads a message from a stream.
 * dynamicMethod gives the runtime the field layout, including the key and value types held in
 * PermissionMapDefaultEntry.
 */
package com.beltaren.havefun.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class PermissionMap extends
        GeneratedMessageLite<PermissionMap, PermissionMap.PermissionMapBuilder> implements
        PermissionMapOrBuilder {

    public static final int PERMISSION_FIELD_NUMBER = 1;
    private static final PermissionMap DEFAULT_INSTANCE;

    private static volatile Parser<PermissionMap> PARSER;

    static {
        PermissionMap defaultInstance = new PermissionMap();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PermissionMap.class, defaultInstance);
    }

    /**
     * Starts as the shared immutable empty map, so nothing is allocated until a builder first
     * writes.
     */
    private MapFieldLite<String, PermissionFlag> permission_ = MapFieldLite.emptyMapField();

    private PermissionMap() {
    }

    private MapFieldLite<String, PermissionFlag> permissionMapInternal() {
        return permission_;
    }

    private MapFieldLite<String, com.beltaren.havefun.message.PermissionFlag> ensureMutablePermissionMap() {
        MapFieldLite<String, PermissionFlag> mapData = this.permission_;
        // An immutable map, such as the shared empty one, is swapped for a mutable copy; writing
        // to it in place would change every message that shares it.
        if (!mapData.isMutable()) {
            this.permission_ = mapData.mutableCopy();
        }

        return this.permission_;
    }

    public Map<String, PermissionFlag> getPermissionMap() {
        // Wraps rather than copies, so the view follows the current map but throws on any
        // modification.
        return Collections.unmodifiableMap(this.permissionMapInternal());
    }

    private Map<String, PermissionFlag> mutablePermissionMap() {
        return ensureMutablePermissionMap();
    }

    public static PermissionMap parseFrom(InputStream input) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the stream does not hold a valid message.
        return (PermissionMap) GeneratedMessageLite.parseFrom(PermissionMap.DEFAULT_INSTANCE, input);
    }

    public static PermissionMap.PermissionMapBuilder newBuilder() {
        return (PermissionMap.PermissionMapBuilder) PermissionMap.DEFAULT_INSTANCE.createBuilder();
    }

    public static PermissionMap.PermissionMapBuilder mergeFrom(PermissionMap prototype) {
        // Returns a new builder whose fields start from those of prototype.
        return (PermissionMap.PermissionMapBuilder) PermissionMap.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArgument, Object secondArgument) {
        switch (methodToInvoke) {

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            case BUILD_MESSAGE_INFO:
                // The second element gives the runtime the map's key and value types through the
                // default entry.
                Object[] args = {"permission_", PermissionMapDefaultEntry.permissionDefaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "", args);

            case NEW_MUTABLE_INSTANCE:
                return new PermissionMap();

            case NEW_BUILDER:
                return new PermissionMap.PermissionMapBuilder();

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<PermissionMap> reader = PermissionMap.PARSER;
                if (reader == null) {
                    synchronized (PermissionMap.class) {
                        reader = PermissionMap.PARSER;
                        if (reader == null) {
                            reader = new DefaultInstanceBasedParser<>(PermissionMap.DEFAULT_INSTANCE);
                            PermissionMap.PARSER = reader;
                        }
                    }
                }

                return reader;

            default:
                throw new UnsupportedOperationException();
        }
    }


    public static final class PermissionMapBuilder extends
            GeneratedMessageLite.Builder<PermissionMap, PermissionMap.PermissionMapBuilder> implements
            PermissionMapOrBuilder {

        private PermissionMapBuilder() {
            super(PermissionMap.DEFAULT_INSTANCE);
        }

        public PermissionMap.PermissionMapBuilder removePermission(String key) {
            // getClass() throws NullPointerException for a null key before the instance is copied,
            // so a failed call leaves the builder untouched.
            key.getClass();
            this.copyOnWrite();
            ((PermissionMap) super.instance).mutablePermissionMap().remove(key);
            return this;
        }

        public PermissionMap.PermissionMapBuilder putPermission(String key, PermissionFlag value) {
            key.getClass();
            value.getClass();
            // Putting an existing key replaces its flag. Because the instance and then the map are
            // copied first, messages built earlier keep their old entries.
            this.copyOnWrite();
            ((PermissionMap) super.instance).mutablePermissionMap().put(key, value);
            return this;
        }
    }

    // Holds the default entry describing the permission map's key and value types.
    private static final class PermissionMapDefaultEntry {

        static final MapEntryLite<String, PermissionFlag> permissionDefaultEntry;

        static {
            // String keys, message values, with PermissionFlag's default instance as the value of
            // an entry that lacks one.
            permissionDefaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
                    WireFormat.FieldType.MESSAGE, PermissionFlag.getDefaultInstance());
        }
    }

}
