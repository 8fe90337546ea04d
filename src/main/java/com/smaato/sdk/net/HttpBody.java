package com.smaato.sdk.net;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Immutable {@link AbstractBody} holding the source stream and the content length of a
 * response body. Instances are created through {@link Builder}.
 *
 * @see Response.Body
 * @see Builder
 */
final class HttpBody extends AbstractBody {

    private final InputStream source;
    private final long contentLength;

    private HttpBody(InputStream source, long contentLength) {
        this.source = source;
        this.contentLength = contentLength;
    }

    @NonNull
    @Override
    public final InputStream source() {
        return source;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractBody can be equal to this one, not only another HttpBody.
        if (o instanceof AbstractBody) {
            Response.Body that = (AbstractBody) o;
            // Streams are compared with their own equals, which for plain InputStream classes
            // means the same stream object.
            return (this.source.equals(that.source()))
                    && (this.contentLength == that.contentLength());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.source.hashCode();
        h *= 1000003;
        // Folds the 64-bit length into the hash by XORing its high and low halves; the compound
        // assignment then keeps the low 32 bits. For example, 4294967297 gives 1 ^ 4294967297 =
        // 4294967296, which contributes 0.
        h ^= (contentLength >>> 32) ^ contentLength;
        return h;
    }

    @Override
    public final String toString() {
        return "HttpBody{"
                + "source=" + source
                + ", contentLength=" + contentLength
                + "}";
    }

    /**
     * Builder for {@link HttpBody}. Both the source and the content length must be set
     * before {@link Builder#build()} is called.
     */
    static final class Builder extends AbstractBody.Builder {
        private InputStream source;
        /**
         * Boxed so that null means "never set", while 0 stays a valid length.
         */
        private Long contentLength;

        /**
         * Initializes the value for the {@link Response.Body#source()} attribute.
         *
         * @param source The value for source
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        final AbstractBody.Builder source(InputStream source) {
            this.source = source;
            return this;
        }

        /**
         * Initializes the value for the {@link Response.Body#contentLength()} attribute.
         *
         * @param contentLength The value for contentLength
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        final AbstractBody.Builder contentLength(long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        /**
         * Builds a new {@link HttpBody}.
         *
         * @return An immutable instance of Body
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        final AbstractBody build() {
            // Collects every missing property so one exception names them all.
            String missing = "";
            if (source == null) {
                missing += " source";
            }
            if (contentLength == null) {
                missing += " contentLength";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Both fields were checked above, so unboxing contentLength cannot throw here.
            return new HttpBody(source, contentLength);
        }
    }
}
