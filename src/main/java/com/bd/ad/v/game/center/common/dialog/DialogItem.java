package com.bd.ad.v.game.center.common.dialog;

/**
 * Only getPriority, getName and getCategory have to be implemented; the rest default to no-op or false.
 */
public interface DialogItem {

    int getPriority();


    default boolean isForceShow() {
        return false;
    }

    /**
     * @return 是否拦截 dismiss
     */
    default boolean onBackPressed(int reason, DialogHost host){
        return false;
    }

    default void onDismiss2(int reason, DialogHost host){

    }

    default boolean isOutsideDismiss(){
        return false;
    }

    default String getDescription(){
        return toString();
    }

    /**
     * Reports this item to AppDialogManager as dismissed.
     */
    default void notifyDismissed(){
        AppDialogManager.instance.onDialogDismissed(this);
    }

    String getName();

    String getCategory();
}
