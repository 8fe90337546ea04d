package unnamed;

import java.util.logging.Level;

/**
 * Queues posted events and hands them to the {@link EventBus} from a single task running on the bus's executor.
 */
final class QueuedEventDispatcher implements Runnable, EventPoster {

    private final EventBus host;
    private final PendingEventQueue queue;
    private volatile boolean draining;

    QueuedEventDispatcher(EventBus host) {
        this.host = host;
        queue = new PendingEventQueue();
    }

    @Override
    public void post(EventKey eventKey, Object event) {
        final PendingEvent action = PendingEvent.of(eventKey, event);
        // Enqueue and flag check share the lock, so at most one drain task is submitted until run
        // clears draining.
        synchronized (this) {
            queue.enqueue(action);
            if (!draining) {
                draining = true;
                host.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                PendingEvent action = queue.poll(1000);
                // The timed poll came back empty, so this drain may end.
                if (action == null) {
                    // Re-check under the lock so a concurrent post either is picked up here or starts a new drain.
                    synchronized (this) {
                        action = queue.pollNow();
                        if (action == null) {
                            draining = false;
                            break;
                        }
                    }
                }
                host.dispatch(action);
            }
        } catch (InterruptedException ex) {
            host.getLogger()
                .log(Level.WARNING,
                    Thread.currentThread().getName() + " was interruppted", ex);
        } finally {
            // Cleared on normal exit and on interruption; events still queued after an
            // interruption wait for the next post to start a drain.
            draining = false;
        }
    }

}
