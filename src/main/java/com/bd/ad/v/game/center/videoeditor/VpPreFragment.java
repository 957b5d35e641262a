/*
 * Shows one picked media item, an image or a video, as a single preview page. newInstance stores
 * the item and a checked flag in the arguments. onCreateView inflates the page and reads the item
 * back, and onViewCreated hands off to bindMedia. bindMedia either loads the image into coverView
 * or sets up mediaView with player layers and lifecycle handlers, relying on onCreateView having
 * filled coverView, mediaView and item. onDestroy releases the player.
 */
package com.bd.ad.v.game.center.videoeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.publish.video.VideoOrientationUtils;
import com.bd.ad.v.game.center.view.videoshop.layer.beforeplay.BeforePlayLayer2;
import com.bd.ad.v.game.center.view.videoshop.layer.replay.ReplayLayer;
import com.bd.ad.v.game.center.view.videoshop.layer.toolbar.ToolbarLayer;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.ucrop.util.MediaPathUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler;
import com.ss.android.videoshop.api.stub.SimpleLifeCycleVideoHandler;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.Objects;

public class VpPreFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView coverView;
    private SimpleMediaView mediaView;
    private Item item;
    private BeforePlayLayer2 coverLayer;

    /**
     * 新建实例
     */
    public static VpPreFragment newInstance(Item item,boolean checked) {
        // The boolean travels to PatchProxy as a byte, 1 for true and 0 for false.
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{item,(byte)(checked?1:0)},null,changeQuickRedirect,true,32482);
        if(proxy.isSupported){
        return(VpPreFragment)proxy.result;
        }
    VpPreFragment fragment=new VpPreFragment();
    Bundle bundle=new Bundle();
    bundle.putParcelable("pre_item",item);
    // This class reads back only pre_item from these arguments.
    bundle.putBoolean("checked",checked);
    fragment.setArguments(bundle);
    return fragment;
    }

    /**
     * 创建视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,32487);
        if(proxy.isSupported){
        return(View)proxy.result;
        }
    View view=inflater.inflate(R.layout.vp_pre_item,container,false);
    coverView=view.findViewById(R.id.iv_img);
    mediaView=view.findViewById(R.id.media_view);
    // requireNonNull throws NullPointerException when the fragment was created without arguments,
    // so instances should come from newInstance.
    item=Objects.requireNonNull(getArguments()).getParcelable("pre_item");
    return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState){
        if(PatchProxy.proxy(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,32486).isSupported){
        return;
        }
        super.onViewCreated(view,savedInstanceState);
        bindMedia();
    }

    /**
     * 绑定视频/图片资源
     */
    private void bindMedia(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32485).isSupported){
        return;
        }
        // Only one of coverView and mediaView is made visible, chosen by the item type; the other
        // keeps the visibility it has in the layout.
        if(item.isImage()){
            VLog.e("VESDK","img path = "+item.uri);
            coverView.setVisibility(View.VISIBLE);
            new ImageLoadListener().target(coverView).uri(item.uri).quality("high").load();
        }else{
            mediaView.setVisibility(View.VISIBLE);
            // The content Uri is turned into a file path because the play entity, the orientation
            // check and the cover layer all take that path.
            String path=MediaPathUtils.getPath(getActivity(),item.uri);
            VLog.e("VESDK","path = "+path);
            PlayEntity entity=new PlayEntity();
            entity.setLocalUrl(path);
            // Layers are added before setPlayEntity, so they are already in place when the entity
            // is attached.
            addPlayerLayers(path);
            mediaView.setPlayEntity(entity);
            // Both branches use texture layout 0; vertical videos also drop all padding, while the
            // others reassign their own layout params, which makes the view request a new layout.
            if(VideoOrientationUtils.isVerticalVideo(path)){
                mediaView.setPadding(0,0,0,0);
                mediaView.setTextureLayout(0);
            }else{
                ConstraintLayout.LayoutParams lp=(ConstraintLayout.LayoutParams)mediaView.getLayoutParams();
                mediaView.setLayoutParams(lp);
                mediaView.setTextureLayout(0);
            }
            VideoContext videoContext=VideoContext.getVideoContext(getActivity());
            // This second handler joins the one addPlayerLayers registered, and both are tied to
            // this fragment's lifecycle.
            videoContext.registerLifeCycleVideoHandler(getLifecycle(),new AutoPauseResumeLifeCycleHandler(videoContext));
        }
    }

    /**
     * 设置视频图层
     */
    private void addPlayerLayers(String path){
        if(PatchProxy.proxy(new Object[]{path},this,changeQuickRedirect,false,32483).isSupported){
        return;
        }
        VideoContext.getVideoContext(getActivity()).registerLifeCycleVideoHandler(getLifecycle(),new SimpleLifeCycleVideoHandler());
        // Toolbar, replay and cover layers are added in that order, with the toolbar color set to
        // white.
        ToolbarLayer toolbarLayer=new ToolbarLayer(1);
        toolbarLayer.setColor(ContextCompat.getColor(getContext(), com.bd.ad.vmatisse.R.color.white));
        mediaView.addLayers(toolbarLayer);
        mediaView.addLayers(new ReplayLayer(1));
        // The cover layer is built once from the video path; on a later call the existing layer is
        // pointed at the new path instead.
        if(coverLayer==null){
            try{
              coverLayer=new BeforePlayLayer2(1,path,0);
            }catch(Exception e){
                e.printStackTrace();
                VLog.e("获取封面图fail..");
            }
        }else{
            coverLayer.setCoverUrl(path);
        }
        mediaView.addLayers(coverLayer);
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32484).isSupported){
        return;
        }
        super.onDestroy();
        // mediaView comes from the layout for image items too, so it is released even when no
        // video was bound.
        mediaView.release();
    }
}
