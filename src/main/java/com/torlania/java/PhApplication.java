package com.torlania.java;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.torlania.java.analytics.AnalyticsTracker;
import com.torlania.java.repository.network.ApiRepository;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import util.Prefs;

/**
 * The application: holds the one Retrofit service of the backend and the event tracker.
 */
public class PhApplication extends Application {
    public static PhApplication instance;

    public AnalyticsTracker analytics;
    private ApiRepository apiRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        analytics = new AnalyticsTracker();
    }

    public ApiRepository getApi() {
        return getApiRepository();
    }

    /**
     * Built on first use, on the backend address of the "api.base.url" setting (api_base_url by
     * default). Replies are handed back on the main thread, where the screens update their views.
     */
    public ApiRepository getApiRepository() {
        if (apiRepository == null) {
            apiRepository = new Retrofit.Builder()
                    .baseUrl(Prefs.getPreferences().getString("api.base.url", getString(R.string.api_base_url)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build()
                    .create(ApiRepository.class);
        }
        return apiRepository;
    }
}
