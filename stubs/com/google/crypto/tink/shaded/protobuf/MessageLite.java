// Stand-in for protobuf's MessageLite: a message that gives a builder for itself.
package com.google.crypto.tink.shaded.protobuf;

public interface MessageLite {
    GeneratedMessageLite.Builder toBuilder();
}
