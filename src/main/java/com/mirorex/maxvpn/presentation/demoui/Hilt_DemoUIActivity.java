/*
 * Gives DemoUIActivity Dagger injection and Hilt's view-model factory. The constructor registers a
 * context-available listener that calls inject. inject reaches the activity component through a
 * lazily created ActivityComponentManager and injects the activity once.
 * getDefaultViewModelProviderFactory wraps the superclass factory, so view models created through
 * it can receive injected dependencies.
 */
package com.mirorex.maxvpn.presentation.demoui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mirorex.maxvpn.presentation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint DemoUIActivity: injects it from ActivityC as soon as it has a context.
 */
public abstract class Hilt_DemoUIActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; the listener is registered
   * here so it exists before any context arrives.
   */
  Hilt_DemoUIActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once the activity has a context, before its onCreate body.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once a manager exists, and the
    // second null check under componentManagerLock keeps two threads from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before the injector call, so a repeated onContextAvailable or a direct call injects
    // nothing more.
    if (!injected) {
      injected = true;
      ((DemoUIActivity_GeneratedInjector) this.generatedComponent()).injectDemoUIActivity(UnsafeCasts.<DemoUIActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback that Hilt's activity factory wraps, rather than
    // replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
