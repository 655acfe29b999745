/*
 * Wires the app's objects together as a tree of nested dependency components: a root singleton
 * level, then activity-retained, activity, fragment, view, view-with-fragment, ViewModel and
 * service levels. Each level keeps references to its parents so deeper levels can call the root's
 * private factory methods. The root caches only the preferences DataStore, through a DoubleCheck
 * provider; network clients, Retrofit builders, web services, data sources, repositories, adapters
 * and dialogs are rebuilt by call chains every time they are asked for. Activities, fragments and
 * services get fields set through inject methods, while ViewModels are built on demand from a map
 * of class name to provider. Every child component is made through a builder that must receive its
 * one required instance before build().
 */
package com.telrelia.customer;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telrelia.customer.data.source.config.ConfigRepository;
import com.telrelia.customer.data.source.config.remote.ConfigDataSource;
import com.telrelia.customer.data.source.home.HomeRepository;
import com.telrelia.customer.data.source.home.remote.HomeDataSource;
import com.telrelia.customer.data.source.order.OrderRepository;
import com.telrelia.customer.data.source.order.remote.OrderDataSource;
import com.telrelia.customer.data.source.user.UserRepository;
import com.telrelia.customer.data.source.user.local.UserLocalDataSource;
import com.telrelia.customer.data.source.user.remote.UserDataSource;
import com.telrelia.customer.di.ActivityModule_ProvideProgressBarFactory;
import com.telrelia.customer.di.ApiModule;
import com.telrelia.customer.di.ApiModule_ProvideApiServiceAuthFactory;
import com.telrelia.customer.di.ApiModule_ProvideApiServiceNoneAuthFactory;
import com.telrelia.customer.di.ApplicationModule;
import com.telrelia.customer.di.DataSourceModule;
import com.telrelia.customer.di.DataSourceModule_ProvideConfigDataSourceFactory;
import com.telrelia.customer.di.DataSourceModule_ProvideDataStoreFactory;
import com.telrelia.customer.di.DataSourceModule_ProvideHomeDataSourceFactory;
import com.telrelia.customer.di.DataSourceModule_ProvideOrderDataSourceFactory;
import com.telrelia.customer.di.DataSourceModule_ProvideUserDataSourceFactory;
import com.telrelia.customer.di.DataSourceModule_ProvideUserLocalDataSourceFactory;
import com.telrelia.customer.di.NetworkModule;
import com.telrelia.customer.di.NetworkModule_OkHttpClientAuthFactory;
import com.telrelia.customer.di.NetworkModule_OkHttpClientNoneAuthFactory;
import com.telrelia.customer.di.NetworkModule_ProvideGsonBuilderFactory;
import com.telrelia.customer.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.telrelia.customer.di.NetworkModule_ProvideMoshiFactory;
import com.telrelia.customer.di.NetworkModule_ProvideRetrofitAuthFactory;
import com.telrelia.customer.di.NetworkModule_ProvideRetrofitNoneAuthFactory;
import com.telrelia.customer.di.RepositoryModule;
import com.telrelia.customer.di.RepositoryModule_ProvideConfigRepositoryFactory;
import com.telrelia.customer.di.RepositoryModule_ProvideHomeRepositoryFactory;
import com.telrelia.customer.di.RepositoryModule_ProvideOrderRepositoryFactory;
import com.telrelia.customer.di.RepositoryModule_ProvideUserRepositoryFactory;
import com.telrelia.customer.network.interceptor.AuthenticationInterceptor;
import com.telrelia.customer.network.interceptor.TokenAuthenticator;
import com.telrelia.customer.network.webService.WebService;
import com.telrelia.customer.ui.BaseFragment;
import com.telrelia.customer.ui.BaseFragment_MembersInjector;
import com.telrelia.customer.ui.MainActivity;
import com.telrelia.customer.ui.MainActivity_MembersInjector;
import com.telrelia.customer.ui.account.AccountFragment;
import com.telrelia.customer.ui.account.AuthViewModel;
import com.telrelia.customer.ui.account.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.account.CountryAdapter;
import com.telrelia.customer.ui.account.LoginFragment;
import com.telrelia.customer.ui.account.LoginFragment_MembersInjector;
import com.telrelia.customer.ui.addresses.AddAddressFragment;
import com.telrelia.customer.ui.addresses.AddressesViewModel;
import com.telrelia.customer.ui.addresses.AddressesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.addresses.EditAddressFragment;
import com.telrelia.customer.ui.addresses.MapFragment;
import com.telrelia.customer.ui.addresses.MyAddressFragment;
import com.telrelia.customer.ui.addresses.MyAddressFragment_MembersInjector;
import com.telrelia.customer.ui.addresses.adapter.MyAddressesAdapter;
import com.telrelia.customer.ui.cart.CartAdapter;
import com.telrelia.customer.ui.cart.CartFragment;
import com.telrelia.customer.ui.cart.CartFragment_MembersInjector;
import com.telrelia.customer.ui.cart.CartViewModel;
import com.telrelia.customer.ui.cart.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity;
import com.telrelia.customer.ui.check_permission.CheckPermissionActivity_MembersInjector;
import com.telrelia.customer.ui.checkout.CheckOutFragment;
import com.telrelia.customer.ui.checkout.CheckOutFragment_MembersInjector;
import com.telrelia.customer.ui.checkout.CheckOutViewModel;
import com.telrelia.customer.ui.checkout.CheckOutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.checkout.ChooseAddressFragment;
import com.telrelia.customer.ui.checkout.PaymentFragment;
import com.telrelia.customer.ui.checkout.TrackOrderFragment;
import com.telrelia.customer.ui.checkout.adapter.CartItemAdapter;
import com.telrelia.customer.ui.checkout.adapter.DeliveryTimeAdapter;
import com.telrelia.customer.ui.checkout.adapter.InvoiceAdapter;
import com.telrelia.customer.ui.checkout.adapter.PaymentMethodAdapter;
import com.telrelia.customer.ui.checkout.adapter.UserPromoAdapter;
import com.telrelia.customer.ui.faqs.FaqAdapter;
import com.telrelia.customer.ui.faqs.FaqsFragment;
import com.telrelia.customer.ui.faqs.FaqsFragment_MembersInjector;
import com.telrelia.customer.ui.faqs.FaqsViewModel;
import com.telrelia.customer.ui.faqs.FaqsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.favourite.FavouriteAdapter;
import com.telrelia.customer.ui.favourite.FavouriteViewModel;
import com.telrelia.customer.ui.favourite.FavouriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.favourite.MyFavouriteFragment;
import com.telrelia.customer.ui.favourite.MyFavouriteFragment_MembersInjector;
import com.telrelia.customer.ui.login.LoginActivity;
import com.telrelia.customer.ui.login.NewLoginFragment;
import com.telrelia.customer.ui.login.NewVerificationFragment;
import com.telrelia.customer.ui.logs.LogsViewModel;
import com.telrelia.customer.ui.logs.LogsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.logs.WalletLogsAdapter;
import com.telrelia.customer.ui.logs.WalletLogsFragment;
import com.telrelia.customer.ui.logs.WalletLogsFragment_MembersInjector;
import com.telrelia.customer.ui.myorder.MyOrderFragment;
import com.telrelia.customer.ui.myorder.MyOrderFragment_MembersInjector;
import com.telrelia.customer.ui.myorder.MyOrderViewModel;
import com.telrelia.customer.ui.myorder.MyOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.myorder.OrderDetailsFragment;
import com.telrelia.customer.ui.myorder.OrderDetailsFragment_MembersInjector;
import com.telrelia.customer.ui.myorder.adapter.InvoiceOrderAdapter;
import com.telrelia.customer.ui.myorder.adapter.MyOrderAdapter;
import com.telrelia.customer.ui.myorder.adapter.OrderStepsAdapter;
import com.telrelia.customer.ui.newHome.HomeFragment;
import com.telrelia.customer.ui.newHome.HomeFragment_MembersInjector;
import com.telrelia.customer.ui.newHome.HomeViewModel;
import com.telrelia.customer.ui.newHome.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.newHome.StoryDialogFragment;
import com.telrelia.customer.ui.newHome.StoryFragment;
import com.telrelia.customer.ui.newHome.StoryViewModel;
import com.telrelia.customer.ui.newHome.StoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.newHome.adapter.CategoryDialogAdapter;
import com.telrelia.customer.ui.newHome.adapter.HomeAdapter;
import com.telrelia.customer.ui.notification.NotificationAdapter;
import com.telrelia.customer.ui.notification.NotificationFragment;
import com.telrelia.customer.ui.notification.NotificationFragment_MembersInjector;
import com.telrelia.customer.ui.notification.NotificationSettingFragment;
import com.telrelia.customer.ui.notification.NotificationViewModel;
import com.telrelia.customer.ui.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.product.ProductFragment;
import com.telrelia.customer.ui.product.ProductFragment_MembersInjector;
import com.telrelia.customer.ui.product.ProductViewModel;
import com.telrelia.customer.ui.product.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.product.adapter.BrandFilterAdapter;
import com.telrelia.customer.ui.product.adapter.PriceFilterAdapter;
import com.telrelia.customer.ui.product.adapter.ProductAdapter;
import com.telrelia.customer.ui.product.adapter.SortFilterAdapter;
import com.telrelia.customer.ui.product.adapter.SubCatProductAdapter;
import com.telrelia.customer.ui.product_details.FullViewActivity;
import com.telrelia.customer.ui.product_details.ProductDetailViewModel;
import com.telrelia.customer.ui.product_details.ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.product_details.ProductDetailsFragment;
import com.telrelia.customer.ui.product_details.ProductDetailsFragment_MembersInjector;
import com.telrelia.customer.ui.product_details.adapter.DetailsBannerAdapter;
import com.telrelia.customer.ui.product_details.adapter.SimilarProductAdapter;
import com.telrelia.customer.ui.profile.EditProfileFragment;
import com.telrelia.customer.ui.profile.EditProfileViewModel;
import com.telrelia.customer.ui.profile.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.profile.ProfileFragment;
import com.telrelia.customer.ui.referrals.ReferralsFragment;
import com.telrelia.customer.ui.referrals.ReferralsViewModel;
import com.telrelia.customer.ui.referrals.ReferralsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.search.RecentSearchAdapter;
import com.telrelia.customer.ui.search.SearchCategoryAdapter;
import com.telrelia.customer.ui.search.SearchFragment;
import com.telrelia.customer.ui.search.SearchFragment_MembersInjector;
import com.telrelia.customer.ui.search.SearchProductAdapter;
import com.telrelia.customer.ui.search.SearchViewModel;
import com.telrelia.customer.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.shop.ShopFragment;
import com.telrelia.customer.ui.shop.ShopFragment_MembersInjector;
import com.telrelia.customer.ui.shop.ShopViewModel;
import com.telrelia.customer.ui.shop.ShopViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.shop.adapter.BannerAdapter;
import com.telrelia.customer.ui.shop.adapter.CategoryAdapter;
import com.telrelia.customer.ui.shop.adapter.SavedAddressAdapter;
import com.telrelia.customer.ui.shop.adapter.SectionAdapter;
import com.telrelia.customer.ui.shop.adapter.SubCategoryAdapter;
import com.telrelia.customer.ui.splash.SplashActivity;
import com.telrelia.customer.ui.splash.SplashViewModel;
import com.telrelia.customer.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.sub_category.SubCategoryFragment;
import com.telrelia.customer.ui.sub_category.SubCategoryFragment_MembersInjector;
import com.telrelia.customer.ui.sub_category.SubCategoryViewModel;
import com.telrelia.customer.ui.sub_category.SubCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.terms.HelpViewModel;
import com.telrelia.customer.ui.terms.HelpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.terms.TermsFragment;
import com.telrelia.customer.ui.tutorials.TutorialAdapter;
import com.telrelia.customer.ui.tutorials.TutorialViewModel;
import com.telrelia.customer.ui.tutorials.TutorialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.ui.tutorials.TutorialsActivity;
import com.telrelia.customer.ui.tutorials.TutorialsActivity_MembersInjector;
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity;
import com.telrelia.customer.ui.validate_location.ValidateLocationActivity_MembersInjector;
import com.telrelia.customer.ui.verification.EmailVerificationFragment;
import com.telrelia.customer.ui.verification.VerificationFragment;
import com.telrelia.customer.ui.verification.VerificationViewModel;
import com.telrelia.customer.ui.verification.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrelia.customer.util.FireBaseService;
import com.telrelia.customer.util.FireBaseService_MembersInjector;
import com.telrelia.customer.util.MyPushService;
import com.telrelia.customer.util.MyPushService_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root level of the graph. It holds the application context module and the one cached DataStore
 * provider, and offers private factory methods that the nested static classes reach through their
 * singletonC reference. The private constructor means the only way to get an instance is
 * builder().build(), which enforces that the context module was supplied.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  // Source of both the application Context, read when the DataStore is built, and the Application,
  // read by ActivityCImpl when it assembles the ViewModel factory. It is never null, because
  // Builder.build() refuses to construct the component without it.
  private final ApplicationContextModule applicationContextModule;

  // Self-reference handed to every child builder and SwitchingProvider. Those classes are static
  // nested classes and cannot reach the outer instance implicitly, so they call factory methods
  // such as userRepository() through this field.
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  // Set once in initialize and wrapped in DoubleCheck. The first get() builds the DataStore and
  // every later get() on this component returns that same object, so every UserLocalDataSource
  // built below wraps the one shared instance.
  private Provider<DataStore<Preferences>> provideDataStoreProvider;

  // The module field is assigned before initialize runs. The provider created there does not touch
  // the module until its first get(), which then reads the already-set field through singletonC.
  private DaggerApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  // Entry point for callers; returns a builder whose build() checks that the application context
  // module was given.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Id 0 selects the DataStore case in the root SwitchingProvider at the bottom of this class.
    // That provider builds anew on each get(), so the DoubleCheck wrapper is what turns it into a
    // once-per-component value.
    this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonC, 0));
  }

  // Asks the data-source module's factory for a DataStore over the application Context on every
  // call. It is reached only through provideDataStoreProvider, whose caching keeps it to a single
  // call; calling it directly from another method would bypass that caching.
  private DataStore<Preferences> dataStoreOfPreferences() {
    return DataSourceModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Returns a new UserLocalDataSource object on each call, but each one wraps the same cached
  // DataStore taken from provideDataStoreProvider. Many of these objects are therefore created per
  // request, for example three for every auth web service, all over one store.
  private UserLocalDataSource userLocalDataSource() {
    return DataSourceModule_ProvideUserLocalDataSourceFactory.provideUserLocalDataSource(provideDataStoreProvider.get());
  }

  // Builds a new interceptor over its own freshly created UserLocalDataSource. Both the none-auth
  // and the auth OkHttp clients receive one, so every client built here carries an authentication
  // interceptor.
  private AuthenticationInterceptor authenticationInterceptor() {
    return new AuthenticationInterceptor(userLocalDataSource());
  }

  // Client for the none-auth chain: a logging interceptor plus an authentication interceptor, with
  // no TokenAuthenticator passed in. This is the chain that tokenAuthenticator() builds for
  // itself, so building it never leads back into tokenAuthenticator() and the call chain ends
  // here.
  private OkHttpClient noneAuthWebServiceQualifierOkHttpClient() {
    return NetworkModule_OkHttpClientNoneAuthFactory.okHttpClientNoneAuth(NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(), authenticationInterceptor());
  }

  private Retrofit.Builder noneAuthWebServiceQualifierRetrofitBuilder() {
    // The Moshi and Gson builder arguments come in a different order than in the auth variant
    // below; each order simply follows that factory method's own parameter list, so keep them as
    // they are when editing either call.
    return NetworkModule_ProvideRetrofitNoneAuthFactory.provideRetrofitNoneAuth(noneAuthWebServiceQualifierOkHttpClient(), NetworkModule_ProvideMoshiFactory.provideMoshi(), NetworkModule_ProvideGsonBuilderFactory.provideGsonBuilder());
  }

  // Web service over the none-auth Retrofit builder. Within this file it is used only as the
  // network dependency of TokenAuthenticator.
  private WebService noneAuthWebServiceQualifierWebService() {
    return ApiModule_ProvideApiServiceNoneAuthFactory.provideApiServiceNoneAuth(noneAuthWebServiceQualifierRetrofitBuilder());
  }

  // Each call builds a whole none-auth chain, meaning a logging interceptor, an authentication
  // interceptor, a client, a Retrofit builder and a web service, plus its own UserLocalDataSource.
  private TokenAuthenticator tokenAuthenticator() {
    return new TokenAuthenticator(noneAuthWebServiceQualifierWebService(), userLocalDataSource());
  }

  // Auth client: logging interceptor, authentication interceptor and TokenAuthenticator. One call
  // creates two authentication interceptors (one here and one inside the none-auth chain under the
  // authenticator) and three UserLocalDataSource objects in total, all over the single cached
  // DataStore.
  private OkHttpClient authWebServiceQualifierOkHttpClient() {
    return NetworkModule_OkHttpClientAuthFactory.okHttpClientAuth(NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(), authenticationInterceptor(), tokenAuthenticator());
  }

  private Retrofit.Builder authWebServiceQualifierRetrofitBuilder() {
    // Same pieces as the none-auth builder but with the auth client; here the Gson builder
    // precedes Moshi, following this factory's parameter order.
    return NetworkModule_ProvideRetrofitAuthFactory.provideRetrofitAuth(authWebServiceQualifierOkHttpClient(), NetworkModule_ProvideGsonBuilderFactory.provideGsonBuilder(), NetworkModule_ProvideMoshiFactory.provideMoshi());
  }

  private WebService authWebServiceQualifierWebService() {
    // Top of the auth chain. Every remote data source below calls this afresh, so each one ends up
    // with its own client, Retrofit builder and web service.
    return ApiModule_ProvideApiServiceAuthFactory.provideApiServiceAuth(authWebServiceQualifierRetrofitBuilder());
  }

  private OrderDataSource orderDataSource() {
    // Order, user, config and home data sources all take the auth web service; none of the four
    // uses the none-auth chain directly.
    return DataSourceModule_ProvideOrderDataSourceFactory.provideOrderDataSource(authWebServiceQualifierWebService());
  }

  private OrderRepository orderRepository() {
    // Pairs the remote order source with a local one. Each call rebuilds both, so two callers
    // asking for an OrderRepository receive separate objects that only share the DataStore
    // underneath.
    return RepositoryModule_ProvideOrderRepositoryFactory.provideOrderRepository(orderDataSource(), userLocalDataSource());
  }

  private UserDataSource userDataSource() {
    // Remote user source over a newly built auth web service; it feeds userRepository() and
    // nothing else in this class.
    return DataSourceModule_ProvideUserDataSourceFactory.provideUserDataSource(authWebServiceQualifierWebService());
  }

  private UserRepository userRepository() {
    // The most widely used repository here: requested by the two service injectors and by most
    // ViewModel cases. Each request rebuilds a full auth network chain plus a local data source.
    return RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(userDataSource(), userLocalDataSource());
  }

  private ConfigDataSource configDataSource() {
    // Remote config source, again over its own auth web service.
    return DataSourceModule_ProvideConfigDataSourceFactory.provideConfigDataSource(authWebServiceQualifierWebService());
  }

  private ConfigRepository configRepository() {
    // Config repository combines the remote config source with a local data source, like the order
    // and user repositories.
    return RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(configDataSource(), userLocalDataSource());
  }

  private HomeDataSource homeDataSource() {
    // Remote home source over its own auth web service.
    return DataSourceModule_ProvideHomeDataSourceFactory.provideHomeDataSource(authWebServiceQualifierWebService());
  }

  private HomeRepository homeRepository() {
    // The only repository here built without a UserLocalDataSource; it depends on the remote home
    // source alone.
    return RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(homeDataSource());
  }

  // App has nothing to receive from the graph, so the body is empty; the method exists because the
  // parent component type declares it, as the override shows.
  @Override
  public void injectApp(App app) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Collects the modules before the root is built. Only applicationContextModule is stored; the
  // other setters exist just to accept and null-check a module instance that the component never
  // uses.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null, so a null module is rejected here
      // instead of surfacing later inside the DataStore factory.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      // Like the four setters that follow, this only null-checks its argument and returns the
      // builder; nothing is kept, yet passing null still throws NullPointerException.
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The single required input for the root. Calling build() without applicationContextModule()
     * first throws IllegalStateException naming the missing module class.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // Builds the activity-retained level; it needs nothing beyond the root, so build() has no
  // precondition to check.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Builds the service level. service() must be called first; build() otherwise throws
  // IllegalStateException, and service(null) throws NullPointerException.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Held only until build() passes it on; ServiceCImpl accepts it but keeps no field for it.
     */
    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Level between the root and activities or ViewModels. Its only state is a cached lifecycle, and
  // it hands itself to each activity and ViewModel builder so that all of them hang under the same
  // retained component.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    /**
     * Self-reference passed to child builders and to this level's SwitchingProvider, since those
     * are static classes.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Filled in initialize; wrapped in DoubleCheck so getActivityRetainedLifecycle returns the
     * same object for the whole life of this component.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 selects the Lifecycle case of the nested SwitchingProvider. Without DoubleCheck each
      // get() would construct a fresh Lifecycle, and callers of getActivityRetainedLifecycle would
      // receive different objects on each call.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built from this gets references to both the root and this retained
      // level, which are the parents that ActivityCImpl and its fragments call into.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; the first call triggers its construction.
      return lifecycleProvider.get();
    }

    /**
     * Dispatcher for the retained level. It holds the component references and a numeric id, and
     * get() switches on that id; only case 0 exists, so initialize must pass 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.Lifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
          
          // Any id other than 0 throws AssertionError carrying the id, which makes a mismatch
          // between initialize and the switch fail at the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service level. It sets the fields of the two service classes it knows, pulling a
  // UserRepository and a UserLocalDataSource from the root for each injection.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The Service argument is accepted but not stored, so nothing injected below depends on which
     * service instance is being filled.
     */
    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }

    @Override
    public void injectFireBaseService(FireBaseService fireBaseService) {
      // The public entry point delegates to a private variant that returns the instance; the
      // return value is not used here.
      injectFireBaseService2(fireBaseService);
    }

    @Override
    public void injectMyPushService(MyPushService myPushService) {
      injectMyPushService2(myPushService);
    }

    private FireBaseService injectFireBaseService2(FireBaseService instance) {
      // Each injection builds a new UserRepository, and with it a complete auth network chain,
      // before the local source is set. The two user local data sources set on one service are
      // distinct objects over the same DataStore.
      FireBaseService_MembersInjector.injectUserRepository(instance, singletonC.userRepository());
      FireBaseService_MembersInjector.injectUserLocalRepository(instance, singletonC.userLocalDataSource());
      return instance;
    }

    private MyPushService injectMyPushService2(MyPushService instance) {
      // Identical wiring to the other service: a repository and a local data source, each newly
      // built for this instance.
      MyPushService_MembersInjector.injectUserRepository(instance, singletonC.userRepository());
      MyPushService_MembersInjector.injectUserLocalRepository(instance, singletonC.userLocalDataSource());
      return instance;
    }
  }

  // Builds the activity level from the root and a retained component. activity() must be called
  // first; build() otherwise throws IllegalStateException.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stored by ActivityCImpl and later read directly by fragment adapter methods and by the
     * progress-dialog factory.
     */
    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Builds a ViewModel component. It requires a SavedStateHandle, and every ViewModel that the
  // resulting ViewModelCImpl builds receives that same handle.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull rejects a null handle with NullPointerException; build() rejects a handle
      // that was never set with IllegalStateException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builds a plain view component under an activity; view() is required before build().
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds a fragment component under an activity. The fragment must be given first, although
  // FragmentCImpl does not store it.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component under a fragment, carrying all four parent levels so the result can
  // reach any of them.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Keeps references to its parents only; it declares no inject methods, and the View passed in is
  // not stored.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Like ViewCImpl but also remembers the fragment level. It declares no inject methods, and the
  // View argument is not kept.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment level. Each inject method sets a progress dialog taken from the enclosing activity
  // level and, for many fragment types, one or more adapters. Every adapter method uses new and
  // builds over the enclosing Activity, so no two fragments share an adapter instance even when
  // they use the same adapter type.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is not stored; every adapter is built from the activity held by
     * activityCImpl, not from the fragment itself.
     */
    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      // Public inject methods in this class all delegate to a private variant of the same name
      // plus 2, which performs the field assignments and returns the instance.
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
      injectAccountFragment2(accountFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectAddAddressFragment(AddAddressFragment addAddressFragment) {
      injectAddAddressFragment2(addAddressFragment);
    }

    @Override
    public void injectEditAddressFragment(EditAddressFragment editAddressFragment) {
      injectEditAddressFragment2(editAddressFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectMyAddressFragment(MyAddressFragment myAddressFragment) {
      injectMyAddressFragment2(myAddressFragment);
    }

    @Override
    public void injectCartFragment(CartFragment cartFragment) {
      injectCartFragment2(cartFragment);
    }

    @Override
    public void injectCheckOutFragment(CheckOutFragment checkOutFragment) {
      injectCheckOutFragment2(checkOutFragment);
    }

    @Override
    public void injectChooseAddressFragment(ChooseAddressFragment chooseAddressFragment) {
      injectChooseAddressFragment2(chooseAddressFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectTrackOrderFragment(TrackOrderFragment trackOrderFragment) {
      injectTrackOrderFragment2(trackOrderFragment);
    }

    @Override
    public void injectFaqsFragment(FaqsFragment faqsFragment) {
      injectFaqsFragment2(faqsFragment);
    }

    @Override
    public void injectMyFavouriteFragment(MyFavouriteFragment myFavouriteFragment) {
      injectMyFavouriteFragment2(myFavouriteFragment);
    }

    @Override
    public void injectNewLoginFragment(NewLoginFragment newLoginFragment) {
      injectNewLoginFragment2(newLoginFragment);
    }

    @Override
    public void injectNewVerificationFragment(NewVerificationFragment newVerificationFragment) {
      injectNewVerificationFragment2(newVerificationFragment);
    }

    @Override
    public void injectWalletLogsFragment(WalletLogsFragment walletLogsFragment) {
      injectWalletLogsFragment2(walletLogsFragment);
    }

    @Override
    public void injectMyOrderFragment(MyOrderFragment myOrderFragment) {
      injectMyOrderFragment2(myOrderFragment);
    }

    @Override
    public void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment) {
      injectOrderDetailsFragment2(orderDetailsFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectStoryFragment(StoryFragment storyFragment) {
      injectStoryFragment2(storyFragment);
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
      injectNotificationFragment2(notificationFragment);
    }

    @Override
    public void injectNotificationSettingFragment(NotificationSettingFragment notificationSettingFragment) {
      injectNotificationSettingFragment2(notificationSettingFragment);
    }

    @Override
    public void injectProductFragment(ProductFragment productFragment) {
      injectProductFragment2(productFragment);
    }

    @Override
    public void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment) {
      injectProductDetailsFragment2(productDetailsFragment);
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment2(editProfileFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectReferralsFragment(ReferralsFragment referralsFragment) {
      injectReferralsFragment2(referralsFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectShopFragment(ShopFragment shopFragment) {
      injectShopFragment2(shopFragment);
    }

    /**
     * Empty body: this fragment type has nothing set, not even the progress dialog that every
     * other fragment in this class receives.
     */
    @Override
    public void injectStoryDialogFragment(StoryDialogFragment storyDialogFragment) {
    }

    @Override
    public void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment) {
      injectSubCategoryFragment2(subCategoryFragment);
    }

    @Override
    public void injectTermsFragment(TermsFragment termsFragment) {
      injectTermsFragment2(termsFragment);
    }

    @Override
    public void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment) {
      injectEmailVerificationFragment2(emailVerificationFragment);
    }

    @Override
    public void injectVerificationFragment(VerificationFragment verificationFragment) {
      injectVerificationFragment2(verificationFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity level, so fragments see the same application and ViewModel key
      // set. The activity builds a new factory object on every call, so this returns a different
      // object each time.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Builds view-with-fragment components that carry this fragment level along with its
      // parents.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      // Sets only the progress dialog. Every other injector below opens with this same call and
      // then adds its own adapters, so the dialog is the one member all these fragment types
      // share.
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private AccountFragment injectAccountFragment2(AccountFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Login takes a country adapter in addition to the dialog.
      LoginFragment_MembersInjector.injectCountryAdapter(instance, countryAdapter());
      return instance;
    }

    private AddAddressFragment injectAddAddressFragment2(AddAddressFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private EditAddressFragment injectEditAddressFragment2(EditAddressFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private MapFragment injectMapFragment2(MapFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private MyAddressFragment injectMyAddressFragment2(MyAddressFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // The address list fragment receives its own MyAddressesAdapter built over the activity.
      MyAddressFragment_MembersInjector.injectMyAddressesAdapter(instance, myAddressesAdapter());
      return instance;
    }

    private CartFragment injectCartFragment2(CartFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      CartFragment_MembersInjector.injectCartAdapter(instance, cartAdapter());
      return instance;
    }

    private CheckOutFragment injectCheckOutFragment2(CheckOutFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Checkout receives six adapters, each newly built. Its saved-address adapter is a different
      // object from the ones HomeFragment and ShopFragment receive.
      CheckOutFragment_MembersInjector.injectCartItemAdapter(instance, cartItemAdapter());
      CheckOutFragment_MembersInjector.injectUserPromoAdapter(instance, userPromoAdapter());
      CheckOutFragment_MembersInjector.injectPaymentMethodAdapter(instance, paymentMethodAdapter());
      CheckOutFragment_MembersInjector.injectSavedAddressAdapter(instance, savedAddressAdapter());
      CheckOutFragment_MembersInjector.injectInvoiceAdapter(instance, invoiceAdapter());
      CheckOutFragment_MembersInjector.injectDeliveryTimeAdapter(instance, deliveryTimeAdapter());
      return instance;
    }

    private ChooseAddressFragment injectChooseAddressFragment2(ChooseAddressFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private TrackOrderFragment injectTrackOrderFragment2(TrackOrderFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private FaqsFragment injectFaqsFragment2(FaqsFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      FaqsFragment_MembersInjector.injectFaqAdapter(instance, faqAdapter());
      return instance;
    }

    private MyFavouriteFragment injectMyFavouriteFragment2(MyFavouriteFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // The product-adapter member of this fragment is filled with a FavouriteAdapter instance.
      MyFavouriteFragment_MembersInjector.injectProductAdapter(instance, favouriteAdapter());
      return instance;
    }

    private NewLoginFragment injectNewLoginFragment2(NewLoginFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private NewVerificationFragment injectNewVerificationFragment2(NewVerificationFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private WalletLogsFragment injectWalletLogsFragment2(WalletLogsFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Wallet logs receive a WalletLogsAdapter through the member the injector calls its logs
      // adapter.
      WalletLogsFragment_MembersInjector.injectLogsAdapter(instance, walletLogsAdapter());
      return instance;
    }

    private MyOrderFragment injectMyOrderFragment2(MyOrderFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Order list receives a MyOrderAdapter.
      MyOrderFragment_MembersInjector.injectMyOrderAdapter(instance, myOrderAdapter());
      return instance;
    }

    private OrderDetailsFragment injectOrderDetailsFragment2(OrderDetailsFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Order details reuses adapter types from checkout: cart items fill the order-item slot and
      // payment methods fill the payment slot, while the invoice slot takes InvoiceOrderAdapter
      // rather than the checkout InvoiceAdapter.
      OrderDetailsFragment_MembersInjector.injectOrderStateAdapter(instance, orderStepsAdapter());
      OrderDetailsFragment_MembersInjector.injectOrderItemAdapter(instance, cartItemAdapter());
      OrderDetailsFragment_MembersInjector.injectDeliveryTimeAdapter(instance, deliveryTimeAdapter());
      OrderDetailsFragment_MembersInjector.injectPaymentAdapter(instance, paymentMethodAdapter());
      OrderDetailsFragment_MembersInjector.injectInvoiceAdapter(instance, invoiceOrderAdapter());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Home receives three adapters; the category member is filled from categoryDialogAdapter.
      HomeFragment_MembersInjector.injectSavedAddressAdapter(instance, savedAddressAdapter());
      HomeFragment_MembersInjector.injectNewCategoryAdapter(instance, categoryDialogAdapter());
      HomeFragment_MembersInjector.injectHomeAdapter(instance, homeAdapter());
      return instance;
    }

    private StoryFragment injectStoryFragment2(StoryFragment instance) {
      // Story receives only the dialog, unlike the story dialog fragment above, which receives
      // nothing.
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private NotificationFragment injectNotificationFragment2(NotificationFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Notifications receive their own adapter; the notification settings fragment below gets the
      // dialog only.
      NotificationFragment_MembersInjector.injectNotificationAdapter(instance, notificationAdapter());
      return instance;
    }

    private NotificationSettingFragment injectNotificationSettingFragment2(NotificationSettingFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private ProductFragment injectProductFragment2(ProductFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Product list receives five adapters: two for listing products and three for brand, price
      // and sort filters.
      ProductFragment_MembersInjector.injectProductAdapter(instance, productAdapter());
      ProductFragment_MembersInjector.injectSubCatProductAdapter(instance, subCatProductAdapter());
      ProductFragment_MembersInjector.injectBrandFilterAdapter(instance, brandFilterAdapter());
      ProductFragment_MembersInjector.injectPriceFilterAdapter(instance, priceFilterAdapter());
      ProductFragment_MembersInjector.injectSortFilterAdapter(instance, sortFilterAdapter());
      return instance;
    }

    private ProductDetailsFragment injectProductDetailsFragment2(ProductDetailsFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Product details takes a banner adapter and a similar-product adapter.
      ProductDetailsFragment_MembersInjector.injectDetailsBannerAdapter(instance, detailsBannerAdapter());
      ProductDetailsFragment_MembersInjector.injectSimilarProductAdapter(instance, similarProductAdapter());
      return instance;
    }

    private EditProfileFragment injectEditProfileFragment2(EditProfileFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private ReferralsFragment injectReferralsFragment2(ReferralsFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Search mixes adapter types used by other screens, the similar-product adapter from product
      // details and the sub-category adapter from shop, with its own product, category and
      // recent-search adapters.
      SearchFragment_MembersInjector.injectSimilarProductAdapter(instance, similarProductAdapter());
      SearchFragment_MembersInjector.injectProductAdapter(instance, searchProductAdapter());
      SearchFragment_MembersInjector.injectCategoryAdapter(instance, searchCategoryAdapter());
      SearchFragment_MembersInjector.injectSubCategoryAdapter(instance, subCategoryAdapter());
      SearchFragment_MembersInjector.injectRecentSearchAdapter(instance, recentSearchAdapter());
      return instance;
    }

    private ShopFragment injectShopFragment2(ShopFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Shop receives four adapters, including a saved-address adapter of the same type that home
      // and checkout use.
      ShopFragment_MembersInjector.injectSavedAddressAdapter(instance, savedAddressAdapter());
      ShopFragment_MembersInjector.injectBannerAdapter(instance, bannerAdapter());
      ShopFragment_MembersInjector.injectSectionAdapter(instance, sectionAdapter());
      ShopFragment_MembersInjector.injectCategoryAdapter(instance, categoryAdapter());
      return instance;
    }

    private SubCategoryFragment injectSubCategoryFragment2(SubCategoryFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      // Sub-category receives a SubCategoryAdapter, the same type search also takes.
      SubCategoryFragment_MembersInjector.injectSubCategoryAdapter(instance, subCategoryAdapter());
      return instance;
    }

    private TermsFragment injectTermsFragment2(TermsFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private EmailVerificationFragment injectEmailVerificationFragment2(EmailVerificationFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    private VerificationFragment injectVerificationFragment2(VerificationFragment instance) {
      BaseFragment_MembersInjector.injectProgressDialog(instance, activityCImpl.dialog());
      return instance;
    }

    /**
     * All adapter factories below read the Activity straight from activityCImpl's field, so each
     * adapter is tied to the activity that owns this fragment component rather than to the
     * fragment being filled.
     */
    private CategoryAdapter categoryAdapter() {
      return new CategoryAdapter(activityCImpl.activity);
    }

    private SectionAdapter sectionAdapter() {
      return new SectionAdapter(activityCImpl.activity);
    }

    private BannerAdapter bannerAdapter() {
      return new BannerAdapter(activityCImpl.activity);
    }

    private RecentSearchAdapter recentSearchAdapter() {
      return new RecentSearchAdapter(activityCImpl.activity);
    }

    private SubCategoryAdapter subCategoryAdapter() {
      return new SubCategoryAdapter(activityCImpl.activity);
    }

    private SearchCategoryAdapter searchCategoryAdapter() {
      return new SearchCategoryAdapter(activityCImpl.activity);
    }

    private SearchProductAdapter searchProductAdapter() {
      return new SearchProductAdapter(activityCImpl.activity);
    }

    /**
     * Used by both product details and search; each injection calls this again, so the two
     * fragments never share one adapter.
     */
    private SimilarProductAdapter similarProductAdapter() {
      return new SimilarProductAdapter(activityCImpl.activity);
    }

    private DetailsBannerAdapter detailsBannerAdapter() {
      return new DetailsBannerAdapter(activityCImpl.activity);
    }

    private SortFilterAdapter sortFilterAdapter() {
      return new SortFilterAdapter(activityCImpl.activity);
    }

    private PriceFilterAdapter priceFilterAdapter() {
      return new PriceFilterAdapter(activityCImpl.activity);
    }

    private BrandFilterAdapter brandFilterAdapter() {
      return new BrandFilterAdapter(activityCImpl.activity);
    }

    private SubCatProductAdapter subCatProductAdapter() {
      return new SubCatProductAdapter(activityCImpl.activity);
    }

    private ProductAdapter productAdapter() {
      return new ProductAdapter(activityCImpl.activity);
    }

    private NotificationAdapter notificationAdapter() {
      return new NotificationAdapter(activityCImpl.activity);
    }

    private HomeAdapter homeAdapter() {
      return new HomeAdapter(activityCImpl.activity);
    }

    private CategoryDialogAdapter categoryDialogAdapter() {
      return new CategoryDialogAdapter(activityCImpl.activity);
    }

    private InvoiceOrderAdapter invoiceOrderAdapter() {
      return new InvoiceOrderAdapter(activityCImpl.activity);
    }

    private OrderStepsAdapter orderStepsAdapter() {
      return new OrderStepsAdapter(activityCImpl.activity);
    }

    private MyOrderAdapter myOrderAdapter() {
      return new MyOrderAdapter(activityCImpl.activity);
    }

    private WalletLogsAdapter walletLogsAdapter() {
      return new WalletLogsAdapter(activityCImpl.activity);
    }

    private FavouriteAdapter favouriteAdapter() {
      return new FavouriteAdapter(activityCImpl.activity);
    }

    private FaqAdapter faqAdapter() {
      return new FaqAdapter(activityCImpl.activity);
    }

    /**
     * Used by both checkout and order details, each getting its own instance.
     */
    private DeliveryTimeAdapter deliveryTimeAdapter() {
      return new DeliveryTimeAdapter(activityCImpl.activity);
    }

    private InvoiceAdapter invoiceAdapter() {
      return new InvoiceAdapter(activityCImpl.activity);
    }

    /**
     * Called by the checkout, home and shop injectors; each call returns a separate adapter.
     */
    private SavedAddressAdapter savedAddressAdapter() {
      return new SavedAddressAdapter(activityCImpl.activity);
    }

    /**
     * Shared by type between checkout and the payment slot of order details.
     */
    private PaymentMethodAdapter paymentMethodAdapter() {
      return new PaymentMethodAdapter(activityCImpl.activity);
    }

    private UserPromoAdapter userPromoAdapter() {
      return new UserPromoAdapter(activityCImpl.activity);
    }

    /**
     * Fills both checkout's cart-item slot and order details' order-item slot, with a new instance
     * for each.
     */
    private CartItemAdapter cartItemAdapter() {
      return new CartItemAdapter(activityCImpl.activity);
    }

    private CartAdapter cartAdapter() {
      return new CartAdapter(activityCImpl.activity);
    }

    private MyAddressesAdapter myAddressesAdapter() {
      return new MyAddressesAdapter(activityCImpl.activity);
    }

    private CountryAdapter countryAdapter() {
      return new CountryAdapter(activityCImpl.activity);
    }
  }

  // Activity level. It injects four activity types, builds a progress dialog and a tutorial
  // adapter from the stored Activity, supplies the ViewModel key set and factory, and creates
  // builders for fragment, view and ViewModel components.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to the fragment and view builders so those levels can reach dialog()
     * and the Activity.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Read directly by FragmentCImpl's adapter methods and by dialog() and tutorialAdapter() here,
     * which is why the activity is kept as a field.
     */
    private final Activity activity;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the private variant below, which sets the fields.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectCheckPermissionActivity(CheckPermissionActivity checkPermissionActivity) {
      injectCheckPermissionActivity2(checkPermissionActivity);
    }

    @Override
    public void injectTutorialsActivity(TutorialsActivity tutorialsActivity) {
      injectTutorialsActivity2(tutorialsActivity);
    }

    @Override
    public void injectValidateLocationActivity(ValidateLocationActivity validateLocationActivity) {
      injectValidateLocationActivity2(validateLocationActivity);
    }

    /**
     * This and the login and splash injectors that follow have empty bodies: those activity types
     * receive nothing from the graph.
     */
    @Override
    public void injectFullViewActivity(FullViewActivity fullViewActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object per call from the Application, the key set and a fresh
      // ViewModelCBuilder. That builder shares this activity's retained component, so ViewModel
      // components it produces hang under the same retained level as the activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Twenty-two keys, one per ViewModel class, matching the expected size passed to
      // newSetBuilder. The same 22 classes appear in ViewModelCImpl's map under their full names
      // and in the same order; adding or removing a ViewModel means changing both places.
      return SetBuilder.<String>newSetBuilder(22).add(AddressesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CheckOutViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FaqsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavouriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HelpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LogsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReferralsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShopViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TutorialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call; each ViewModel component it builds needs its own SavedStateHandle.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components built here hold this activity level, which is where their dialog and
      // adapters come from.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built here hold this activity level but are given no fragment.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity gets just a UserLocalDataSource, a new object that wraps the shared
      // DataStore.
      MainActivity_MembersInjector.injectUserLocalDataSource(instance, singletonC.userLocalDataSource());
      return instance;
    }

    private CheckPermissionActivity injectCheckPermissionActivity2(
        CheckPermissionActivity instance) {
      // This activity gets only a progress dialog from dialog().
      CheckPermissionActivity_MembersInjector.injectProgressDialog(instance, dialog());
      return instance;
    }

    private TutorialsActivity injectTutorialsActivity2(TutorialsActivity instance) {
      // Tutorials receive an adapter and a dialog, both built over this component's Activity.
      TutorialsActivity_MembersInjector.injectTutorialAdapter(instance, tutorialAdapter());
      TutorialsActivity_MembersInjector.injectProgressDialog(instance, dialog());
      return instance;
    }

    private ValidateLocationActivity injectValidateLocationActivity2(
        ValidateLocationActivity instance) {
      // Gets the progress dialog only, like the permission activity above.
      ValidateLocationActivity_MembersInjector.injectProgressDialog(instance, dialog());
      return instance;
    }

    /**
     * Calls the progress-bar factory with this activity on every use. Each activity injection and
     * each fragment injection under this activity goes through a separate call.
     */
    private Dialog dialog() {
      return ActivityModule_ProvideProgressBarFactory.provideProgressBar(activity);
    }

    private TutorialAdapter tutorialAdapter() {
      // New tutorial adapter per call, over the stored Activity.
      return new TutorialAdapter(activity);
    }
  }

  // ViewModel level, one per SavedStateHandle. It builds whichever of its 22 ViewModel classes is
  // requested through the map, passing repositories from the root and this component's handle.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * The one handle given to the builder; every SwitchingProvider case reads this field, so all
     * ViewModels built by this component receive the same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each SwitchingProvider so its cases can read savedStateHandle.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these 22 providers is wrapped in DoubleCheck, so each get() constructs a new
     * ViewModel; any reuse of an instance is left to whatever holds the returned object.
     */
    private Provider<AddressesViewModel> addressesViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<CheckOutViewModel> checkOutViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<FaqsViewModel> faqsViewModelProvider;

    private Provider<FavouriteViewModel> favouriteViewModelProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LogsViewModel> logsViewModelProvider;

    private Provider<MyOrderViewModel> myOrderViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ReferralsViewModel> referralsViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private Provider<SubCategoryViewModel> subCategoryViewModelProvider;

    private Provider<TutorialViewModel> tutorialViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 21 must line up with the case labels in SwitchingProvider.get. A mismatched id
      // would return an object of another class, which the unchecked cast lets through until a
      // ClassCastException where it is used; an id above 21 throws AssertionError.
      this.addressesViewModelProvider = new SwitchingProvider<AddressesViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<AuthViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.cartViewModelProvider = new SwitchingProvider<CartViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.checkOutViewModelProvider = new SwitchingProvider<CheckOutViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.editProfileViewModelProvider = new SwitchingProvider<EditProfileViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.faqsViewModelProvider = new SwitchingProvider<FaqsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.favouriteViewModelProvider = new SwitchingProvider<FavouriteViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.helpViewModelProvider = new SwitchingProvider<HelpViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.logsViewModelProvider = new SwitchingProvider<LogsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.myOrderViewModelProvider = new SwitchingProvider<MyOrderViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.notificationViewModelProvider = new SwitchingProvider<NotificationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.productDetailViewModelProvider = new SwitchingProvider<ProductDetailViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.productViewModelProvider = new SwitchingProvider<ProductViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.referralsViewModelProvider = new SwitchingProvider<ReferralsViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.shopViewModelProvider = new SwitchingProvider<ShopViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.storyViewModelProvider = new SwitchingProvider<StoryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.subCategoryViewModelProvider = new SwitchingProvider<SubCategoryViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.tutorialViewModelProvider = new SwitchingProvider<TutorialViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.verificationViewModelProvider = new SwitchingProvider<VerificationViewModel>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; the raw Provider casts let each typed provider sit
      // in a map of Provider<ViewModel>. Example: looking up
      // com.telrelia.customer.ui.cart.CartViewModel returns cartViewModelProvider, whose get()
      // runs case 2 and calls homeRepository(), userRepository() and orderRepository() on the
      // root, so one CartViewModel builds three auth web services and, through their
      // authenticators, three none-auth ones.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(22).put("com.telrelia.customer.ui.addresses.AddressesViewModel", ((Provider) addressesViewModelProvider)).put("com.telrelia.customer.ui.account.AuthViewModel", ((Provider) authViewModelProvider)).put("com.telrelia.customer.ui.cart.CartViewModel", ((Provider) cartViewModelProvider)).put("com.telrelia.customer.ui.checkout.CheckOutViewModel", ((Provider) checkOutViewModelProvider)).put("com.telrelia.customer.ui.profile.EditProfileViewModel", ((Provider) editProfileViewModelProvider)).put("com.telrelia.customer.ui.faqs.FaqsViewModel", ((Provider) faqsViewModelProvider)).put("com.telrelia.customer.ui.favourite.FavouriteViewModel", ((Provider) favouriteViewModelProvider)).put("com.telrelia.customer.ui.terms.HelpViewModel", ((Provider) helpViewModelProvider)).put("com.telrelia.customer.ui.newHome.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.telrelia.customer.ui.logs.LogsViewModel", ((Provider) logsViewModelProvider)).put("com.telrelia.customer.ui.myorder.MyOrderViewModel", ((Provider) myOrderViewModelProvider)).put("com.telrelia.customer.ui.notification.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("com.telrelia.customer.ui.product_details.ProductDetailViewModel", ((Provider) productDetailViewModelProvider)).put("com.telrelia.customer.ui.product.ProductViewModel", ((Provider) productViewModelProvider)).put("com.telrelia.customer.ui.referrals.ReferralsViewModel", ((Provider) referralsViewModelProvider)).put("com.telrelia.customer.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.telrelia.customer.ui.shop.ShopViewModel", ((Provider) shopViewModelProvider)).put("com.telrelia.customer.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.telrelia.customer.ui.newHome.StoryViewModel", ((Provider) storyViewModelProvider)).put("com.telrelia.customer.ui.sub_category.SubCategoryViewModel", ((Provider) subCategoryViewModelProvider)).put("com.telrelia.customer.ui.tutorials.TutorialViewModel", ((Provider) tutorialViewModelProvider)).put("com.telrelia.customer.ui.verification.VerificationViewModel", ((Provider) verificationViewModelProvider)).build();
    }

    /**
     * Dispatcher for ViewModels. It stores the root, the retained level, this ViewModel component
     * and an id, and get() builds the class chosen by that id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds anew with no caching; repositories come from the root's factory
        // methods, so every ViewModel gets its own repository objects and network chains.
        switch (id) {
          case 0: // com.telrelia.customer.ui.addresses.AddressesViewModel 
          // Addresses needs three repositories, order, user and config, the widest set requested
          // here apart from the cart ViewModel.
          return (T) new AddressesViewModel(singletonC.orderRepository(), singletonC.userRepository(), singletonC.configRepository(), viewModelCImpl.savedStateHandle);

          case 1: // com.telrelia.customer.ui.account.AuthViewModel 
          return (T) new AuthViewModel(singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 2: // com.telrelia.customer.ui.cart.CartViewModel 
          // Arguments follow the CartViewModel constructor's order, home, user, order, then the
          // handle; the root builds each repository separately for this call.
          return (T) new CartViewModel(singletonC.homeRepository(), singletonC.userRepository(), singletonC.orderRepository(), viewModelCImpl.savedStateHandle);

          case 3: // com.telrelia.customer.ui.checkout.CheckOutViewModel 
          return (T) new CheckOutViewModel(singletonC.orderRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 4: // com.telrelia.customer.ui.profile.EditProfileViewModel 
          return (T) new EditProfileViewModel(singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 5: // com.telrelia.customer.ui.faqs.FaqsViewModel 
          // Faqs, help, logs and notifications (cases 5, 7, 9 and 11) all take only the config
          // repository plus the handle.
          return (T) new FaqsViewModel(singletonC.configRepository(), viewModelCImpl.savedStateHandle);

          case 6: // com.telrelia.customer.ui.favourite.FavouriteViewModel 
          return (T) new FavouriteViewModel(singletonC.homeRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 7: // com.telrelia.customer.ui.terms.HelpViewModel 
          return (T) new HelpViewModel(singletonC.configRepository(), viewModelCImpl.savedStateHandle);

          case 8: // com.telrelia.customer.ui.newHome.HomeViewModel 
          // Home and shop both take user then home repositories, whereas product details, product
          // and favourites take home first; each case follows its own constructor.
          return (T) new HomeViewModel(singletonC.userRepository(), singletonC.homeRepository(), viewModelCImpl.savedStateHandle);

          case 9: // com.telrelia.customer.ui.logs.LogsViewModel 
          return (T) new LogsViewModel(singletonC.configRepository(), viewModelCImpl.savedStateHandle);

          case 10: // com.telrelia.customer.ui.myorder.MyOrderViewModel 
          return (T) new MyOrderViewModel(singletonC.orderRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 11: // com.telrelia.customer.ui.notification.NotificationViewModel 
          return (T) new NotificationViewModel(singletonC.configRepository(), viewModelCImpl.savedStateHandle);

          case 12: // com.telrelia.customer.ui.product_details.ProductDetailViewModel 
          return (T) new ProductDetailViewModel(singletonC.homeRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 13: // com.telrelia.customer.ui.product.ProductViewModel 
          return (T) new ProductViewModel(singletonC.homeRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 14: // com.telrelia.customer.ui.referrals.ReferralsViewModel 
          return (T) new ReferralsViewModel(singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 15: // com.telrelia.customer.ui.search.SearchViewModel 
          // Search and sub-category take only the home repository.
          return (T) new SearchViewModel(singletonC.homeRepository(), viewModelCImpl.savedStateHandle);

          case 16: // com.telrelia.customer.ui.shop.ShopViewModel 
          return (T) new ShopViewModel(singletonC.userRepository(), singletonC.homeRepository(), viewModelCImpl.savedStateHandle);

          case 17: // com.telrelia.customer.ui.splash.SplashViewModel 
          // Splash takes config before user, while verification (case 21) takes user before
          // config; the order comes from each constructor and must not be swapped between them.
          return (T) new SplashViewModel(singletonC.configRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 18: // com.telrelia.customer.ui.newHome.StoryViewModel 
          return (T) new StoryViewModel(singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 19: // com.telrelia.customer.ui.sub_category.SubCategoryViewModel 
          return (T) new SubCategoryViewModel(singletonC.homeRepository(), viewModelCImpl.savedStateHandle);

          case 20: // com.telrelia.customer.ui.tutorials.TutorialViewModel 
          return (T) new TutorialViewModel(singletonC.configRepository(), singletonC.userRepository(), viewModelCImpl.savedStateHandle);

          case 21: // com.telrelia.customer.ui.verification.VerificationViewModel 
          return (T) new VerificationViewModel(singletonC.userRepository(), singletonC.configRepository(), viewModelCImpl.savedStateHandle);

          // Reached only for an id outside 0 to 21; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root-level dispatcher with a single case. It does no caching itself; the DoubleCheck wrapper
  // built in the root's initialize is what keeps the DataStore to one instance.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // androidx.datastore.DataStore<androidx.datastore.preferences.Preferences> 
        // Calls dataStoreOfPreferences on every get(); only the DoubleCheck wrapper limits this to
        // one call per root component.
        return (T) singletonC.dataStoreOfPreferences();

        // Any id other than 0 throws AssertionError, so the id given in the root's initialize must
        // stay 0.
        default: throw new AssertionError(id);
      }
    }
  }
}
