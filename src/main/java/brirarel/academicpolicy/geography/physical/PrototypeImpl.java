package brirarel.academicpolicy.geography.physical;

import api.factory.physical.product.Prototype;

/**
 * Default Prototype, cloned from a stored template by its registry.
 */
public class PrototypeImpl implements Prototype, Cloneable {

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
