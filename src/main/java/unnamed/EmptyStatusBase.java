/*
 * Subclasses StatusBase without adding anything; it is visible only within this package.
 */
package unnamed;

class EmptyStatusBase extends StatusBase {

}
