/*
 * Lifecycle ViewModel offering getUser, typed as a Flowable of User, which returns null.
 */
package com.taldavan.serviceapp.viewmodel;

import androidx.lifecycle.ViewModel;

import com.taldavan.api.type.User;

import io.reactivex.Flowable;

public class UserViewModel extends ViewModel {

    public Flowable<User> getUser() {
        return null;
    }
}
