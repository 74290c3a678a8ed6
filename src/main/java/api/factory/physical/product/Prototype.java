package api.factory.physical.product;

/**
 * A prototype of the physical geography subsystem.
 */
public interface Prototype {
}
