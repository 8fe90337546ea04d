/*
 * Supplies int[] handling to an array pool: it creates arrays of the requested size, measures them
 * by their length, names the pool, and reports a max count of 4.
 */
package unnamed;

public final class IntArrayPool implements ArrayPoolAdapter<int[]>
    {

  /**
   * {@inheritDoc}
   */
  @Override
  public int[] newArray(final int size)
  {
    return new int[size];
  }

  /**
   * {@inheritDoc}
   */  
  @Override
  public int sizeOf(final int[] array)
  {
    return array.length;
  }

  /**
   * {@inheritDoc}
   */  
  @Override
  public String getName()
  {
    return "IntegerArrayPool";
  }
  
  /**
   * {@inheritDoc}
   */  
  @Override
  public int getMaxCount()
  {
    return 4;
  }
} // class IntArrayPool
