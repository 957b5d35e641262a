package com.ss.android.adlpwebview;

/**
 * Something that may consume a back press; true means it was consumed.
 */
public interface IBackable {
    boolean onBackPressed();
}
