/*
 * Registers MyIpViewModel with Hilt's view-model lookup: BindsModule puts the class into the
 * string-keyed ViewModel map, and KeyModule adds the same name to the key set.
 */
package com.mirorex.maxvpn.presentation.demoui.myip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyIpViewModel_HiltModules {
  private MyIpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mirorex.maxvpn.presentation.demoui.myip.MyIpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyIpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.mirorex.maxvpn.presentation.demoui.myip.MyIpViewModel";
    }
  }
}
