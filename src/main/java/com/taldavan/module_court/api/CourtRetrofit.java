package com.taldavan.module_court.api;

import com.taldavan.base.net.RetrofitHelp;

/**
 * The court module's service on RetrofitHelp's Retrofit, reached the ways its callers name it.
 */
public final class CourtRetrofit {
    public static final CourtService service = RetrofitHelp.INSTANCE.getRetrofit().create(CourtService.class);
    public static final Holder instance = new Holder();

    private CourtRetrofit() {
    }

    public static CourtService getService() {
        return service;
    }

    public static CourtService getInstance() {
        return service;
    }

    public static final class Holder {
        public CourtService getService() {
            return service;
        }
    }
}
