package ru.garvofen.newsautopublisher;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import newsbackend.ApiServer;

/**
 * Robolectric's runner, with the backend stand-in started once per JVM on a free loopback port
 * and api.url pointing the app at it before any app class loads.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        System.setProperty("api.url", ApiServer.start(0).baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
