package unnamed;

/**
 * Wraps a {@link StateList} delegate as a {@link State} that is never deferred.
 */
public final class StateWrapper implements State
{
    private final StateList delegate;
    
    public StateWrapper(StateList delegate)
    {
        this.delegate = delegate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StateList getDelegate()
    {
        return delegate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDeferred()
    {
        // Always false, whatever the delegate holds.
        return false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // In debug mode this describes the delegate labelled "New". Otherwise it prints the
        // default object string.
        return DebugMode.isEnabled()
            ? getDelegate().describe("New")
            : super.toString();
    }
} // class StateWrapper
