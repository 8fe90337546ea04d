/*
 * Holds a MIME type as its full string, type, subtype and an optional charset, with only the
 * charset allowed to be null. Equality accepts any MimeType and compares all four values, treating
 * two null charsets as equal. The hash mixes the same four values, so equal instances of this
 * class hash alike.
 */
package com.smaato.sdk.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class ImmutableMimeType extends MimeType {

    private final String string;
    private final String type;
    private final String subtype;
    private final String charset;

    /**
     * Each required argument is checked just before it is stored, so the NullPointerException
     * names the first null one.
     */
    ImmutableMimeType(String string, String type, String subtype, @Nullable String charset) {
        if (string == null) {
            throw new NullPointerException("Null string");
        }
        this.string = string;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (subtype == null) {
            throw new NullPointerException("Null subtype");
        }
        this.subtype = subtype;
        this.charset = charset;
    }

    @Override
    @NonNull
    public final String string() {
        return string;
    }

    @Override
    @NonNull
    public final String type() {
        return type;
    }

    @NonNull
    @Override
    public final String subtype() {
        return subtype;
    }

    @Nullable
    @Override
    public final String charset() {
        return charset;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MimeType) {
            MimeType that = (MimeType) o;
            if (string.equals(that.string())
                    && type.equals(that.type())
                    && subtype.equals(that.subtype())) {
                // A null charset equals only another null charset; a non-null one is compared with
                // equals.
                return charset == null ? that.charset() == null : charset.equals(that.charset());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field; a null charset adds 0.
        int h = (((string.hashCode() ^ 1000003) * 1000003
                ^ type.hashCode()) * 1000003 ^ subtype.hashCode())
                * 1000003;
        return h ^ (charset == null ? 0 : charset.hashCode());
    }

    @Override
    public final String toString() {
        return "MimeType{string=" + string + ", type=" + type
                + ", subtype=" + subtype + ", charset=" + charset + "}";
    }
}
