package com.bd.ad.v.game.center.common.dialog;

/**
 * Only getType, getName and getTag have to be implemented; the rest default to no-op or false.
 */
public interface DialogItem {

    int getType();


    default boolean isForceShow() {
        return false;
    }

    /**
     * @return 是否拦截 dismiss
     */
    default boolean interceptDismiss(int reason, DialogHost host){
        return false;
    }

    default void onDismiss(int reason, DialogHost host){

    }

    default boolean isBlocking(){
        return false;
    }

    default String getLogName(){
        return toString();
    }

    /**
     * Reports this item to AppDialogManager as dismissed.
     */
    default void notifyDismissed(){
        AppDialogManager.INSTANCE.onDialogDismissed(this);
    }

    String getName();

    String getTag();
}
