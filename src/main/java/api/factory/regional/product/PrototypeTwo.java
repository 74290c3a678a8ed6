package api.factory.regional.product;

/**
 * A prototype of the regional geography subsystem.
 */
public interface PrototypeTwo {
}
