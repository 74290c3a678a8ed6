/*
 * Tests how the service singletons answer when nothing is set, and checks that the default
 * provider's loggers feed java.util.logging.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.monitor.NullMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Test;

public class ServiceLocatorTest {

    @Before
    public void clearStaticServices() {
        // The RegistryLocator instance is shared across tests, so every service is reset to null
        // first. Otherwise a service set elsewhere would hide the fallback and exception cases
        // below.
        RegistryLocator registry = RegistryLocator.getInstance();
        registry.setConnector(null);
        registry.setMonitor(null);
        registry.setProvider(null);
        registry.setCache(null);
        registry.setCodec(null);
        registry.setHandler(null);
    }

    @Test
    public void unsetServicesFallBackOrThrow() throws Exception {
        ServiceLocator locator = ServiceLocator.getInstance();
        // An unset monitor falls back to a NullMonitor, while an unset connector throws
        // ServiceException.
        assertTrue(locator.getMonitor() instanceof NullMonitor);
        assertThrows(ServiceException.class, locator::getConnector);

        RegistryLocator registry = RegistryLocator.getInstance();
        assertThrows(ServiceException.class, registry::getCache);
        assertThrows(ServiceException.class, registry::getCodec);
        assertThrows(ServiceException.class, registry::getHandler);
    }

    @Test
    public void defaultProviderLogsToJavaLogging() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        // The local reference keeps this java.util.logging Logger alive, so the provider's lookup
        // by the same name reaches the logger that carries the test handler.
        Logger logger = Logger.getLogger("app.registry.test");
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            ServiceLocator.getInstance().getProvider().getLogger("app.registry.test").c("warned");
        }
        finally {
            // The handler is removed in finally so it never stays on the shared logger, even if
            // the call throws.
            logger.removeHandler(handler);
        }

        assertEquals(1, records.size());
        assertEquals("warned", records.get(0).getMessage());
    }
}
