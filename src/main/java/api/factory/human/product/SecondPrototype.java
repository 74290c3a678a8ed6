package api.factory.human.product;

/**
 * A prototype of the human geography subsystem.
 */
public interface SecondPrototype {
}
