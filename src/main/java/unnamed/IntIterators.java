/*
 * Static helpers that drain or step through a PrimitiveIterator.OfInt. forEachRemaining passes an
 * IntConsumer straight through and wraps any other Consumer in IntConsumerAdapter, while
 * forEachRemainingLoop drains the iterator itself with hasNext and nextInt.
 */
package unnamed;

import com.smaato.sdk.core.util.IntConsumer;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.PrimitiveIterator;
import com.smaato.sdk.core.util.fi.Consumer;

public final class IntIterators {
    public static void forEachRemaining(PrimitiveIterator.OfInt ofInt, Consumer consumer) {
        if (consumer instanceof IntConsumer) {
            ofInt.forEachRemaining((IntConsumer) consumer);
        } else {
            // A null consumer fails here, before any element is consumed.
            Objects.requireNonNull(consumer);
            java.util.Objects.requireNonNull(consumer);
            ofInt.forEachRemaining(new IntConsumerAdapter(consumer));
        }
    }

    /**
     * The unchecked cast means an argument that is not an IntConsumer throws ClassCastException
     * before any element is read.
     */
    public static void forEachRemaining(PrimitiveIterator.OfInt ofInt, Object obj) {
        ofInt.forEachRemaining((IntConsumer) obj);
    }

    public static void forEachRemainingLoop(PrimitiveIterator.OfInt ofInt, IntConsumer intConsumer) {
        Objects.requireNonNull(intConsumer);
        while (ofInt.hasNext()) {
            intConsumer.accept(ofInt.nextInt());
        }
    }

    /**
     * Boxes the primitive from nextInt, whereas nextValue gets its boxed value from next().
     */
    public static Integer nextInteger(PrimitiveIterator.OfInt ofInt) {
        return ofInt.nextInt();
    }

    public static Object nextValue(PrimitiveIterator.OfInt ofInt) {
        return ofInt.next();
    }
}
