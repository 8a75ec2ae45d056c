/*
 * Registers ConnectViewModel with Hilt's view-model lookup. KeyModule adds its fully qualified
 * class name to the key set, and BindsModule maps that same string to the ConnectViewModel
 * binding. Both modules rely on the exact same string, so editing one without the other breaks the
 * pairing between key and view model.
 */
package com.mirorex.maxvpn.presentation.demoui.connection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConnectViewModel_HiltModules {
  private ConnectViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.mirorex.maxvpn.presentation.demoui.connection.ConnectViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mirorex.maxvpn.presentation.demoui.connection.ConnectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConnectViewModel vm);
  }
}
