/*
 * Sets the multipleLanguageHelper field of a BaseFragment from a Dagger Provider. Each
 * injectMembers call fetches a value from the provider and passes it to the static setter.
 * Subclass injectors call that setter directly, so the base-class field is filled alongside their
 * own fields.
 */
package com.mirorex.maxvpn.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.data.local.MultipleLanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<Binding extends ViewDataBinding, BViewModel extends BaseViewModel> implements MembersInjector<BaseFragment<Binding, BViewModel>> {
  /**
   * This provider is queried once per injectMembers call; whether it returns the same helper each
   * time depends on how the binding is scoped.
   */
  private final Provider<MultipleLanguageHelper> multipleLanguageHelperProvider;

  public BaseFragment_MembersInjector(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider) {
    this.multipleLanguageHelperProvider = multipleLanguageHelperProvider;
  }

  public static <Binding extends ViewDataBinding, BViewModel extends BaseViewModel> MembersInjector<BaseFragment<Binding, BViewModel>> create(
      Provider<MultipleLanguageHelper> multipleLanguageHelperProvider) {
    return new BaseFragment_MembersInjector<Binding, BViewModel>(multipleLanguageHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment<Binding, BViewModel> instance) {
    injectMultipleLanguageHelper(instance, multipleLanguageHelperProvider.get());
  }

  public static <Binding extends ViewDataBinding, BViewModel extends BaseViewModel> void injectMultipleLanguageHelper(
      BaseFragment<Binding, BViewModel> instance,
      MultipleLanguageHelper multipleLanguageHelper) {
    // The field is assigned directly, so it must be visible from this package; a second call
    // replaces the earlier value.
    instance.multipleLanguageHelper = multipleLanguageHelper;
  }
}
