/*
 * Wraps one Provider reference, fixed at construction by a final field.
 */
package unnamed;

final class ProviderHolder {
    public final Provider delegate;

    public ProviderHolder(Provider delegate) {this.delegate = delegate;}
}
