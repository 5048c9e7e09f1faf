// Stand-in for the Facebook SDK's FacebookCallback, written for this project from the app's calls.
// The Facebook login stand-in (com.facebook.login.LoginManager) calls it on the main looper.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
