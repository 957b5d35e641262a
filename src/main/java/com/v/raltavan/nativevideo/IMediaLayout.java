/*
 * Holds the control flags a media layout can take: hiding buttons, keeping the back button or
 * player shown, and fixing the player size.
 */
package com.v.raltavan.nativevideo;

public interface IMediaLayout<T> {
     enum CtrlFlag {
         // 隐藏关闭按钮
         hideCloseBtn,
         // 一直显示返回按钮
         alwayShowBackBtn,
         // 一直显示视频播放器
         alwayShowMediaView,
         // 播放器大小固定
         fixedSize,
         // 强制隐藏返回按钮
         hideBackBtn,
         // 强制隐藏顶部更多按钮
         hideTopMoreBtn;
     }
}
