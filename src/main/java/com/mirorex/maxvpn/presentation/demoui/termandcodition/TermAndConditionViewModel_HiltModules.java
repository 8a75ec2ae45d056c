/*
 * Registers TermAndConditionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the instance to a map keyed by the fully qualified class name, and KeyModule
 * adds that same name to a key set.
 */
package com.mirorex.maxvpn.presentation.demoui.termandcodition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TermAndConditionViewModel_HiltModules {
  private TermAndConditionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.mirorex.maxvpn.presentation.demoui.termandcodition.TermAndConditionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TermAndConditionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the StringKey on binds, so the key set and the map name the same view model.
      return "com.mirorex.maxvpn.presentation.demoui.termandcodition.TermAndConditionViewModel";
    }
  }
}
