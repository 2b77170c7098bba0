/*
 * Dagger module for app-wide singletons: it returns the context given to its constructor, the
 * shared Answers instance, and an analytics tracker built from that context.
 */
package pl.nordavia.pomagam.di;

import android.content.Context;

import com.crashlytics.android.answers.Answers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Answers providesAnswers() {
        return Answers.getInstance();
    }

    @Provides
    @Singleton
    Context providesApplicationContext() {
        return mContext;
    }

    @Provides
    @Singleton
    GoogleAnalyticsTracker providesGoogleAnalyticsTracker(Context context) {
        return new GoogleAnalyticsTracker(context);
    }
}
