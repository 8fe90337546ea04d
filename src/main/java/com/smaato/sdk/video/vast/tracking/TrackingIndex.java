package com.smaato.sdk.video.vast.tracking;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.collections.Sets;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.utils.VastVideoPlayerTimeConverterUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Factory and type collecting all the trackings (allows deduplication when tracked)
 */
final class TrackingIndex {

    @NonNull
    private final SparseArray<Set<Tracking>> trackingsByPercent;

    @NonNull
    final Set<Tracking> reported = Collections.synchronizedSet(new HashSet<Tracking>());

    private TrackingIndex(@NonNull SparseArray<Set<Tracking>> trackingsByPercent) {
        this.trackingsByPercent = trackingsByPercent;
    }

    /**
     * Factory method
     * @param eventsMap events from VAST xml
     * @param totalVideoDurationInMillis video duration used to convert offsets to percentages
     * @param logger to indicate any problems
     * @return new tracking index
     */
    @NonNull
    static TrackingIndex fromEvents(@NonNull Map<VastEvent, List<Tracking>> eventsMap, long totalVideoDurationInMillis, @NonNull Logger logger) {
        // Keys are whole percentages of the duration; each holds a set, so equal trackings at the
        // same percentage are kept once.
        final SparseArray<Set<Tracking>> trackingsByPercent = new SparseArray<>();
        for (VastEvent event : VastEvent.EVENTS_WITH_OFFSET) {
            Objects.onNotNull(
                    eventsMap.get(event),
                    eventsTrackings -> {
                        for (Tracking tracking : eventsTrackings) {
                            final int percent = VastVideoPlayerTimeConverterUtils.convertOffsetStringToPercentage(tracking.offset,
                                    totalVideoDurationInMillis, logger);
                            // Trackings whose offset converts to a negative percentage are never
                            // indexed, so collectDue never returns them.
                            if(percent >= 0){
                                final Set<Tracking> trackingsForPercent = trackingsByPercent.get(percent);
                                if (trackingsForPercent != null) {
                                    trackingsForPercent.add(tracking);
                                } else {
                                    final Set<Tracking> trackings = new HashSet<>();
                                    trackings.add(tracking);
                                    // SparseArray keeps keys sorted; append is cheap for
                                    // increasing keys and otherwise places the key in order.
                                    trackingsByPercent.append(percent, trackings);
                                }
                            }
                        }
                    }
            );
        }
        return new TrackingIndex(trackingsByPercent);
    }

    /**
     * Collects all the trackings not yet in {@link #reported} whose percentage offset is at or before
     * the given currentPositionInMillis.
     * @param logger to tell that there's a problem with the video
     * @param currentPositionInMillis now
     * @param totalVideoDurationInMillis the duration to use
     * @return set of trackings due
     */
    @NonNull
    final Set<Tracking> collectDue(
            Logger logger,
            long currentPositionInMillis,
            long totalVideoDurationInMillis
    ) {
        final Set<Tracking> activeTrackings = new HashSet<>();
        // Guards the division below; a zero duration yields an empty set instead of throwing.
        if (totalVideoDurationInMillis == 0) {
            logger.warning(LogDomain.VAST, "Video duration is 0");
            return activeTrackings;
        }
        // Integer division truncates: 4999 ms of 10000 ms gives 49, so a 50% tracking becomes due
        // only at 5000 ms.
        long passedPercentage = 100 * currentPositionInMillis / totalVideoDurationInMillis;
        for (int i = 0; i < trackingsByPercent.size(); i++) {
            // Every key at or below the passed percentage matches, so trackings skipped by a large
            // position jump still become due.
            if(trackingsByPercent.keyAt(i) <= passedPercentage) {
                // This method only reads reported; callers must add returned trackings to it, or
                // the same ones come back each call.
                activeTrackings.addAll(Sets.retainToSet(trackingsByPercent.valueAt(i),
                        t -> !reported.contains(t)
                ));
            }
        }
        return activeTrackings;
    }
}
