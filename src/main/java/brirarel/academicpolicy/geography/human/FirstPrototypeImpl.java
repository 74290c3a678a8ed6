package brirarel.academicpolicy.geography.human;

import api.factory.human.product.FirstPrototype;

/**
 * Default FirstPrototype, cloned from a stored template by its registry.
 */
public class FirstPrototypeImpl implements FirstPrototype, Cloneable {

    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so it is reported as an internal
            // error.
            throw new InternalError(e);
        }
    }
}
