/*
 * Dagger factory for MultipleLanguageHelper. It stores the two providers, and each get pulls a
 * Context and a Pref from them and passes both to newInstance, which calls the constructor. create
 * is the static entry point a component uses, and newInstance serves callers that already hold
 * both dependencies.
 */
package com.mirorex.maxvpn.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MultipleLanguageHelper from its Context and Pref; the component keeps one instance, as the
 * class is @Singleton.
 */
public final class MultipleLanguageHelper_Factory implements Factory<MultipleLanguageHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Pref> prefProvider;

  public MultipleLanguageHelper_Factory(Provider<Context> contextProvider,
      Provider<Pref> prefProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MultipleLanguageHelper get() {
    // The providers are read on each call, never at construction.
    return newInstance(contextProvider.get(), prefProvider.get());
  }

  public static MultipleLanguageHelper_Factory create(Provider<Context> contextProvider,
      Provider<Pref> prefProvider) {
    return new MultipleLanguageHelper_Factory(contextProvider, prefProvider);
  }

  public static MultipleLanguageHelper newInstance(Context context, Pref pref) {
    return new MultipleLanguageHelper(context, pref);
  }
}
