/*
 * Dialog menu over playback that reads and changes the host's audio track, subtitle and screen
 * ratio, and offers feedback, speed test, program list and picking a replay day by day. All state
 * lives in the IEpgMenu host: the fragment asks it for lists and indexes, sends it the user's
 * choices, then reads it again through showState so labels and ratio colors show what the host
 * applied. Track, subtitle and ratio buttons keep the dialog open; feedback, speed test, program
 * list and a program item dismiss it before handing off to the host.
 */
package com.zaltatro.efile.activity.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IEpgMenu;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBinding;

import java.util.List;

/**
 * 回看菜单：音轨、字幕、画面比例、反馈、测速、节目单，右边是日期和选中那天的节目（点了回看该节目）
 */
public class FragmentEpgMenu extends DialogFragment implements View.OnClickListener {
    // 画面比例的行：0 全屏，1 默认（没有按钮），2 16:9，3 4:3
    private static final int[] RATIO_IDS = {R.id.tv_epgmenu_full, 0, R.id.tv_epgmenu_16_9, R.id.tv_epgmenu_4_3};
    /**
     * Host that owns playback state; set by the one-argument constructor or, when the framework
     * rebuilds the fragment through the empty constructor, taken from the activity in
     * onActivityCreated.
     */
    private IEpgMenu iEpgMenu;
    private DialogLiveEpgmenuBinding binding;
    private View root;

    /**
     * Empty constructor for framework recreation; the host is then resolved from the activity.
     */
    public FragmentEpgMenu() {
    }

    public FragmentEpgMenu(IEpgMenu iEpgMenu) {
        this.iEpgMenu = iEpgMenu;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container because DialogFragment places the view in its own window.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_epgmenu, container, false);
        root = binding.getRoot();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (iEpgMenu == null && getActivity() instanceof IEpgMenu) {
            iEpgMenu = (IEpgMenu) getActivity();
        }
        // Listeners go on exactly these eight views, so the final else branch of onClick only ever
        // sees feedback, speed test and program list.
        for (int id : new int[]{R.id.tv_epgmenu_audio, R.id.tv_epgmenu_subtitle, R.id.tv_epgmenu_full, R.id.tv_epgmenu_16_9,
                R.id.tv_epgmenu_4_3, R.id.tv_epgmenu_feedback, R.id.tv_epgmenu_speedtest, R.id.tv_epgmenu_epglist}) {
            root.findViewById(id).setOnClickListener(this);
        }
        // Labels are filled from the host's current indexes before the dialog is first shown.
        showState();
        Live live = iEpgMenu.iGetEpgMenuLive();
        // The date grid and program binding stay empty unless a program is playing; the playing
        // program becomes the initial selection.
        if (live != null && live.getPlayingEpgData() != null) {
            binding.setCurrSelectEpgData(live.getPlayingEpgData());
            binding.setCurrLive(live);
        }
        // 点日期显示那天的节目
        binding.gvEpgmenuDate.setOnItemClickListener((parent, view, position, id) -> binding.setCurrSelectEpgData((EpgData) parent.getItemAtPosition(position)));
        // Picking a program closes the menu first, then asks the host to replay that item.
        binding.gvEpgmenuEpg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                iEpgMenu.iClickEpgMenuEpgItem((EpgData) parent.getItemAtPosition(position));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent window background so only the layout draws; onStart runs after the dialog
        // exists, so getDialog is available here.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 显示当前的音轨、字幕和画面比例
     */
    private void showState() {
        showTrack(R.id.tv_epgmenu_audio, R.string.epgmenu_audio, iEpgMenu.iGetEpgMenuAudioLanguageList(), iEpgMenu.iGetEpgMenuAudioLanguageIndex());
        showTrack(R.id.tv_epgmenu_subtitle, R.string.epgmenu_subtitle, iEpgMenu.iGetEpgMenuSubtitleList(), iEpgMenu.iGetEpgMenuSubtitleIndex());
        // Index i of RATIO_IDS matches the host's ratio index, and slot 1 has no view and is
        // skipped. Example: ratio 2 paints the 16:9 button yellow and full and 4:3 white; ratio 1
        // leaves all three white.
        int ratio = iEpgMenu.iGetEpgMenuScreenRatioIndex();
        for (int i = 0; i < RATIO_IDS.length; i++) {
            if (RATIO_IDS[i] != 0) ((TextView) root.findViewById(RATIO_IDS[i])).setTextColor(getResources().getColor(i == ratio ? R.color.yellow : R.color.white));
        }
    }

    private void showTrack(int viewId, int titleId, List<String> list, int index) {
        // A null list or an index outside 0..size-1, such as -1, shows the unknown-track string
        // instead. Example: with two names and index 1, the label is the title string, ": " and
        // the second name.
        String name = list != null && index >= 0 && index < list.size() ? list.get(index) : getString(R.string.TrackType_unknown);
        ((TextView) root.findViewById(viewId)).setText(getString(titleId) + ": " + name);
    }

    /**
     * 下一条音轨/字幕，最后一条后回到第一条
     */
    private int nextTrack(List<String> list, int index) {
        // Wraps to the start: with three tracks, index 2 gives 0 and index -1 gives 0; -1 for a
        // null or empty list tells onClick to send nothing.
        return list == null || list.isEmpty() ? -1 : (index + 1) % list.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_epgmenu_audio) {
            int next = nextTrack(iEpgMenu.iGetEpgMenuAudioLanguageList(), iEpgMenu.iGetEpgMenuAudioLanguageIndex());
            // No call is made when there are no tracks, so the host never receives -1.
            if (next >= 0) iEpgMenu.iSetEpgMenuAudioLanguage(next);
        } else if (id == R.id.tv_epgmenu_subtitle) {
            int next = nextTrack(iEpgMenu.iGetEpgMenuSubtitleList(), iEpgMenu.iGetEpgMenuSubtitleIndex());
            if (next >= 0) iEpgMenu.iSetEpgMenuSubtitle(next);
        } else if (id == R.id.tv_epgmenu_full) {
            iEpgMenu.iClickEpgMenuScreenFull();
        } else if (id == R.id.tv_epgmenu_16_9) {
            iEpgMenu.iClickEpgMenuScreen169();
        } else if (id == R.id.tv_epgmenu_4_3) {
            iEpgMenu.iClickEpgMenuScreen43();
        } else {
            // These three actions close the menu before handing control to the host.
            dismiss();
            if (id == R.id.tv_epgmenu_feedback) {
                iEpgMenu.iClickEpgMenuFeedback();
            } else if (id == R.id.tv_epgmenu_speedtest) {
                iEpgMenu.iClickEpgMenuSpeedTest();
            } else if (id == R.id.tv_epgmenu_epglist) {
                iEpgMenu.iClickEpgMenuEpgShow();
            }
        }
        // Refreshes labels and ratio colors after the host has applied a change; skipped once the
        // fragment is detached, since getResources and getString need an attached fragment.
        if (isAdded()) {
            showState();
        }
    }
}
