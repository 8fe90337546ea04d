/*
 * Declares a final Marker implementation that has no members of its own.
 */
package unnamed;

public final class EmptyMarker2 implements Marker
{
}
