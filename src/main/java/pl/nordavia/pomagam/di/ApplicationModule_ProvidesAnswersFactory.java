/*
 * Hands Crashlytics Answers instances to Dagger by calling ApplicationModule.providesAnswers on
 * every get. There is no caching at this level.
 */
package pl.nordavia.pomagam.di;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAnswersFactory implements Factory<Answers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAnswersFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Answers get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.providesAnswers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesAnswersFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAnswersFactory(module);
  }

  /**
   * Runs the same checked call on a given module without creating a factory.
   */
  public static Answers proxyProvidesAnswers(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesAnswers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
