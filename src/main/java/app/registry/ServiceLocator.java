/*
 * Base registry for the connector, monitor and logging provider, kept in static fields that all
 * instances share. getInstance creates a plain ServiceLocator on first use unless setInstance has
 * already installed another one, such as a subclass. The connector getter throws when no connector
 * is set, while the monitor and provider getters fall back to default objects.
 */
package app.registry;

import app.monitor.NullMonitor;
import app.monitor.Monitor;
import app.logging.DefaultProvider;
import app.logging.Provider;

import app.net.client.core.Connector;

import org.a.d.h;

/**
 * Base location class for all services.
 */
public class ServiceLocator {

// constants: exception messages

   private static String messages = "".intern();

   private static ServiceLocator instance;

   private static Connector connector;
   private static Monitor monitor;
   private static Provider provider;

   public static ServiceLocator getInstance() {
      if (instance == null)
         setInstance(new ServiceLocator());

      return instance;
   }

   public static void setInstance(ServiceLocator service) {
      instance = service;
   }

   public void setConnector(Connector conn) {
      connector = conn;
   }

   public void setProvider(Provider prov) {
      provider = prov;
   }

   public void setMonitor(Monitor mon) {
      monitor = mon;
   }

   public Connector getConnector() throws ServiceException {
      if (connector == null) {
         throw new ServiceException(messages);
      }

      return connector;
   }

   /**
    * While no monitor is set, each call builds a new NullMonitor and nothing is stored, so
    * repeated calls return distinct objects.
    */
   public Monitor getMonitor() {
      if (monitor == null) {
         return new NullMonitor(null);
      }

      return monitor;
   }

   /**
    * A fresh DefaultProvider is likewise built on every call until setProvider runs. Loggers
    * obtained before that call keep coming from the default provider.
    */
   public Provider getProvider() {
      if (provider == null) {
         return new DefaultProvider(new h());
      }

      return provider;
   }
}
