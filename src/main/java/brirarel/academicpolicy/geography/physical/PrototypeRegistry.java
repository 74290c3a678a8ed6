/*
 * Serves copies of one stored PrototypeImpl through a shared instance built at class load;
 * setPrototype records the template that getPrototype clones.
 */
package brirarel.academicpolicy.geography.physical;

import api.factory.physical.product.Prototype;
import app.codec.stream.StreamCodec;

public class PrototypeRegistry implements StreamCodec {

    private static PrototypeRegistry instance = new PrototypeRegistry();
    private PrototypeImpl prototype;

    public static PrototypeRegistry getInstance() {
        return instance;
    }

    public Prototype getPrototype() {
        if (prototype != null) {
            return (PrototypeImpl) prototype.clone();
        }
        return new PrototypeImpl();
    }

    /**
     * Keeps the reference as given; null restores the fresh-instance default.
     */
    public void setPrototype(PrototypeImpl p) {
        this.prototype = p;
    }
}
