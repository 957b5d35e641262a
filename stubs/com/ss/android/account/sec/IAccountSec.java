// Stand-in for the account SDK's security info hook that the app supplies.
package com.ss.android.account.sec;

public interface IAccountSec {
}
