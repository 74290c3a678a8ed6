/*
 * Tests AbstractEndpointConfig through a subclass that maps each setting to a plain key and whose
 * delegate PollingThread already holds chosen bytes. One test checks values read from Properties
 * and the fallbacks for missing or unparsable ones. The other checks how long loadSettings blocks,
 * depending on whether the delegate holds data.
 */
package app.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core.net.ConfigException;
import app.core.protocol.Session;
import app.core.request.Connection;
import app.stream.thread.PollingThread;

import java.util.Properties;

import org.junit.Test;

public class AbstractEndpointConfigTest {

    /** Settings under plain keys, whose delegate holds the given bytes. */
    private static class Config extends AbstractEndpointConfig {
        private byte[] waiting;

        Config(byte[] waiting) {
            this.waiting = waiting;
        }

        /**
         * The bytes are written before the delegate is returned, so loadSettings sees them from
         * the start. An IOException fails the test as an AssertionError, because this method
         * declares no checked exception.
         */
        protected PollingThread createDelegate() {
            PollingThread delegate = new PollingThread() {
                protected String getThreadName() {
                    return "delegate";
                }
            };
            try {
                delegate.writeBytes(waiting);
            }
            catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return delegate;
        }

        public String getEndpointKey() { return "endpoint"; }
        protected String getBackupEndpointKey() { return "backup"; }
        public String getPortKey() { return "port"; }
        protected String getRegionKey() { return "region"; }
        protected String getConnectTimeoutKey() { return "connect"; }
        protected String getReadTimeoutKey() { return "read"; }
        protected String getWaitTimeoutKey() { return "wait"; }
        protected String getMaxAttemptsKey() { return "attempts"; }
        public Connection openConnection() { return null; }
        public Session createSession() { return null; }
    }

    /**
     * Takes alternating keys and values; an odd count would throw ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private static Properties properties(String... keysAndValues) {
        Properties properties = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            properties.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return properties;
    }

    @Test
    public void loadsSettingsAndFallsBackToDefaults() throws Exception {
        Config config = new Config(new byte[] {1});
        config.loadSettings(properties("endpoint", "primary", "backup", "second", "region", "north",
                "port", "8080", "connect", "100", "read", "200", "attempts", "3"));
        assertEquals("primary", config.getEndpoint());
        assertEquals("second", config.getBackupEndpoint());
        assertEquals("north", config.getRegion());
        assertEquals(8080, config.getPort());
        assertEquals(100, config.getConnectTimeout());
        assertEquals(200, config.getReadTimeout());
        assertEquals(3, config.getMaxAttempts());

        // Unparsable port and read values fall back to 80 and 15000, just as missing connect and
        // attempts fall back to 6000 and 99. The missing endpoints fail only when read, not during
        // loadSettings.
        Config defaults = new Config(new byte[0]);
        defaults.loadSettings(properties("port", "eighty", "read", "x"));
        assertEquals(80, defaults.getPort());
        assertEquals(6000, defaults.getConnectTimeout());
        assertEquals(15000, defaults.getReadTimeout());
        assertEquals(99, defaults.getMaxAttempts());
        assertThrows(ConfigException.class, defaults::getEndpoint);
        assertThrows(ConfigException.class, defaults::getBackupEndpoint);
    }

    @Test
    public void waitsForTheDelegateToConnect() {
        long start = System.currentTimeMillis();
        // With no bytes on the delegate, loadSettings is expected to block for at least the 300
        // millisecond wait setting.
        new Config(new byte[0]).loadSettings(properties("endpoint", "a", "backup", "b", "wait", "300"));
        assertTrue(System.currentTimeMillis() - start >= 300);

        start = System.currentTimeMillis();
        // With a byte waiting, it must return well before the 20000 millisecond wait, so the wait
        // ends early once data is there.
        new Config(new byte[] {1}).loadSettings(properties("endpoint", "a", "backup", "b", "wait", "20000"));
        assertTrue(System.currentTimeMillis() - start < 10000);
    }
}
