/*
 * Provides a static factory that always returns null as its BaseStub.
 */
package unnamed;

public final class EmptyHolder {

    public static final BaseStub empty()
    {
        return null;
    }

}
