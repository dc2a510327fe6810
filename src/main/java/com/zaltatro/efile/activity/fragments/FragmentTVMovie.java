/*
 * Shows a full-screen, transparent dialog that lists movie categories and the movies of the chosen
 * category, with all list state held in the data-binding object. When the activity is created,
 * initView picks a movie to highlight and loads its category, and initListener wires the two
 * lists. A category click either loads that category's movies or, for a locked category, asks the
 * host BaseActivity for an unlock dialog whose success returns through iUnlockSuccess. A movie
 * click passes the choice and the current lists to the IMovieOkList callback, records the category
 * and closes the dialog, as does any touch on the window.
 */
package com.zaltatro.efile.activity.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IMovieOkList;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentTvMovieBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

//显示电影界面的片段
public class FragmentTVMovie extends DialogFragment implements IDialogListener, DtvMsgWhat {
	private static final String TAG = "FragmentTVMovie";
	/**
	 * Set in onCreateView and read by initView, the listeners and iUnlockSuccess, so none of these
	 * may run before the view is inflated.
	 */
	public FragmentTvMovieBinding binding;
	//当前类别选择的index
	private int mCurCateSelectIndex;
	//当前频道的index
	private int mCurChannelSelectIndex;
	private boolean isVisibleToUser = true;//判断当前fragment是否可见

	private static final int X_Speed =  R.dimen.y70;
	private static final int Y_Speed =  R.dimen.x230;

	//回调接口
	IMovieOkList iLiveOkList;

	public FragmentTVMovie() {
	}

	/**
	 * Only this constructor sets the callback; without it initView fills no lists and a movie
	 * click only records the category and dismisses.
	 */
	public FragmentTVMovie(IMovieOkList iliveOkList) {
		this.iLiveOkList = iliveOkList;
	}

	/**
	 * Builds the fragment with no callback, so the dialog opens with empty category and movie
	 * lists.
	 */
	public static FragmentTVMovie newInstance() {
		FragmentTVMovie fragment = new FragmentTVMovie();
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogsOut.v(TAG, "onStart：" + isVisibleToUser+";isadded="+isAdded()+";isVisible:"+isVisible());
		// An ARGB value of all zeros makes the dialog window fully transparent, so only the bound
		// layout is drawn.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		//背景不变暗
		getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Anchoring to the top-left and using MATCH_PARENT for both sizes makes the dialog cover
		// the whole screen; the attributes must be written back with setAttributes to take effect.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		getDialog().getWindow().setAttributes(params);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogsOut.v(TAG, "onActivityCreated");
		// onCreateView has already run by this point, so binding is set; initView fills the data
		// before initListener attaches handlers to the lists.
		initView();
		initListener();
		//点击屏幕都退出
		getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				LogsOut.v(TAG, "触摸事件");
				// Dismisses on the first touch event, which is usually the down event, so a tap
				// anywhere closes the dialog; returning false leaves the event unconsumed.
				dismiss();
				return false;
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogsOut.v(TAG, "onActivityResult(),requestCode="+requestCode+";resultCode="+resultCode);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		LogsOut.v(TAG, "onStop()");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogsOut.v(TAG, "onDestroyView");
	}

