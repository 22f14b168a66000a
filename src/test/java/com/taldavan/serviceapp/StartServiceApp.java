package com.taldavan.serviceapp;

import com.taldavan.testing.AppTest;

import org.junit.Test;

/** The start command (README): the service app from its launcher, against the server stand-in. */
public class StartServiceApp extends AppTest {
    @Test
    public void start() {
        System.out.println("server stand-in: " + server.baseUrl());
        System.out.println(describe(reach(SplashActivity.class)));
    }
}
