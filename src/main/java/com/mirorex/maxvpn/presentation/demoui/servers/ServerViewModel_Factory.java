/*
 * Supplies ServerViewModel instances, with each get call building a new one through the
 * no-argument constructor. Meanwhile create hands out one shared factory, held in a holder class
 * that the JVM loads lazily.
 */
package com.mirorex.maxvpn.presentation.demoui.servers;

import dagger.internal.Factory;

public final class ServerViewModel_Factory implements Factory<ServerViewModel> {
  @Override
  public ServerViewModel get() {
    return newInstance();
  }

  public static ServerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerViewModel newInstance() {
    return new ServerViewModel();
  }

  private static final class InstanceHolder {
    private static final ServerViewModel_Factory INSTANCE = new ServerViewModel_Factory();
  }
}
