/*
 * Declares the Dagger component tree for this app: one singleton root, then retained-activity,
 * activity, fragment, view, view-with-fragment, view-model and service components, each hung under
 * its parent by a module that lists it as a subcomponent. Each component extends a Hilt marker
 * interface plus the injector interfaces of the classes it may fill, so an activity, fragment or
 * service is injected only by the component that implements its injector. Builder modules bind
 * each concrete builder to Hilt's generic builder type, which lets Hilt's component managers
 * create child components without naming these classes. View models get their keys at the
 * retained-activity level and their bindings in the view-model component.
 */
package com.telrelia.customer;

import com.telrelia.customer.di.ActivityModule;
import com.telrelia.customer.di.ApiModule;
import com.telrelia.customer.di.ApplicationModule;
import com.telrelia.customer.di.DataSourceModule;
import com.telrelia.customer.di.NetworkModule;
import com.telrelia.customer.di.RepositoryModule;
import com.telrelia.customer.ui.BaseFragment_GeneratedInjector;
import com.telrelia.customer.ui.MainActivity_GeneratedInjector;
import com.telrelia.customer.ui.account.AccountFragment_GeneratedInjector;
import com.telrelia.customer.ui.account.AuthViewModel_HiltModules;
import com.telrelia.customer.ui.account.LoginFragment_GeneratedInjector;
import com.telrelia.customer.ui.addresses.AddAddressFragment_GeneratedInjector;
import com.telrelia.customer.ui.addresses.AddressesViewModel_HiltModules;
import com.telrelia.customer.ui.addresses.EditAddressFragment_GeneratedInjector;
import com.telrelia.customer.ui.addresses.MapFragment_GeneratedInjector;
import com.telrelia.customer.ui.addresses.MyAddressFragment_GeneratedInjector;
import com.telrelia.customer.ui.cart.CartFragment_GeneratedInjector;
import com.telrelia.customer.ui.cart.CartViewModel_HiltModules;
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity_GeneratedInjector;
import com.telrelia.customer.ui.checkout.CheckOutFragment_GeneratedInjector;
import com.telrelia.customer.ui.checkout.CheckOutViewModel_HiltModules;
import com.telrelia.customer.ui.checkout.ChooseAddressFragment_GeneratedInjector;
import com.telrelia.customer.ui.checkout.PaymentFragment_GeneratedInjector;
import com.telrelia.customer.ui.checkout.TrackOrderFragment_GeneratedInjector;
import com.telrelia.customer.ui.faqs.FaqsFragment_GeneratedInjector;
import com.telrelia.customer.ui.faqs.FaqsViewModel_HiltModules;
import com.telrelia.customer.ui.favourite.FavouriteViewModel_HiltModules;
import com.telrelia.customer.ui.favourite.MyFavouriteFragment_GeneratedInjector;
import com.telrelia.customer.ui.login.LoginActivity_GeneratedInjector;
import com.telrelia.customer.ui.login.NewLoginFragment_GeneratedInjector;
import com.telrelia.customer.ui.login.NewVerificationFragment_GeneratedInjector;
import com.telrelia.customer.ui.logs.LogsViewModel_HiltModules;
import com.telrelia.customer.ui.logs.WalletLogsFragment_GeneratedInjector;
import com.telrelia.customer.ui.myorder.MyOrderFragment_GeneratedInjector;
import com.telrelia.customer.ui.myorder.MyOrderViewModel_HiltModules;
import com.telrelia.customer.ui.myorder.OrderDetailsFragment_GeneratedInjector;
import com.telrelia.customer.ui.newHome.HomeFragment_GeneratedInjector;
import com.telrelia.customer.ui.newHome.HomeViewModel_HiltModules;
import com.telrelia.customer.ui.newHome.StoryDialogFragment_GeneratedInjector;
import com.telrelia.customer.ui.newHome.StoryFragment_GeneratedInjector;
import com.telrelia.customer.ui.newHome.StoryViewModel_HiltModules;
import com.telrelia.customer.ui.notification.NotificationFragment_GeneratedInjector;
import com.telrelia.customer.ui.notification.NotificationSettingFragment_GeneratedInjector;
import com.telrelia.customer.ui.notification.NotificationViewModel_HiltModules;
import com.telrelia.customer.ui.product.ProductFragment_GeneratedInjector;
import com.telrelia.customer.ui.product.ProductViewModel_HiltModules;
import com.telrelia.customer.ui.product_details.FullViewActivity_GeneratedInjector;
import com.telrelia.customer.ui.product_details.ProductDetailViewModel_HiltModules;
import com.telrelia.customer.ui.product_details.ProductDetailsFragment_GeneratedInjector;
import com.telrelia.customer.ui.profile.EditProfileFragment_GeneratedInjector;
import com.telrelia.customer.ui.profile.EditProfileViewModel_HiltModules;
import com.telrelia.customer.ui.profile.ProfileFragment_GeneratedInjector;
import com.telrelia.customer.ui.referrals.ReferralsFragment_GeneratedInjector;
import com.telrelia.customer.ui.referrals.ReferralsViewModel_HiltModules;
import com.telrelia.customer.ui.search.SearchFragment_GeneratedInjector;
import com.telrelia.customer.ui.search.SearchViewModel_HiltModules;
import com.telrelia.customer.ui.shop.ShopFragment_GeneratedInjector;
import com.telrelia.customer.ui.shop.ShopViewModel_HiltModules;
import com.telrelia.customer.ui.splash.SplashActivity_GeneratedInjector;
import com.telrelia.customer.ui.splash.SplashViewModel_HiltModules;
import com.telrelia.customer.ui.sub_category.SubCategoryFragment_GeneratedInjector;
import com.telrelia.customer.ui.sub_category.SubCategoryViewModel_HiltModules;
import com.telrelia.customer.ui.terms.HelpViewModel_HiltModules;
import com.telrelia.customer.ui.terms.TermsFragment_GeneratedInjector;
import com.telrelia.customer.ui.tutorials.TutorialViewModel_HiltModules;
import com.telrelia.customer.ui.tutorials.TutorialsActivity_GeneratedInjector;
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity_GeneratedInjector;
import com.telrelia.customer.ui.verification.EmailVerificationFragment_GeneratedInjector;
import com.telrelia.customer.ui.verification.VerificationFragment_GeneratedInjector;
import com.telrelia.customer.ui.verification.VerificationViewModel_HiltModules;
import com.telrelia.customer.util.FireBaseService_GeneratedInjector;
import com.telrelia.customer.util.MyPushService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Naming ActivityC under subcomponents makes it a child of whichever component installs this
   * module; ActivityRetainedC does, so each activity component can reach the bindings of its
   * retained parent and of the singleton root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Binds the component's own builder to Hilt's generic activity builder type, which is the type
     * the activity component manager asks for when it creates an activity's component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, so retained-activity components sit directly under the
   * application-wide root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as the generic builder that the retained component manager
     * obtains through the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityC, so each fragment component sits below the component of the activity
   * hosting the fragment and sees its activity-level bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Gives the fragment component manager a generic builder, so FragmentC is reached through this
     * binding rather than named directly by callers.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on SingletonC, which makes service components children of the root with no activity
   * level between them.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets the service component manager build ServiceC through Hilt's generic builder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on ActivityC: views created outside a fragment take their component from the hosting
   * activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds ViewC's builder for the view component manager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so view-model components draw on retained-activity bindings
   * rather than on the activity component, which is rebuilt with each activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Hilt's view-model factory uses this builder to make a fresh ViewModelC for each view model
     * it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on FragmentC, so views attached to a fragment get a component below that fragment's.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the builder the view component manager uses for views inside fragments.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree. Its module list holds the app's own modules, the application-context module
   * and the builder modules for its two direct children; bindings from these are visible to every
   * component below. The Singleton scope makes this component the owner of singleton-scoped
   * bindings, so each is created once per component instance.
   */
  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataSourceModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Service component under the root. It implements the injectors of the two listed service
   * classes, so those services receive field injection from this component and the singleton
   * bindings above it; a service whose injector is not listed here has no injection method on any
   * component.
   */
  @Subcomponent
  public abstract static class ServiceC implements FireBaseService_GeneratedInjector,
      MyPushService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt's service component manager reaches this builder through the entry point on SingletonC
     * and passes in the service instance before building.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Retained-activity component. Its module list pairs each view-model KeyModule with the builder
   * modules for ActivityC and ViewModelC and a lifecycle module; the keys record which view-model
   * classes Hilt's factory may create, while the matching BindsModule entries sit in ViewModelC.
   * Adding a view model therefore means listing its KeyModule here and its BindsModule there.
   */
  @Subcomponent(
      modules = {
          AddressesViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CheckOutViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FaqsViewModel_HiltModules.KeyModule.class,
          FavouriteViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LogsViewModel_HiltModules.KeyModule.class,
          MyOrderViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          ReferralsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          ShopViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StoryViewModel_HiltModules.KeyModule.class,
          SubCategoryViewModel_HiltModules.KeyModule.class,
          TutorialViewModel_HiltModules.KeyModule.class,
          VerificationViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through the entry point implemented by SingletonC, once per retained activity
    // scope.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity component. It implements the injectors of the seven listed activities plus entry
   * points that hand out default view-model factories and the fragment and view builders; its
   * modules include the app's ActivityModule and the builder modules for FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CheckPermissionActivity_GeneratedInjector,
      TutorialsActivity_GeneratedInjector,
      ValidateLocationActivity_GeneratedInjector,
      FullViewActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Built by the activity component manager from the retained parent, which supplies this
    // builder through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * View-model component. Its BindsModule entries, one for each view model keyed in
   * ActivityRetainedC, feed the provider map that HiltViewModelFactory reads through the entry
   * point implemented here; a view model requested from the factory is built from this component's
   * bindings and those of its ancestors.
   */
  @Subcomponent(
      modules = {
          AddressesViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CheckOutViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FaqsViewModel_HiltModules.BindsModule.class,
          FavouriteViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LogsViewModel_HiltModules.BindsModule.class,
          MyOrderViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          ReferralsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          ShopViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StoryViewModel_HiltModules.BindsModule.class,
          SubCategoryViewModel_HiltModules.BindsModule.class,
          TutorialViewModel_HiltModules.BindsModule.class,
          VerificationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A new builder call happens each time the factory creates a view model, so view-model-scoped
    // bindings are not shared between two view models.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views not tied to a fragment; it adds no modules and injects no listed classes.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component. It implements the injectors of every listed fragment, including
   * BaseFragment, so each is injected from a component below its hosting activity's; it also hands
   * out default view-model factories for fragments and the builder for views inside fragments.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      AddAddressFragment_GeneratedInjector,
      EditAddressFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      MyAddressFragment_GeneratedInjector,
      CartFragment_GeneratedInjector,
      CheckOutFragment_GeneratedInjector,
      ChooseAddressFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      TrackOrderFragment_GeneratedInjector,
      FaqsFragment_GeneratedInjector,
      MyFavouriteFragment_GeneratedInjector,
      NewLoginFragment_GeneratedInjector,
      NewVerificationFragment_GeneratedInjector,
      WalletLogsFragment_GeneratedInjector,
      MyOrderFragment_GeneratedInjector,
      OrderDetailsFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      StoryFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      NotificationSettingFragment_GeneratedInjector,
      ProductFragment_GeneratedInjector,
      ProductDetailsFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ReferralsFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector,
      StoryDialogFragment_GeneratedInjector,
      SubCategoryFragment_GeneratedInjector,
      TermsFragment_GeneratedInjector,
      EmailVerificationFragment_GeneratedInjector,
      VerificationFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Created by the fragment component manager from the hosting activity's component.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Innermost component, for views inside fragments; it adds no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
