/*
 * Carries the report fields of a video editor session from one screen to the next as Intent
 * extras. fromIntent reads five extras and toIntent writes them back under the same keys. Builder
 * assembles an instance in code, starting from the same defaults as the fields, and toString
 * formats the fields for logging.
 */
package com.bd.ad.v.game.center.videoeditor;

import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VideoEditorReportParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These defaults stay only where nothing else is assigned, such as a null intent in
     * fromIntent.
     */
    private boolean fromPublishPage = false;
    private String gamePn = "";
    private String videoUuid = "";
    private String from = "game";
    private String editorType = "game_menu";

    public static VideoEditorReportParams fromIntent(Intent intent) {
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{intent},null,changeQuickRedirect,true,32478);
        if(proxy.isSupported){
        return(VideoEditorReportParams)proxy.result;
        }
        VideoEditorReportParams videoEditorReportParams = new VideoEditorReportParams();
        // A null intent gives an all-default instance; otherwise getStringExtra returns null for a
        // missing extra and that null replaces the default, while the boolean falls back to false.
        if (intent != null) {
            videoEditorReportParams.fromPublishPage = intent.getBooleanExtra("from_publish_page", false);
            videoEditorReportParams.gamePn = intent.getStringExtra("game_pn");
            videoEditorReportParams.videoUuid = intent.getStringExtra("video_uuid");
            videoEditorReportParams.from = intent.getStringExtra("editor_from");
            videoEditorReportParams.editorType = intent.getStringExtra("editor_type");
        }
        return videoEditorReportParams;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32479);
        if(proxy.isSupported){
        return(String)proxy.result;
        }
    // The labels video_uuid and type differ from the field names videoUuid and editorType, so look
    // for those labels in log output.
    return"VideoEditorReportParams{"+
        "fromPublishPage="+fromPublishPage+
        ", gamePn='"+gamePn+'\''+
        ", video_uuid='"+videoUuid+'\''+
        ", from='"+from+'\''+
        ", type='"+editorType+'\''+
        '}';
        }

        public Intent toIntent(){
        PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32480);
        if(proxy.isSupported){
        return(Intent)proxy.result;
        }
        // The keys match the ones fromIntent reads, so passing these extras to fromIntent restores
        // the same values; the returned Intent has no target set.
        Intent intent=new Intent();
        intent.putExtra("from_publish_page",fromPublishPage);
        intent.putExtra("game_pn",gamePn);
        intent.putExtra("video_uuid",videoUuid);
        intent.putExtra("editor_from",from);
        intent.putExtra("editor_type",editorType);
        return intent;
        }

        public boolean isFromPublishPage(){
        return fromPublishPage;
        }

        public String getVideoUuid(){
        return videoUuid;
        }

        public String getGamePn(){
        return gamePn;
        }

        public String getFrom(){
        return from;
        }

        public String getEditorType(){
        return editorType;
        }

public static class Builder{
        public static ChangeQuickRedirect changeQuickRedirect;

/**
 * There is no setter for fromPublishPage, so a Builder made with the empty constructor always
 * builds it as false.
 */
private boolean fromPublishPage=false;
private String gamePn="";
private String videoUuid="";
private String from="game";
private String editorType="game_menu";

public Builder(){

        }

public Builder(VideoEditorReportParams source){
        fromPublishPage=source.fromPublishPage;
        gamePn=source.gamePn;
        videoUuid=source.videoUuid;
        from=source.from;
        }

//设置游戏包名
public Builder setGamePn(String gamePn){
        // Each setter returns this so calls can be chained before build; none of them checks for
        // null.
        this.gamePn=gamePn;
        return this;
        }

//设置视频UUID
public Builder setVideoUuid(String videoUuid){
        this.videoUuid=videoUuid;
        return this;
        }

//设置从哪里进入剪辑页
public Builder setFrom(String from){
        this.from=from;
        return this;
        }

        public Builder setEditorType(String type){
        this.editorType=type;
        return this;
        }

public VideoEditorReportParams build(){
        PatchProxyResult proxy=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32477);
        if(proxy.isSupported){
        return(VideoEditorReportParams)proxy.result;
        }
        // Each build call fills a new instance, so later setter calls do not change instances
        // already built.
        VideoEditorReportParams videoEditorReportParams=new VideoEditorReportParams();

        videoEditorReportParams.fromPublishPage=this.fromPublishPage;
        videoEditorReportParams.gamePn=this.gamePn;
        videoEditorReportParams.videoUuid=this.videoUuid;
        videoEditorReportParams.from=from;
        videoEditorReportParams.editorType=this.editorType;
        return videoEditorReportParams;
        }
        }
        }
