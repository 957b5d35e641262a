// Stand-in for the account SDK's base for captcha hooks.
package com.ss.android.account.dbtring;

public abstract class AbsBdTuringImpl implements IBdTruing {
}
