/*
 * Dagger factory for NetworkManager, which takes no dependencies, so one shared factory serves
 * every caller while each get() still constructs a new NetworkManager.
 */
package com.mirorex.maxvpn.manager;

import dagger.internal.Factory;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  @Override
  public NetworkManager get() {
    return newInstance();
  }

  public static NetworkManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkManager newInstance() {
    return new NetworkManager();
  }

  /**
   * The JVM initialises this holder only when create() first reads INSTANCE, which gives lazy,
   * once-only creation without locking.
   */
  private static final class InstanceHolder {
    private static final NetworkManager_Factory INSTANCE = new NetworkManager_Factory();
  }
}
