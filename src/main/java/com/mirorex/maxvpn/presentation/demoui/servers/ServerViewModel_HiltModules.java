/*
 * Registers ServerViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into a map keyed by its fully qualified class name, and KeyModule adds the
 * same name to a key set. Because both strings are that identical class name, the map entry and
 * the key refer to the same view model.
 */
package com.mirorex.maxvpn.presentation.demoui.servers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServerViewModel_HiltModules {
  private ServerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mirorex.maxvpn.presentation.demoui.servers.ServerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ServerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.mirorex.maxvpn.presentation.demoui.servers.ServerViewModel";
    }
  }
}
