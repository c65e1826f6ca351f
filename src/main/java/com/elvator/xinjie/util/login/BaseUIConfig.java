package com.elvator.xinjie.util.login;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Look of the one-tap login authorization page (type 0: full-screen portrait, the only one used),
 * with the privacy-policy and user-agreement links that page shows.
 */
public class BaseUIConfig {

    protected final Activity mActivity;
    protected final PhoneNumberAuthHelper mAuthHelper;
    protected final String mPrivacyUrl;
    protected final String mRuleUrl;

    private BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper, String privacyUrl,
            String ruleUrl) {
        mActivity = activity;
        mAuthHelper = authHelper;
        mPrivacyUrl = privacyUrl;
        mRuleUrl = ruleUrl;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper,
            String privacyUrl, String ruleUrl) {
        return new BaseUIConfig(activity, authHelper, privacyUrl, ruleUrl);
    }

    /**
     * Applies the page settings to the auth helper. The helper in use has no authorization page
     * of its own to style, so there is nothing to apply.
     */
    public void configAuthPage() {
    }
}
