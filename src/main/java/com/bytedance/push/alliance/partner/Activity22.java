/*
 * An empty subclass of BaseActivity that declares no fields, methods or overrides.
 */
package com.bytedance.push.alliance.partner;

import com.bytedance.alliance.BaseActivity;

public class Activity22 extends BaseActivity {
}
