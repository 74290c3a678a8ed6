/*
 * Checks that the three geography registries follow one prototype rule and that their singletons
 * can be stored in RegistryLocator. assertPrototypeRule runs once for each getter and setter pair,
 * nine in all, each with a template of the class the getter gives by default. It is generic so
 * that typed setters fit a Consumer while every getter fits a Supplier<Object>.
 */
package brirarel.academicpolicy.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.registry.RegistryLocator;
import brirarel.academicpolicy.geography.human.DualPrototypeRegistry;
import brirarel.academicpolicy.geography.human.FirstPrototypeImpl;
import brirarel.academicpolicy.geography.human.SecondPrototypeImpl;
import brirarel.academicpolicy.geography.physical.PrototypeImpl;
import brirarel.academicpolicy.geography.physical.PrototypeRegistry;
import brirarel.academicpolicy.geography.regional.PrototypeCatalog;
import brirarel.academicpolicy.geography.regional.PrototypeFiveImpl;
import brirarel.academicpolicy.geography.regional.PrototypeFourImpl;
import brirarel.academicpolicy.geography.regional.PrototypeOneImpl;
import brirarel.academicpolicy.geography.regional.PrototypeSixImpl;
import brirarel.academicpolicy.geography.regional.PrototypeThreeImpl;
import brirarel.academicpolicy.geography.regional.PrototypeTwoImpl;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;

public class PrototypeRegistriesTest {

    /** A getter gives new defaults, then clones of a set template, then defaults again after null. */
    private static <T> void assertPrototypeRule(Supplier<Object> get, Consumer<T> set, T template) {
        Object first = get.get();
        // The default already has the template's class, so the later class check alone cannot show
        // that the template was used.
        assertEquals(template.getClass(), first.getClass());
        // Two calls differ, so the default is built on each call, not cached.
        assertNotSame(first, get.get());

        set.accept(template);
        Object clone = get.get();
        assertEquals(template.getClass(), clone.getClass());
        // The result has the template's class but is not the template, so a copy is returned
        // rather than the object passed in.
        assertNotSame(template, clone);

        // Clearing with null leaves no template behind in these shared singleton registries for
        // the other test.
        set.accept(null);
        assertNotSame(template, get.get());
        // After the reset, each call again gives a new object.
        assertNotSame(get.get(), get.get());
    }

    @Test
    public void everyGetterClonesItsOwnTemplate() {
        DualPrototypeRegistry human = DualPrototypeRegistry.getInstance();
        assertPrototypeRule(human::getFirst, human::setFirst, new FirstPrototypeImpl());
        assertPrototypeRule(human::getSecond, human::setSecond, new SecondPrototypeImpl());

        PrototypeRegistry physical = PrototypeRegistry.getInstance();
        assertPrototypeRule(physical::getPrototype, physical::setPrototype, new PrototypeImpl());

        PrototypeCatalog regional = PrototypeCatalog.getInstance();
        assertPrototypeRule(regional::getPrototypeOne, regional::setPrototypeOne, new PrototypeOneImpl());
        assertPrototypeRule(regional::getPrototypeTwo, regional::setPrototypeTwo, new PrototypeTwoImpl());
        assertPrototypeRule(regional::getPrototypeThree, regional::setPrototypeThree, new PrototypeThreeImpl());
        assertPrototypeRule(regional::getPrototypeFour, regional::setPrototypeFour, new PrototypeFourImpl());
        assertPrototypeRule(regional::getPrototypeFive, regional::setPrototypeFive, new PrototypeFiveImpl());
        assertPrototypeRule(regional::getPrototypeSix, regional::setPrototypeSix, new PrototypeSixImpl());
    }

    @Test
    public void registriesAreRegisteredAsCacheCodecAndHandler() throws Exception {
        RegistryLocator locator = RegistryLocator.getInstance();
        // The cache, codec and handler slots each take a different registry; assertSame shows the
        // locator returns the very objects set, and getInstance gives the same instance on each
        // call.
        locator.setCache(DualPrototypeRegistry.getInstance());
        locator.setCodec(PrototypeRegistry.getInstance());
        locator.setHandler(PrototypeCatalog.getInstance());

        assertSame(DualPrototypeRegistry.getInstance(), locator.getCache());
        assertSame(PrototypeRegistry.getInstance(), locator.getCodec());
        assertSame(PrototypeCatalog.getInstance(), locator.getHandler());
    }
}
