package brirarel.academicpolicy.geography.regional;

import api.factory.regional.product.PrototypeOne;

/**
 * Default PrototypeOne, cloned from a stored template by its registry.
 */
public class PrototypeOneImpl implements PrototypeOne, Cloneable {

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
