package com.bd.ad.v.game.center.func.login;

import com.ss.android.account.sec.IAccountSec;

/**
 * The app's security hook for the account SDK; the SDK asks nothing of it here.
 */
public class AccountInfo implements IAccountSec {
}
