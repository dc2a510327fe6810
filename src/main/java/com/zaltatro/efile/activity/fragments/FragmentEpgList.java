/*
 * A full-screen dialog showing a channel list and the selected channel's programme guide as four
 * day columns. Its host, passed to the constructor or taken from the activity, supplies the
 * channels and the current Live and receives the clicks. Selecting a channel rebuilds the day
 * list, jumps to the page that holds today, and downloads the EPG when the channel has none.
 * epgGetSuccess then redraws the guide. dateList and page are shared state that showPage and
 * getDate read, so showProgram must set dateList before any paging.
 */
package com.zaltatro.efile.activity.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpglistBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * 回看节目单：左边频道列表，右边每页 4 天的节目。选中频道显示它的节目单（没有就下载），
 * 点频道看直播，点已开始的节目回看
 */
public class FragmentEpgList extends DialogFragment implements IEpgGet {
    private static final String TAG = "FragmentEpgList";
    /**
     * Days per page, one for each of the four lvEpgTime lists.
     */
    private static final int DAYS_PAGE = 4;
    private DialogLiveEpglistBinding binding;
    private ILiveEpgList iLiveEpgList;
    private List<EpgData> dateList;
    private int page;
    private HttpPostEpgGet mHttpPostEpgGet;

    /**
     * With this constructor the host stays null, and onActivityCreated takes the activity instead
     * if it implements ILiveEpgList.
     */
    public FragmentEpgList() {
    }

    public FragmentEpgList(ILiveEpgList iLiveEpgList) {
        this.iLiveEpgList = iLiveEpgList;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_epglist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (iLiveEpgList == null && getActivity() instanceof ILiveEpgList) {
            iLiveEpgList = (ILiveEpgList) getActivity();
        }
        // The host must be set by this point, either from the constructor or from the activity.
        Live live = iLiveEpgList.iGetEpgListCurrLive();
        binding.setProgramList(iLiveEpgList.iGetEpgListLiveList());
        binding.setMyPlayingProgram(live);
        showProgram(live);
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent background plus MATCH_PARENT width and height make the dialog fill the
        // screen; this is done in onStart because the dialog's window exists by then.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending download is cleared and forgotten once the view is gone.
        if (mHttpPostEpgGet != null) {
            mHttpPostEpgGet.clear();
            mHttpPostEpgGet = null;
        }
    }

    private void initListener() {
        binding.epgChannelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showProgram((Live) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.epgChannelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the host is told which channel was clicked.
                dismiss();
                iLiveEpgList.iClickEpgListLiveList((Live) parent.getItemAtPosition(position), binding.getProgramList());
            }
        });
        AdapterView.OnItemClickListener epgClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                Live live = binding.getMyShowingProgram();
                LogsOut.v(TAG, "点击回看:" + epgData);
                // 还没开始的节目不能回看
                if (live != null && SeparateS1Product.isPlaybackEpgDate(epgData)) {
                    epgData.setCurrPlaybackProgress(0);
                    epgData.setMaxPlaybackProgress(0);
                    live.setPlayingEpgData(epgData);
                    dismiss();
                    iLiveEpgList.iClickEpgListLiveEpgList(live);
                }
            }
        };
        AdapterView.OnItemSelectedListener epgSelect = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.setCurrShowingEpgProgram((EpgData) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        // All four day columns share one click handler and one selection handler.
        for (AdapterView<?> lv : new AdapterView<?>[]{binding.lvEpgTime1, binding.lvEpgTime2, binding.lvEpgTime3, binding.lvEpgTime4}) {
            lv.setOnItemClickListener(epgClick);
            lv.setOnItemSelectedListener(epgSelect);
        }
        binding.epgTvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPage rejects out-of-range pages, so Previous on the first page and Next on
                // the last page do nothing.
                showPage(page - 1);
            }
        });
        binding.epgTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(page + 1);
            }
        });
    }

    /**
     * 显示某个频道的节目单，从今天所在的那页开始
     */
    private void showProgram(Live live) {
        binding.setMyShowingProgram(live);
        // Clears the programme highlighted for the previous channel.
        binding.setCurrShowingEpgProgram(null);
        // A null channel passes null EpgInfo; the returned list's size is used directly below.
        dateList = SeparateS1Product.getEpgDataList(live == null ? null : live.getEpgInfo());
        binding.setEpgDataList(dateList);
        // Ceiling division: 9 days give (9+3)/4 = 3 pages, and 0 days give 0.
        binding.setMaxEpgPage((dateList.size() + DAYS_PAGE - 1) / DAYS_PAGE);
        int index = 0;
        EpgData curr = SeparateS1Product.getCurrEpgData(live == null ? null : live.getEpgInfo());
        // Finds the position of today's date, and the last match wins; with no current date, index
        // stays 0. Example: today at index 5 gives page 5/4 = 1, which shows indexes 4 to 7.
        for (int i = 0; curr != null && i < dateList.size(); i++) {
            if (dateList.get(i).getTime_date().equals(curr.getTime_date())) {
                index = i;
            }
        }
        showPage(index / DAYS_PAGE);
        // The guide is drawn first, empty if needed, and the download result redraws it later
        // through epgGetSuccess.
        if (live != null && live.getEpgInfo() == null) {
            if (mHttpPostEpgGet != null) {
                mHttpPostEpgGet.clear();
            }
            mHttpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
            mHttpPostEpgGet.toEpgGetForPostV4(0);
        }
    }

    private void showPage(int newPage) {
        int max = (dateList.size() + DAYS_PAGE - 1) / DAYS_PAGE;
        // Accepts pages 0 to max-1, and always accepts page 0, even when max is 0, so an empty
        // guide still resets all four columns. With max 3, pages -1 and 3 are rejected.
        if (newPage < 0 || (newPage >= max && newPage != 0)) {
            return;
        }
        page = newPage;
        binding.setIndexEpgPage(page);
        binding.setMyEpgDate1(getDate(0));
        binding.setMyEpgDate2(getDate(1));
        binding.setMyEpgDate3(getDate(2));
        binding.setMyEpgDate4(getDate(3));
    }

    private EpgData getDate(int i) {
        // Indexes past the end give a null column: with 9 days, page 2 covers indexes 8 to 11, so
        // only the first column has data.
        int index = page * DAYS_PAGE + i;
        return index < dateList.size() ? dateList.get(index) : null;
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        mHttpPostEpgGet = null;
        // Redraws only while the view exists and the shown channel now has EpgInfo; this re-runs
        // paging from today's page.
        if (binding != null && binding.getMyShowingProgram() != null && binding.getMyShowingProgram().getEpgInfo() != null) {
            showProgram(binding.getMyShowingProgram());
        }
    }

    @Override
    public void epgGetFail(int indexUrl, int error) {
        mHttpPostEpgGet = null;
        LogsOut.v(TAG, "节目单下载失败:" + indexUrl + "," + error);
    }

    @Override
    public void networkError() {
        // Forgets the request so the next channel selection starts a new one.
        mHttpPostEpgGet = null;
    }
}
