/*
 * Registers GoPremiumViewModel with Hilt: BindsModule puts the class into the string-keyed
 * ViewModel map, and KeyModule adds the same fully qualified name to the key set used to find it.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoPremiumViewModel_HiltModules {
  private GoPremiumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns exactly, or the view model cannot
     * be reached through the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.mirorex.maxvpn.presentation.demoui.premium.gopremium.GoPremiumViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GoPremiumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.mirorex.maxvpn.presentation.demoui.premium.gopremium.GoPremiumViewModel";
    }
  }
}
