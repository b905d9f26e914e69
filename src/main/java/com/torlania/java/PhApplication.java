package com.torlania.java;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.torlania.java.analytics.AnalyticsTracker;
import com.torlania.java.repository.network.ApiRepository;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
        // Replies are handed back on the main thread, where the screens update their views.
        apiRepository = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(ApiRepository.class);
    }

    public ApiRepository getApi() {
        return apiRepository;
    }

    public ApiRepository getApiRepository() {
        return apiRepository;
    }
}
