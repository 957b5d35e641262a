package com.ss.android.init.tasks.business;

/**
 * Posted on the EventBus once the user has agreed to the privacy policy.
 */
public class PrivacyAgreementEvent {
}
