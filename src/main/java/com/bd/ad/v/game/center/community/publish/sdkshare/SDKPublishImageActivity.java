/*
 * Adapts the image-post publishing screen to content passed in from a game. The static launch
 * method packs a share bean, a circle id and a sub-tab id into the intent, and initShareData reads
 * them back into the shared base-class state. The overrides then pre-fill the text, replace the
 * image list with the bean's single file, and add works-shop data parsed from the bean's JSON to
 * the post body. They also tag analytics events with fixed values. After a post is sent through
 * the view model, publish results are routed to dispatchPublishResult; success opens the circle's
 * community home in a new task, and failure codes map to specific messages.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.publish.PublishImageActivity;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.community.publish.view.PublishGameSubPlateView;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.ttuploader.TTImageXInfo;

import java.io.File;
import java.util.ArrayList;

public class SDKPublishImageActivity extends PublishImageActivity {
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * Set in initShareData from the "bean" extra; fillContent, prepareShareImages and
     * buildPostBody all read it, so it must be present before they run.
     */
    private SDKShareBean shareBean;
    
    
    /**
     * 拉起发图文页面
     */
    public static void launch(Context context, SDKShareBean shareBean, String id,
                              int tabId) {
        if (PatchProxy.proxy(new Object[]{context, shareBean, id, tabId}, null, patchRedirect, true, 5442).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SDKPublishImageActivity.class);
        intent.putExtra("bean", shareBean);
        intent.putExtra("id", id);
        intent.putExtra("sub_id", tabId);
        context.startActivity(intent);
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity", "onCreate",
                true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5439).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity",
                    "onCreate", false);
            
            return;
        }
        super.onCreate(savedInstanceState);
        initPage();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity", "onCreate",
                false);
        
    }
    
    @Override
    public void onSubPlateSelected(int position, PublishGameSubPlateView publishGameSubPlateView,
                                   String circleId) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), publishGameSubPlateView, circleId}, this, patchRedirect, false, 5446).isSupported) {
            return;
        }
        publishGameSubPlateView.hide();
        binding.subPlateLayout.setVisibility(View.GONE);
    }
    
    @Override
    public void initFaceToolBar(FaceToolBar faceToolBar) {
        if (PatchProxy.proxy(new Object[]{faceToolBar}, this, patchRedirect, false, 5447).isSupported) {
            return;
        }
        // Calls super first so the toolbar is fully set up before the extra tools are hidden.
        super.initFaceToolBar(faceToolBar);
        faceToolBar.hideExtraTools();
    }
    
    
    /**
     * 发图文内容输入事件
     */
    @Override
    public void trackContentEdit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5449).isSupported) {
            return;
        }
        // Uses fixed tag values ("works", "no") and "game" as the source, together with the
        // circleId and gameId from initShareData.
        buildEvent("content_edit_show", circleId, gameId, "image", "game")
                .put("tag", "works")
                .put("is_hightlights", "no")
                .addCommonParams()
                .send();
    }
    
    
    @Override
    public void fillContent(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, patchRedirect, false, 5451).isSupported) {
            return;
        }
        // The bean's text is set before super runs, so the base class works with the pre-filled
        // content.
        editText.setText(shareBean.getContent());
        super.fillContent(editText);
    }
    
    @Override
    public AppLogger.EventBuilder buildPublishEvent(boolean result, String postType,
                                                   GameSummaryBean gameSummaryBean, String topic,
                                                   PostPublishResponseBean response, String from) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), postType,
                gameSummaryBean, topic, response, from}, this, patchRedirect, false, 5452);
        if (proxy.isSupported) {
            return (AppLogger.EventBuilder) proxy.result;
        }
        // Always replaces the caller's from argument with "game" and adds the same fixed tags that
        // trackContentEdit uses.
        return super.buildPublishEvent(result, postType, gameSummaryBean, topic, response, "game")
                .put("tag", "works")
                .put("is_hightlights", "no");
    }
    
    @Override
    public void observePublishResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5440).isSupported) {
            return;
        }
        // Keeps the base observers in place and adds one that forwards each publish response to
        // dispatchPublishResult.
        super.observePublishResult();
        viewModel.publishLiveData.observe(this, new Observer<PostPublishResponseBean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onChanged(PostPublishResponseBean o) {
                handleResult(o);
            }
            
            public void handleResult(PostPublishResponseBean o) {
                if (PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 5437).isSupported) {
                    return;
                }
                dispatchPublishResult(o);
            }
        });
    }
    
    
    @Override
    public void handlePublishResponse(PostPublishResponseBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 5448).isSupported) {
            return;
        }
        if (response.getCode() == 8 || response.getCode() == 404) {
            showFailMessage(response.getMessage());
        } else if (response.getCode() == 9) {
            showFailMessage("24小时内限分享2次，已达上限");
        } else {
            showPublishFailed();
        }
    }
    
    @Override
    public void submitPost(String content, PostPublishBodyBean postPublishBodyBean) {
        if (PatchProxy.proxy(new Object[]{content, postPublishBodyBean}, this, patchRedirect, false, 5444).isSupported) {
            return;
        }
        // Sends the post straight to the view model with both the text and the assembled body.
        viewModel.publishPost(content, postPublishBodyBean);
    }
    
    @Override
    public void prepareShareImages() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5445).isSupported) {
            return;
        }
        super.prepareShareImages();
        
        // The helper is reset after super, so the bean's file replaces any images the base may
        // have added.
        ShareImageHelper.setShowState(false, false);
        ShareImageHelper.reset();
        // Both lists hold exactly one entry for the same file: the plain path and its file Uri.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(shareBean.getFilePath());
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(new File(shareBean.getFilePath())));
        ShareImageHelper.setImages(strings, uris);
    }
    
    @Override
    public void initShareData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5443).isSupported) {
            return;
        }
        // super runs first, and then the fields it shares with the base (circleId, selectedTab,
        // gameId) are overwritten with the game's values.
        super.initShareData();
        //拿到外部游戏要发布的内容
        shareBean = getIntent().getParcelableExtra("bean");
        circleId = getIntent().getStringExtra("id");
        //外部游戏带入的选中话题
        selectedTab = new SubPlateTabBean.DataBean.PublishTabsBean();
        selectedTab.setId(getIntent().getIntExtra("sub_id", 0));
        selectedTab.setTab_name("");
        // Looks up the game id by the package name carried in the bean rather than by a value from
        // the intent.
        gameId = findGameId(shareBean.getGamePkgName());
        
    }
    
    @Override
    public void onPublishSuccess(PostPublishResponseBean response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 5450).isSupported) {
            return;
        }
        // Opens the circle's community home in a new task and closes this screen, without calling
        // the base success handling.
        CommunityHomeActivity.startNewTask(this, circleId);
        finish();
    }
    
    @Override
    public PostPublishBodyBean buildPostBody(TTImageXInfo[] images, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{images, content}, this, patchRedirect, false, 5438);
        if (result.isSupported) return (PostPublishBodyBean) result.result;
        PostPublishBodyBean postPublishBodyBean = super.buildPostBody(images, content);
        // Builds on the base body and marks it as type 2 before attaching the works-shop section.
        postPublishBodyBean.setType(2);
        
        //创意工坊帖子封装
        PostPublishBodyBean.WorksShopBean workShopBean = new PostPublishBodyBean.WorksShopBean();
        // Both parts are Gson-parsed from JSON strings in the bean. Gson returns null for a null
        // string, which leaves that part of the works-shop object null.
        PostPublishBodyBean.WorksShopBean.KeyContentBean keyContent = new Gson().fromJson(shareBean.getKeyContent(), PostPublishBodyBean.WorksShopBean.KeyContentBean.class);
        PostPublishBodyBean.WorksShopBean.WorkInfoBean workInfo = new Gson().fromJson(shareBean.getPostInfo(), PostPublishBodyBean.WorksShopBean.WorkInfoBean.class);
        workShopBean.setKey_content(keyContent);
        workShopBean.setWork_info(workInfo);
        
        postPublishBodyBean.setWorks_shop(workShopBean);
        VLog.d("Publish", "创意工坊发帖数据：" + postPublishBodyBean.toString());
        return postPublishBodyBean;
    }
    
    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity", "onResume",
                true);
        super.onResume();
        
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity", "onResume",
                false);
        
    }
    
    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity", "onStart",
                true);
        super.onStart();
        
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity", "onStart",
                false);
        
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity",
                "onWindowFocusChanged", true);
        
        super.onWindowFocusChanged(hasFocus);
        
    }
}
