package com.taldavan.module_core;

import com.taldavan.testing.AppTest;

import org.junit.Test;

/** The start command (README): the court app from its launcher, against the server stand-in. */
public class StartCourtApp extends AppTest {
    @Test
    public void start() {
        System.out.println("server stand-in: " + server.baseUrl());
        System.out.println(describe(reach(SplashScreenActivity.class)));
    }
}
