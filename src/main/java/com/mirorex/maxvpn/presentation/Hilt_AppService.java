/*
 * Gives AppService, built on the VPN service base class, Dagger field injection from its service
 * component. componentManager creates a single ServiceComponentManager on first use, using
 * double-checked locking on componentManagerLock. The field is volatile so a manager built on one
 * thread is seen whole by others. onCreate injects before the superclass onCreate, and the
 * injected flag limits injection to one run.
 */
package com.mirorex.maxvpn.presentation;

import androidx.annotation.CallSuper;

import de.blinkt.openvpn.core.OpenVPNService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint AppService. Its fields are injected from ServiceC before
 * the engine's onCreate runs.
 */
public abstract class Hilt_AppService extends OpenVPNService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory for the manager; componentManager() calls it at most once, inside the
   * lock.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Because the flag flips before the cast and inject call, a failure here is not retried by a
      // second call.
      injected = true;
      ((AppService_GeneratedInjector) this.generatedComponent()).injectAppService(UnsafeCasts.<AppService>unsafeCast(this));
    }
  }
}
