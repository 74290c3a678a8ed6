package app.net.base;

import app.logging.Provider;
import app.core.net.ConfigException;
import app.core.net.Handler;
import app.core.protocol.Session;
import app.registry.ServiceLocator;
import app.core.request.Connection;
import app.stream.Channel;
import app.stream.thread.PollingThread;

import java.util.Properties;

import org.a.b.c;
import org.a.d.g;

/**
 * Abstract Endpoint Config class for all Handler Endpoints to extend.
 */
public abstract class AbstractEndpointConfig implements Handler {
    private static g log;
    private Provider logFactory;
    private Properties properties;
    private int maxAttempts;
    private String endpoint;
    private String backupEndpoint;
    private String region;
    private int port;
    private int connectTimeout;
    private int readTimeout;
    private ConfigException error;
    private static String[] strings;

    static {
        String[] encoded = {"", "", "", "", ""};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

    /**
     * Decode an entry of the string table.
     * 
     * @param encoded The encoded string.
     * @return The decoded, interned string.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * Constructor.
     */
    public AbstractEndpointConfig() {
        logFactory = ServiceLocator.getInstance().getProvider();
        log = logFactory.getLogger(getClass().getName());
    }
    
    /**
     * Load Endpoint settings.
     * 
     * @param properties The properties with values for the keys provided by the extending class. 
     */
    protected void loadSettings(Properties properties) {
        this.properties = properties;
        String value;
        int waitTimeout = 0;
        
        if (this.properties != null) {
            endpoint = properties.getProperty(getEndpointKey());
            backupEndpoint = properties.getProperty(getBackupEndpointKey());
            region = properties.getProperty(getRegionKey());
            
            value = properties.getProperty(getPortKey());
            try {
                port = Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
                port = getDefaultPort();
            }

            value = properties.getProperty(getConnectTimeoutKey());
            try {
                connectTimeout = Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
                connectTimeout = getDefaultConnectTimeout();
            }
            
            value = properties.getProperty(getReadTimeoutKey());
            try {
                readTimeout = Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
                readTimeout = getDefaultReadTimeout();
            }
            
            value = properties.getProperty(getWaitTimeoutKey());
            try {
                waitTimeout = Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
                waitTimeout = getDefaultWaitTimeout();
            }
            
            value = properties.getProperty(getMaxAttemptsKey());
            try {
                this.maxAttempts = Integer.parseInt(value);
            }
            catch (NumberFormatException e) {
                this.maxAttempts = getDefaultMaxAttempts();
            }
        }
        
        // Wait for connection.
        if (endpoint != null && backupEndpoint != null) {
            long start = System.currentTimeMillis();

            boolean connected = false;
            while (!connected && (System.currentTimeMillis() - start < waitTimeout)) {
                connected = createDelegate().a_4();
                
                if (!connected) {
                    Thread.yield();
                }
            }
        }
    }
    
    /**
     * Set the error value to report on an attempt to read any configuration value.
     * 
     * @param error The ConfigException to report.
     */
    protected void setError(ConfigException error) {
        this.error = error;
    }
    
    /**
     * Get the ConfigException associated with this class.
     * 
     * @return The ConfigException associated with this class.
     */
    protected ConfigException getError() {
        return this.error;
    }
    
    /**
     * @return The primary endpoint.
     * @throws ConfigException
     */
    public String getEndpoint() throws ConfigException {
        if (endpoint == null) {
            if (error != null) {
                throw new ConfigException(strings[0], error);
            }

            throw new ConfigException(strings[1] + getEndpointKey() + strings[2]);
        }

        return endpoint;
    }
    
    /**
     * @return The backup endpoint.
     * @throws ConfigException
     */
    public String getBackupEndpoint() throws ConfigException {
        if (backupEndpoint == null) {
            if (error != null) {
                throw new ConfigException(strings[4], error);
            }

            throw new ConfigException(strings[1] + getBackupEndpointKey() + strings[2]);
        }

        return backupEndpoint;
    }

    /**
     * @return The port.
     * @throws ConfigException
     */
    public int getPort() throws ConfigException {
        if (port == -1) {
            if (error != null) {
                throw new ConfigException(strings[3], error);
            }

            throw new ConfigException(strings[1] + getPortKey() + strings[2]);
        }

        return port;
    }
    
    /**
     * @return The endpoint region.
     * @throws ConfigException
     */
    public String getRegion() throws ConfigException {
        return region;
    }

    /**
     * Get an array of extra configuration values. Default implementation
     * returns an empty array, override to supply values.
     * 
     * @return An array of configuration values.
     * @throws ConfigException
     */
    public c[] getExtras() throws ConfigException {
        return new c[0];
    }

    /**
     * Get the Channel for this Endpoint.
     * 
     * @return The Channel for this Endpoint.
     */
    public Channel getProvider() {
        return createDelegate();
    }

    /**
     * Get the delegate for this endpoint config.
     * 
     * @return The delegate.
     */
    protected abstract PollingThread createDelegate();
    
    /**
     * Get the endpoint key value.
     * 
     * @return The endpoint key value.
     */
    public abstract String getEndpointKey();
    
    /**
     * Get the backup endpoint key value.
     * 
     * @return The backup endpoint key value.
     */
    protected abstract String getBackupEndpointKey();

    /**
     * Get the port key value.
     * 
     * @return The port key value.
     */
    public abstract String getPortKey();
    
    /**
     * Get the region key value.
     * 
     * @return The region key value.
     */
    protected abstract String getRegionKey();
    
    /**
     * Get the connect timeout key value.
     * 
     * @return The connect timeout key value.
     */
    protected abstract String getConnectTimeoutKey();

    /**
     * Get the default port value.
     * 
     * @return The default port value.
     */
    protected int getDefaultPort() {
        return 80;
    }
    
    /**
     * Get the default connect timeout value.
     * 
     * @return The default connect timeout value.
     */
    protected int getDefaultConnectTimeout() {
        return 6000;
    }
    
    /**
     * Get the read timeout key value.
     * 
     * @return The read timeout key value.
     */
    protected abstract String getReadTimeoutKey();

    /**
     * Get the default read timeout value.
     * 
     * @return The default read timeout value.
     */
    protected int getDefaultReadTimeout() {
        return 15000;
    }
    
    /**
     * Get the endpoint wait timeout key value. The value under this key is how
     * long, in milliseconds, loading the settings waits for the delegate to
     * connect, if endpoints are set.
     * 
     * @return The endpoint wait timeout key value.
     */
    protected abstract String getWaitTimeoutKey();

    /**
     * Get the default endpoint wait timeout, in milliseconds.
     * 
     * @return The default endpoint wait timeout, in milliseconds.
     */
    protected int getDefaultWaitTimeout() {
        return 4000;
    }
    
    /**
     * Get the max attempts key value.
     * 
     * @return The max attempts key value.
     */
    protected abstract String getMaxAttemptsKey();

    /**
     * Get the default maximum number of retry attempts.
     * 
     * @return The default maximum number of retry attempts.
     */
    protected int getDefaultMaxAttempts() {
        return 99;
    }
    
    /**
     * Get the connect timeout value.
     * 
     * @return The connect timeout, in milliseconds.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }
    
    /**
     * Get the read timeout value.
     * 
     * @return The read timeout, in milliseconds.
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Get the maximum number of retry attempts.
     * 
     * @return The maximum number of retry attempts.
     */
    public int getMaxAttempts() {
        return maxAttempts;
    }
    
    /**
     * Open a new Request connection.
     * 
     * @return A new Connection.
     * @throws ConfigException If a valid Connection cannot be
     *         opened.
     */
    public abstract Connection openConnection() throws ConfigException;
    
    /**
     * Create a new Session.
     * 
     * @return A new Session.
     */
    public abstract Session createSession() throws ConfigException;
}
