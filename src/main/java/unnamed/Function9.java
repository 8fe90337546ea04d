/*
 * Declares nine type parameters and a result type R, but adds no methods to Invokable.
 */
package unnamed;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Invokable<R> {

}
