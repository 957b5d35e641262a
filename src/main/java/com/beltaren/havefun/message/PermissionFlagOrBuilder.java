/*
 * Shared read-side type of PermissionFlag and its builder; it declares nothing itself.
 */
package com.beltaren.havefun.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PermissionFlagOrBuilder extends MessageLiteOrBuilder {
}
