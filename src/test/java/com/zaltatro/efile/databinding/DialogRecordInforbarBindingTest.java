package com.zaltatro.efile.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The record info bar, inflated through DataBindingUtil, shows the bound Live and follows the
 * progress of its playing episode when the episode notifies a change.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRecordInforbarBindingTest {

    @Test
    public void showsBoundLiveAndFollowsEpisodeProgress() {
        DialogRecordInforbarBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_record_inforbar, null, false);
        MovieDetailEp episode = new MovieDetailEp();
        episode.setMaxPlaybackProgress(90000);
        episode.setCurrPlaybackProgress(45000);
        Live live = new Live();
        live.setTitle("Evening news");
        live.setPlayingMovieDetailEp(episode);

        binding.setDetail(live);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Evening news", binding.inforbarProgram.getText().toString());
        assertEquals(90000, binding.mSeekbar.getMax());
        assertEquals(45000, binding.mSeekbar.getProgress());

        episode.setCurrPlaybackProgress(60000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(60000, binding.mSeekbar.getProgress());
        assertEquals(TimeUtils.msecToTime(60000) + "/", binding.currentTv.getText().toString());
    }
}
