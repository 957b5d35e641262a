/*
 * Starts EditorActivity the way VESdkInitHelper.startEditor does from MainActivity, then inspects
 * it through the NLEEditorContext that EditViewModelFactory returns for that activity. The context
 * exposes the main track's slots, the model's tracks and the selected track. The UI is walked with
 * two helpers: texts lists the shown labels under a view, and tap clicks the first shown label
 * with a given text. Panels are then read back from the fragment in editor_panel_container. Media
 * durations come from ShadowMediaMetadataRetriever, registered per file path before the editor
 * opens.
 */
package com.ss.ugc.android.editor.main;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.videoeditor.init.VESdkInitHelper;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.ss.ugc.android.editor.bottom.panel.VolumeFragment;
import com.ss.ugc.android.editor.bottom.panel.anim.AnimFragment;
import com.ss.ugc.android.editor.bottom.panel.audio.AudioViewModel;
import com.ss.ugc.android.editor.bottom.panel.filter.FilterFragment;
import com.ss.ugc.android.editor.core.NLEEditorContext;
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The editor opened for a picked video as the engine's start page opens it: the video is the clip on the main
// track and in the preview's player, the bottom bar shows the editor's functions, and a tap opens a function's panel.
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    @Test
    public void aPickedVideoOpensWithThePreviewTheFunctionsAndTheirPanels() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File video = new File(main.getCacheDir(), "picked.mp4");
        // Writes 16 zero bytes so that a file exists at the path handed to the editor.
        Files.write(video.toPath(), new byte[16]);
        // The started intent is read from main's shadow and used to build the editor below, so the
        // editor gets the extras that startEditor put in it.
        VESdkInitHelper.startEditor(main, new Intent(), video.getPath(), true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // The context is looked up through the factory tied to this editor, so its tracks reflect
        // what the editor imported.
        NLEEditorContext context = EditViewModelFactory.getInstance(editor).get(NLEEditorContext.class);
        List<NLETrackSlot> clips = context.getNleMainTrack().getSlots();
        assertEquals(1, clips.size());
        assertEquals(video.getPath(),
                NLESegmentVideo.dynamicCast(clips.get(0).getMainSegment()).getAVFile().getResourceFile());
        assertTrue(editor.findViewById(R.id.editor_preview).isShown());
        // isShown is true only when the view and every ancestor are visible, which makes it
        // stronger than a check of the view's own visibility flag.
        assertNotNull(context.getVideoPlayer().getPlayer());

        ViewGroup bar = editor.findViewById(R.id.editor_func_bar);
        // The expected string is the bar's depth-first label order as texts collects it, joined by
        // List.toString; a hidden, extra or reordered entry changes the string.
        assertEquals("[剪辑, 音频, 文字, 贴纸, 特效, 滤镜, 调节, 比例, 画中画]", texts(bar).toString());
        assertTrue(tap(bar, "滤镜"));
        // The panel is read by container id right after the tap, with no looper pumping in
        // between.
        Fragment filter = editor.getSupportFragmentManager().findFragmentById(R.id.editor_panel_container);
        assertTrue(filter instanceof FilterFragment && filter.requireView().isShown());
        assertEquals("[无, 清新, 暖阳, 黑白, 复古]", texts(filter.requireView().findViewById(R.id.filter_row)).toString());

        // the clip's own functions act on the video imported
        assertTrue(tap(bar, "剪辑"));
        // After the clip tap, the same bar view holds a new set of labels, and the first of them
        // is 返回.
        assertEquals("返回", texts(bar).get(0));
        assertTrue(tap(bar, "入场动画"));
        Fragment anim = editor.getSupportFragmentManager().findFragmentById(R.id.editor_panel_container);
        assertTrue(anim instanceof AnimFragment && anim.requireView().isShown());
        assertEquals("[无, 渐显, 放大, 向右滑入]", texts(anim.requireView().findViewById(R.id.anim_row)).toString());
    }

    @Test
    public void aPickedVideoWithoutSoundKeepsItsLength() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File video = new File(main.getCacheDir(), "silent.mp4");
        Files.write(video.toPath(), new byte[16]);
        // a 3 s video with no audio track
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        VESdkInitHelper.startEditor(main, new Intent(), video.getPath(), true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        NLEEditorContext context = EditViewModelFactory.getInstance(editor).get(NLEEditorContext.class);
        NLETrackSlot clip = context.getNleMainTrack().getSlots().get(0);
        assertEquals(0L, clip.getStartTime());
        // The 3000 ms of metadata becomes 3,000,000 here, so slot times are microseconds; the slot
        // keeps the full span even with no sound.
        assertEquals(3_000_000L, clip.getEndTime());
    }

    @Test
    public void musicAddedToTheVideoKeepsItsFullVolume() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File video = new File(main.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[16]);
        File song = new File(main.getCacheDir(), "song.mp3");
        Files.write(song.toPath(), new byte[16]);
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // "yes" is the string MediaMetadataRetriever returns for METADATA_KEY_HAS_AUDIO when a
        // file has sound.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        VESdkInitHelper.startEditor(main, new Intent(), video.getPath(), true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // a song tapped in the music panel goes on a track of its own
        NLEEditorContext context = EditViewModelFactory.getInstance(editor).get(NLEEditorContext.class);
        // AudioViewModel comes from the same factory as the context, so the track it adds shows up
        // in the context's model below.
        assertTrue(EditViewModelFactory.getInstance(editor).get(AudioViewModel.class).addAudio("song", song.getPath()));
        NLETrack music = null;
        // The loop does not break, so if several tracks have the extra type AUDIO, the last one
        // wins; if there are none, music stays null and fails the next check.
        for (NLETrack track : context.getNleModel().getTracks()) {
            if (track.getExtraTrackType() == NLETrackType.AUDIO) {
                music = track;
            }
        }
        assertNotNull(music);

        // with its track selected, the volume panel shows it at full volume
        context.setSelectedNleTrack(music);
        ViewGroup bar = editor.findViewById(R.id.editor_func_bar);
        assertTrue(tap(bar, "剪辑"));
        assertTrue(tap(bar, "音量"));
        Fragment volume = editor.getSupportFragmentManager().findFragmentById(R.id.editor_panel_container);
        assertTrue(volume instanceof VolumeFragment);
        // The volume panel's root view is the SeekBar itself, and progress 100 is the full volume
        // the name claims.
        assertEquals(100, ((SeekBar) volume.requireView()).getProgress());
    }

    /**
     * Works depth-first: a shown TextView adds its text, and a ViewGroup adds its children's texts
     * in child order. A TextView hidden directly or through any ancestor adds nothing, since
     * isShown checks the whole parent chain. Other views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Searches depth-first for the first shown TextView whose text equals title exactly, and
     * clicks that label's parent rather than the label. A match in this group ends the search with
     * performClick's result, which is true only when a click listener ran. A false from a nested
     * group lets the search go on, and false means nothing matched.
     */
    private static boolean tap(ViewGroup bar, String title) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && child.isShown() && title.contentEquals(((TextView) child).getText())) {
                return ((View) child.getParent()).performClick();
            } else if (child instanceof ViewGroup && tap((ViewGroup) child, title)) {
                return true;
            }
        }
        return false;
    }
}
