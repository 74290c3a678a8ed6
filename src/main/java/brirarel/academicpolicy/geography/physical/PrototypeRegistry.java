package brirarel.academicpolicy.geography.physical;

public class PrototypeRegistry implements app.codec.stream.StreamCodec {

    /**
     * Eagerly built, so every caller shares one registry and one stored prototype.
     */
    private static PrototypeRegistry instance = new PrototypeRegistry();
    private PrototypeImpl prototype;

    public static PrototypeRegistry getInstance() {
        return instance;
    }

    /**
     * Callers get a clone, never the stored prototype itself, so changing the result leaves the
     * template untouched.
     */
    public api.factory.physical.product.Prototype getPrototype() {
        if (prototype != null) {
            return (PrototypeImpl) prototype.clone();
        }
        return new PrototypeImpl();
    }

    public void setPrototype(PrototypeImpl p) {
        this.prototype = p;
    }
}
