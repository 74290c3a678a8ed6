package brirarel.academicpolicy.geography.human;

import api.factory.human.product.FirstPrototype;
import api.factory.human.product.SecondPrototype;
import app.cache.store.StreamCache;

/**
 * Registry holding two prototypes for the human geography subsystem.
 * Uses the cloneable prototype pattern.
 */
public class DualPrototypeRegistry implements StreamCache {

    /**
     * The instance is created eagerly when the class initializes, so getInstance never returns
     * null and needs no locking.
     */
    private static DualPrototypeRegistry instance = new DualPrototypeRegistry();
    /**
     * Stays null until setFirst is called, and getFirst then hands out fresh default instances
     * instead of clones.
     */
    private FirstPrototypeImpl first;
    private SecondPrototypeImpl second;

    public static DualPrototypeRegistry getInstance() {
        return instance;
    }

    /**
     * The stored object becomes the template for every later getFirst call, and passing null
     * returns getFirst to creating defaults.
     */
    public void setFirst(FirstPrototypeImpl f) {
        this.first = f;
    }

    /**
     * Clone the first prototype if one is set, otherwise create a new instance.
     */
    public FirstPrototype getFirst() {
        if (first != null) {
            return (FirstPrototypeImpl) first.clone();
        }
        return new FirstPrototypeImpl();
    }

    public void setSecond(SecondPrototypeImpl s) {
        this.second = s;
    }

    /**
     * Clone the second prototype if one is set, otherwise create a new instance.
     */
    public SecondPrototype getSecond() {
        if (second != null) {
            return (SecondPrototypeImpl) second.clone();
        }
        return new SecondPrototypeImpl();
    }
}
