/*
 * Supplies GoogleAnalyticsTracker instances to Dagger. On each get it resolves a Context from its
 * provider and passes it to ApplicationModule.providesGoogleAnalyticsTracker, with no caching of
 * the result here. create and the constructor only store the module and the provider, so nothing
 * is built until get runs.
 */
package pl.nordavia.pomagam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public final class ApplicationModule_ProvidesGoogleAnalyticsTrackerFactory implements Factory<GoogleAnalyticsTracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesGoogleAnalyticsTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalyticsTracker get() {
    // The Context is fetched before the module method runs. A null tracker from the module
    // triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesGoogleAnalyticsTracker(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesGoogleAnalyticsTrackerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesGoogleAnalyticsTrackerFactory(module, contextProvider);
  }

  /**
   * Performs the same checked call with a Context the caller already holds, bypassing the
   * provider.
   */
  public static GoogleAnalyticsTracker proxyProvidesGoogleAnalyticsTracker(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesGoogleAnalyticsTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
