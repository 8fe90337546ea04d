/*
 * Sends log messages to the Android system log at the priority matching each level. write splits
 * every message at newline characters, then into pieces of at most 4000 characters, and prints
 * each piece under the same tag, which is cut to 23 characters on older platforms. isLoggable
 * compares a level with the configured minimum.
 */
package com.smaato.sdk.core.log;

import android.os.Build;
import android.util.Log;

import com.smaato.sdk.core.util.Objects;

class AndroidLogger extends BaseLogger {

    AndroidLogger(LogLevel level) {
        super(level);
    }

    /*
     * Before API level 24 the platform rejects log tags longer than 23 characters.
     */
    private String truncateTag(String tag) {
        Objects.requireNonNull(tag);
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && tag.length() > 23) {
            return tag.substring(0, 23);
        } else {
            return tag;
        }
    }

    private int toAndroidPriority(LogLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                // Reached only for a level outside the four mapped here.
                throw new IllegalArgumentException("Unknown level: " + level);
        }
    }

    @Override
    protected void write(LogLevel level, String tag, String message) {
        Objects.requireNonNull(level);
        Objects.requireNonNull(tag);
        Objects.requireNonNull(message);

        final String maybeTruncatedTag = truncateTag(tag);
        final int messageLength = message.length();
        int startPos = 0;
        while (startPos < messageLength) {
            final int indexOfNewLine = message.indexOf('\n', startPos);
            final boolean hasNewLine = indexOfNewLine != -1;
            // The current line ends at the next newline, or at the end of the message if none is
            // left.
            int endPos = hasNewLine ? indexOfNewLine : messageLength;
            while (true) {
                // Each line is printed in chunks of at most 4000 characters.
                final int newEnd = Math.min(endPos, startPos + 4000);
                final String substring = message.substring(startPos, newEnd);
                android.util.Log.println(toAndroidPriority(level), maybeTruncatedTag, substring);
                if (newEnd >= endPos) {
                    break;
                } else {
                    startPos = newEnd;
                }
            }
            // Steps past the newline, so "ab\n\ncd" prints "ab", an empty line, then "cd". A
            // trailing newline adds no empty line. A 9000-character line prints as 4000, 4000 and
            // 1000 characters.
            startPos = endPos + 1;
        }
    }

    @Override
    protected boolean isLoggable(LogLevel level) {
        Objects.requireNonNull(level);
        // Depends on the declaration order of LogLevel: a level passes when it is declared at or
        // after the configured level.
        return level.ordinal() >= getLevel().ordinal();
    }
}
