/*
 * Keeps up to six templates, one per prototype type, in a shared instance created at class load
 * and reached through getInstance. Each slot works on its own: its setter stores a template, and
 * its getter returns a clone of it, or a new default object while the slot is empty.
 */
package brirarel.academicpolicy.geography.regional;

import api.factory.regional.product.PrototypeOne;
import api.factory.regional.product.PrototypeFive;
import api.factory.regional.product.PrototypeTwo;
import api.factory.regional.product.PrototypeThree;
import api.factory.regional.product.PrototypeFour;
import api.factory.regional.product.PrototypeSix;
import app.net.handler.ConnectionHandler;

public class PrototypeCatalog implements ConnectionHandler {

    /**
     * Each slot starts null, so its getter yields a fresh default object until the matching setter
     * is called.
     */
    private PrototypeOneImpl prototypeOne;
    private PrototypeTwoImpl prototypeTwo;
    private PrototypeThreeImpl prototypeThree;
    private PrototypeFourImpl prototypeFour;
    private PrototypeFiveImpl prototypeFive;
    private PrototypeSixImpl prototypeSix;

    /**
     * Initialized in the static initializer, so getInstance never returns null.
     */
    private static PrototypeCatalog instance = new PrototypeCatalog();

    public PrototypeOne getPrototypeOne() {
        if (prototypeOne != null) {
            // The cast to PrototypeOneImpl must hold at runtime, or a ClassCastException is
            // thrown.
            return (PrototypeOneImpl) prototypeOne.clone();
        }
        return new PrototypeOneImpl();
    }

    /**
     * Stores the reference without copying; later changes to p appear in every later clone, and
     * null empties the slot.
     */
    public void setPrototypeOne(PrototypeOneImpl p) {
        this.prototypeOne = p;
    }

    public PrototypeTwo getPrototypeTwo() {
        if (prototypeTwo != null) {
            return (PrototypeTwoImpl) prototypeTwo.clone();
        }
        return new PrototypeTwoImpl();
    }

    public void setPrototypeTwo(PrototypeTwoImpl p) {
        this.prototypeTwo = p;
    }

    public PrototypeThree getPrototypeThree() {
        if (prototypeThree != null) {
            return (PrototypeThreeImpl) prototypeThree.clone();
        }
        return new PrototypeThreeImpl();
    }

    public void setPrototypeThree(PrototypeThreeImpl p) {
        this.prototypeThree = p;
    }

    public PrototypeFour getPrototypeFour() {
        if (prototypeFour != null) {
            return (PrototypeFourImpl) prototypeFour.clone();
        }
        return new PrototypeFourImpl();
    }

    public void setPrototypeFour(PrototypeFourImpl p) {
        this.prototypeFour = p;
    }

    public PrototypeFive getPrototypeFive() {
        if (prototypeFive != null) {
            return (PrototypeFiveImpl) prototypeFive.clone();
        }
        return new PrototypeFiveImpl();
    }

    public void setPrototypeFive(PrototypeFiveImpl p) {
        this.prototypeFive = p;
    }

    public PrototypeSix getPrototypeSix() {
        if (prototypeSix != null) {
            return (PrototypeSixImpl) prototypeSix.clone();
        }
        // Fallback for an unset slot: each call builds a separate new object, so callers never
        // share the result.
        return new PrototypeSixImpl();
    }

    public void setPrototypeSix(PrototypeSixImpl p) {
        this.prototypeSix = p;
    }

    public static PrototypeCatalog getInstance() {
        return instance;
    }
}
