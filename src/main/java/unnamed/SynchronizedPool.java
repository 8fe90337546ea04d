/*
 * Makes BasicPool's acquire and release mutually exclusive by running each under one private lock,
 * so calls from different threads never interleave inside them.
 */
package unnamed;

public class SynchronizedPool<T> extends BasicPool<T> {
    private final Object lock;

    public SynchronizedPool(int n) {
        super(n);
        this.lock = new Object();
    }

    @Override
    public T acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T t) {
        synchronized (this.lock) {
            return super.release(t);
        }
    }
}
