/*
 * Shows the preview page of the multi-select media picker inside VeMediaChooseActivity.
 * onCreateView inflates the layout. onViewCreated then wires the close button to the activity's
 * back handling, seeds the choose control from the "checked" argument and loads the item list from
 * "item_data". A page-change callback keeps currentItem in step with the pager, and each tap on
 * the choose control flips its state and reports the new state with currentItem through
 * notifyMediaCheckChange.
 */
package com.bd.ad.v.game.center.videoeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.List;

/**
 * 多图选择页预览Fragment
 */
public class VeMediaPreFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager2 viewPager;
    private ImageView imageView;
    private CheckedTextView chooseView;
    private List<Item> items;
    private int checkNumber;
    private boolean checked;
    private Item currentItem;
    private SimpleMediaView mediaView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the PatchProxy dispatch reports isSupported, its result replaces this method's
        // body; each method here starts with the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32474);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
    return inflater.inflate(R.layout.ve_media_preview_fragment, container, false);
    }

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view,savedInstanceState},this,changeQuickRedirect,false,32473).isSupported){
        return;
        }
        super.onViewCreated(view,savedInstanceState);
        imageView=view.findViewById(R.id.iv_img);

        viewPager=view.findViewById(R.id.vp_pre_media);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener(){
public static ChangeQuickRedirect changeQuickRedirect;

@Override
public void onClick(View v){
        ClickAgent.onClick(v);
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,32466).isSupported){
        return;
        }
        // The cast expects the host to be VeMediaChooseActivity; the null check covers a fragment
        // already detached from its activity.
        VeMediaChooseActivity activity=(VeMediaChooseActivity)getActivity();
        if(activity!=null){
        activity.onBackPressed();
        }
        }
        });

        chooseView=view.findViewById(R.id.tv_choose);
        checked=getArguments().getBoolean("checked");
        chooseView.setChecked(checked);
        chooseView.setOnClickListener(new View.OnClickListener(){
public static ChangeQuickRedirect changeQuickRedirect;

@Override
public void onClick(View v){
        ClickAgent.onClick(v);
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,32467).isSupported){
        return;
        }
        // The state is read before the toggle, so the text fits the state being entered:
        // unchecking clears the number, while checking shows checkNumber, or 1 when it is 0, so 0
        // shows "1" and 3 shows "3".
        boolean isChecked=chooseView.isChecked();
        if(chooseView.isChecked()){
        chooseView.setText("");
        }else{
        chooseView.setText(checkNumber==0?(checkNumber+1)+"":checkNumber+"");
        }
        // The toggle runs after the text change and before the report, so the activity is told the
        // new state, not the old one.
        chooseView.setChecked(!isChecked);
        VeMediaChooseActivity activity=(VeMediaChooseActivity)getActivity();
        if(activity!=null){
        activity.notifyMediaCheckChange(chooseView.isChecked(),currentItem);
        }
        }
        });

        if(getActivity()!=null){
        if(getArguments()!=null){
        // items stays null when there are no arguments, and onPageSelected then leaves currentItem
        // unchanged.
        items=getArguments().getParcelableArrayList("item_data");
        }
        // The selected page's item becomes currentItem, the one the choose control reports.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
public static ChangeQuickRedirect changeQuickRedirect;

@Override
public void onPageSelected(int position){
        if(PatchProxy.proxy(new Object[]{position},this,changeQuickRedirect,false,32468).isSupported){
        return;
        }
        super.onPageSelected(position);
        if(items!=null){
        // position is used directly as an index into items, so pages are expected in the same
        // order as the item_data list.
        currentItem=items.get(position);
        }
        }
        });

        }
        }

@Override
public void onDestroy(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,32471).isSupported){
        return;
        }
        super.onDestroy();
        if(mediaView!=null){
        mediaView.release();
        }
        }
        }
