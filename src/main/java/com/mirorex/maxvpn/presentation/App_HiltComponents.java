/*
 * Declares the Hilt component tree as nested Dagger component types. SingletonC is the root, and
 * each builder module in a component's modules list attaches one child subcomponent. This gives
 * SingletonC the children ActivityRetainedC and ServiceC, ActivityRetainedC the children ActivityC
 * and ViewModelC, ActivityC the children FragmentC and ViewC, and FragmentC the child
 * ViewWithFragmentC. Each component implements the injector interfaces for the classes injected at
 * its level. Its scope annotation ties cached bindings to that component's lifetime.
 */
package com.mirorex.maxvpn.presentation;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.mirorex.maxvpn.di.AppModule;
import com.mirorex.maxvpn.di.NetworkModule;
import com.mirorex.maxvpn.di.RepositoryModule;
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.filter.AppFilterFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.filter.AppFilterViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.myip.MyIpFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.myip.MyIpViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.premium.gopremium.GoPremiumFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.premium.gopremium.GoPremiumViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.premium.moredata.MoreDataFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.premium.moredata.MoreDataViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.servers.ServerFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.servers.ServerViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.servers.ServersTabFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.splash.SplashFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.splash.SplashViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.demoui.termandcodition.TermAndConditionFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.demoui.termandcodition.TermAndConditionViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.home.HomeActivity_GeneratedInjector;
import com.mirorex.maxvpn.presentation.home.HomeFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.home.HomeViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.language.LanguageFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.language.LanguageViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.other.OtherFragment_GeneratedInjector;
import com.mirorex.maxvpn.presentation.other.OtherViewModel_HiltModules;
import com.mirorex.maxvpn.presentation.tutorial.TutorialFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * The private constructor prevents instances, because the class only groups the nested component
   * and module types.
   */
  private App_HiltComponents() {
  }

  /**
   * The innermost component, reached from FragmentC through ViewWithFragmentCBuilderModule. It
   * installs no modules of its own, so it sees only the bindings inherited from FragmentC and its
   * ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to the Hilt builder type, which is how
     * Hilt creates a view component for a view tied to a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The fragment-level component. Each injector interface listed here adds the inject method for
   * one fragment class, so a fragment left out of this list cannot be injected. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child. FragmentEntryPoint lets
   * fragments get the default ViewModel factory from this component.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ConnectFragment_GeneratedInjector,
      AppFilterFragment_GeneratedInjector,
      MyIpFragment_GeneratedInjector,
      GoPremiumFragment_GeneratedInjector,
      MoreDataFragment_GeneratedInjector,
      ServerFragment_GeneratedInjector,
      ServersTabFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      TermAndConditionFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      OtherFragment_GeneratedInjector,
      TutorialFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The child of ActivityC for views attached directly to an activity. With no modules, it relies
   * entirely on bindings from ActivityC and above.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppFilterViewModel_HiltModules.BindsModule.class,
          ConnectViewModel_HiltModules.BindsModule.class,
          GoPremiumViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          MoreDataViewModel_HiltModules.BindsModule.class,
          MyIpViewModel_HiltModules.BindsModule.class,
          OtherViewModel_HiltModules.BindsModule.class,
          ServerViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TermAndConditionViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory obtains this builder through ViewModelCBuilderModule to build a fresh
    // ViewModelC for each ViewModel it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The activity-level component; DemoUIActivity and HomeActivity are the activities injected
   * through it. It installs the builder modules for FragmentC and ViewC. Its entry points let an
   * activity reach the fragment and view component builders and the default ViewModel factories.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements DemoUIActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppFilterViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          ConnectViewModel_HiltModules.KeyModule.class,
          GoPremiumViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          MoreDataViewModel_HiltModules.KeyModule.class,
          MyIpViewModel_HiltModules.KeyModule.class,
          OtherViewModel_HiltModules.KeyModule.class,
          ServerViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TermAndConditionViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The service-level component. By implementing AppService_GeneratedInjector, it provides the
   * inject method that applies AppService_MembersInjector's field assignments.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements AppService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(subcomponents = App_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = App_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = App_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = App_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = App_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, this makes ActivityRetainedC the entry into the activity branch of
   * the tree.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC next to the activity-retained builder, so services branch directly off
   * the root instead of through any activity component.
   */
  @dagger.Module(subcomponents = App_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