	@Override
	public @Nullable
	View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LogsOut.v(TAG, "onCreateView");
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_movie, container, false);
		return binding.getRoot();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause()");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogsOut.v(TAG,"onResume(),"+isVisibleToUser);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogsOut.v(TAG,"onHiddenChanged="+hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogsOut.i(TAG,"setUserVisibleHint-"+isVisibleToUser);
	}

	@Override
	public void iStartNetSet() {

	}

	@Override
	public void iClickDateTimeOk(Object obj, long l) {

	}

	@Override
	public void iFinishTimerTile(Object obj) {

	}

	@Override
	public void iSelectDialog(int position, Object obj, Object select) {

	}

	@Override
	public void iUnlockSuccess(int type, Object obj) {
		//分组解锁成功，显示该分组的节目
		if (type == 1 && obj != null && obj instanceof Category) {
			// Type 1 is the type passed to showUnlockDialog by the category click handler, so an
			// unlocked category loads its movies the same way an ordinary click does.
			Category cate = (Category) obj;
			binding.setCurrHomeCategory(cate);
			List<Live> liveList = SeparateS1Product.getMovieListByCategory(cate.getId());
			binding.setHomeProgramList(liveList);
		}
	}

	private void initView() {
		LogsOut.v(TAG, "显示界面");
		binding.setIsShowCategoryList(true);
		binding.setIsShowChannelList(true);
		if(iLiveOkList!=null) {
			//设置类别列表
			binding.setHomeCateList(iLiveOkList.iGetOkListMovieCategoryList());
			// 当前播放的电影
			Live curVodlive = iLiveOkList.iGetOkListMovie();
			LogsOut.v(TAG, "当前播放的不是电影，重新定位电影节目");
			// Fallback chain: use the playing item if it is a VOD type, else the last watched
			// movie, else the first movie; for example, with a live channel playing and no watch
			// history, the first movie is chosen. If all three are null, only the category list is
			// set.
			if (curVodlive == null || !SeparateS1Product.isVodType(curVodlive.getType())) {//当前播放的不是电影
				curVodlive = SeparateS1Product.getLastHisMovie();
			}
			//若没有最近观看的电影,就使用电影列表中的第一个节目
			if (curVodlive == null) {
				curVodlive = SeparateS1Product.getFirstMovie();
			}
			if (curVodlive != null) {
				LogsOut.v(TAG, "跳进来的节目:" + curVodlive);
				binding.setCurrHomeProgram(curVodlive);

				//根据id获取分类，若查找不到分类，就使用该节目所在的第一个分类
				Category vodCate = SeparateS1Product.getMovieCategoryByID(curVodlive.getCateid());
				// The movie's own category id may not match any movie category, so the first
				// category that contains this movie's id is used instead; if both lookups fail,
				// the movie list and current category keep their earlier values.
				if (vodCate == null) {
					vodCate = SeparateS1Product.getMovieFirstCategoryByLiveID(curVodlive.getId());
				}
				if (vodCate != null) {
					LogsOut.v(TAG, "跳进来的分组:" + vodCate);
					// The movie list is loaded before the current category is set, so both bound
					// values describe the same category.
					binding.setHomeProgramList(SeparateS1Product.getMovieListByCategory(vodCate.getId()));
					binding.setCurrHomeCategory(vodCate);
				}
			}
		}
	}

	private void initListener(){
		LogsOut.v(TAG, "初始化事件");
		//电影分类点击事件
		binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG, "点击了分类列表");
				Category cate = (Category) parent.getItemAtPosition(position);
				// A category whose level is above 17 is not opened here; this fragment is passed
				// as the listener, and a successful unlock calls back into iUnlockSuccess with
				// type 1.
				if (cate != null) {
					//若分组被锁定
					if (cate.getLevel() > 17) {
						((BaseActivity) getActivity()).showUnlockDialog(1, FragmentTVMovie.this, cate);
					}
					else {
						//设置当前的分类
						binding.setCurrHomeCategory(cate);
						//根据分类设置下面的节目列表
						List<Live> liveList = SeparateS1Product.getMovieListByCategory(cate.getId());
						binding.setHomeProgramList(liveList);
					}
				}
			}
		});
		//电影节目点击事件
		binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Live live = (Live) parent.getItemAtPosition(position);
				LogsOut.v(TAG, "点击了节目列表:"+live);
				//设置当前选中的节目
				binding.setCurrSelectProgram(live);

				//act播放该节目
				if(iLiveOkList!=null){
					// Passes the bound category list, current category and movie list as they are
					// at click time, then stores the current category in SeparateS1Product before
					// dismissing.
					iLiveOkList.iClickOkListMovie(live, binding.getHomeCateList(), binding.getCurrHomeCategory(), binding.getHomeProgramList());
				}
				//记录当前的分类
				SeparateS1Product.setCurrCategory(binding.getCurrHomeCategory());
				//隐藏自己
				dismiss();
			}
		});
		//电影节目选择事件
		binding.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				LogsOut.v(TAG, "节目列表的选择事件："+position);
				// Selection, such as moving through the list with a remote, only changes the
				// highlighted movie; playback happens only on a click.
				Live live = (Live) parent.getItemAtPosition(position);
				// 设置当前选中的节目
				binding.setCurrSelectProgram(live);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Re-runs only initView, re-resolving the movie and category against the current data; the
	 * listeners set earlier stay in place. The view must already exist, because binding is used
	 * directly.
	 */
	public void updateVodData() {
		initView();
	}

}
